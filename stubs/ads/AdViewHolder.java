// Stand-in for the i-mobile SDK's view holder: holds the house-ad flag the binders set on it.
package ads;

final class AdViewHolder implements AdViewBinder {
    boolean houseAd;

    @Override
    public AdViewHolder setCount(int count) {
        return this;
    }

    @Override
    public AdViewHolder setTimeout(long timeout) {
        return this;
    }

    @Override
    public AdViewHolder setListener(AnimationType listener) {
        return this;
    }

    AdViewHolder setWidth(int width) {
        return this;
    }

    AdViewHolder setHeight(int height) {
        return this;
    }

    AdViewHolder setMimeType(String mimeType) {
        return this;
    }

    AdViewHolder setSource(String source) {
        return this;
    }

    AdViewHolder setChecksum(String checksum) {
        return this;
    }

    AdViewHolder setHouseAd(boolean houseAd) {
        this.houseAd = houseAd;
        return this;
    }

    AdViewHolder setText(String text) {
        return this;
    }

    AdViewHolder setTracked(boolean tracked) {
        return this;
    }

    AdViewHolder setAssetId(int assetId) {
        return this;
    }
}
