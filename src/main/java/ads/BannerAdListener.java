/*
 * Empty callback type passed to banner mediation adapter requests.
 */
package ads;

public interface BannerAdListener {

}
