// Stand-in for the i-mobile SDK's advertisement base: holds its id; every ad is a default ad, so no image is requested.
package ads;

abstract class AdViewBase {
    private final int adId;

    AdViewBase(AssetKind kind, int adId, AdStyle adStyle, boolean allowNsfw) {
        this.adId = adId;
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
