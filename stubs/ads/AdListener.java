// Stand-in for the i-mobile ad listener: the callbacks the app's listeners implement.
package ads;

import jp.co.imobile.android.AdView;

public interface AdListener {
	void onCompleted(AdResult result, AdView adView);

	void onFailed(AdResult result, AdView adView);
}
