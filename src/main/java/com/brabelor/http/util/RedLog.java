/*
 * Static logging wrapper that uses one fixed tag for every level. All levels stay silent until
 * setDebug(true) is called, and the flag applies to the whole process.
 */
package com.brabelor.http.util;

import android.util.Log;

/**
 * 광고 SDK 로그. setDebug(true) 일 때만 출력한다.
 */
public class RedLog {
	private static final String TAG = "adsync";
	private static boolean isDebug = false;

	public static void setDebug(boolean debug) {
		isDebug = debug;
	}

	public static void d(String msg) {
		if (isDebug) Log.d(TAG, msg);
	}

	public static void e(String msg) {
		if (isDebug) Log.e(TAG, msg);
	}

	public static void v(String msg) {
		if (isDebug) Log.v(TAG, msg);
	}

	public static void i(String msg) {
		if (isDebug) Log.i(TAG, msg);
	}
}
