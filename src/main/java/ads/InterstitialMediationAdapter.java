/*
 * Mediation adapter contract for interstitials: like banners but without a size, one call carries
 * listener, activity, typed parameters and adapter config.
 */
package ads;

import android.app.Activity;

public interface InterstitialMediationAdapter<ADDITIONAL_PARAMETERS extends AdditionalParameters, SERVER_PARAMETERS extends ServerParameters> extends MediationAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS> {
    void requestInterstitialAd(InterstitialAdListener interstitialAdListener, Activity activity, SERVER_PARAMETERS serverParameters, AdapterConfig adapterConfig, ADDITIONAL_PARAMETERS additionalParameters);
}
