// Stand-in for the ad view type that EmptyAdView and the view listeners name: a marker, no members.
package ads;

public interface AdView {
}
