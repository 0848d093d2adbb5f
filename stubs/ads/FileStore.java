// Stand-in for the Bead ad SDK's file store: stores nothing and downloads nothing.
package ads;

import android.content.Context;

final class FileStore {

	static void saveObject(Context context, AdInfo adInfo, String fileName) {
	}

	static void cacheImage(Context context, String url, String fileName) {
	}

	static boolean downloadToFilesDir(Context context, String url, String fileName) {
		return false;
	}
}
