/*
 * Ad container that slides a logo image into place inside its activity. Logo views are looked up
 * by their index plus 9. Helper runnables and listeners reach the private state through the static
 * wrappers. Slides are posted on a Handler, after 10 ms when a touch listener is attached, or
 * after 1500 ms otherwise.
 */
package jp.telteza.sdk.layout;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ads.BeadViewLogoTouchListener;
import ads.HideAfterAnimationListener;
import ads.SlideInRunnable;
import ads.SlideInQuickRunnable;
import ads.UrlCallback;

public class BeadView extends RelativeLayout {

	private static View logoView = null;
	private static View lastLogoView = null;
	private UrlCallback listener;
	private Activity activity;
	private boolean animating;

	public static UrlCallback getListener(BeadView beadView)
	{
		return beadView.listener;
	}

	public static void slideLogo(BeadView beadView,int logoIndex)
	{
		beadView.slideLogo(logoIndex);
	}
	public static void setAnimating(BeadView beadView,boolean animating)
	{
		beadView.animating=animating;
	}
	public static Activity getActivity(BeadView beadView)
	{
		return beadView.activity;
	}
	private void setLogoClickListener(int logoIndex) {
		// The view id is the logo index plus 9, e.g. index 1 looks up id 10.
		ImageView logo=(ImageView) activity.findViewById(logoIndex+9);;
		Log.i("BEAD","logo Clicked");

		if (logo != null) {
			// A quick slide is scheduled and the touch listener attached only when the logo
			// exists.
			postQuickSlide(logoIndex);
			logo.setOnTouchListener(new BeadViewLogoTouchListener(this, logoIndex));
		}
	}
	public static void postSlide(BeadView beadView,int logoIndex)
	{
		beadView.postSlide(logoIndex);
	}

	public static boolean isAnimating(BeadView beadView)
	{
		return beadView.animating;
	}
	private void postSlide(int logoIndex)
	{
		// new Handler() binds to the calling thread's Looper, so this must run on a thread that
		// has one, normally the UI thread.
		new Handler().postDelayed(new SlideInRunnable(this,logoIndex),1500);
	}

	private void slideLogo(int logoIndex) {
		ImageView logo=(ImageView)activity. findViewById(logoIndex+9);;
		// The flag is set before the lookup, so it turns true even when no logo is found.
		animating = true;

		if (logo != null) {
			// The logo starts offset right by 80% of its width and ends at its layout position,
			// e.g. width 100 starts 80 px right.
			TranslateAnimation translate =
					new TranslateAnimation(
							(float)(logo.getWidth() - (logo.getWidth() * 0.2)), 0, 0, 0
					);
			translate.setDuration(1000);
			// setFillAfter keeps the logo at its final position once the 1000 ms animation ends.
			translate.setFillAfter(true);

			translate.setAnimationListener(new HideAfterAnimationListener(this,logoIndex));

			logo.startAnimation(translate);
		}
	}

	private void postQuickSlide(int logoIndex)
	{
		new Handler().postDelayed(new SlideInQuickRunnable(this,logoIndex),10);
	}

	/**
	 * The activity is kept because every logo lookup goes through it rather than through this
	 * layout.
	 */
	protected BeadView(Activity activity) { super(activity); this.activity = activity; }
}
