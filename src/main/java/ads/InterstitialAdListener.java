/*
 * Empty callback type passed to interstitial mediation adapter requests.
 */
package ads;

public interface InterstitialAdListener {

}
