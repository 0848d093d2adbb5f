// Stand-in for the i-mobile SDK's expand mode: holds no state, create() always answers COLLAPSED.
package ads;

enum ExpandMode {
    EXPANDED, COLLAPSED;

    static ExpandMode create(AdConfig config, int adSource, DeliveryResult result) {
        return COLLAPSED;
    }
}
