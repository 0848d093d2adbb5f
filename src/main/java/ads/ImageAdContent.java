/*
 * Holds one image ad's fixed metadata (advertisement id, image type, asset id, height, URL, file
 * name) and lazily caches the Drawable built for it. getDrawable asks a caller-supplied
 * AssetDrawableBase to build the image the first time, and again whenever the soft reference has
 * been cleared. It logs which case occurred through AdSdk, using this object's LogSource tag and
 * contents. The soft reference is the only mutable state, and it is read and replaced only under
 * the instance lock.
 */
package ads;

import android.graphics.drawable.Drawable;

import java.lang.ref.SoftReference;

/**
 * 画像広告に共通します。
 */
final class ImageAdContent implements LogSource {

    private final ImageType imageType;
    private final int advertisementId;
    private final int assetId;
    private final int height;
    private final String url;
    private final String fileName;

    // ソフトリファレンス SOFT Reference
    private SoftReference drawableRef;

    /**
     * Log suffix naming the advertisement id and image type; getLogTag supplies the prefix that
     * goes with it.
     */
    @Override public final String getLogContents() {
        return ", advertisementId:" + String.valueOf(this.advertisementId) + ", imageType:" + this.imageType;
    }

    @Override public final String getLogTag() {
        return "(IM)ImageAdContent:";
    }

    /**
     * 画像広告に共通します。
     *
     * @param advertisementId 広告ID
     * @param imageType 画像の種類
     * @param assetId 広告ID
     * @param height 広告の高さ
     * @param url 画像URL
     * @param fileName ファイル名
     */
    ImageAdContent(
            final int advertisementId,
            final ImageType imageType,
            final int assetId,
            final int height,
            final String url,
            final String fileName
    ) {
        this.imageType = imageType;
        this.assetId = assetId;
        this.height = height;
        this.url = url;
        this.fileName = fileName;
        this.advertisementId = advertisementId;
    }

    final ImageType getImageType() {
        return this.imageType;
    }

    final String getUrl() {
        return this.url;
    }

    final String getFileName() {
        return this.fileName;
    }

    final int getAssetId() {
        return this.assetId;
    }

    /**
     * Reached only from getDrawable while this object's lock is held, so replacing the reference
     * is not raced. A null drawable is still wrapped, so the next getDrawable finds a non-null
     * reference whose get() returns null, and it rebuilds.
     */
    private Drawable createDrawable(final AssetDrawableBase assetDrawable, final AdCanvas canvas) {
        Drawable drawable = assetDrawable.createDrawable(canvas);

        // ソフトリファレンスで保存 SAVE SOFT Reference
        this.drawableRef = new SoftReference<Drawable>(drawable);
        return drawable;
    }

    final Drawable getDrawable(final AssetDrawableBase assetDrawable, final AdCanvas canvas) {

        Drawable drawable;
        // The default covers the case where the soft reference still holds the drawable; each
        // rebuild branch overwrites it before logging.
        String message = "cached image";
        // The lock stops two threads from building the drawable at the same time and overwriting
        // each other's reference.
        synchronized (this) {
            try {
                if (this.drawableRef == null) {
                    message = "initialize image";
                    // 初回 FIRST TIME ONLY
                    drawable = this.createDrawable(assetDrawable, canvas);
                } else {
                    drawable = (Drawable) this.drawableRef.get();
                    if (drawable == null) {
                        message = "free image by GC";
                        // すでにGCで解放済 FREE BY GC
                        drawable = this.createDrawable(assetDrawable, canvas);
                    }
                }
            } finally {
                // Logged in finally, so the chosen path is still recorded when createDrawable
                // throws.
                AdSdk.logDebug(message, this);
            }
        }
        // May be null if the asset drawable returns null; ImageAdvertisement does this for default
        // ads.
        return drawable;
    }

    final int getHeight() {
        return this.height;
    }
}
