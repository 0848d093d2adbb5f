// Stand-in for the nend SDK's ad error: the constants AdLoader2 names.
package ads;

public enum AdError {
    FAILED_AD_REQUEST, AD_SIZE_TOO_LARGE, INVALID_RESPONSE_TYPE
}
