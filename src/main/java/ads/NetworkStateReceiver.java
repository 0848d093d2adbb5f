/*
 * Reacts to each broadcast by checking the network state reported through the view, then calling
 * one of two view methods depending on the result. The intent's action is logged in both cases.
 */
package ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.co.imobile.android.AdIconView;

/**
 * ネットワーク状態受信クラス
 */
public final class NetworkStateReceiver extends BroadcastReceiver {

    final AdIconView adIconView;

    public NetworkStateReceiver(AdIconView adIconView) {
        this.adIconView = adIconView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            // Each broadcast re-reads the current state rather than inspecting the intent's
            // contents, so the action string matters only for the log.
            if (AdIconView.ۥۦ(adIconView).isNetworkEnabled()) {
                AdSdk.logDebug("adview start "
                       + "enable "
                       + "network", adIconView, 
                       ",action:", intent.getAction());
                AdIconView.ۥۧ(adIconView);
            } else {
                AdSdk.logDebug("adview stop "
                       + "disable "
                       + "network", adIconView,
                       ",action:", intent.getAction());
                AdIconView.ۥۥ(adIconView);
            }
        } catch (Exception ex) {
            // Exceptions are logged and swallowed so that a failing view call never propagates out
            // of onReceive.
            AdSdk.logUnknownError("(IM)AdIconView:", ex);
        }
    }
}
