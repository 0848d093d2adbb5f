// Stand-in for the i-mobile SDK's load process: delivers nothing.
package ads;

final class AdLoadProcess {
    AdLoadProcess(ExpandableAd ad, AdIconDeliveryHandler handler) {
    }
}
