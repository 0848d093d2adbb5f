/*
 * Moves the logo for a position to its shifted spot almost instantly, with a 10 ms animation that
 * keeps its end state.
 */
package ads;

import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import jp.telteza.sdk.layout.BeadView;

public class SlideInQuickRunnable implements Runnable {
    final BeadView beadView;
    private final int position;



    public SlideInQuickRunnable(BeadView beadView, int position) {
        this.beadView = beadView;
        this.position = position;
    }
    @Override
    public void run(){
        // Logo views use ids offset by 9 from their position, so position 1 looks up id 10. A
        // missing view is skipped.
        ImageView logo = (ImageView) BeadView.getActivity(beadView).findViewById(position + 9);
        if (logo != null) {
            // Shift the logo right by 80% of its width
            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f,
                    (float) (logo.getWidth() - 0.2 * logo.getWidth()), 0.0f, 0.0f);
            // A 100 px wide logo ends 80 px to the right. No end listener is set, so this path
            // leaves the animating flag unchanged.
            translateAnimation.setDuration(10);
            translateAnimation.setFillAfter(true);
            logo.startAnimation(translateAnimation);
        }
    }

}
