/*
 * Orders app maps by integer "appDate", larger first: with a at 9 and b at 5 it returns 5 - 9 =
 * -4, putting a first. A missing or non-numeric value throws NumberFormatException.
 */
package ads;

import java.util.Comparator;
import java.util.HashMap;

class AppDateComparator implements Comparator {
	public int compare(Object a, Object b) {
		return compareByDate((HashMap<String, String>) a,
				(HashMap<String, String>) b);
	}

	public int compareByDate(HashMap<String, String> a,
			HashMap<String, String> b) {
		int app1 = Integer.parseInt(a.get("appDate"));
		int app2 = Integer.parseInt(b.get("appDate"));

		return app2 - app1;
	}
}
