// Stand-in for the ad SDK's log messages.
package ads;

public final class AdLogCode {
    public static final String ERR_HTTP_REQUEST = "HTTP request failed.";
    public static final String ERR_INVALID_URL = "Invalid URL.";
}
