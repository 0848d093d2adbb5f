package ads;

import android.util.Log;

public final class AdLog {
  public static LogSink sink = null;
  
  /**
   * Levels at or above 5 (WARN) always reach logcat, whatever the system setting for the "Ads"
   * tag.
   */
  private static int threshold = 5;

  /**
   * The sink is told of every message whether or not logcat printed it.
   */
  private static void dispatch(LogLevel paramLogLevel, String paramString) {
    dispatchWithError(paramLogLevel, paramString, null);
  }
  
  private static void dispatchWithError(LogLevel paramLogLevel, String paramString, Throwable paramThrowable) {
    // With no sink installed, messages go only to logcat.
    if (sink != null)
      sink.write(paramLogLevel, paramString, paramThrowable);
  }
  
  public static void debug(String paramString) {
    if (isLoggable("Ads", 3))
      Log.d("Ads", paramString);
    dispatch(LogLevel.DEBUG, paramString);
  }
  
  public static void debug(String paramString, Throwable paramThrowable) {
    if (isLoggable("Ads", 3))
      Log.d("Ads", paramString, paramThrowable);
    dispatchWithError(LogLevel.DEBUG, paramString, paramThrowable);
  }
  
  public static void error(String paramString) {
    if (isLoggable("Ads", 6))
      Log.e("Ads", paramString);
    dispatch(LogLevel.ERROR, paramString);
  }
  
  public static void error(String paramString, Throwable paramThrowable) {
    // The message is logged at the caller's level, but the throwable is logged at info, after it.
    if (isLoggable("Ads", 6)) {
      Log.e("Ads", paramString);
      Log.i("Ads", "The following was caught and handled:", paramThrowable);
    }
    dispatchWithError(LogLevel.ERROR, paramString, paramThrowable);
  }
  
  public static void info(String paramString) {
    if (isLoggable("Ads", 4))
      Log.i("Ads", paramString);
    dispatch(LogLevel.INFO, paramString);
  }
  
  public static void info(String paramString, Throwable paramThrowable) {
    if (isLoggable("Ads", 4))
      Log.i("Ads", paramString, paramThrowable);
    dispatchWithError(LogLevel.INFO, paramString, paramThrowable);
  }
  
  private static boolean isLevelEnabled(int paramInt) {
    return paramInt >= threshold;
  }
  
  public static boolean isLoggable(String paramString, int paramInt) {
    // Either the fixed threshold or the system setting for the tag can enable a level. For
    // example, debug (3) prints only when the system allows it for "Ads", while error (6) always
    // prints.
    return isLevelEnabled(paramInt) || Log.isLoggable(paramString, paramInt);
  }
  
  public static void verbose(String paramString) {
    if (isLoggable("Ads", 2))
      Log.v("Ads", paramString);
    dispatch(LogLevel.VERBOSE, paramString);
  }
  
  public static void warn(String paramString) {
    if (isLoggable("Ads", 5))
      Log.w("Ads", paramString);
    dispatch(LogLevel.WARN, paramString);
  }
  
  public static void warn(String paramString, Throwable paramThrowable) {
    if (isLoggable("Ads", 5)) {
      Log.w("Ads", paramString);
      Log.i("Ads", "The following was caught and handled:", paramThrowable);
    }
    dispatchWithError(LogLevel.WARN, paramString, paramThrowable);
  }
}
