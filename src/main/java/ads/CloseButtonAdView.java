/*
 * Builds an ad card whose image area is sized from the icon bitmap, with a close button over the
 * web view and a full-width action button below. createCard stacks the image row, a frame holding
 * the web view and the close button, and then the action button on a black root layout. The
 * rectangle, margins and base buttons come from inherited IconResources helpers.
 */
package ads;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class CloseButtonAdView extends IconResources {
    @Override
    protected float getWidthRatio(Context context) {
        // Landscape cards use a width ratio of 0.65; portrait cards use 0.6.
        if (Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation)
            return 0.65f;
        return 0.6f;
    }

    @Override
    View createCard(Context context, Bitmap icon, String imageUrl, String description, String adTitle, boolean displayButton, String adText) {
        LinearLayout linearLayout = createRootLayout(context);
        // The rectangle follows the icon's own width and height, while the other card types here
        // use a fixed 300 by 250.
        Rect rect = computeRect(context, icon.getWidth(), icon.getHeight());
        addImageRow(linearLayout, context, rect);
        FrameLayout frameLayout = new FrameLayout(context);
        addWebView(frameLayout, context, imageUrl, rect);
        // The close button is sized from the rectangle's right edge. It is added after the web
        // view, so the frame draws it on top.
        addCloseButton(frameLayout, context, rect.right);
        LinearLayout.LayoutParams webParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = getMargin(context);
        webParam.setMargins(margin, 0, margin, 0);
        linearLayout.addView(frameLayout, webParam);
        linearLayout.setBackgroundColor(Color.BLACK);
        addButton(linearLayout, context, displayButton, adText);
        return linearLayout;
    }

    @Override
    protected void addButton(LinearLayout linearLayout, Context context, boolean background, String adText) {
        Button button = createButton(context, true, background, adText);
        // Only portrait buttons get the title styling; landscape keeps the button as createButton
        // returns it.
        if (Configuration.ORIENTATION_PORTRAIT == context.getResources().getConfiguration().orientation)
            styleTitle(button);
        LinearLayout.LayoutParams buttonParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                buttonHeight(context));
        int margin = getMargin(context);
        buttonParam.setMargins(margin, margin, margin, margin);
        linearLayout.addView(button, buttonParam);
    }

    /**
     * Landscape uses a fixed 30 dp height, while portrait lets the button wrap its content.
     */
    private int buttonHeight(Context context) {
        if (Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation)
            return DipConverter.dpToPx(context, 30);
        else
            return LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    private void addCloseButton(FrameLayout frameLayout, Context context, int width) {
        Button button = createCloseButton(context);
        // The close button is one eighth of the right edge, with a floor of 40. For example, a
        // right edge of 240 gives 30, which is raised to 40, and a right edge of 480 gives 60.
        int buttonWidth = width / 8;
        if (buttonWidth < 40)
            buttonWidth = 40;
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        param.width = buttonWidth;
        param.height = buttonWidth;
        // Width and height are equal, so the button is square, and it is aligned to the right side
        // of the frame.
        param.gravity = Gravity.RIGHT;
        frameLayout.addView(button, param);
    }

    private Button createCloseButton(Context context) {
        Button button = new CloseButton(context);
        button.setId(3);
        return button;
    }
}
