/*
 * Shows several ads in turn as a ViewFlipper; attaching only defers to the superclass, and
 * detaching does the same but swallows any IllegalArgumentException the superclass throws there.
 */
package ads;

import android.content.Context;
import android.widget.ViewFlipper;

/**
 * 複数の広告を切り替えて表示するクラスです。
 */
public final class AdViewFlipper extends ViewFlipper {

    /**
     * 複数の広告を切り替えて表示するクラスです。
     *
     * @param context Context
     */
    public AdViewFlipper(final Context context) {
        super(context);
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected final void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException e) {
            //no operation.
        }
    }
}
