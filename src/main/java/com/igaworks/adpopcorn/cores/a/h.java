package com.igaworks.adpopcorn.cores.a;

/**
 * Runs on the main thread: hands a result to the listener registered for its request type.
 */
class h implements Runnable {
	private final g a;
	private final int b;
	private final b c;

	h(g manager, int requestType, b result) {
		this.a = manager;
		this.b = requestType;
		this.c = result;
	}

	public void run() {
		com.igaworks.adpopcorn.interfaces.a listener = (com.igaworks.adpopcorn.interfaces.a) a.b.get(b);
		if (listener != null)
			listener.a(b, c);
	}
}
