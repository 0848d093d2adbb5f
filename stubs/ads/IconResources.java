// Stand-in for the Bead ad SDK's card builder: plain views, ids only on its buttons, no ad work.
package ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class IconResources {

	abstract View createCard(Context context, Bitmap icon, String imageUrl, String description, String adTitle, boolean displayButton, String adText);

	protected float getWidthRatio(Context context) {
		return 1.0f;
	}

	protected float getImageRatio(Context context) {
		return 1.0f;
	}

	protected void addButton(LinearLayout linearLayout, Context context, boolean background, String adText) {
		linearLayout.addView(createButton(context, true, background, adText));
	}

	protected Drawable getBackground(Context context) {
		return getBackgroundStyle().createDrawable(context);
	}

	LinearLayout createRootLayout(Context context) {
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		return linearLayout;
	}

	LinearLayout createBaseLayout(Context context) {
		return createRootLayout(context);
	}

	Rect computeRect(Context context, int width, int height) {
		return new Rect(0, 0, width, height);
	}

	void addImageRow(LinearLayout linearLayout, Context context, Rect rect) {
	}

	void addWebView(FrameLayout frameLayout, Context context, String url, Rect rect) {
	}

	void addInfoRow(LinearLayout linearLayout, Context context, Bitmap icon, String imageUrl, String description, String adTitle, Rect rect) {
	}

	int getMargin(Context context) {
		return DipConverter.dpToPx(context, 5);
	}

	Button createButton(Context context, boolean wide, boolean background, String adText) {
		Button button = new Button(context);
		button.setId(1);
		button.setText(adText);
		return button;
	}

	void styleTitle(Button button) {
	}

	Button createQuitButton(Context context, boolean background) {
		Button button = new Button(context);
		button.setId(2);
		button.setText(LocaleText.getText(ButtonKey.QuitButton));
		return button;
	}

	Button createCancelButton(Context context, boolean background) {
		Button button = new Button(context);
		button.setId(3);
		button.setText(LocaleText.getText(ButtonKey.CancelButton));
		return button;
	}

	BackgroundStyle getBackgroundStyle() {
		return new BackgroundStyle();
	}
}
