// Stand-in for the Bead ad SDK hub: holds what it is given, does no ad work; load() shows a placeholder "AD" dialog.
package jp.telteza.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.AdState;
import ads.DisplayType;
import ads.ScreenOrientation;

public class Bead {

	public static String TAG = "Bead";
	public static String ۦۡۥ = "Bead";
	public static boolean clicking = false;

	/** The ad the SDK would show; the stand-in loads none. */
	public interface Ad {
		void show();
		void request();
		AdState getState();
	}

	public int dialogStyle = 0;
	private Activity activity;
	private Dialog dialog;
	private View.OnClickListener closeListener;
	private ScreenOrientation currentOrientation;
	private ScreenOrientation lastOrientation;

	public static Bead create(String sid) {
		return new Bead();
	}

	public void requestAd(Activity activity) {
		this.activity = activity;
	}

	public void load(Activity activity) {
		this.activity = activity;
		dialog = createDialog(this, dialogStyle);
		dialog.show();
	}

	public void setOnCancelClickListener(View.OnClickListener listener) {
		closeListener = listener;
	}

	public void destroy() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		activity = null;
	}

	public static Ad getAd(Bead bead) {
		return null;
	}

	public static void setLoading(Bead bead, boolean loading) {
	}

	public static void notifyClick(Bead bead, View view) {
	}

	public static void showError(Bead bead, Activity activity, String message) {
	}

	public static View.OnClickListener getCloseListener(Bead bead) {
		return bead.closeListener;
	}

	public static Dialog getDialog(Bead bead) {
		return bead.dialog;
	}

	public static void setDialog(Bead bead, Dialog dialog) {
		bead.dialog = dialog;
	}

	/** A placeholder: a solid box with the word "AD" and a cancel button that runs the close listener. */
	public static Dialog createDialog(final Bead bead, int style) {
		final Dialog dialog = new Dialog(bead.activity, style);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(bead.activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView box = new TextView(bead.activity);
		box.setText("AD");
		box.setTextSize(32);
		box.setTextColor(Color.WHITE);
		box.setBackgroundColor(Color.rgb(0x30, 0x60, 0xa0));
		box.setGravity(Gravity.CENTER);
		int side = (int) (200 * bead.activity.getResources().getDisplayMetrics().density);
		layout.addView(box, new LinearLayout.LayoutParams(side, side));
		Button cancel = new Button(bead.activity);
		cancel.setText(android.R.string.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				if (bead.closeListener != null) {
					bead.closeListener.onClick(view);
				}
			}
		});
		layout.addView(cancel, new LinearLayout.LayoutParams(side, LinearLayout.LayoutParams.WRAP_CONTENT));
		dialog.setContentView(layout);
		return dialog;
	}

	public static boolean isDialogEnabled(Bead bead) {
		return true;
	}

	public static DisplayType getDisplayType(Bead bead) {
		return null;
	}

	public static void updateDisplay(Bead bead) {
	}

	public static void setScreenOrientation(Bead bead, ScreenOrientation orientation) {
		bead.currentOrientation = orientation;
	}

	public static ScreenOrientation getCurrentOrientation(Bead bead) {
		return bead.currentOrientation;
	}

	public static ScreenOrientation getLastOrientation(Bead bead) {
		return bead.lastOrientation;
	}

	public static void setLastOrientation(Bead bead, ScreenOrientation orientation) {
		bead.lastOrientation = orientation;
	}
}
