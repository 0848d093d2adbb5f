/*
 * Animation listener that ignores start and repeat events. When an animation ends, it asks
 * BeadView to post the slide step for the stored logo position.
 */
package ads;

import android.view.animation.Animation;

import jp.telteza.sdk.layout.BeadView;

public class HideAfterAnimationListener implements Animation.AnimationListener {
    final BeadView beadView;
    private final int position;


    public HideAfterAnimationListener(BeadView view, int position) {
        this.beadView = view;
        this.position = position;

    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        BeadView.postSlide(beadView, position);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
