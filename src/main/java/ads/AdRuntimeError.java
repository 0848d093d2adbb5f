/*
 * Extends Error, so it is unchecked and escapes catch blocks written for Exception.
 */
package ads;

public class AdRuntimeError extends Error {
  public AdRuntimeError(String message) {
    super(message);
  }
}
