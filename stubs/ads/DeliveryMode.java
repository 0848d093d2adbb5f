// Stand-in for the i-mobile SDK's delivery mode: one policy that allows a single delivery, without animation or retry.
package ads;

import jp.co.imobile.android.AdIconView;

public enum DeliveryMode {
    EASY_MANUAL;

    private final Policy policy = new Policy();

    Policy getPolicy() {
        return policy;
    }

    static final class Policy {
        boolean canDeliver(AdIconView view) {
            return true;
        }

        boolean isAnimationEnabled() {
            return false;
        }

        boolean isRepeating() {
            return false;
        }

        boolean isRetryOnError() {
            return false;
        }
    }
}
