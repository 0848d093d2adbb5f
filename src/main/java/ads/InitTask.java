/*
 * Runnable that finishes setup: it builds the shared static list adapter for the activity, posts
 * the refresh task to the shared handler, then dismisses the progress dialog.
 */
package ads;

import android.app.ProgressDialog;

import biz.elbetra.TaskKiller.MainActivityAutomatic;

public class InitTask implements Runnable {

  private final ProgressDialog dialog;
  final MainActivityAutomatic automatic;

  public InitTask(final MainActivityAutomatic activity, final ProgressDialog dialog){
    this.automatic = activity;
    this.dialog = dialog;
  }

  @Override
  public void run() {
    MainActivityAutomatic.adapter = new AppListAdapter(automatic);
    MainActivityAutomatic.handler.post(MainActivityAutomatic.refreshRunnable);
    dialog.dismiss();
  }

}
