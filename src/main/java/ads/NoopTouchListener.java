/*
 * Touch listener that reads the action, reacts to nothing and consumes no events, so the text view
 * behaves as if it had none.
 */
package ads;

import android.view.MotionEvent;
import android.view.View;

class NoopTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        event.getAction();
        return false;
    }
    
    NoopTouchListener(PromoDialog dialog) {
        mDialog = dialog;
    }
    
    final PromoDialog mDialog;
}
