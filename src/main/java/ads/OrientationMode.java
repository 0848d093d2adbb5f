package ads;

/**
 * 
 * Defines the possible orientations of a {@link Bead}.
 * 
 */
public enum OrientationMode {
	/**
	 * Portrait
	 */
	Portrait,
	/**
	 * Landscape
	 */
	Landscape,
	/**
	 * Auto
	 */
	Auto
}
