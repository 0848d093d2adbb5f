/*
 * Builds an ad card from a fixed 300 by 250 rectangle. The card holds an info row with the icon,
 * image URL, description and title, followed by a row pairing a cancel button with the action
 * button. The card width ratio is 0.8 and the buttons are 45 dp tall in either orientation.
 */
package ads;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class TwoButtonAdView extends IconResources {
    @Override
    protected float getWidthRatio(Context context) {
        if (Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation)
            return 0.8f;
        return 0.8f;
    }

    @Override
    View createCard(Context context, Bitmap icon, String imageUrl, String description, String adTitle, boolean displayButton, String adText) {
        LinearLayout linearLayout = createRootLayout(context);
        // The rectangle ignores the icon's size; addInfoRow receives both the icon and this fixed
        // rectangle.
        Rect rect = computeRect(context, 300, 250);
        addInfoRow(linearLayout, context, icon, imageUrl, description, adTitle, rect);
        linearLayout.addView(createButtonRow(context, displayButton, adText));
        linearLayout.setBackgroundColor(Color.BLACK);
        return linearLayout;
    }

    private LinearLayout createButtonRow(Context context, boolean background, String adText) {
        LinearLayout buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setGravity(Gravity.CENTER_VERTICAL);
        int margin = getMargin(context);
        DipConverter.dpToPx(context, 2);
        Button cancelButton = createCancelButton(context, true);
        cancelButton.setTextColor(Color.BLACK);
        // Both buttons use WRAP_CONTENT with weight 1, so the leftover width is shared equally
        // after each button wraps its text. Buttons with different text lengths can therefore end
        // up with different widths.
        LinearLayout.LayoutParams cancelParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                buttonHeight(context), 1.0f);
        // Both buttons have margins on every side, so two margins separate them in the middle.
        cancelParam.setMargins(margin, margin, margin, margin);
        buttonRow.addView(cancelButton, cancelParam);

        Button adButton = createButton(context, true, background, adText);
        // The action button's text is set to white after creation, while the cancel button's text
        // is black.
        adButton.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams adParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                buttonHeight(context), 1.0f);
        adParam.setMargins(margin, margin, margin, margin);
        buttonRow.addView(adButton, adParam);

        return buttonRow;
    }

    private int buttonHeight(Context context) {
        if (Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation)
            return DipConverter.dpToPx(context, 45);
        else
            return DipConverter.dpToPx(context, 45);
    }

    @Override
    protected Drawable getBackground(Context context) {
        // The drawable is built from the inherited background style rather than from a fixed
        // resource.
        BackgroundStyle style = getBackgroundStyle();
        return style.createDrawable(context);
    }
}
