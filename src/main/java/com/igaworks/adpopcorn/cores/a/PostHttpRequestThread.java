/*
 * Sends one form-encoded POST through the manager's shared client and posts the body and timeout
 * flag back through postResult. The request and entity are built outside the lock. Only the
 * exchange and the use of the shared response fields are guarded, so a POST cannot interleave with
 * a GET worker.
 */
package com.igaworks.adpopcorn.cores.a;

import android.content.Context;

import java.net.SocketTimeoutException;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

/**
 * Worker for a POST request: the query is sent as form body to the url; always reports a result.
 */
class PostHttpRequestThread extends Thread {
	private final String tag = "PostHttpRequestThread";

	private String responseBody = "";
	private String url;
	private String query;
	/**
	 * False unless one of the two timeout catches below sets it.
	 */
	private boolean timeout;
	private int requestType;
	final HttpRequestManager manager;

	PostHttpRequestThread(HttpRequestManager manager, Context context, int requestType, String url, String query) {
		this.manager = manager;
		this.requestType = requestType;
		this.url = url;
		this.query = query;
	}

	public void run() {
		try {
			manager.logger.logMessage(tag, "requestType = " + requestType, 2);
			manager.logger.logMessage(tag, "url = " + url, 2);
			HttpPost post = new HttpPost(this.url);
			// The query, e.g. "a=1&b=2", is sent as a UTF-8 body exactly as given, so it must
			// already be URL-encoded; a null query fails here, before anything is sent, and is
			// reported as an empty result that did not time out.
			StringEntity entity = new StringEntity(this.query, "UTF-8");
			entity.setContentType("application/x-www-form-urlencoded");
			post.setEntity(entity);
			// Holds the manager's lock while using its shared fields and client, as
			// GetHttpRequestThread does.
			synchronized (manager) {
				manager.httpResponse = manager.httpClient.execute(post);
				manager.httpEntity = manager.httpResponse.getEntity();
				this.responseBody = EntityUtils.toString(manager.httpEntity);
				manager.httpEntity.consumeContent();
			}
		} catch (SocketTimeoutException tE) {
			this.timeout = true;
		} catch (ConnectTimeoutException ctE) {
			this.timeout = true;
		} catch (Exception pE) {
			pE.printStackTrace();
		}
		// Reached on every path, so the listener hears back exactly once per request.
		HttpResult httpResult = new HttpResult();
		httpResult.setTimeout(this.timeout);
		httpResult.setBody(this.responseBody);
		manager.postResult(requestType, httpResult);
	}
}
