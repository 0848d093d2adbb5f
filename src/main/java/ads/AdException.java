/*
 * Checked exception that carries only a message, with no cause or extra state.
 */
package ads;

class AdException extends Exception {

  public AdException(String message) {
    super(message);
  }

}
