/*
 * Custom view that reads ad options from XML styled attributes and keeps a per-sid display counter
 * in preferences. On construction the counter is read, incremented and stored, then reset to zero
 * once it reaches the interval. Drawing shows only a placeholder square.
 */
package jp.telteza.sdk.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import ads.BeadOptionsStyleable;
import ads.OrientationMode;
import ads.AdLoader;
import ads.AdPrefs;

public class BeadBannerView extends View {

	private boolean attached = false;
	private AdLoader adLoader = null;
	private OrientationMode orientationMode = OrientationMode.Auto;
	private String prefKey;
	private int shownCount = 0;
	private int interval = 1;

	private String refreshRate;
	private String isOverlay;
	private String position;
	private String transitionAnimation;

	void updateShownCount(Context context)
	{
		shownCount = AdPrefs.readInt(
				context.getApplicationContext(), prefKey);
		shownCount++;
		AdPrefs.writeInt(
				context.getApplicationContext(), prefKey, shownCount);
		// Clamps a non-positive interval to 1, so the reset test always has a positive bound.
		if (interval <= 0) interval = 1;
		if (shownCount >= interval) {
			shownCount = 0;
			AdPrefs.writeInt(
					context.getApplicationContext(), prefKey, shownCount);
		}
	}

	void initState()
	{

	}

	public BeadBannerView(Context context) {
		this(context, null);
	}

	public BeadBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The TypedArray must be recycled once the strings are copied out, which the finally block
		// guarantees even if a read throws.
		TypedArray a = context.obtainStyledAttributes(
				attrs, BeadOptionsStyleable.BeadOptions, 0, 0);
		try {
			prefKey = a.getString(BeadOptionsStyleable.BeadOptions_sid);
			refreshRate = a.getString(BeadOptionsStyleable.BeadOptions_refresh_rate);
			isOverlay = a.getString(BeadOptionsStyleable.BeadOptions_is_overlay);
			position = a.getString(BeadOptionsStyleable.BeadOptions_position);
			transitionAnimation = a.getString(BeadOptionsStyleable.BeadOptions_transitionAnimation);

		} finally {
			a.recycle();
		}

		initState();
		updateShownCount(context);

		// This repeats the counter cycle just run by updateShownCount, so each construction passes
		// through it twice.
		shownCount = AdPrefs.readInt(
				context.getApplicationContext(), prefKey);
		shownCount++;
		AdPrefs.writeInt(
				context.getApplicationContext(), prefKey, shownCount);
		if (interval <= 0) interval = 1;
		if (shownCount >= interval) {
			shownCount = 0;
			AdPrefs.writeInt(
					context.getApplicationContext(), prefKey, shownCount);
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Draw an 80x80 blue square at the center of the view
		int centerX = getWidth() / 2;
		// For a 200x100 view the centre is (100,50), giving a rect from (60,10) to (140,90).
		int centerY = getHeight() / 2;

		Paint paint = new Paint();
		paint.setColor(Color.BLUE);
		canvas.drawRect(
				new Rect(
						centerX - 40, centerY - 40,
						centerX + 40, centerY + 40), paint);
	}



}
