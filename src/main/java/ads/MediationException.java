/*
 * Checked exception carrying a message for mediation failures.
 */
package ads;

public class MediationException extends Exception {
    public MediationException(String message) {
        super(message);
    }
}
