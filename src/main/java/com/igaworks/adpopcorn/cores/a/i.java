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
class i extends Thread {
	private final String b = "PostHttpRequestThread";

	private String c = "";
	private String d;
	private String g;
	private boolean e;
	private int f;
	final g a;

	i(g manager, Context context, int requestType, String url, String query) {
		this.a = manager;
		this.f = requestType;
		this.d = url;
		this.g = query;
	}

	public void run() {
		try {
			a.a.a(b, "requestType = " + f, 2);
			a.a.a(b, "url = " + d, 2);
			HttpPost post = new HttpPost(this.d);
			StringEntity entity = new StringEntity(this.g, "UTF-8");
			entity.setContentType("application/x-www-form-urlencoded");
			post.setEntity(entity);
			// Holds the manager's lock while using its shared fields and client, as k does.
			synchronized (a) {
				a.g = a.e.execute(post);
				a.d = a.g.getEntity();
				this.c = EntityUtils.toString(a.d);
				a.d.consumeContent();
			}
		} catch (SocketTimeoutException tE) {
			this.e = true;
		} catch (ConnectTimeoutException ctE) {
			this.e = true;
		} catch (Exception pE) {
			pE.printStackTrace();
		}
		b httpResult = new b();
		httpResult.a(this.e);
		httpResult.a(this.c);
		a.a(f, httpResult);
	}
}
