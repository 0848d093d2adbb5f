// Stand-in for the i-mobile SDK's load process: holds the ad and the handler it would deliver to.
package ads;

final class AdLoadProcess {
    final ExpandableAd ad;
    final AdIconDeliveryHandler handler;

    AdLoadProcess(ExpandableAd ad, AdIconDeliveryHandler handler) {
        this.ad = ad;
        this.handler = handler;
    }
}
