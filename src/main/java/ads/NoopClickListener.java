/*
 * Dialog button listener whose onClick does nothing, leaving only the dialog's own dismissal.
 */
package ads;

import android.content.DialogInterface;

class NoopClickListener implements DialogInterface.OnClickListener {

    final StartTaskDialog startTaskDialog;

    NoopClickListener(StartTaskDialog startTaskDialog) {
        this.startTaskDialog = startTaskDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
    }
}
