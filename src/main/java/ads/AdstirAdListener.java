/*
 * Callbacks a view uses to report an ad load's success or failure.
 */
package ads;

/**
 * AdViewのアドリスナー
 */
public interface AdstirAdListener {
	void onAdReceived();
	void onAdFailed();
}
