// Stand-in for the i-mobile ad listener: the callbacks the app's listeners implement; the icon-view ones do nothing unless overridden.
package ads;

import jp.co.imobile.android.AdIconView;
import jp.co.imobile.android.AdView;

public interface AdListener {
	void onCompleted(AdResult result, AdView adView);

	void onFailed(AdResult result, AdView adView);

	default void onAdFailed(AdResult result, AdIconView adIconView) {
	}

	default void onAdResult(AdResult result, AdIconView adIconView) {
	}
}
