/*
 * Runs one ad step on an AdstirView when a manager is present. It asks the manager for an SDK id,
 * has AdAdapterFactory build that adapter, calls startView and adds the returned view as a child.
 * The adapter and its view are stored through AdstirView's static accessors, so later steps read
 * them back from there rather than from locals. A zero id or a null adapter logs and calls
 * view.ۥۡۥ(). Any Throwable is logged and then AdstirView.ۥ۟(view, false) is called.
 */
package ads;

import android.view.View;

import com.jalreza.AdstirView;

/**
 * Builds the adapter for the selected SDK id, attaches its view, and counts an impression. On
 * failure it clears the state and reports a stock-over.
 */
public class AdstirAdapterHandler implements Runnable {
    final AdstirView view;
    
    public AdstirAdapterHandler(AdstirView view) {
        this.view = view;
    }
    
    public void run() {
    	try {
    		if (view.ۦۣ۠ != null) {
    			AdstirView.ۦ(view, false);
        		int sdkId = view.ۦۣ۠.selectSdk();
    			if (sdkId != 0) {
            		// The selected SDK id is passed as the index.
            		AdstirView.ۥ(view, AdAdapterFactory.createAdapter(view, sdkId));
            		if (AdstirView.ۥ۟(view) != null) {
                        AdstirView.ۥ(view, AdstirView.ۥ۟(view).startView());
                		if (AdstirView.ۥ۠(view) == null) {
            		        final String TAG = "AdstirView";
            		        AdStirLog.logError(TAG, "adapter.handle() null");
            		        AdstirView.ۥ(view, (AdAdapter) null);
            		        AdstirView.ۥ(view, (View) null);
            		        // This is the same call markStockOver makes, here with the selected
            		        // id.
            		        view.ۥۡ(sdkId);
                		} else {
                    		// Gives the view wrap-content RelativeLayout params only if the
                    		// adapter set none.
                    		if (AdstirView.ۥ۠(view).getLayoutParams() == null) {
                    			AdstirView.ۥ۠(view).setLayoutParams(new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT));
                    		}
                            view.addView(AdstirView.ۥ۠(view));
                            // Counted only after addView returns, so a view that fails to attach
                            // records no impression.
                            ImpressionCounter.increment(AdstirView.ۥ(view), AdstirView.ۦ(view), sdkId);
                		}
            		} else {
    			        final String TAG = "AdstirView";
    			        AdStirLog.logError(TAG, "active ads is nothing.");
                        view.ۥۡۥ();
            		}
    			} else {
    		        final String TAG = "AdstirView";
    		        AdStirLog.logError(TAG, "active ads is nothing.");
                    view.ۥۡۥ();
    			}
    		}
    	} catch (Throwable e) {
            final String TAG = "AdstirView";
            AdStirLog.logErrorWithCause(TAG, "adapter.handle() Throwable", e);
            AdstirView.ۥ۟(view, false);
    	}
    }
}
