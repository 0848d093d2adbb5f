/*
 * Style and dialog animation identifiers held as static fields; BeadExitDialogCallback reads
 * FadeDialogAnimation when it shows a new exit dialog.
 */
package ads;

public final class StyleIds {

	public static int AppTheme = 0x7f080000;
	
	public static int FadeDialogAnimation = 0x7f080003;
	
	public static int PauseDialog = 0x7f080001;
	public static int PauseDialogAnimation = 0x7f080002;
	
	public static int SlidefromBottomDialogAnimation = 0x7f080005;
	public static int SlidefromTopDialogAnimation = 0x7f080004;	
}
