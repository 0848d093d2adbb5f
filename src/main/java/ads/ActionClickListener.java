/*
 * Forwards a click on the ad's action button to the dialog's callback, passing the click URL fixed
 * at construction. Nothing happens when no callback is set.
 */
package ads;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        if (mDialog.callback != null) {
            mDialog.callback.onActionClick(url);
        }
    }
    
    ActionClickListener(PromoDialog dialog, String url) {
        mDialog = dialog;
        this.url = url;
    }
    
    final PromoDialog mDialog;
    private final String url;
}
