/*
 * Stores the string form of a value read from the view in RTBView's static map, under this view's
 * key. It then calls a method on a second object read from the view when that object is non-null.
 */
package ads;

import com.jalreza.rtb.RTBView;

public class RecordAndNotifyRunnable implements Runnable {
	
	final RTBView rtbView;
	
	public RecordAndNotifyRunnable(RTBView rtbView) {
		this.rtbView = rtbView;
	}
	
	public void run() {
		RTBView.ۥۣۤ().put(RTBView.ۥ۟(rtbView), RTBView.ۥۡ(rtbView).toString());
		if (RTBView.ۥ۠(rtbView)!=null) {
    		RTBView.ۥ۠(rtbView).ۥۢۡ();
    	}
	}
}
