/*
 * Main-thread step that looks up the listener when it runs, not when the request was sent. If the
 * listener was replaced in between, the newer one gets the result; if it was evicted, nobody does.
 */
package com.igaworks.adpopcorn.cores.a;

/**
 * Runs on the main thread: hands a result to the listener registered for its request type.
 */
class ResultDeliveryRunnable implements Runnable {
	private final HttpRequestManager manager;
	private final int requestType;
	private final HttpResult result;

	ResultDeliveryRunnable(HttpRequestManager manager, int requestType, HttpResult result) {
		this.manager = manager;
		this.requestType = requestType;
		this.result = result;
	}

	public void run() {
		com.igaworks.adpopcorn.interfaces.HttpResultListener listener = (com.igaworks.adpopcorn.interfaces.HttpResultListener) manager.listeners.get(requestType);
		// If no listener is registered for the type, the result is dropped without any sign.
		if (listener != null)
			listener.onResult(requestType, result);
	}
}
