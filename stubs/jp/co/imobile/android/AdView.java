// Stand-in for the i-mobile ad view: a solid box with the word "AD" that reports "loaded"; no ad work.
package jp.co.imobile.android;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import ads.AdListener;
import ads.AdResult;

public class AdView extends TextView {
	private AdListener listener;

	public AdView(Context context) {
		super(context);
		setText("AD");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.GRAY);
		setMinWidth((int) (320 * context.getResources().getDisplayMetrics().density));
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void start() {
		listener.onCompleted(new AdResult(), this);
	}
}
