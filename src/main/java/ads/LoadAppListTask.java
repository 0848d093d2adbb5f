/*
 * Builds the app list adapter into the activity's shared static field, queues the activity's
 * refresh on its handler, then closes the progress dialog.
 */
package ads;

import android.app.ProgressDialog;

import biz.elbetra.TaskKiller.MainActivityAutomatic;

public class LoadAppListTask implements Runnable {

    public LoadAppListTask(MainActivityAutomatic activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
    	// The adapter is assigned before the refresh is posted, so the refresh finds the new
    	// adapter.
    	MainActivityAutomatic.adapter = new AppListAdapter(activity);
    	MainActivityAutomatic.handler.post(MainActivityAutomatic.refreshRunnable);
        dialog.dismiss();
    }

    final MainActivityAutomatic activity;
    private final ProgressDialog dialog;
}
