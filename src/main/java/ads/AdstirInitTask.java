/*
 * Creates and loads the view's AdSdkManager only if none exists yet, so repeated runs keep the
 * first one. It then always calls AdstirView.ۥ(view, true).
 */
package ads;

import com.jalreza.AdstirView;

public class AdstirInitTask implements Runnable {
    final AdstirView view;

	public AdstirInitTask(AdstirView view) {
		this.view = view;
	}

	public void run() {
		if (view.ۦۣ۠ == null) {
            final String TAG = "AdstirView";
            AdStirLog.logDebug(TAG, "init");
            view.ۦۣ۠ = new AdSdkManager();
            view.ۦۣ۠.load(view.ۦ۠۟, AdstirView.ۥ(view), AdstirView.ۦ(view));
		}
		AdstirView.ۥ(view, true);
	}
}
