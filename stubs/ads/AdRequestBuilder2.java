// Stand-in for the nend SDK's request builder: builds no URL.
package ads;

import android.content.Context;

final class AdRequestBuilder2 {
    AdRequestBuilder2(Context context, int spotId, String apiKey) {
    }

    String buildUrl(String deviceInfo) {
        return null;
    }

    void setIconCount(int iconCount) {
    }
}
