/*
 * Empty final holder class that declares no attribute identifiers or other members.
 */
package ads;

public final class ResAttrIds {
}
