/*
 * Builds, by reflection, the adapter class named by the SDK entry at an index and binds it to the
 * view. A missing or unavailable entry, or any exception, gives null.
 */
package ads;

import com.jalreza.AdstirView;

public final class AdAdapterFactory {

	static final AdAdapter createAdapter(AdstirView view, int index) {
		AdAdapter adapter = null;
		try {
			SdkEntry sdkEntry = view.ۦۣ۠.getSdkEntry(index);
			if (sdkEntry != null) {
				if (sdkEntry.isAvailable()) {
					adapter = (AdAdapter)Class.forName(sdkEntry.sdkClassName).getConstructor().newInstance();
					adapter.init(view, index);
				}
			}
		} catch (Exception e) {
	        final String TAG = "AdapterFactory";
	        AdStirLog.logErrorWithCause(TAG, "getAdapterException", e);
		}
		return adapter;
	}

}
