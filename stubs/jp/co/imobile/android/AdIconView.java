// Stand-in for the i-mobile SDK's icon ad view: holds its delivery flags; has no icon slots and starts, stops and shows nothing.
package jp.co.imobile.android;

import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import ads.AdIconData;
import ads.AdViewFlipper;
import ads.DeliveryMode;
import ads.LogSource;

public final class AdIconView implements LogSource {
    private final AtomicBoolean disposed = new AtomicBoolean();
    private final DeliveryMode deliveryMode = DeliveryMode.EASY_MANUAL;
    private final AtomicReference<AdIconData> currentAd = new AtomicReference<AdIconData>(AdIconData.EMPTY);
    private final Assets assets = new Assets();
    private final Network network = new Network();

    @Override
    public String getLogContents() {
        return "";
    }

    @Override
    public String getLogTag() {
        return "(IM)AdIconView:";
    }

    public static AtomicBoolean ۥ(AdIconView view) {
        return view.disposed;
    }

    public static DeliveryMode ۦ(AdIconView view) {
        return view.deliveryMode;
    }

    public static AtomicReference<AdIconData> ۥ۟(AdIconView view) {
        return view.currentAd;
    }

    public static int ۥ۠(AdIconView view) {
        return 0;
    }

    public static View ۥۡ(AdIconView view) {
        return null;
    }

    public static AdViewFlipper ۥۢ(AdIconView view) {
        return null;
    }

    public static void ۥۣ(AdIconView view) {
    }

    public static void ۥ(AdIconView view, long delay) {
    }

    public static Assets ۥۤ(AdIconView view) {
        return view.assets;
    }

    public static void ۥ(AdIconView view, String message) {
    }

    public static boolean ۥ(AdIconView view, MotionEvent event, View touched) {
        return false;
    }

    public static Network ۥۦ(AdIconView view) {
        return view.network;
    }

    public static void ۥۧ(AdIconView view) {
    }

    public static void ۥۥ(AdIconView view) {
    }

    public static final class Assets {
        public final AtomicBoolean isInitializingAssets = new AtomicBoolean();
    }

    public static final class Network {
        public boolean isNetworkEnabled() {
            return true;
        }
    }
}
