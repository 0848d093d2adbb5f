/*
 * Keeps the Bead's screen orientation in step with the resource configuration on each orientation
 * event. When the recorded orientation differs from the last one while dialogs are enabled, any
 * open dialog is rebuilt for the new orientation.
 */
package ads;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.OrientationEventListener;

import jp.telteza.sdk.Bead;

public class OrientationListener extends OrientationEventListener {

    private final Context resourceContext;
    final Bead bead;

    public OrientationListener(final Bead bead, final Context context, final int rate, final Context resourceContext) {
        super(context, rate);
        this.bead = bead;
        this.resourceContext = resourceContext;
    }

    @Override
    public void onOrientationChanged(final int orientation) {
        // Orientation comes from the resource configuration, not from the sensor angle passed in,
        // so only portrait and landscape are ever set.
        if (Configuration.ORIENTATION_PORTRAIT == resourceContext.getResources().getConfiguration().orientation) {
            Bead.setScreenOrientation(bead, ScreenOrientation.Portrait);
        } else {
            Bead.setScreenOrientation(bead, ScreenOrientation.Landscape);
        }

        if (Bead.getCurrentOrientation(bead) != Bead.getLastOrientation(bead) && Bead.isDialogEnabled(bead)) {
            Log.i(Bead.TAG, "Orientation changed");

            if (Bead.getDialog(bead) != null) {

                Bead.getDialog(bead).dismiss();
                Bead.setDialog(bead, null);
                // The old dialog is dismissed and cleared before a new one with the same
                // dialogStyle is created and shown.
                Bead.setDialog(bead, Bead.createDialog(bead, bead.dialogStyle));
                Bead.getDialog(bead).show();
            }
        }
        // Updated even when no dialog was rebuilt, so the next event compares against the latest
        // orientation.
        Bead.setLastOrientation(bead, Bead.getCurrentOrientation(bead));

    }
}
