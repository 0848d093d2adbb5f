/*
 * Dismisses the dialog on click, then passes the clicked view to the callback's close handler if a
 * callback is set.
 */
package ads;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        mDialog.dismiss();
        if (mDialog.callback != null) {
            mDialog.callback.onCloseClick(view);
        }
    }
    
    CloseClickListener(PromoDialog dialog) {
        mDialog = dialog;
    }
    
    final PromoDialog mDialog;
}
