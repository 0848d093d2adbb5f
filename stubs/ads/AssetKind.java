// Stand-in for the i-mobile SDK's asset kind: the constants the callers name; every kind shows child 0.
package ads;

enum AssetKind {
    IMAGE, HOUSE_AD_IMAGE, ICON, HOUSE_AD_ICON_IMAGE;

    int getChildIndex() {
        return 0;
    }
}
