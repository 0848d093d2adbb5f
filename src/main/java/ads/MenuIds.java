package ads;

public final class MenuIds {

	/**
	 * The id must match the menu item in the generated resources.
	 */
	public final static int menu_settings = 0x7f0b0019;
}
