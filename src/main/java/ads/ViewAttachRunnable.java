/*
 * Moves the WebView read from this view into the RTBView, detaching it from any current parent
 * first, since addView rejects a child that already has a parent. It then calls a method on a
 * second object from the view when that object is non-null. Unlike ImpressionLoader, it loads no
 * content.
 */
package ads;

import android.view.ViewGroup;

import com.jalreza.rtb.RTBView;

public class ViewAttachRunnable implements Runnable {

	final RTBView rtbView;
	
	public ViewAttachRunnable(RTBView rtbView) {
		this.rtbView = rtbView;
	}
	
    @Override
    public void run() {
    	// removeAllViews clears every child of the old parent, not just this WebView.
    	if (RTBView.ۥۣ(rtbView)!=null && RTBView.ۥۣ(rtbView).getParent()!=null) {
    		((ViewGroup)RTBView.ۥۣ(rtbView).getParent()).removeAllViews();
    	}
    	rtbView.addView(RTBView.ۥۣ(rtbView));
    	
    	if (RTBView.ۥ۠(rtbView)!=null) {
    		RTBView.ۥ۠(rtbView).ۥۢۡ();
    	}
    }
}
