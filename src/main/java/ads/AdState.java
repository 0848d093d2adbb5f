/*
 * Lifecycle states of an ad request, kept in AdLoader.state.
 */
package ads;

public enum AdState {

    Waiting,

    Connecting,

    Received,

    Failed,

    Cancelling,

    Downloading,

    /**
     * 広告を表示済み
     */
    Shown;

}
