package ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static helpers over the private "jp.telteza.bead" preferences file.
 */
public final class AdPrefs {

	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("jp.telteza.bead", Context.MODE_PRIVATE);
	}

	public static int readInt(Context context,String key) {
		SharedPreferences prefs = getPrefs(context);
		return prefs.getInt(key, 0); // 0 is default if pref not found
	}

	public static void writeInt(Context context,String key,int val){
		SharedPreferences prefs = getPrefs(context);
		// commit() writes synchronously, so a readInt right after sees the new value.
		prefs.edit().putInt(key, val).commit();
	}
}
