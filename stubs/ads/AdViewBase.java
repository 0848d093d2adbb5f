// Stand-in for the i-mobile SDK's advertisement base: holds its kind and id; every ad is a default ad, so no image is requested.
package ads;

abstract class AdViewBase {
    private final AssetKind kind;
    private final int adId;
    private final AdStyle adStyle;
    private final boolean allowNsfw;

    AdViewBase(AssetKind kind, int adId, AdStyle adStyle, boolean allowNsfw) {
        this.kind = kind;
        this.adId = adId;
        this.adStyle = adStyle;
        this.allowNsfw = allowNsfw;
    }

    public void bind(AdViewHolder holder) {
    }

    int getAdId() {
        return adId;
    }

    int getAssetId() {
        return adId;
    }

    boolean isDefaultAd() {
        return true;
    }

    ImageAdContent getContent() {
        return null;
    }
}
