/*
 * Mutable value handed from a worker to a listener; the body defaults to "" and timeout to false
 * until they are set.
 */
package com.igaworks.adpopcorn.cores.a;

/**
 * Result of one request: whether it timed out, and the response body ("" when none).
 */
public class HttpResult {
	private boolean timeout;
	private String body = "";

	public void setTimeout(boolean timeout) {
		this.timeout = timeout;
	}

	public void setBody(String body) {
		this.body = body;
	}
}
