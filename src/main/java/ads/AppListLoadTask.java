package ads;

import android.app.ProgressDialog;

import biz.elbetra.TaskKiller.MainActivityAutomatic;

/**
 * Builds the app list adapter, posts refreshRunnable to the shared handler, then dismisses the dialog.
 */
public class AppListLoadTask implements Runnable{
	final MainActivityAutomatic activity;
	private final ProgressDialog dialog;

	public AppListLoadTask(final MainActivityAutomatic activity,
			ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		// Static field: each run replaces whatever adapter an earlier run stored.
		MainActivityAutomatic.adapter = new AppListAdapter(activity);
		// The adapter is assigned before the post, so refreshRunnable sees the new adapter.
		MainActivityAutomatic.handler.post(MainActivityAutomatic.refreshRunnable);
		// Dismissed right after posting, so refreshRunnable may not have run yet.
		dialog.dismiss();
	}
}
