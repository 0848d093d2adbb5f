/*
 * Handles touches on a BeadView logo at one position. When the finger lifts and no animation is
 * running, it slides the logo; during an animation, it asks the view's listener, if one is set, to
 * open a fixed site URL.
 */
package ads;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import jp.telteza.sdk.layout.BeadView;

public class BeadViewLogoTouchListener implements View.OnTouchListener {
    final BeadView beadView;
    private final int position;

    public BeadViewLogoTouchListener(BeadView beadView, int position) {
        this.beadView = beadView;
        this.position = position;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!BeadView.isAnimating(beadView)) {
                BeadView.slideLogo(beadView, position);
                Log.i("Clicked", "logo Clicked");
            } else {
                if (BeadView.getListener(beadView) != null) {
                    BeadView.getListener(beadView).openUrl("http://bead-ad.com");
                }
            }
            // False is returned on every path, so the touch is never consumed and other handlers
            // still receive it.
            return false;
        }
        return false;
    }
}
