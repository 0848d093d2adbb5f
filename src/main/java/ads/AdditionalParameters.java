/*
 * Marker type for extra request parameters given to mediation adapters.
 */
package ads;

public interface AdditionalParameters {
}
