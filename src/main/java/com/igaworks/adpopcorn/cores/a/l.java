package com.igaworks.adpopcorn.cores.a;

/**
 * Worker for a POST request made without a context; same as i.
 */
class l extends i {
	l(g manager, int requestType, String url, String query) {
		super(manager, null, requestType, url, query);
	}
}
