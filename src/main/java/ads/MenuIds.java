/*
 * Constant holder for three menu item identifiers: settings and two button ids.
 */
package ads;

public final class MenuIds {

	public final static int menu_settings = 0x7f0b0019;
	public final static int button300x250 = 0x7f0b0000;
	public final static int button480x480 = 0x7f0b0001;
}
