/*
 * Callback for the receive-style Bead dialog. Closing or cancelling it clears the loading and
 * clicking flags, then requests a fresh ad when the current one is not in the Received state, or
 * refreshes the display when it is.
 */
package ads;

import android.app.Activity;
import android.view.View;

import jp.telteza.sdk.Bead;

public class BeadReceiveDialogCallback implements Callback {

	private final Activity activity;
	final Bead bead;

	public BeadReceiveDialogCallback(final Bead bead, final Activity activity) {
		this.bead = bead;
		this.activity = activity;
	}

	/**
	 * Errors from the action button are dropped here, unlike the exit dialog callback, which shows
	 * them.
	 */
	@Override
	public void onActionClick(final String errorMessage) {
		// Error messageは無視する。
	}

	@Override
	public void onCloseClick(final View view) {
		// ダイアログのOKボタン
		Bead.setLoading(bead, false);
		Bead.clicking = false;

		if (Bead.getAd(bead).getState() != AdState.Received) {
			// Not received
			Bead.getAd(bead).request();
		} else {
			Bead.updateDisplay(bead);
		}

		// Checked after the request, so an ad whose state is Failed still gets its display
		// refreshed.
		if (Bead.getAd(bead).getState() == AdState.Failed) {

			Bead.updateDisplay(bead);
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
			activity.finish();
		}
	}

	@Override
	public void onCancel() {
		// ダイアログのキーが押された

		Bead.setLoading(bead, false);
		Bead.clicking = false;
		if (Bead.getAd(bead).getState() != AdState.Received) {
			// Not received
			Bead.getAd(bead).request();
		} else {
			Bead.updateDisplay(bead);
		}

		if (Bead.getAd(bead).getState() == AdState.Failed) {

			Bead.updateDisplay(bead);
		}
		if (Bead.getAd(bead) != null) {
			Bead.getAd(bead).show();
		}

	}
}
