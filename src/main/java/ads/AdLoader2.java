/*
 * Fetches one ad at a time for a spot and keeps the fields of the latest response for the view
 * layer to read. The constructor checks its arguments and prepares the URL builder and device
 * info. loadAd starts an AdFetchTask2 with this object as its callback, and onResponse passes the
 * result to handleResponse. handleResponse checks the ad size against the screen metrics, copies
 * the ADVIEW or WEBVIEW fields into this object and reports to the weakly held AdListener2.
 * canRefresh blocks a new load while the previous task is unfinished.
 */
package ads;

import android.content.Context;
import android.util.DisplayMetrics;

import java.lang.ref.WeakReference;

/**
 * 広告の取得、提供を行うクラスです。
 * 
 */
public final class AdLoader2 implements AdController, RequestCallback {

    /**
     * ロードする広告種類を保持します。
     */
    private AdResponseType      adType       = AdResponseType.NONE;

    /**
     * アドエンジンで取得した広告タイトル文字列を保持します。
     */
    private String              title        = null;

    /**
     * アドエンジンで取得した広告説明文字列を保持します。
     */
    private String              body         = null;

    /**
     * アドエンジンで取得したフォーマット文字列を保持します。
     */
    private String              text;

    /**
     * Label of the latest ADVIEW response; a WEBVIEW response resets it to null.
     */
    private String              label        = null;

    /**
     * アドエンジンで取得したWEB表示用の広告データを保持します。
     */
    private String              webData      = null;

    /**
     * アドエンジンで取得した広告の横幅を保持します。
     */
    private int                 width        = 320;
    /**
     * アドエンジンで取得した広告の縦幅を保持します。
     */
    private int                 height       = 50;

    /**
     * Refresh interval in seconds, since AdRefreshController multiplies it by 1000. Only an ADVIEW
     * response updates it, so after a WEBVIEW response it keeps its previous value, which starts
     * at 60.
     */
    private int                 refreshInterval = 60;

    /**
     * AdRequestUrlBuilderのインスタンスを保持します。
     */
    private final AdRequestUrlBuilder requestBuilder;

    /**
     * 広告を受け取る広告マネージャー。
     */
    private WeakReference<AdListener2> listenerRef  = null;

    /**
     * 広告取得タスク。
     */
    private AdFetchTask2<AdInfo2>  fetchTask     = null;

    /**
     * このインスタンスが使用されるアプリケーションのコンテキスト。
     */
    private final Context       context;

    /**
     * Computed once in the constructor and passed to the URL builder on every request.
     */
    private final String        deviceInfo;

    /**
     * The constructor accepts null here, but it must be non-null before a non-null response
     * arrives, because handleResponse reads density and pixel sizes from it without a check.
     */
    private DisplayMetrics metrics;

    /**
     * AdLoader2のコンストラクタです。
     * 
     * @param context アプリケーションのコンテキスト。
     * @param spotId 広告スポット。
     * @param apiKey 広告スポットに紐づくAPIキー。
     * @param metrics 画面の表示情報。
     */
    public AdLoader2(final Context context, final int spotId,
            final String apiKey, DisplayMetrics metrics) {
        // NullPointerチェック。
        if (context == null) {
            throw new NullPointerException("Context is null.");
        }
        // スポットIDチェック。
        if (spotId <= 0) {
            // Spot IDs must be positive; an ID of zero or less is rejected before any field is
            // set.
            throw new IllegalArgumentException("Spot id is invalid."
                    + " spot id : " + spotId);
        }
        // APIキーチェック。
        if (apiKey == null || apiKey.length() == 0) {
            throw new IllegalArgumentException("Api key is invalid."
                    + " api key : " + apiKey);
        }

        this.context = context;
        this.metrics = metrics;
        // The builder keeps the spot ID and key, so only device info is supplied per request.
        requestBuilder = new AdRequestUrlBuilder(context, spotId, apiKey);
        deviceInfo = AdUtil.getDeviceInfo(context);
    }

    /**
     * アドエンジンから返却されたリクエストしたバナーサイズ以下広告のレスポンス内容を 取り込みます。
     * 
     * @param ad アドエンジンから取得したレスポンス。
     */
    private void applyAdViewResponse(final AdInfo2 ad) {
        assert ad != null;

        // Every field is overwritten and webData cleared, so nothing from an earlier WEBVIEW
        // response remains with this ad; AdUtil normalizes the interval before it is stored.
        adType = AdResponseType.ADVIEW;
        refreshInterval = AdUtil.normalizeInterval(ad.getRefreshInterval());
        title = ad.getTitle();
        body = ad.getBody();
        label = ad.getLabel();
        height = ad.getHeight();
        width = ad.getWidth();
        text = ad.getText();
        webData = null;
    }

    /**
     * アドエンジンから返却されたWebView内容を取り込みます。
     * 
     * @param ad アドエンジンから返却されたレスポンス。
     */
    private void applyWebViewResponse(final AdInfo2 ad) {
        assert ad != null;

        // Text fields are cleared and refreshInterval is kept, because only web data and size are
        // taken from this response type.
        adType = AdResponseType.WEBVIEW;
        webData = ad.getWebData();
        title = null;
        body = null;
        label = null;
        text = null;
        height = ad.getHeight();
        width = ad.getWidth();
    }

    /**
     * リクエスト用URLを取得する。
     */
    @Override
    public String getRequestUrl() {
        return requestBuilder.buildUrl(deviceInfo);
    }

