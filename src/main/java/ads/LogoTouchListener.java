/*
 * Slides the dialog's logo into view when a touch on it is released, and logs the click.
 */
package ads;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class LogoTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
        case MotionEvent.ACTION_DOWN:
        default:
            break;
        case MotionEvent.ACTION_UP:
            mDialog.slideLogo();
            Log.i("Clicked", "logo Clicked");
            break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
    
    LogoTouchListener(PromoDialog dialog) {
        mDialog = dialog;
    }
    
    final PromoDialog mDialog;
}
