// Stand-in for the nend SDK's icon ad view: only used as a type.
package net.nend.android;

public final class NendAdIconView {
}
