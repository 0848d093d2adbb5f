// Stand-in for the i-mobile SDK's ad state: the icon data built from a bound holder (ConnectionHolder.adData).
package ads;

final class StateSource extends AdIconData {
    private final AdViewHolder holder;

    StateSource(AdViewHolder holder) {
        this.holder = holder;
    }

    boolean isHouseAd() {
        return holder.houseAd;
    }

    boolean isExpanded() {
        return false;
    }
}
