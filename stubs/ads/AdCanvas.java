// Stand-in for the i-mobile SDK's ad canvas: holds its ids and count, loads no images.
package ads;

import android.graphics.drawable.Drawable;

final class AdCanvas {
    final int id;
    final int frequency;
    final int adSource;
    final ExpandMode expandMode;
    int adCount;

    AdCanvas(int id, int frequency, int adSource, ExpandMode expandMode, int adCount) {
        this.id = id;
        this.frequency = frequency;
        this.adSource = adSource;
        this.expandMode = expandMode;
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
