/*
 * One-shot thread that does a blocking GET with its own client and passes the raw response body to
 * the sdk. Type 2 goes to giveRewardItem and every other type goes to confirmRewardItem. Errors,
 * timeouts included, go to sdk.logException with the same type, and the client is shut down on
 * every path.
 */
package com.igaworks.adpopcorn.cores;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * Sends one reward request (a GET of the given URL) and hands the answer back to the sdk:
 * type 2 (pending-reward lookup) to giveRewardItem, type 3 (complete reward) to confirmRewardItem.
 */
public class RewardRequestThread extends Thread {
	private AdPopcornSdk sdk;
	private String url;
	private int type;

	public RewardRequestThread(AdPopcornSdk sdk, String url, int type) {
		this.sdk = sdk;
		this.url = url;
		this.type = type;
	}

	@Override
	public void run() {
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			// 3000 ms for both connecting and reading, much shorter than the 10000 ms used by
			// CXMLApiTask.
			HttpConnectionParams.setConnectionTimeout(client.getParams(), 3000);
			HttpConnectionParams.setSoTimeout(client.getParams(), 3000);
			HttpResponse response = client.execute(new HttpGet(url));
			String body = EntityUtils.toString(response.getEntity());
			// Any type other than 2 is handled as a confirm, not just type 3.
			if (type == 2) {
				// The sdk callbacks run on this worker thread, not on the main thread.
				sdk.giveRewardItem(body, sdk.context);
			} else {
				sdk.confirmRewardItem(body, sdk.context);
			}
		} catch (Exception e) {
			sdk.logException(e, type);
		} finally {
			client.getConnectionManager().shutdown();
		}
	}
}
