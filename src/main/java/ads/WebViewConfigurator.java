package ads;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;

import java.io.File;

public class WebViewConfigurator
{
    public static void configureWebSettings(WebSettings paramWebSettings, AdViewContext paramAdViewContext)
    {
        Context localContext = paramAdViewContext.context.getValue();
        CacheSettings localCacheSettings = paramAdViewContext.settings.getValue().cacheSettings.getValue();
        // Everything stored by the web view goes into an "admob" cache directory and database
        // path, and the cache is capped by the configured maximum.
        paramWebSettings.setAppCacheEnabled(true);
        paramWebSettings.setAppCacheMaxSize(localCacheSettings.maxCacheSize.getValue().longValue());
        paramWebSettings.setAppCachePath(new File(localContext.getCacheDir(), "admob").getAbsolutePath());
        paramWebSettings.setDatabaseEnabled(true);
        paramWebSettings.setDatabasePath(localContext.getDatabasePath("admob").getAbsolutePath());
        paramWebSettings.setDomStorageEnabled(true);
        paramWebSettings.setSupportZoom(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        paramWebSettings.setBuiltInZoomControls(true);
        paramWebSettings.setDisplayZoomControls(false);
    }

    public static void disableHardwareLayer(View paramView)
    {
        // 0 is LAYER_TYPE_NONE.
        paramView.setLayerType(0, null);
    }

    public static void enableHardwareAcceleration(Window paramWindow)
    {
        // 16777216 is FLAG_HARDWARE_ACCELERATED, and it is passed as both the value and the mask
        // so that only this flag changes.
        paramWindow.setFlags(16777216, 16777216);
    }

    public static void enableHardwareLayer(View paramView)
    {
        // 1 is LAYER_TYPE_SOFTWARE, although the name says hardware.
        paramView.setLayerType(1, null);
    }
}
