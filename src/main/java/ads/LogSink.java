/*
 * Receives every AdLog message regardless of Android log filtering.
 */
package ads;

public interface LogSink {
  /**
   * The throwable is null for calls made without one.
   */
  void write(LogLevel level, String message, Throwable throwable);
}
