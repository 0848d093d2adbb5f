/*
 * Mutable, chainable holder for image ad settings: kind, style, size, image and icon lists, and an
 * enabled flag. Each setter returns this.
 */
package ads;

import java.util.List;

final class ImageAdvertisementBuilder {
  AssetKind kind;
  /**
   * width and height stay 0 unless they are set.
   */
  int height;
  /**
   * Remains false unless setEnabled(true) is called.
   */
  boolean enabled = false;
  List icons;
  List images;
  AdStyle style;
  int width;
  int assetId;

  public final ImageAdvertisementBuilder setImages(List images) {
    this.images = images;
    return this;
  }

  public final ImageAdvertisementBuilder setEnabled(boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  public final ImageAdvertisementBuilder setWidth(int w) {
    width = w;
    return this;
  }

  public final ImageAdvertisementBuilder setHeight(int h) {
    height = h;
    return this;
  }

  public final ImageAdvertisementBuilder setIcons(List icons) {
    this.icons = icons;
    return this;
  }

  public final ImageAdvertisementBuilder setKind(AssetKind k) {
    kind = k;
    return this;
  }

  public final ImageAdvertisementBuilder setStyle(AdStyle s) {
    style = s;
    return this;
  }
}
