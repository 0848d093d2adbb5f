/*
 * When its dialog button is pressed, starts a background thread that kills the apps selected in
 * the dialog's model.
 */
package ads;

import android.content.DialogInterface;

class StartTaskClickListener implements DialogInterface.OnClickListener {

    final StartTaskDialog startTaskDialog;

    StartTaskClickListener(StartTaskDialog startTaskDialog) {
        this.startTaskDialog = startTaskDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // The selection is read at click time, and the work runs off the calling thread, so
        // onClick returns at once.
        Thread thread = new Thread(new KillTaskRunnable(
                startTaskDialog.model.getSelectedApps(), startTaskDialog.activity.getApplicationContext()));
        thread.start();
    }
}
