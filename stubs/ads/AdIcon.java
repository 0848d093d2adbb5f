// Stand-in for the nend SDK's icon ad: only used as a type.
package ads;

public final class AdIcon {
}
