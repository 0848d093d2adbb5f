/*
 * Writes a uid cookie for the ad server's domain into the WebView cookie store and controls the
 * legacy cookie sync manager. init creates the sync manager that stop later fetches, so stop needs
 * init to have run first; both methods only log any exception.
 */
package ads;

import android.content.Context;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import jp.telteza.sdk.Bead;

/**
 * 広告用のCookieを管理する
 */
public final class AdCookies {

    private static String buildCookie(Context context, String baseUrl) {
        StringBuilder base = new StringBuilder();
        base.append("uid=");
        // The cookie value is uid= followed by the id that UserIdProvider returns for this context
        // and base URL.
        base.append(UserIdProvider.get(context, baseUrl).getUserId());
        return base.toString();
    }

    public static void init(Context context, String baseUrl) {
        try {
            CookieSyncManager.createInstance(context);
            CookieSyncManager.getInstance().startSync();
            CookieManager cookie = CookieManager.getInstance();
            cookie.setAcceptCookie(true);
            cookie.setCookie(".promo-server.example",
                    buildCookie(context, baseUrl));
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            Log.i(Bead.TAG, "init error");
        }
    }

    public static void stop() {
        try {
            CookieSyncManager.getInstance().stopSync();
        } catch (Exception e) {
            Log.i(Bead.TAG, "end ad error");
        }

    }
}
