/*
 * Callback that receives an AdView message split into URL prefix and path.
 */
package ads;

public interface AdMessageListener {

    void onMessage(AdView view, String urlPrefix, String urlPath);

}
