/*
 * Stand-in for the Kakao SDK's Logger: debug lines go to the Android log.
 */
package com.kakao.helper;

import android.util.Log;

public class Logger {

	private static final Logger instance = new Logger();

	public static Logger getInstance() {
		return instance;
	}

	public void d(String message) {
		Log.d("kakao", message);
	}
}
