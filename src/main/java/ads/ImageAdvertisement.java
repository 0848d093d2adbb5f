/*
 * An AssetDrawableBase ad whose drawable the canvas loads from the asset id and the content's
 * image type. A default ad logs instead and yields null, so no image is requested for it. Binding
 * adds the asset id to the view holder after the base binding.
 */
package ads;

import android.graphics.drawable.Drawable;

/**
 * 画像を読み込み、assetIdをビューに渡す広告です。デフォルト広告では画像を読み込みません。
 */
final class ImageAdvertisement extends AssetDrawableBase {

    private final int assetId;

    ImageAdvertisement(final ImageAdvertisementBuilder builder) {
        super(builder.kind, builder.height, builder.style, builder.images,
                builder.icons, builder.enabled);
        this.assetId = builder.assetId;
    }

    @Override final Drawable createDrawable(final AdCanvas canvas) {
        Drawable drawable;
        if (!this.isDefaultAd()) {
            drawable = canvas.loadDrawable(this.getAssetId(), super.getContent().getImageType());
        } else {
            AdLogger logger = AdSdk.getLogger();
            String params = "[params] advertisementId:" + String.valueOf(this.getAssetId());
            logger.log("i-mobile SDK", "(IM)ImageAdvertisement:default ad did not request image" + params);
            drawable = null;
        }
        return drawable;
    }

    @Override public final void bind(final AdViewHolder holder) {
        super.bind(holder);
        holder.setAssetId(this.assetId);
    }
}
