// Stand-in for the i-mobile SDK's icon ad data: an empty icon with no title, animation or next delivery.
package ads;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class AdIconData {
    public static final AdIconData EMPTY = new AdIconData();

    AssetKind getAssetKind() {
        return AssetKind.ICON;
    }

    Drawable getIconDrawable() {
        return new ColorDrawable();
    }

    String getTitle() {
        return "";
    }

    AnimationType getAnimationType() {
        return AnimationType.NONE;
    }

    boolean isContinuousDelivery() {
        return false;
    }
}
