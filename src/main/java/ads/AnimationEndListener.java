/*
 * Chains the logo animations: when a logo slide ends, the dialog schedules the delayed move back
 * to the offset position. Repeat and start events are ignored.
 */
package ads;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
	@Override
	public void onAnimationEnd(Animation animation) {
		mDialog.slideInDelayed();

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	AnimationEndListener(PromoDialog dialog) {
		mDialog = dialog;
	}

	final PromoDialog mDialog;
}
