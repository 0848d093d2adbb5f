/*
 * Applies the settings and rendering modes the ad web view uses: cache, database and DOM storage,
 * zoom, and hardware or software layers. The settings method reads the context and cache settings
 * from the AdViewContext, so those must be set before it is called.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;

import java.io.File;

public class WebViewConfigurator
{
    public static void configureWebSettings(WebSettings webSettings, AdViewContext adViewContext)
    {
        Context context = adViewContext.context.getValue();
        // The cache size limit comes from the ad settings rather than a fixed value.
        CacheSettings cacheSettings = adViewContext.settings.getValue().cacheSettings.getValue();
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCacheMaxSize(cacheSettings.maxCacheSize.getValue().longValue());
        // The app cache lives in an "admob" folder under the app cache directory, separate from
        // other cached files.
        webSettings.setAppCachePath(new File(context.getCacheDir(), "admob").getAbsolutePath());
        webSettings.setDatabaseEnabled(true);
        // The database path is the app's "admob" database location.
        webSettings.setDatabasePath(context.getDatabasePath("admob").getAbsolutePath());
        // DOM storage lets ad pages use web storage.
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
    }

    public static void disableHardwareLayer(View view)
    {
        // LAYER_TYPE_NONE removes any off-screen layer, so the view draws directly with the
        // window's rendering.
        view.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    public static void enableHardwareAcceleration(Window window)
    {
        // The flag is passed as both the value and the mask so that only this flag changes.
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    public static void enableSoftwareLayer(View view)
    {
        // Forces this view to render in software even when the window is hardware accelerated.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}
