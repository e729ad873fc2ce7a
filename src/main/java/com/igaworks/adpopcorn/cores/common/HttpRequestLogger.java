/*
 * Thin subclass whose logMessage passes straight to ApLogger.log, so level 2 logs at info.
 */
package com.igaworks.adpopcorn.cores.common;

/**
 * Logger used by the request manager; same levels as ApLogger.
 */
public class HttpRequestLogger extends ApLogger {

	public void logMessage(String tag, String msg, int level) {
		log(tag, msg, level);
	}
}
