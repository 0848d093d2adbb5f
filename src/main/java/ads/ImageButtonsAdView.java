/*
 * Builds an ad card from a fixed 300 by 250 base rectangle. The card holds an image row, a web
 * view frame showing the image URL, a full-width action button, and a row where quit and cancel
 * buttons split the width. The icon bitmap's size plays no part in the layout. Width ratio and
 * button height depend on orientation, and the background comes from the inherited style.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ImageButtonsAdView extends IconResources {
    @Override
    protected float getWidthRatio(Context context) {
        // Landscape cards use a width ratio of 0.55; portrait cards use 0.6.
        if (Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation)
            return 0.55f;
        return 0.6f;
    }

    @Override
    View createCard(Context context, Bitmap icon, String imageUrl, String description, String adTitle, boolean displayButton, String adText) {
        LinearLayout linearLayout = createRootLayout(context);
        // The size is fixed, so every card of this type keeps the same proportions whatever icon
        // is passed.
        Rect size = computeRect(context, 300, 250);
        FrameLayout frameLayout = new FrameLayout(context);
        addImageRow(linearLayout, context, size);
        addWebView(frameLayout, context, imageUrl, size);
        LinearLayout.LayoutParams webParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = getMargin(context);
        webParam.setMargins(margin, 0, margin, 0);
        linearLayout.addView(frameLayout, webParam);
        Button button = createWideButton(context, displayButton, adText);
        linearLayout.addView(button);
        LinearLayout buttonRow = createButtonRow(context);
        linearLayout.addView(buttonRow);
        linearLayout.setBackgroundColor(Color.BLACK);
        return linearLayout;
    }


    private Button createWideButton(Context context, boolean background, String adText) {
        Button button = createButton(context, true, background, adText);
        LinearLayout.LayoutParams buttonParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                buttonHeight(context));
        int margin = getMargin(context);
        buttonParam.setMargins(margin, margin, margin, margin);
        // The params are set on the button itself because the caller adds it with addView(button)
        // and passes no params.
        button.setLayoutParams(buttonParam);
        return button;
    }

    private LinearLayout createButtonRow(Context context) {
        LinearLayout buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setGravity(Gravity.CENTER_VERTICAL);
        int margin = getMargin(context);
        // A 2 dp top gap sits between the action button and this row.
        int topMargin = DipConverter.dpToPx(context, 2);
        Button quitBtn = createQuitButton(context, true);
        quitBtn.setTextColor(Color.BLACK);
        // Both buttons use FILL_PARENT width with weight 1, so the row splits its width evenly
        // between them.
        LinearLayout.LayoutParams quitBtnParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                buttonHeight(context), 1.0f);
        // The quit button has no right margin while the cancel button has a left one, so exactly
        // one margin separates them.
        quitBtnParam.setMargins(margin, topMargin, 0, margin);
        buttonRow.addView(quitBtn, quitBtnParam);

        Button cancelButton = createCancelButton(context, true);
        cancelButton.setTextColor(Color.BLACK);
        LinearLayout.LayoutParams cancelButtonParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                buttonHeight(context), 1.0f);
        cancelButtonParam.setMargins(margin, topMargin, margin, margin);
        buttonRow.addView(cancelButton, cancelButtonParam);
        return buttonRow;
    }

    private int buttonHeight(Context context) {
        // Landscape buttons are 30 dp tall; portrait buttons are 45 dp.
        if (Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation)
            return DipConverter.dpToPx(context, 30);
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
