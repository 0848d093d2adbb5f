/*
 * Base for per-SDK banner adapters. A subclass supplies createView and handleView, and this class
 * keeps the owning AdstirView weakly along with the adapter's index. startView looks up that
 * index's SDK params and banner size and asks the subclass for a view. markReceived and
 * markStockOver report back to the AdstirView under the same index. init must run before any other
 * method, because adstirViewRef stays null until then.
 */
package ads;

import android.app.Activity;
import android.view.View;

import com.jalreza.AdstirView;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class AdAdapter {
	private int adIndex; 
	/**
	 * Shared by markReceived and markStockOver, so only the first of the two calls reports
	 * anything; every later call of either is ignored.
	 */
	private boolean notified;
	/**
	 * Weak, so the adapter does not keep the AdstirView alive; once it is cleared, startView
	 * returns null and reports are dropped.
	 */
	private WeakReference<AdstirView> adstirViewRef;

	/**
	 * Subclasses need a public no-argument constructor, since AdAdapterFactory builds them through
	 * getConstructor().newInstance().
	 */
	public AdAdapter() {
		this.notified = false;
	}

	protected void init(AdstirView view, int index) {
		adIndex = index;
		adstirViewRef = new WeakReference<AdstirView>(view);
	}

	protected AdstirView getAdstirView() {
		return adstirViewRef.get();
	}

	/**
	 * Returns null if the AdstirView is gone, if either field it reads is null, if the index has
	 * no params, or if createView gives null.
	 */
	protected View startView() {
        final String TAG = getClass().getSimpleName();
        AdStirLog.logDebug(TAG, "start");
		View view = null;
		AdstirView adstirView = adstirViewRef.get();
		if (adstirView != null) {
			if (adstirView.ۦ۠۟ != null) {
				if (adstirView.ۦۣ۠ != null) {
	                Map<String, String> params = adstirView.ۦۣ۠.getSdkParams(adIndex);
	                if (params != null) {
                    	view = createView(adstirView.ۦ۠۟, params,
                    			adstirView.ۦۣ۠.getBannerWidth(), adstirView.ۦۣ۠.getBannerHeight());
                    	if (view == null) {
                    	}
	                }
				}
			}
		}
        return view;
	}

	protected abstract View createView(Activity activity, Map<String, String> params, int width, int height);

	public abstract void handleView(View view);

	protected void markReceived() {
		if (notified == false) {
			notified = true;
	        final String TAG = getClass().getSimpleName();
	        AdStirLog.logInfo(TAG, "recived.");

			AdstirView adstirView = adstirViewRef.get();
			if (adstirView != null) {
				adstirView.ۥۢ(adIndex);
			}
		}
	}

	protected void markStockOver() {
		if (notified == false) {
			notified = true;
	        final String TAG = getClass().getSimpleName();
	        AdStirLog.logInfo(TAG, "stock over.");

			AdstirView adstirView = adstirViewRef.get();
			if (adstirView != null) {
				adstirView.ۥۡ(adIndex);
			}
		}
	}

}
