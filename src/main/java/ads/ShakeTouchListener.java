/*
 * On release of a touch on the ad's web view, shakes the action button. Returning false leaves the
 * event for the web view's own handling.
 */
package ads;

import android.view.MotionEvent;
import android.view.View;

class ShakeTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
        case MotionEvent.ACTION_DOWN:
        default:
            break;
        case MotionEvent.ACTION_UP:
            mDialog.shakeButton();
            break;
        }
        return false;
    }
	
	ShakeTouchListener(PromoDialog dialog) {
		mDialog = dialog;
	}
	
	final PromoDialog mDialog;
}
