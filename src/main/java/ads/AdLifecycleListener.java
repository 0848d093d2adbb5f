/*
 * Callbacks a listener implements to learn when an AdView is shown or hidden.
 */
package ads;

public interface AdLifecycleListener {

    void onAdShown(AdView view);

    void onAdHidden(AdView view);

}
