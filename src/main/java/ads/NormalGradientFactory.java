/*
 * Supplies the shader for the unpressed button drawable: on each resize it returns a vertical
 * LinearGradient from the top to the given height, placing the four colors at 0, 40%, 60% and 100%
 * of it.
 */
package ads;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

class NormalGradientFactory extends ShapeDrawable.ShaderFactory {
  private final int[] colors;
  final ButtonStyle buttonStyle;

  NormalGradientFactory(ButtonStyle buttonStyle, int[] colors) {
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
