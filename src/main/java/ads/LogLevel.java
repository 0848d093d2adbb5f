/*
 * Severity levels for AdLog and LogSink, each carrying the matching Android log priority.
 */
package ads;

import android.util.Log;

public enum LogLevel {
  VERBOSE(Log.VERBOSE),
  DEBUG(Log.DEBUG),
  INFO(Log.INFO),
  WARN(Log.WARN),
  ERROR(Log.ERROR);
  
  /**
   * The android.util.Log priority, ordered VERBOSE lowest to ERROR highest.
   */
  public final int value;
  
  private LogLevel(int value) {
    this.value = value;
  }
}
