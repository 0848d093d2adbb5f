/*
 * Bitmap map capped at 20 entries that evicts the least recently read or written entry once an
 * insert exceeds the cap.
 */
package ads;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapLruCache extends LinkedHashMap<String, Bitmap> {
	private static final long serialVersionUID = -5692689780981368986L;
	private static final int MAX_SIZE = 20;

	public BitmapLruCache() {
		super(MAX_SIZE, 0.75f, true); // accessOrder == true !!
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
		return size() > MAX_SIZE;
	}
}
