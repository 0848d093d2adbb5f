/*
 * Clears the BeadView animating flag of the owning slide runnable when its animation ends. After
 * that, the next logo touch slides the logo again instead of opening the URL.
 */
package ads;

import android.view.animation.Animation;

import jp.telteza.sdk.layout.BeadView;

public class SlideEndListener implements Animation.AnimationListener {
    final SlideInRunnable owner;

    SlideEndListener(SlideInRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        BeadView.setAnimating(owner.beadView, false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
