// Stand-in for the i-mobile SDK's deliver result: the constants AdIconDeliverer names.
package ads;

enum DeliverResult {
    CANCEL, SUCCEED, UNKNOWN_ERROR
}
