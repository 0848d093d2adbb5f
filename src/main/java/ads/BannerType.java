package ads;

/**
 * 
 * Defines the possible banner types of a {@link Bead}.
 * 
 */
public enum BannerType {
	/**
	 * Banner
	 */
	Banner
}
