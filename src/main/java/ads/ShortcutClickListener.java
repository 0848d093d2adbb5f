package ads;

import android.content.DialogInterface;
import android.util.Log;

import biz.elbetra.TaskKiller.MainActivityAdvanced;

/**
 * Listens for a dialog click and asks the host to create the shortcut.
 */
public class ShortcutClickListener
        implements DialogInterface.OnClickListener {
    /**
     * Host activity
     */
    final MainActivityAdvanced activity;
    /**
     * Receives the shortcut request; the activity field is kept but not used by onClick.
     */
    private final ClickHost host;

    /**
     * Constructs new shortcut click listener
     *
     * @param activity host activity
     * @param clickHost object that creates the shortcut
     */
    public ShortcutClickListener(final MainActivityAdvanced activity,
            final ClickHost clickHost) {
        this.activity = activity;
        this.host = clickHost;
    }

    /**
     * Listen for shortcut creation
     *
     * @param dialogInterface dialog instance
     * @param i clicked button
     */
    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        // Which button was clicked is ignored, so any button on the dialog creates the shortcut.
        Log.d("d", "creating shortcut");
        host.install("taskkiller");
    }
}