    /**
     * 広告の更新などを受け取るリスナーを設定する。
     * 
     * @param listener 通知先の広告管理オブジェクト。
     */
    @Override
    public void setAdListener(final AdListener2 listener) {
        // Held weakly, so this loader does not keep the listener alive; passing null behaves like
        // having no listener.
        listenerRef = new WeakReference<AdListener2>(listener);
    }

    /**
     * 通信結果を処理する。
     * 
     * @param ad 通信結果。
     */
    public void handleResponse(final AdInfo2 ad) {
        final AdListener2 listener = getListener();

        // A missing result is reported as FAILED_AD_REQUEST and leaves the previous ad's fields in
        // place.
        if (ad == null) {
            if (listener != null) {
                listener.onAdLoaded(AdError.FAILED_AD_REQUEST);
            }

            return;
        }

        boolean sizeOk = true;
        // Sizes are in dp and scaled to pixels. For example, a 320x50 ad at density 2.0 becomes
        // 640x100 px; on a 480 px wide screen 640 > 480, so sizeOk turns false.
        float realWidth = metrics.density * ad.getWidth();
        float realHeight = metrics.density * ad.getHeight();
        if (realWidth / 2 > metrics.widthPixels || realHeight / 2 > metrics.heightPixels) {
            sizeOk = false;
        } else if (realWidth > metrics.widthPixels || realHeight > metrics.heightPixels) {
            sizeOk = false;
        }

        // A too-large ad is reported, but its fields are still applied below; only the final
        // onAdReady is withheld.
        if (!sizeOk && listener != null) {
            listener.onAdLoaded(AdError.AD_SIZE_TOO_LARGE);
        }

        switch (ad.getAdType()) { // 広告タイプに応じて処理を振り分け
        case ADVIEW:
            applyAdViewResponse(ad);
            break;
        case WEBVIEW:
            applyWebViewResponse(ad);
            break;
        // An unknown type is reported as INVALID_RESPONSE_TYPE, stored fields stay untouched and
        // onAdReady is not called.
        default:
            assert false;
            if (listener != null) {
                listener.onAdLoaded(AdError.INVALID_RESPONSE_TYPE);
            }
            return;
        }

        if (listener != null && sizeOk) {
            listener.onAdReady();
        }
    }

    /**
     * 通信結果を受け取り、処理を行う。
     */
    @Override
    public void onResponse(final Object data) {
        // The cast throws ClassCastException for anything that is neither an AdInfo2 nor null.
        handleResponse((AdInfo2) data);
    }

    /**
     * 広告の更新処理が可能かどうかを判別する。
     * 
     * <ul>
     * <li>広告取得を実行中である場合は更新不可</li>
     * </ul>
     * 
     * @return 更新可能かどうか。
     */
    @Override
    public boolean canRefresh() {
        boolean result = true;

        // 広告取得処理実行中は更新しない。
        if (fetchTask != null) {
            // Before the first load there is no task, so refreshing is allowed. After that, a
            // refresh waits until the last task reports finished, and this still applies after
            // cancelRequest because the task stays referenced.
            result = fetchTask.isFinished();
        }

        return result;
    }

    /**
     * 広告の管理クラスを無効化します。
     */
    @Override
    public void removeListener() {
        // 各種ハンドラを無効化する。
        listenerRef = null;
    }

    /**
     * 広告のロード処理を開始します。
     * 
     * @return ロード処理の実行結果。trueで実行、falseで他処理実行中のため未実行。
     */
    @Override
    public boolean loadAd() {
        boolean result = false;

        if (canRefresh()) {
            // 独自Taskのインスタンスが必要、AsyncTaskを再利用できない。
            fetchTask = new AdFetchTask2<AdInfo2>(this);
            TaskRunner.execute(fetchTask);
            result = true;
        }

        return result;
    }

    /**
     * 広告の説明文を取得します。
     * 
     * @return 広告の説明文。
     */
    @Override
    public String getBody() {
        return body;
    }

    /**
     * 広告データをフォーマットした文字列を取得します。
     * 
     * @return 広告データをフォーマットした文字列。
     */
    @Override
    public String getText() {
        return text;
    }

    /**
     * 広告のタイトルを取得します。
     * 
     * @return 広告のタイトル。
     */
    @Override
    public String getTitle() {
        return title;
    }

    /**
     * 広告表示期間を取得します。
     * 
     * @return 広告表示期間
     */
    public int getRefreshInterval() {
        return refreshInterval;
    }

    @Override
    public String getLabel() {
        return label;
    }

    /**
     * 広告種類を取得します。
     * 
     * @return 広告種類。
     */
    @Override
    public AdResponseType getAdType() {
        return adType;
    }

    /**
     * WEB表示用の広告データを取得します。
     * 
     * @return WEB表示用の広告データ。
     */
    @Override
    public String getWebData() {
        return webData;
    }

    /**
     * 広告の管理クラスを取得します。
     * 
     * @return 広告の管理クラス。
     */
    public AdListener2 getListener() {
        // Returns null when no listener was set, when removeListener was called, or when the
        // listener was garbage-collected.
        return listenerRef != null ? listenerRef.get() : null;
    }

    /**
     * 広告の縦幅(dp)を取得します。
     * 
     * @return 広告の縦幅。
     */
    @Override
    public int getHeight() {
        return height;
    }

    /**
     * 広告の横幅(dp)を取得します。
     * 
     * @return 広告の横幅。
     */
    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public String getDeviceInfo() {
        return deviceInfo;
    }

    @Override
    public void cancelRequest() {
        if (fetchTask != null) {
            fetchTask.cancel(true);
        }

    }
}
