// Stand-in for the i-mobile SDK's ad config: no house ads, plain request tasks, no ad server.
package ads;

import android.content.pm.PackageManager;

final class AdConfig {
    static AdConfig build(int appId, int publisherId, int slotId, Object settings) throws AdException {
        return new AdConfig();
    }

    void prepare() {
    }

    boolean hasHouseAd() {
        return false;
    }

    boolean isHouseAdAvailable() {
        return false;
    }

    int getHouseAdRate() {
        return 0;
    }

    int getHouseAdCount() {
        return 0;
    }

    void setPackageManager(PackageManager packageManager) {
    }

    RequestTask createRequestTask() {
        return new RequestTask(new RequestTaskBuilder());
    }
}
