/*
 * Empty final holder class; it declares no color identifiers or other members.
 */
package ads;

public final class ColorIds {
}
