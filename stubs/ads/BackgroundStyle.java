// Stand-in for the Bead ad SDK's card background style: a plain solid colour, no ad work.
package ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

class BackgroundStyle {

	Drawable createDrawable(Context context) {
		return new ColorDrawable(Color.DKGRAY);
	}
}
