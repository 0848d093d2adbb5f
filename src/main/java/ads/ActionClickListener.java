package ads;

import android.view.View;

/**
 * Passes the click URL fixed at binding time to the callback; it may be null.
 */
class ActionClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        if (mSelf.callback != null) {
            mSelf.callback.onActionClick(url);
        }
    }
    
    ActionClickListener(PromoDialog self, String url) {
        mSelf = self;
        this.url = url;
    }
    
    final PromoDialog mSelf;
    private final String url;
}
