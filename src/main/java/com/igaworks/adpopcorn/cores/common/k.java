package com.igaworks.adpopcorn.cores.common;

/**
 * Logger used by the request manager; same levels as ApLogger.
 */
public class k extends ApLogger {

	public void a(String tag, String msg, int level) {
		log(tag, msg, level);
	}
}
