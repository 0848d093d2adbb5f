/*
 * Runnable that loads a new bitmap into the hidden child of a two-child flipper, recycles the
 * bitmap it replaces, then flips so the new one shows.
 */
package ads;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.jalreza.adserver.AdServerView;

public class BannerImageUpdater implements Runnable {

	final AdFetcher fetcher;

	private final Bitmap bitmap;

	BannerImageUpdater(AdFetcher adFetcher, Bitmap bitmap) {
		fetcher = adFetcher;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		// Subtracting from 1 picks the other child: showing 0 targets 1, and showing 1 targets 0.
		// This needs exactly two image children.
		int otherDisplayedViewIndex = 1 - AdServerView.getFlipper(
				fetcher.adServerView).getDisplayedChild();
		ImageView otherDisplayedView = (ImageView) AdServerView.getFlipper(
				fetcher.adServerView).getChildAt(otherDisplayedViewIndex);

		otherDisplayedView.setImageBitmap(bitmap);

		// Recycling happens only after the hidden view has switched to the new bitmap, so no view
		// keeps drawing the recycled one.
		AdServerView.getBitmaps(fetcher.adServerView)[otherDisplayedViewIndex]
				.recycle();
		AdServerView.getBitmaps(fetcher.adServerView)[otherDisplayedViewIndex] = bitmap;
		AdServerView.getFlipper(fetcher.adServerView).showNext();
		AdServerView.getFlipper(fetcher.adServerView)
				.setVisibility(View.VISIBLE);
	}
}
