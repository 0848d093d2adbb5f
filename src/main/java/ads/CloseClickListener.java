package ads;

import android.view.View;

/**
 * Closes the dialog and then tells the callback which view was clicked.
 */
class CloseClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Dismisses first, so the dialog is closed even when no callback is set.
        mSelf.dismiss();
        if (mSelf.callback != null) {
            mSelf.callback.onCloseClick(view);
        }
    }
    
    CloseClickListener(PromoDialog self) {
        mSelf = self;
    }
    
    final PromoDialog mSelf;
}
