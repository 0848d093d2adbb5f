/*
 * Failure reasons for AdEventListener.onAdFailed; Timeout is the only constant.
 */
package ads;

public enum AdFailureReason {
	Timeout;
}
