/*
 * Logs ad messages at five severities: each public method writes to the Android log under the tag
 * "Ads" when isLoggable allows that priority, then forwards the message, level and any throwable
 * to the optional sink. The sink call is not gated by that check, so a sink sees every message.
 * The warn and error overloads with a throwable print the message at their own level but the
 * throwable at info level.
 */
package ads;

import android.util.Log;

public final class AdLog {
  /**
   * Optional receiver for every log call; while it is null, messages reach only the Android log.
   */
  public static LogSink sink = null;
  
  /**
   * Priorities at or above this always pass isLoggable, so warnings and errors always print.
   */
  private static int threshold = Log.WARN;

  private static void dispatch(LogLevel level, String message) {
    dispatchWithError(level, message, null);
  }
  
  private static void dispatchWithError(LogLevel level, String message, Throwable throwable) {
    // With no sink set, forwarding is skipped without error.
    if (sink != null)
      sink.write(level, message, throwable);
  }
  
  public static void debug(String message) {
    if (isLoggable("Ads", Log.DEBUG))
      Log.d("Ads", message);
    dispatch(LogLevel.DEBUG, message);
  }
  
  public static void debug(String message, Throwable throwable) {
    if (isLoggable("Ads", Log.DEBUG))
      Log.d("Ads", message, throwable);
    dispatchWithError(LogLevel.DEBUG, message, throwable);
  }
  
  public static void error(String message) {
    if (isLoggable("Ads", Log.ERROR))
      Log.e("Ads", message);
    dispatch(LogLevel.ERROR, message);
  }
  
  public static void error(String message, Throwable throwable) {
    if (isLoggable("Ads", Log.ERROR)) {
      Log.e("Ads", message);
      Log.i("Ads", "The following was caught and handled:", throwable);
    }
    dispatchWithError(LogLevel.ERROR, message, throwable);
  }
  
  public static void info(String message) {
    if (isLoggable("Ads", Log.INFO))
      Log.i("Ads", message);
    dispatch(LogLevel.INFO, message);
  }
  
  public static void info(String message, Throwable throwable) {
    if (isLoggable("Ads", Log.INFO))
      Log.i("Ads", message, throwable);
    dispatchWithError(LogLevel.INFO, message, throwable);
  }
  
  private static boolean isLevelEnabled(int priority) {
    return priority >= threshold;
  }
  
  /**
   * Passes when the priority meets the threshold or the platform enables it for the tag; e.g.
   * DEBUG (3) is below WARN (5), so it passes only if Log.isLoggable agrees.
   */
  public static boolean isLoggable(String tag, int priority) {
    return isLevelEnabled(priority) || Log.isLoggable(tag, priority);
  }
  
  public static void verbose(String message) {
    if (isLoggable("Ads", Log.VERBOSE))
      Log.v("Ads", message);
    dispatch(LogLevel.VERBOSE, message);
  }
  
  public static void warn(String message) {
    if (isLoggable("Ads", Log.WARN))
      Log.w("Ads", message);
    dispatch(LogLevel.WARN, message);
  }
  
  public static void warn(String message, Throwable throwable) {
    if (isLoggable("Ads", Log.WARN)) {
      Log.w("Ads", message);
      Log.i("Ads", "The following was caught and handled:", throwable);
    }
    dispatchWithError(LogLevel.WARN, message, throwable);
  }
}
