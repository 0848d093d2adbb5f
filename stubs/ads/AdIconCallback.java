// Stand-in for the i-mobile SDK's icon request callback: what AdIconListener implements.
package ads;

interface AdIconCallback {
    boolean isAdDisabled();

    boolean isErrorFree();

    void onAdFailed(AdResult result);

    void onAdResult(AdResult result);
}
