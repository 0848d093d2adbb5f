/*
 * Builds button backgrounds and padding. Each drawable is a StateListDrawable holding two rounded
 * PaintDrawables, one per pressed state, whose fills come from a gradient ShaderFactory over a
 * four-color array; the grey and green getters differ only in the arrays passed. The pressed
 * arrays carry 0xcc alpha, so the pressed look is partly transparent, while the normal arrays are
 * opaque.
 */
package ads;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable.ShaderFactory;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.widget.Button;

class ButtonStyle {

  private static final int LIGHT_GREY = Color.rgb(204, 209, 212);
  private static final int MID_GREY = Color.rgb(119, 129, 133);
  private static final int DARK_GREY = Color.rgb(110, 115, 118);
  private static final int PALE_GREY = Color.rgb(238, 241, 244);
  private static final int SILVER = Color.rgb(188, 193, 196);
  private static final int BORDER_GREY = Color.rgb(190, 195, 198);
  private static final int GREEN_BRIGHT = Color.rgb(31, 218, 21);
  private static final int GREEN_DARK = Color.rgb(21, 146, 0);
  private static final int NAVY = Color.rgb(10, 7, 61);
  private static final int GREEN_LIGHT = Color.rgb(75, 250, 34);
  private static final int GREEN_MID = Color.rgb(22, 153, 0);
  private static final int GREEN_EDGE = Color.rgb(21, 146, 0);

  /**
   * Each gradient array needs exactly four colors, matching the four stop positions the factories
   * pass to LinearGradient.
   */
  private static final int[] GREEN_PRESSED_GRADIENT = new int[] {
    0xcc80a163, 0xcc274e1a, 0xcc193a0c, 0xcc43800f
  };

  private static final int[] GREEN_NORMAL_GRADIENT = new int[] {
    0xffa8c494, 0xff44872d, 0xff347918, 0xff67c517
  };

  private static final int[] GREY_PRESSED_GRADIENT = new int[] {
    0xcc99a9af, 0xcc5a5b5a, 0xcc3a3a3a, 0xcc808080
  };

  private static final int[] GREY_NORMAL_GRADIENT = new int[] {
    0xffc9c9c7, 0xff919193, 0xff7b797e, 0xffcacac9
  };

  private static final GradientDrawable.Orientation GRADIENT_ORIENTATION = GradientDrawable.Orientation.TOP_BOTTOM;

  public void applyPadding(Context context, Button button) {
    // Landscape gets no padding; any other orientation value, portrait included, gets
    // DipConverter.dpToPx(context, 12) at top and bottom.
    int orientation = context.getResources().getConfiguration().orientation;
    if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
      button.setPadding(0, 0, 0, 0);
    } else {
      button.setPadding(0, DipConverter.dpToPx(context, 12), 0, DipConverter.dpToPx(context, 12));
    }
  }

  public Drawable getGreyDrawable(Context context) {
    return createStateDrawable(context, GREY_PRESSED_GRADIENT, GREY_NORMAL_GRADIENT);
  }

  public Drawable getGreenDrawable(Context context) {
    return createStateDrawable(context, GREEN_PRESSED_GRADIENT, GREEN_NORMAL_GRADIENT);
  }

  private StateListDrawable createStateDrawable(Context context,
                                                int[] pressedGradient,
                                                int[] widgetGradient) {
     StateListDrawable result = new StateListDrawable();
     // One corner radius, from DipConverter.dpToPx(context, 5), is shared by both state drawables,
     // so the outline does not change on press.
     int rounding = DipConverter.dpToPx(context, 5);

     // Each drawable gets a factory rather than a fixed shader, so the gradient is rebuilt for the
     // drawable's actual height whenever its bounds are set.
     ShaderFactory pressedShaderFactory = new PressedGradientFactory (this, pressedGradient);
     PaintDrawable pressedDrawable = new PaintDrawable();
     pressedDrawable.setShape(new RectShape());
     pressedDrawable.setCornerRadius(rounding);
     pressedDrawable.setShaderFactory (pressedShaderFactory);

     ShaderFactory gradientShaderFactory = new NormalGradientFactory (this, widgetGradient);
     PaintDrawable widgetDrawable = new PaintDrawable();
     widgetDrawable.setShape(new RectShape());
     widgetDrawable.setCornerRadius(rounding);
     widgetDrawable.setShaderFactory (gradientShaderFactory);

     // StateListDrawable picks the first matching entry in the order added: the pressed entry is
     // checked first, and the negated attribute on the second matches every non-pressed state.
     result.addState(new int[] { android.R.attr.state_pressed}, pressedDrawable);
     result.addState(new int[] {-android.R.attr.state_pressed}, widgetDrawable);
     return result;
  }
}
