/*
 * Turns every message on its looper into a loadAd call on the controller it was built with. The
 * controller is held weakly, so pending messages do not keep it reachable; once it is collected,
 * messages do nothing.
 */
package ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

class RefreshHandler extends Handler {

    private WeakReference<AdController> adRef;

    RefreshHandler(final Looper looper, final AdController ad) {
        super(looper);

        adRef = new WeakReference<AdController>(ad);
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);

        final AdController ad = adRef.get();
        if (ad != null) {
            ad.loadAd();
        }
    }

}
