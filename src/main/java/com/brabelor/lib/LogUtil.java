/*
 * Debug logging helpers that tag each line with the caller's class name and append its method name
 * and line number; setting DEBUG to false turns all of them off.
 */
package com.brabelor.lib;

import android.util.Log;

public class LogUtil {
	
	public static boolean DEBUG = true;
	static public void d() {
		if (LogUtil.DEBUG == true) {
			// Index 1 of a fresh stack trace is the caller, since index 0 is this method itself.
			Log.d(new Throwable().getStackTrace()[1].getClassName(), "\ufffd\ufffd "+ "Method : ["+ new Throwable().getStackTrace()[1].getMethodName()
					+ "] line : ["+ new Throwable().getStackTrace()[1].getLineNumber() + "]");
		}
	}
	
	static public void d(String msg) {
		if (LogUtil.DEBUG == true) {
			Log.d(new Throwable().getStackTrace()[1].getClassName(), msg + "Method : ["+ new Throwable().getStackTrace()[1].getMethodName() 
					+ "] line : ["+ new Throwable().getStackTrace()[1].getLineNumber() + "]");
		}
	}
		
	static public void e(String msg) {
		if (LogUtil.DEBUG == true) {
			Log.e(new Throwable().getStackTrace()[1].getClassName(), msg + "\ufffd\ufffd "+ "Method : ["
					+ new Throwable().getStackTrace()[1].getMethodName() + "] line : ["	+ new Throwable().getStackTrace()[1].getLineNumber() + "]");
		}
	}
}
