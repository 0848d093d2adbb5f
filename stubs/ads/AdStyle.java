// Stand-in for the i-mobile SDK's ad style: only used as a type.
package ads;

final class AdStyle {
}
