// Stand-in for the i-mobile SDK's image asset: the getters AssetDrawableBase reads.
package ads;

interface AdAsset {
    int getWidth();

    int getHeight();

    String getMimeType();

    String getSource();

    String getChecksum();
}
