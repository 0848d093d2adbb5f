/*
 * Callbacks for an ad view's outcomes: received, failed with an AdFailureReason, or clicked.
 */
package ads;

import com.jalreza.ad.BaseAdView;

public interface AdEventListener {
	void onAdReceived(BaseAdView adView);
	void onAdFailed(BaseAdView adView, AdFailureReason reason);
	void onAdClicked(BaseAdView adView);
}
