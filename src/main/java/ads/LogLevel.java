package ads;

/**
 * The values match the android.util.Log priority numbers that AdLog passes to isLoggable.
 */
public enum LogLevel {
  VERBOSE(2),
  DEBUG(3),
  INFO(4),
  WARN(5),
  ERROR(6);
  
  public final int value;
  
  private LogLevel(int value) {
    this.value = value;
  }
}
