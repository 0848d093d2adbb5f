// Stand-in for the i-mobile SDK's delivery result: the constants the ad builders name.
package ads;

enum DeliveryResult {
    SUCCEED_HOUSE_AD, SUCCEED_DELIVER
}
