/*
 * Reloads the existing AdSdkManager with the same three arguments AdstirInitTask uses, and does
 * nothing when the manager is null.
 */
package ads;

import com.jalreza.AdstirView;

public class AdstirLoadTask implements Runnable {
	final AdstirView view;

	public AdstirLoadTask(AdstirView view) {
		this.view = view;
	}

	@Override
	public void run() {
    	if (this.view.ۦۣ۠ != null) {
            this.view.ۦۣ۠.load(this.view.ۦ۠۟, AdstirView.ۥ(view), AdstirView.ۦ(view));
    	}
	}
}
