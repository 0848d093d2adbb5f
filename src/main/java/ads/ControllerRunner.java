/*
 * Runs an ExpandableAd's init on whatever thread executes it, and logs a JSON or ad failure at
 * debug level so the failure does not escape the runnable.
 */
package ads;

import org.json.JSONException;

final class ControllerRunner implements Runnable {
    final ExpandableAd ad;

    ControllerRunner(ExpandableAd ad) {
        this.ad = ad;
    }

    @Override
    public final void run() {
        try {
            ad.init();
        } catch (JSONException e) {
            AdSdk.logDebug("Unknown error", ad, "ex:", e.toString());
        } catch (AdException e) {
            AdSdk.logDebug("Unknown error", ad, "ex:", e.toString());
        }
    }
}
