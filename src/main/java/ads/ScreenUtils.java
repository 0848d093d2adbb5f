/*
 * Converts display sizes into units that depend on whether the app declares support for screen
 * densities, and restricts intents to one package.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.util.DisplayMetrics;

public final class ScreenUtils
{
  /**
   * Division by density truncates; e.g. 800 pixels at density 1.5 give 533, and 1080 at 3.0 give
   * 360.
   */
  private static int scaleForCompat(Context context, float density, int pixels)
  {
    int size;
    // If the app supports screen densities, convert pixels to density-independent units
    if ((ApplicationInfo.FLAG_SUPPORTS_SCREEN_DENSITIES & context.getApplicationInfo().flags) != 0)
      size = (int)(pixels / density);
    else
      size = pixels;
    return size;
  }

  public static int getScreenHeight(Context context, DisplayMetrics displayMetrics)
  {
    return scaleForCompat(context, displayMetrics.density, displayMetrics.heightPixels);
  }

  public static int getScreenWidth(Context context, DisplayMetrics displayMetrics)
  {
    return scaleForCompat(context, displayMetrics.density, displayMetrics.widthPixels);
  }

  /**
   * Limits the intent to components of the given package.
   */
  public static void restrictToPackage(Intent intent, String packageName)
  {
      intent.setPackage(packageName);
  }
}
