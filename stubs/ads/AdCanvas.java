// Stand-in for the i-mobile SDK's ad canvas: holds its count, loads no images.
package ads;

import android.graphics.drawable.Drawable;

final class AdCanvas {
    int adCount;

    AdCanvas(int id, int frequency, int adSource, ExpandMode expandMode, int adCount) {
        this.adCount = adCount;
    }

    AdCanvas(int id, int frequency, int adSource, ExpandMode expandMode) {
        this(id, frequency, adSource, expandMode, 1);
    }

    Object getRequestSettings() {
        return null;
    }

    Drawable loadDrawable(int adId, String source) {
        return null;
    }

    Drawable loadDrawable(int assetId, ImageType imageType) {
        return null;
    }
}
