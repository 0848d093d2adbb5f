package ads;

import java.util.List;

/**
 * Mutable builder; setters store the given lists by reference and return this for chaining.
 * enabled starts false until setEnabled is called.
 */
final class AdBuilder2 {
  AssetKind kind;
  int height;
  boolean enabled = false;
  List icons;
  List images;
  AdStyle style;
  int width;
  int assetId;

  public final AdBuilder2 setImages(List ads) {
    images = ads;
    return this;
  }

  public final AdBuilder2 setEnabled(boolean y) {
    enabled = y;
    return this;
  }

  public final AdBuilder2 setWidth(int w) {
    width = w;
    return this;
  }

  public final AdBuilder2 setHeight(int h) {
    height = h;
    return this;
  }

  public final AdBuilder2 setIcons(List ads) {
    icons = ads;
    return this;
  }

  public final AdBuilder2 setKind(AssetKind k) {
    kind = k;
    return this;
  }

  public final AdBuilder2 setStyle(AdStyle s) {
    style = s;
    return this;
  }
}
