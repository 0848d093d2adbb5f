package ads;

import android.app.Activity;
import android.app.AlertDialog;

import biz.elbetra.TaskKiller.MainActivityAdvanced;
import biz.elbetra.TaskKiller.R;

/**
 * Asks before the checked apps are killed: OK kills them on a thread, Cancel only closes.
 */
public class StartTaskDialog {

	final MainActivityAdvanced model;
	final Activity activity;

	/**
	 * model and activity are the same object, kept under both types.
	 */
	public StartTaskDialog(MainActivityAdvanced activity) {
		this.model = activity;
		this.activity = activity;
	}

	public void show() {
		// Back closes the dialog without calling either listener.
		new AlertDialog.Builder(activity).setMessage(R.string.advanced_kill_confirm)
				.setPositiveButton(android.R.string.ok, new StartTaskClickListener(this))
				.setNegativeButton(android.R.string.cancel, new NoopClickListener(this)).show();
	}
}
