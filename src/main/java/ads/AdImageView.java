package ads;

import android.content.Context;
import android.widget.ImageView;

/**
 * 広告内のImageViewを表すビューです。
 */
public final class AdImageView extends ImageView {
    /**
     * Set through setAdData and may be null until then. This view only stores it.
     */
    private AdIconData adData;

    /**
     * 広告内のImageViewを表すビューです。
     *
     * @param context Context
     */
    public AdImageView(final Context context) {
        super(context);
    }

    final void setAdData(final AdIconData adData) {
        this.adData = adData;
    }

    final AdIconData getAdData() {
        return adData;
    }
}
