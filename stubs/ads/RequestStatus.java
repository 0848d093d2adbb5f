// Stand-in for the i-mobile SDK's request status: the constants the ad loaders name.
package ads;

enum RequestStatus {
    ALL_READY, SUCCEED, SETTING_ERROR
}
