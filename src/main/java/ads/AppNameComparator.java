/*
 * Orders app maps by "appName" ignoring case, in the same way AppLabelComparator orders labels. A
 * missing name throws NullPointerException.
 */
package ads;

import java.util.Comparator;
import java.util.HashMap;

class AppNameComparator implements Comparator {
	public int compare(Object a, Object b) {
		return compareByName((HashMap<String, String>) a,
				(HashMap<String, String>) b);
	}

	public int compareByName(HashMap<String, String> a,
			HashMap<String, String> b) {
		String app1 = a.get("appName");
		String app2 = b.get("appName");

		return app1.compareToIgnoreCase(app2);
	}
}
