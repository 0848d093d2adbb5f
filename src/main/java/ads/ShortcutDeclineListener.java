package ads;

import android.content.DialogInterface;

import biz.elbetra.TaskKiller.MainActivityAdvanced;

/**
 * Listens for a dialog click and asks the host to run its action.
 */
public class ShortcutDeclineListener
        implements DialogInterface.OnClickListener {
    /**
     * Host activity
     */
    final MainActivityAdvanced activity;
    /**
     * Runs the host action; the activity field is kept but not used by onClick.
     */
    private final ClickHost host;

    /**
     * Constructs new shortcut decline listener
     *
     * @param activity host activity
     * @param clickHost host
     */
    public ShortcutDeclineListener(final MainActivityAdvanced activity,
            final ClickHost clickHost) {
        this.activity = activity;
        // In MainActivityAdvanced the host is the ShortcutInstaller, so declining the shortcut
        // offer calls that installer's reportCount, the same object the accept button uses.
        this.host = clickHost;
    }

    /**
     * Runs the host's action on click
     *
     * @param dialogInterface dialog instance
     * @param i clicked button
     */
    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        // Which button was clicked is ignored, so any button runs the action.
        host.reportCount();
    }
}
