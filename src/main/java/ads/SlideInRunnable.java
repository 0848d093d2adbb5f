/*
 * Slides the logo for a position to the right over 300 ms and keeps it there. When the slide ends,
 * SlideEndListener clears the BeadView animating flag.
 */
package ads;

import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import jp.telteza.sdk.layout.BeadView;

public class SlideInRunnable implements Runnable{
    /**
     * The field is package-visible so that SlideEndListener can reach the view whose flag it
     * clears.
     */
    final BeadView beadView;
    private final int position;

    public SlideInRunnable(BeadView beadView, int position) {
        this.beadView = beadView;
        this.position = position;
    }

    @Override
    public void run() {
        // The id is position + 9, matching the quick variant. If the lookup returns null, nothing
        // animates and the flag is not cleared here.
        ImageView logo = (ImageView) BeadView.getActivity(beadView).findViewById(position + 9);
        if (logo != null) {
            // Shift the logo right by 80% of its width
            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f,
                    (float) (logo.getWidth() - 0.2 * logo.getWidth()), 0.0f, 0.0f);
            // A 120 px wide logo moves 96 px over this duration.
            translateAnimation.setDuration(300);
            translateAnimation.setFillAfter(true);
            translateAnimation.setAnimationListener(new SlideEndListener(this));
            logo.startAnimation(translateAnimation);
        }
    }

}
