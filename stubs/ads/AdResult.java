// Stand-in for the i-mobile request result: an empty holder handed to the listener.
package ads;

public class AdResult {
}
