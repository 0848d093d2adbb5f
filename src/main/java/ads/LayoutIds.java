/*
 * Constant holder with one layout identifier, named activity_main.
 */
package ads;

public final class LayoutIds {

	public final static int activity_main = 0x7f030002;
}
