// Stand-in for the Base64 stream's codec tables: encodes and decodes nothing.
package ads;

final class Base64Codec {
	static byte[] getDecodabet(int options) {
		return new byte[128];
	}

	static byte[] encode3to4(byte[] b4, byte[] threeBytes, int numSigBytes, int options) {
		return b4;
	}

	static int decode4to3(byte[] source, int srcOffset, byte[] destination, int destOffset, int options) {
		return 0;
	}
}
