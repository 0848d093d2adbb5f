/*
 * Mutable holder for house ad fields. Each setter stores its argument and returns this so calls
 * can chain. HouseAdDrawable reads the fields directly.
 */
package ads;

import java.util.List;

final class HouseAdBuilder {
  AssetKind kind;
  String text;
  String url;
  AdStyle style;
  /**
   * The lists are kept as given; AssetDrawableBase copies them when the drawable is built.
   */
  List images;
  List icons;
  /**
   * Stays 0 if setId is never called.
   */
  int id;

  final HouseAdBuilder setKind(AssetKind k) {
    kind = k;
    return this;
  }

  final HouseAdBuilder setStyle(AdStyle s) {
    style = s;
    return this;
  }

  final HouseAdBuilder setImages(List imglist) {
    this.images = imglist;
    return this;
  }

  final HouseAdBuilder setIcons(List imglist) {
    this.icons = imglist;
    return this;
  }

  final HouseAdBuilder setId(int i) {
    this.id = i;
    return this;
  }

  final HouseAdBuilder setUrl(String s) {
    this.url = s;
    return this;
  }

  final HouseAdBuilder setText(String s) {
    this.text = s;
    return this;
  }
}
