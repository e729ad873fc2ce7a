/*
 * Maps a numeric level to an android Log call; any level outside 0 to 2, negative ones included,
 * logs at debug.
 */
package com.igaworks.adpopcorn.cores.common;

import android.util.Log;

/**
 * level 0: error, 1: warning, 2: info, 3: debug.
 */
public class ApLogger {

	public void log(String tag, String msg, int level) {
		switch (level) {
			case 0: Log.e(tag, msg); break;
			case 1: Log.w(tag, msg); break;
			case 2: Log.i(tag, msg); break;
			default: Log.d(tag, msg); break;
		}
	}

	// traces[0] is the frame that took the trace.
	public void logTrace(String tag, StackTraceElement[] traces, String msg, int level) {
		// Prefixes the message with the frame's class, method and line, e.g. "[com.x.Foo.bar:42]
		// msg"; an empty array throws ArrayIndexOutOfBoundsException.
		StackTraceElement t = traces[0];
		log(tag, "[" + t.getClassName() + "." + t.getMethodName() + ":" + t.getLineNumber() + "] " + msg, level);
	}
}
