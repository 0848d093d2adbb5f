package ads;

import android.content.DialogInterface;

/**
 * Reports a back-key or outside-touch cancel to the dialog's callback, if one is set.
 */
class CancelListener implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialog) {
        if (mSelf.callback != null) {
            mSelf.callback.onCancel();
        }
    }

    CancelListener(PromoDialog self) {
        mSelf = self;
    }

    final PromoDialog mSelf;
}
