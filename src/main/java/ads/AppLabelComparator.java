/*
 * Orders app maps by "appLabel" alphabetically ignoring case, so "alpha" and "Alpha" compare
 * equal. A null label throws NullPointerException.
 */
package ads;

import java.util.Comparator;
import java.util.HashMap;

class AppLabelComparator implements Comparator {

	public int compare(Object a, Object b) {
		return compareByLabel((HashMap<String, String>) a,
				(HashMap<String, String>) b);
	}

	public int compareByLabel(HashMap<String, String> a,
			HashMap<String, String> b) {
		String app1 = a.get("appLabel");
		String app2 = b.get("appLabel");

		return app1.compareToIgnoreCase(app2);
	}
}
