package ads;

/**
 * An exception whose flag decides whether its own message and the exception
 * itself are attached when it is logged or rethrown.
 */
public final class AdClientException extends Exception {
  /**
   * Also decides whether fail() attaches this exception as the cause.
   */
  public final boolean includeCause;

  public AdClientException(String message, boolean includeCause) {
    super(message);
    this.includeCause = includeCause;
  }

  public AdClientException(String message, boolean includeCause, Throwable cause) {
    super(message, cause);
    this.includeCause = includeCause;
  }

  /**
   * Writes the exception to the client logs.
   */
  public void log(String message) {
    AdLog.warn(formatMessage(message));
    // Logs the stack trace whatever the flag, unlike fail().
    AdLog.debug(null, this);
  }

  /**
   * Throws a RuntimeException with the formatted message.
   */
  public void fail(String message) {
    message = formatMessage(message);
    Throwable cause = includeCause ? this : null;
    throw new RuntimeException(message, cause);
  }

  /**
   * For example "load: timeout" when includeCause is true, otherwise just "load".
   */
  public String formatMessage(String message) {
    return includeCause ? message + ": " + getMessage() : message;
  }
}
