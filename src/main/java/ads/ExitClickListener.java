/*
 * Dismisses the dialog on click, then passes the clicked view to the callback's exit handler if a
 * callback is set.
 */
package ads;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        mDialog.dismiss();
        if (mDialog.callback != null) {
            mDialog.callback.onExitClick(view);
        }
    }
    ExitClickListener(PromoDialog dialog) {
        mDialog = dialog;
    }
    
    final PromoDialog mDialog;
}
