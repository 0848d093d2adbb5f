// Stand-in for the nend SDK's request builder: holds the spot, key and icon count; builds no URL.
package ads;

import android.content.Context;

final class AdRequestBuilder2 {
    final Context context;
    final int spotId;
    final String apiKey;
    int iconCount;

    AdRequestBuilder2(Context context, int spotId, String apiKey) {
        this.context = context;
        this.spotId = spotId;
        this.apiKey = apiKey;
    }

    String buildUrl(String deviceInfo) {
        return null;
    }

    void setIconCount(int iconCount) {
        this.iconCount = iconCount;
    }
}
