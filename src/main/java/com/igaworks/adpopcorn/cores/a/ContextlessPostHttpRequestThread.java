/*
 * Creates a PostHttpRequestThread with a null context; url and query are passed on unchanged, so
 * sending and result delivery are the same as for a normal POST worker.
 */
package com.igaworks.adpopcorn.cores.a;

/**
 * Worker for a POST request made without a context; same as PostHttpRequestThread.
 */
class ContextlessPostHttpRequestThread extends PostHttpRequestThread {
	ContextlessPostHttpRequestThread(HttpRequestManager manager, int requestType, String url, String query) {
		super(manager, null, requestType, url, query);
	}
}
