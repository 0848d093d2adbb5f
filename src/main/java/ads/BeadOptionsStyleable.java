/*
 * Attribute table for Bead options; each BeadOptions_ constant is the index of its attribute
 * within the BeadOptions array, from sid at 0 to transitionAnimation at 4.
 */
package ads;

public final class BeadOptionsStyleable {

    public static final int[] BeadOptions = { 
        0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
        0x7f010004
        };
    public static final int BeadOptions_sid = 0;
    public static final int BeadOptions_refresh_rate = 1;
    public static final int BeadOptions_is_overlay = 2;
    public static final int BeadOptions_position = 3;
    public static final int BeadOptions_transitionAnimation = 4;
}
