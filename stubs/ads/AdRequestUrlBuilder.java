// Stand-in for the nend SDK's request builder: builds no URL.
package ads;

import android.content.Context;

final class AdRequestUrlBuilder {
    AdRequestUrlBuilder(Context context, int spotId, String apiKey) {
    }

    String buildUrl(String deviceInfo) {
        return null;
    }

    void setIconCount(int iconCount) {
    }
}
