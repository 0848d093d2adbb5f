package ads;

/**
 * 
 * Defines the possible display types of a {@link Bead}.
 * 
 */
public enum DisplayType {
	/**
	 * Exit
	 */
	Exit,
	/**
	 * Optional
	 */
	Optional,
	/**
	 * Icon
	 */
	Icon,
	/**
	 * Icon + Text
	 */
	IconText,
	/**
	 * Banner
	 */
	Banner
}
