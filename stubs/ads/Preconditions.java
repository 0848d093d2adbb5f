// Stand-in for the ad SDK's argument checks: only the one its callers use, and it checks nothing.
package ads;

final class Preconditions {
    static void checkNotEmpty(String value) {
    }
}
