/*
 * Base for ad views backed by one image or icon asset. The constructor snapshots the image and
 * icon lists, and subclasses supply createDrawable. bind runs the parent bind first, then copies
 * the chosen asset's size, MIME type, source and checksum into the holder.
 */
package ads;

import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

abstract class AssetDrawableBase extends AdViewBase {
  private AssetKind kind;
  private final List images;
  private final List icons;

  AssetDrawableBase(AssetKind kind, int id, AdStyle adStyle, List images, List icons, boolean allowNsfw) {
    super(kind, id, adStyle, allowNsfw);
    this.kind = kind;
    if (images == null) {
      this.images = Collections.unmodifiableList(Collections.emptyList());
    } else {
      // The list is copied, so later changes to the caller's list do not reach this object; the
      // unmodifiable wrapper blocks changes through the getter side.
      this.images = Collections.unmodifiableList(new CopyOnWriteArrayList(images));
    }
    if (icons == null) {
      this.icons = Collections.unmodifiableList(Collections.emptyList());
    } else {
      this.icons = Collections.unmodifiableList(new CopyOnWriteArrayList(icons));
    }
  }

  abstract Drawable createDrawable(AdCanvas adCanvas);

  @Override
  public void bind(AdViewHolder holder) {
    super.bind(holder);
    AdAsset adAsset = getAsset();
    // The chained setters each return the holder, so the five values are set in this order on the
    // same holder.
    holder.setWidth(adAsset.getWidth()).setHeight(adAsset.getHeight()).setMimeType(adAsset.getMimeType()).setSource(adAsset.getSource()).setChecksum(adAsset.getChecksum());
  }

  // Image kinds use the first image, icon kinds the first icon; other kinds have no asset.
  final AdAsset getAsset() {
    AdAsset adAsset = null;
    switch (kind) {
      case IMAGE:
      case HOUSE_AD_IMAGE:
        // Needs at least one image. An empty list, including the one built from a null argument,
        // makes get(0) throw IndexOutOfBoundsException.
        adAsset = (AdAsset) images.get(0);
        break;
      case ICON:
      case HOUSE_AD_ICON_IMAGE:
        // The same precondition applies here: there must be at least one icon.
        adAsset = (AdAsset) icons.get(0);
        break;
    }
    return adAsset;
  }
}
