// Stand-in for the gmsg runtime's loaded-ad entry: opaque.
package ads;

public class AdEntry {
}
