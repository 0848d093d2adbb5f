package ads;

/**
 * NONE is a constant of its own, distinct from a null reference.
 */
public enum AdResponseType {
    NONE, ADVIEW, WEBVIEW
}
