// Stand-in for the gmsg runtime's load outcome: opaque.
package ads;

public class AdLoadOutcome {
}
