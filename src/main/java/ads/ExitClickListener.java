package ads;

import android.view.View;

/**
 * Dismisses the dialog and then reports the exit click to the callback.
 */
class ExitClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        mSelf.dismiss();
        if (mSelf.callback != null) {
            mSelf.callback.onExitClick(view);
        }
    }
    ExitClickListener(PromoDialog self) {
        mSelf = self;
    }
    
    final PromoDialog mSelf;
}
