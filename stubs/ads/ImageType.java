// Stand-in for the i-mobile SDK's image type: only used as a type.
package ads;

final class ImageType {
}
