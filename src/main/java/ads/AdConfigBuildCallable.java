package ads;

import java.util.concurrent.Callable;

/**
 * 広告の各IDとキャンバスの設定で {@link ads.AdConfig AdConfig} を呼び出すタスク。
 */
final class AdConfigBuildCallable implements Callable {

    /**
     * Fields are package private and not final, so call reads them when it runs, and later changes
     * are used.
     */
    ExpandableAd ad;
    AdCanvas canvas;

    /**
     * <p>The constructor method.</p>
     *
     * @param ad {@link ads.ExpandableAd ExpandableAd} object
     * @param canvas {@link ads.AdCanvas AdCanvas} object
     */
    AdConfigBuildCallable(final ExpandableAd ad, final AdCanvas canvas) {
        // Neither argument is null-checked; a null ad or canvas fails only when call runs.
        this.ad = ad;
        this.canvas = canvas;
    }

    /**
     * <p>Implementation of Callable. Builds the result from the ad's ids and the canvas settings.</p>
     *
     * @exception AdException if building fails
     * @return the result of {@link ads.AdConfig AdConfig}
     */
    @Override
    public final Object call() throws AdException {

        // Builds the result from the ad's three ids and the canvas request settings. Any
        // AdException propagates to whoever reads the Future.
        return AdConfig.build(this.ad.getAppId(), this.ad.getPublisherId(),
                this.ad.getSlotId(), this.canvas.getRequestSettings());
    }
}
