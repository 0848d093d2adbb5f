// Stand-in for the Bead ad SDK's dip converter: turns dp into pixels with the display density.
package ads;

import android.content.Context;

final class DipConverter {

	static int dpToPx(Context context, int dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
