package com.igaworks.adpopcorn.cores.a;

/**
 * Result of one request: whether it timed out, and the response body ("" when none).
 */
public class b {
	private boolean a;
	private String b = "";

	public void a(boolean timeout) {
		this.a = timeout;
	}

	public void a(String body) {
		this.b = body;
	}
}
