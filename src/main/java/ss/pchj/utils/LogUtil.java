/*
 * Sends debug messages to the Android log under the fixed tag "MIN".
 */
package ss.pchj.utils;

import android.util.Log;

public class LogUtil {
	/**
	 * print debug info
	 */
	public static void debug(String info) {
		Log.d("MIN", info);
	}
}
