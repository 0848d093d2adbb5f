/*
 * Holds a fixed table of integrations as a HashMap from numeric id to SdkEntry, filled once in the
 * constructor. Each entry pairs a display name and id with a fully qualified class name. Some
 * entries also carry a second class name, and the others pass null there.
 * DeviceUtils.createAdapterRegistry builds a new, independent instance on every call.
 */
package ads;

import java.util.HashMap;

class AdapterRegistry extends HashMap<Integer, SdkEntry> {
	private static final long serialVersionUID = 1L;
	
	AdapterRegistry() {
		// The ids are not sequential but are all distinct, so no put below overwrites an earlier
		// entry. Adding an entry with an id already in use would silently replace the older one.
		registerAdapter(new SdkEntry("AdStir RTB", 27, "com.jalreza.adapters.RTBAdapter", null, null));
		registerAdapter(new SdkEntry("AdStir AdServer", 7, "com.jalreza.adapters.AdServerAdapter", null, null));
		registerAdapter(new SdkEntry("Google AdMob", 2, "com.jalreza.adapters.AdMobAdapter", "com.google.ads.AdView", null));
		registerAdapter(new SdkEntry("AdLantis", 5, "com.jalreza.adapters.AdLantisAdapter", "jp.adlantis.android.AdlantisView", null));
		registerAdapter(new SdkEntry("nend", 9, "com.jalreza.adapters.NendAdapter", "net.nend.android.NendAdView", null));
		registerAdapter(new SdkEntry("AMoAd", 12, "com.jalreza.adapters.AMoAdAdapter", "jp.co.cyberagent.AMoAdView", null));
		registerAdapter(new SdkEntry("i-mobile", 10, "com.jalreza.adapters.I_MobileAdapter", "jp.co.imobile.android.AdView", null));
		registerAdapter(new SdkEntry("mediba", 26, "com.jalreza.adapters.MedibaAdAdapter", "mediba.ad.sdk.android.openx.MasAdView", null));
		registerAdapter(new SdkEntry("InMobi", 15, "com.jalreza.adapters.InMobiAdapter", "com.inmobi.androidsdk.IMAdView", null));
		registerAdapter(new SdkEntry("AdPapri2", 42, "com.jalreza.adapters.AdPapri2Adapter", null, null));
		registerAdapter(new SdkEntry("AdVision", 28, "com.jalreza.adapters.AdVisionAdapter", "com.yicha.android.ads.AdVision", null));
		registerAdapter(new SdkEntry("Formula", 29, "com.jalreza.adapters.FormulaAdapter", "jp.formulas.FormulaView", null));
		registerAdapter(new SdkEntry("Icon", 43, "com.jalreza.adapters.IconAdapter", null, null));
		registerAdapter(new SdkEntry("BypassClick", 44, "com.jalreza.adapters.BypassClickAdapter", null, null));
	}
	
	/**
	 * The map key comes from the entry itself, so the id passed to SdkEntry is the only lookup
	 * key.
	 */
	private void registerAdapter(SdkEntry sdk) {
		put(sdk.id, sdk);
	}
}
