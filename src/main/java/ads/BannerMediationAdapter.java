/*
 * Mediation adapter contract for banners: one call carries the listener, activity, typed server
 * and additional parameters, requested size and adapter config.
 */
package ads;

import android.app.Activity;

public interface BannerMediationAdapter<ADDITIONAL_PARAMETERS extends AdditionalParameters, SERVER_PARAMETERS extends ServerParameters>  extends MediationAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS> {
    void requestBannerAd(BannerAdListener bannerAdListener, Activity activity, SERVER_PARAMETERS serverParameters, AdSize adSize, AdapterConfig adapterConfig, ADDITIONAL_PARAMETERS additionalParameters);
}
