// Stand-in for the i-mobile SDK's view holder: holds what the binders set on it.
package ads;

final class AdViewHolder implements AdViewBinder {
    int count;
    long timeout;
    AnimationType listener;
    int width;
    int height;
    String mimeType;
    String source;
    String checksum;
    boolean houseAd;
    String text;
    boolean tracked;
    int assetId;

    @Override
    public AdViewHolder setCount(int count) {
        this.count = count;
        return this;
    }

    @Override
    public AdViewHolder setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    @Override
    public AdViewHolder setListener(AnimationType listener) {
        this.listener = listener;
        return this;
    }

    AdViewHolder setWidth(int width) {
        this.width = width;
        return this;
    }

    AdViewHolder setHeight(int height) {
        this.height = height;
        return this;
    }

    AdViewHolder setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    AdViewHolder setSource(String source) {
        this.source = source;
        return this;
    }

    AdViewHolder setChecksum(String checksum) {
        this.checksum = checksum;
        return this;
    }

    AdViewHolder setHouseAd(boolean houseAd) {
        this.houseAd = houseAd;
        return this;
    }

    AdViewHolder setText(String text) {
        this.text = text;
        return this;
    }

    AdViewHolder setTracked(boolean tracked) {
        this.tracked = tracked;
        return this;
    }

    AdViewHolder setAssetId(int assetId) {
        this.assetId = assetId;
        return this;
    }
}
