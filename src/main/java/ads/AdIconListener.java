/*
 * Adapts an AdIconView to the AdIconCallback interface. The two flag queries invert the view's
 * policy settings, and both result callbacks forward to the AdListener with the view appended as
 * the source.
 */
package ads;

import jp.co.imobile.android.AdIconView;

/**
 * 広告通信と結果通知
 */
public final class AdIconListener implements AdIconCallback {

    final AdIconView adIconView;

    /**
     * 広告結果リスナ
     */
    private final AdListener listener;

    /**
     * コンストラクター
     *
     * @param adIconView 参照ビュー
     * @param listener 非null
     */
    public AdIconListener(AdIconView adIconView, AdListener listener) {
        this.adIconView = adIconView;
        this.listener = listener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isAdDisabled() {
        // True when the policy does not repeat deliveries.
        return !AdIconView.ۦ(adIconView).getPolicy().isRepeating();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isErrorFree() {
        // True when the policy does not retry after an error.
        return !AdIconView.ۦ(adIconView).getPolicy().isRetryOnError();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onAdFailed(AdResult result) {
        // No null check is made here, so the listener must be non-null as the constructor
        // documents.
        listener.onAdFailed(result, adIconView);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onAdResult(AdResult requestResult) {
        listener.onAdResult(requestResult, adIconView);
    }
}
