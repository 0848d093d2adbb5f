package ads;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;

import java.io.File;

public class WebViewConfigurator
{
    public static void configureWebSettings(WebSettings webSettings, AdViewContext adViewContext)
    {
        Context context = adViewContext.context.getValue();
        CacheSettings cacheSettings = adViewContext.settings.getValue().cacheSettings.getValue();
        // Everything stored by the web view goes into an "admob" cache directory and database
        // path, and the cache is capped by the configured maximum.
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCacheMaxSize(cacheSettings.maxCacheSize.getValue().longValue());
        webSettings.setAppCachePath(new File(context.getCacheDir(), "admob").getAbsolutePath());
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(context.getDatabasePath("admob").getAbsolutePath());
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
    }

    public static void disableHardwareLayer(View view)
    {
        // 0 is LAYER_TYPE_NONE.
        view.setLayerType(0, null);
    }

    public static void enableHardwareAcceleration(Window window)
    {
        // 16777216 is FLAG_HARDWARE_ACCELERATED, and it is passed as both the value and the mask
        // so that only this flag changes.
        window.setFlags(16777216, 16777216);
    }

    public static void enableHardwareLayer(View view)
    {
        // 1 is LAYER_TYPE_SOFTWARE, although the name says hardware.
        view.setLayerType(1, null);
    }
}
