/*
 * Supplies the shader for the pressed button drawable, built the same way as the unpressed one: a
 * top-to-bottom gradient over the resized height with its four colors at 0, 0.4, 0.6 and 1; REPEAT
 * tiling only shows outside that span.
 */
package ads;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

class PressedGradientFactory extends ShapeDrawable.ShaderFactory {
  private final int[] colors;
  final ButtonStyle buttonStyle;

  PressedGradientFactory(ButtonStyle buttonStyle, int[] colors) {
    this.buttonStyle = buttonStyle;
    this.colors = colors;
  }
  
  @Override
  public Shader resize(int width, int height) {
    float gradientStart = 0f;
    float gradientStartBright = 0.4f;
    float gradientEndBright = 0.6f;
    float gradientEnd = 1f;
    return new LinearGradient (0, gradientStart, 0, height, colors, 
                               new float[] { gradientStart, gradientStartBright, 
                                   gradientEndBright, gradientEnd }, 
                               Shader.TileMode.REPEAT);
  }
  
}
