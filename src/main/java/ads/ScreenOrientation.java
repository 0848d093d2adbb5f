/*
 * The two concrete orientations recorded on a Bead by OrientationListener from the resource
 * configuration.
 */
package ads;

public enum ScreenOrientation {
	Portrait, Landscape
}
