// Stand-in for the i-mobile SDK's slot type: the constants MultiAdBuilder names.
package ads;

enum AdType {
    NORMAL, RANDOM, HOUSE
}
