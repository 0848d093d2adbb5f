// Stand-in for the ad SDK's argument checks: only the one its callers use.
package ads;

final class Preconditions {
    static void checkNotEmpty(String value) {
        if (value == null || value.length() == 0) {
            throw new IllegalArgumentException("Must not be empty");
        }
    }
}
