/*
 * Schedules periodic ad loads on the main looper by posting a delayed message, which
 * RefreshHandler turns into loadAd on the watched controller. Scheduling needs both refreshEnabled
 * and window focus. startRefresh posts only when no such message is pending, and stopRefresh
 * removes the pending message and cancels the controller's request.
 */
package ads;

import android.os.Handler;
import android.os.Looper;

/**
 * 広告のロード処理の制御を実装したクラス。
 * 
 */
public final class AdRefreshController {

    /**
     * このインスタンスが監視する広告マネージャオブジェクト。
     */
    private final AdController ad;

    /**
     * 定期実行ハンドラ。
     */
    private final Handler                    handler;

    /**
     * Stays false until the first onWindowFocusChanged(true), so startRefresh does nothing before
     * the window gains focus.
     */
    private boolean                          hasWindowFocus   = false;

    private boolean                          refreshEnabled   = true;

    /**
     * コンストラクタ。
     * 
     * @param ad このインスタンスが監視する広告マネージャオブジェクト。
     */
    public AdRefreshController(final AdController ad) {
        if (ad == null) {
            throw new NullPointerException("Ad object is null.");
        }

        this.ad = ad;
        handler = new RefreshHandler(Looper.getMainLooper(), ad);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        hasWindowFocus = hasFocus;

        if (hasWindowFocus && ad.canRefresh()) {
            startRefresh();
        }
    }

    /**
     * 自動更新の有効、無効を切り替える。
     * 
     * @param refreshEnabled 更新状態、trueで自動更新を有効にする。
     */
    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;

        if (refreshEnabled) {
            startRefresh();
        } else {
            stopRefresh();
        }
    }

    /**
     * 更新が有効である場合、広告インターバルを取得して実際の定期実行を開始する。
     * 
     * @return trueは定期実行が開始されたことを示す。
     */
    public boolean startRefresh() {
        // 718 は定期更新メッセージの識別子、インターバルは秒単位
        if (refreshEnabled && hasWindowFocus && !handler.hasMessages(718)) {
            // An interval of 60 gives a delay of 60 * 1000 = 60000 ms.
            handler.sendEmptyMessageDelayed(718, ad.getRefreshInterval()
                    * 1000);
            return true;
        }

        return false;
    }

    /**
     * 定期実行を強制的に行う。
     */
    public void forceRefresh() {
        // Clears any pending message and in-flight request first, so the immediate message does
        // not sit beside a delayed one.
        stopRefresh();

        handler.sendEmptyMessage(718);
    }

    /**
     * 定期実行を終了する。
     */
    public void stopRefresh() {
        handler.removeMessages(718);

        ad.cancelRequest();
    }
}
