package ads;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;

public final class ScreenUtils
{
  private static int scaleForCompat(Context paramContext, float paramFloat, int paramInt)
  {
    int i = paramContext.getApplicationInfo().flags;
    int j;
    // 0x2000: the app supports screen densities, so convert pixels to density-independent units
    if ((0x2000 & i) != 0)
      j = (int)(paramInt / paramFloat);
    else
      j = paramInt;
    return j;
  }

  public static int getScreenHeight(Context paramContext, DisplayMetrics paramDisplayMetrics)
  {
    return scaleForCompat(paramContext, paramDisplayMetrics.density, paramDisplayMetrics.heightPixels);
  }

  public static int getScreenWidth(Context paramContext, DisplayMetrics paramDisplayMetrics)
  {
    return scaleForCompat(paramContext, paramDisplayMetrics.density, paramDisplayMetrics.widthPixels);
  }

  public static void restrictToPackage(Intent paramIntent, String paramString)
  {
      // Restricts the intent to the named package so only that app can receive it.
      paramIntent.setPackage(paramString);
  }
}
