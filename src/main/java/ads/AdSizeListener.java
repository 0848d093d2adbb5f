/*
 * Ad load listener that, once loading completes, fixes the ad view's height at 50
 * density-independent pixels, converted to pixels from the display metrics, and lets the width
 * wrap its content. A failed load changes nothing.
 */
package ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import biz.elbetra.TaskKiller.MainActivityAutomatic;

import jp.co.imobile.android.AdView;

public class AdSizeListener implements AdListener {
@Override
public void onCompleted(AdResult result, AdView adview) {
	System.out.println("onCompleted!");
    final DisplayMetrics dm = new DisplayMetrics();
    final WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
    wm.getDefaultDisplay().getMetrics(dm);
    // Scales by screen density: at density 2.0 the height is 100 pixels, and at 1.5 it is 75.
    final int height = (int) (50 * dm.density);

    final LinearLayout.LayoutParams adViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,height);
    adView.setLayoutParams(adViewLayoutParams);
};

@Override
public void onFailed(AdResult result, AdView adview) {
};

public AdSizeListener(MainActivityAutomatic activity, AdView adView) {
	this.activity = activity;
	this.adView = adView;
}

final MainActivityAutomatic activity;
private final AdView adView;
}
