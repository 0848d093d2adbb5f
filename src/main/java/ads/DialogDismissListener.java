/*
 * Dialog button handler that does nothing when clicked; it only keeps the activity it was
 * constructed with.
 */
package ads;

import android.content.DialogInterface;

import biz.elbetra.TaskKiller.MainActivityAutomatic;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    final MainActivityAutomatic activity;

    public DialogDismissListener(MainActivityAutomatic activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
