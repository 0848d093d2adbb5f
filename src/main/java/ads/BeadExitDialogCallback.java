/*
 * Callback for the exit-style Bead dialog that turns each button or key event into state changes
 * on the shared Bead through its static accessors. Both button paths first clear the loading flag
 * and the global Bead.clicking flag, so that a later click can be handled. The close button then
 * shows the ad and reports the click. The exit button defers to a close listener, or finishes the
 * activity if none is set.
 */
package ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import jp.telteza.sdk.Bead;

public class BeadExitDialogCallback implements Callback {

	private final Activity activity;
	final Bead bead;

	public BeadExitDialogCallback(final Bead bead, final Activity activity) {
		this.bead = bead;
		this.activity = activity;
	}

	@Override
	public void onActionClick(final String errorMessage) {
		// Error messageからダイアログを表示
		Bead.showError(bead, activity, errorMessage);
	}

	@Override
	public void onCloseClick(final View view) {
		// ダイアログのOKボタン
		Bead.setLoading(bead, false);
		Bead.clicking = false;

		if (Bead.getAd(bead) != null) {
			Bead.getAd(bead).show();
		}

		Bead.notifyClick(bead, view);
	}

	@Override
	public void onExitClick(final View view) {
		// ダイアログのCancelボタン

		Bead.setLoading(bead, false);
		Bead.clicking = false;

		if (Bead.getCloseListener(bead) != null) {
			Bead.getCloseListener(bead).onClick(view);
		} else {
			// With no close listener registered, pressing exit ends the host activity.
			activity.finish();
		}
	}

	@Override
	public void onCancel() {

		Log.i("bead", "KeyClicked 2");
		// ダイアログのキーが押された

		if (Bead.getDialog(bead) != null) {

			if (Bead.isDialogEnabled(bead)) {
				Bead.getDialog(bead).dismiss();
				Bead.setDialog(bead, null);
			}

		} else {

			// A new dialog with the fade animation is built only for the Exit display type; other
			// types just refresh the display below.
			if (Bead.getDisplayType(bead) == DisplayType.Exit) {

				Log.i("Bead", "NEW AD Display");
				Bead.setDialog(bead, Bead.createDialog(bead, bead.dialogStyle));
	            Bead.getDialog(bead).getWindow().getAttributes().windowAnimations = ads.StyleIds.FadeDialogAnimation;
				Bead.getDialog(bead).show();
			}
		}

		Bead.updateDisplay(bead);

		if (Bead.getAd(bead) != null) {
			Bead.getAd(bead).show();
		}

		Bead.setLoading(bead, false);
		Bead.clicking = false;
	}
}
