/*
 * Relays the dialog's cancel event, such as a back press, to the dialog's callback when one is
 * set.
 */
package ads;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialog) {
        if (mDialog.callback != null) {
            mDialog.callback.onCancel();
        }
    }

    CancelListener(PromoDialog dialog) {
        mDialog = dialog;
    }

    final PromoDialog mDialog;
}
