package ss.pchj.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Unity-style static access to one SharedPreferences file; Init must run first.
 */
public class PlayerPrefs {
	private static SharedPreferences prefs = null;

	public static void Init(Context context, String name) {
		prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public static boolean GetBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public static void SetBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}
}
