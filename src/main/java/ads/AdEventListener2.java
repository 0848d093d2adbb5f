package ads;

public interface AdEventListener2 {

    /**
     * Receives a message from the ad view, given as a URL prefix and path.
     */
    void onMessage(AdView view, String urlPrefix, String urlPath);

}
