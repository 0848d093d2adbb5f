// Stand-in for the nend SDK's helpers: no device info; the interval is handed back as given.
package ads;

import android.content.Context;

final class AdUtil {
    static String getDeviceInfo(Context context) {
        return null;
    }

    static int normalizeInterval(int interval) {
        return interval;
    }
}
