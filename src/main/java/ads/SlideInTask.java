/*
 * Moves the logo from its layout position right by 80% of its width over 300 ms and holds it
 * there, back at the offset the quick task set.
 */
package ads;

import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

class SlideInTask implements Runnable {
    @Override
    public void run() {
        ImageView logo = (ImageView)mDialog.findViewById(8);
        if (logo != null) {
            float w = (float)(logo.getWidth() - logo.getWidth()*0.2);
            TranslateAnimation anim = new TranslateAnimation(0, w, 0, 0);
            anim.setDuration(300);
            anim.setFillAfter(true);
            logo.startAnimation(anim);
        }
    }
    
    SlideInTask(PromoDialog dialog) {
        mDialog = dialog;
    }
    
    final PromoDialog mDialog;
}
