package ads;

import android.content.Context;
import android.widget.ImageView;

/**
 * 広告内のImageViewを表すビューです。
 */
public final class AdImageView extends ImageView {
    /**
     * Set through setHolder and may be null until then. This view only stores it.
     */
    private StateSource holder;

    /**
     * 広告内のImageViewを表すビューです。
     *
     * @param context Context
     */
    public AdImageView(final Context context) {
        super(context);
    }

    final void setHolder(final StateSource holder) {
        this.holder = holder;
    }

    final StateSource getHolder() {
        return holder;
    }
}
