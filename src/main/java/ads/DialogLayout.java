/*
 * Builds the quit-confirmation card: a base layout from the parent class holding a centered prompt
 * and a row with the quit and cancel buttons side by side. The prompt text comes from the
 * localized text table, and the row splits its width evenly between the two buttons. A caller such
 * as PromoDialog's show methods receives this view through createCard and then finds the controls
 * by their numeric ids.
 */
package ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogLayout extends IconResources
{

    public DialogLayout()
    {
    }

    private LinearLayout createButtonRow(Context context)
    {
        LinearLayout linearlayout = new LinearLayout(context);
        linearlayout.setOrientation(LinearLayout.HORIZONTAL);
        linearlayout.setGravity(Gravity.CENTER_VERTICAL);
        // A zero width with weight 1 on both buttons gives each half of the row, whatever its
        // content width.
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
        linearlayout.addView(createQuitButton(context, false), layoutparams);
        layoutparams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
        linearlayout.addView(createCancelButton(context, false), layoutparams);
        return linearlayout;
    }

    private static TextView createQuitText(Context context)
    {
        TextView textview;
        int padding;
        textview = new TextView(context);
        textview.setId(4);
        textview.setGravity(Gravity.CENTER);
        textview.setText(LocaleText.getText(ButtonKey.QuitText));
        textview.setTextColor(Color.WHITE);
        textview.setTextSize(16F);
        // The same padding goes on every side, given in dp and converted to pixels.
        padding = DipConverter.dpToPx(context, 10);
        textview.setPadding(padding, padding, padding, padding);
        return textview;
    }

    /**
     * Ignores every argument but the context; only the quit prompt and buttons are shown.
     */
    @Override
    View createCard(Context context, Bitmap icon, String imageUrl, String description, String adTitle, boolean displayButton, String adText)
    {
        LinearLayout linearlayout = createBaseLayout(context);
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
        // This width overrides the MATCH_PARENT passed to the constructor, so the prompt is 300 dp
        // wide, converted to pixels.
        layoutparams.width = DipConverter.dpToPx(context, 300);
        linearlayout.setGravity(Gravity.CENTER);
        TextView textview = createQuitText(context);
        linearlayout.addView(textview, layoutparams);
        LinearLayout buttonRow = createButtonRow(context);
        linearlayout.addView(buttonRow);
        return linearlayout;
    }

    @Override
    protected float getImageRatio(Context context)
    {
        // Zero, because this card shows no image.
        return 0.0F;
    }
}
