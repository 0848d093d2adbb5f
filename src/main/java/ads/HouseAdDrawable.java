/*
 * House ad built from a HouseAdBuilder, always passing false for the final base-class flag. It
 * loads its drawable from the canvas by ad id and asset source. It marks the holder as an
 * untracked house ad with its text, and it keeps a dismissed flag and a URL for callers.
 */
package ads;

import android.graphics.drawable.Drawable;

final class HouseAdDrawable extends AssetDrawableBase {
  /**
   * Starts false; only setDismissed changes it.
   */
  private boolean dismissed = false;
  private final String text;
  private final String url;

  HouseAdDrawable(HouseAdBuilder houseAdBuilder) {
    super(houseAdBuilder.kind, houseAdBuilder.id, houseAdBuilder.style, houseAdBuilder.images, houseAdBuilder.icons, false);
    this.text = houseAdBuilder.text;
    this.url = houseAdBuilder.url;
  }

  @Override
  final Drawable createDrawable(AdCanvas canvas) {
    // Which asset supplies the source depends on the kind; see getAsset.
    return canvas.loadDrawable(getAdId(), super.getAsset().getSource());
  }

  @Override
  public final void bind(AdViewHolder holder) {
    super.bind(holder);
    holder.setHouseAd(true).setText(this.text).setTracked(false);
  }

  final void setDismissed(boolean dismissed) {
    this.dismissed = dismissed;
  }

  final boolean isDismissed() {
    return dismissed;
  }

  final String getUrl() {
    return this.url;
  }
}
