/*
 * Runnable that tells the fetcher's view's ad listener, if one is set, that an ad was received.
 */
package ads;

import com.jalreza.adserver.AdServerView;

public class AdListenerNotifier implements Runnable {
	final AdFetcher fetcher;

	AdListenerNotifier(AdFetcher adFetcher) {
		fetcher = adFetcher;
	}

	@Override
	public void run() {
		if (AdServerView.getAdListener(fetcher.adServerView) != null) {
			AdServerView.getAdListener(fetcher.adServerView).onAdReceived();
		}
	}
}
