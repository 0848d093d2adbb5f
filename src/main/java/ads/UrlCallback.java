/*
 * Single-method callback that receives a URL string to open.
 */
package ads;

public interface UrlCallback {
    void openUrl(String url);
}
