/*
 * Runnable that, when the fetcher's view has an ad listener, logs and reports a failed ad load to
 * that listener.
 */
package ads;

import com.jalreza.adserver.AdServerView;

public class AdFailureNotifier implements Runnable {
	final AdFetcher fetcher;

	AdFailureNotifier(AdFetcher adFetcher) {
		fetcher = adFetcher;
	}

	@Override
	public void run() {
		if (AdServerView.getAdListener(fetcher.adServerView) != null) {
			AdStirLog.logInfo("AdServerView", "adListner = Failed");
			AdServerView.getAdListener(fetcher.adServerView).onAdFailed();
		}
	}
}
