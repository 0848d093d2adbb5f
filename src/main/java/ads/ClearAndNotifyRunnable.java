/*
 * Stores null for this view's key in the static map returned by RTBView. It then calls a method on
 * a second object read from the view, but only when that object is non-null.
 */
package ads;

import com.jalreza.rtb.RTBView;

public class ClearAndNotifyRunnable implements Runnable {
	
	final RTBView rtbView;
	
	public ClearAndNotifyRunnable(RTBView rtbView) {
		this.rtbView = rtbView;
	}
	
	public void run() {
		RTBView.ۥۣۤ().put(RTBView.ۥ۟(rtbView), null);
		if (RTBView.ۥ۠(rtbView)!=null) {
    		RTBView.ۥ۠(rtbView).ۥۢ۠();
    	}
	}
}
