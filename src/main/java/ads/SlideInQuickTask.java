/*
 * Shifts the dialog's logo right by 80% of its width within 10 ms and holds it there, so a
 * 100-pixel logo ends 80 pixels to the right. A logo that has not been measured yet has width 0
 * and does not move.
 */
package ads;

import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

class SlideInQuickTask implements Runnable {
    @Override
    public void run() {
        ImageView logo = (ImageView)mDialog.findViewById(8);
        if (logo != null) {
            float w = (float)(logo.getWidth() - logo.getWidth()*0.2);
            TranslateAnimation anim = new TranslateAnimation(0, w, 0, 0);
            anim.setDuration(10);
            anim.setFillAfter(true);
            logo.startAnimation(anim);
        }
    }
    
    SlideInQuickTask(PromoDialog dialog) {
        mDialog = dialog;
    }
    
    final PromoDialog mDialog;
}
