// Stand-in for the i-mobile SDK's animation type: no animations (null, which a ViewFlipper accepts).
package ads;

import android.view.animation.Animation;

enum AnimationType {
    NONE;

    Animation getOutAnimation() {
        return null;
    }

    Animation getInAnimation() {
        return null;
    }
}
