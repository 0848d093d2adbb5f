// Stand-in for the AdStir SDK's RTB page builder: gives no base URL and an empty page, so nothing is fetched.
package ads;

public class RtbAdHtml {

	public static String getBaseUrl() {
		return null;
	}

	public static String createHtml(String appId, String spot, String extra1, String extra2) {
		return "";
	}
}
