/*
 * init keeps no state, so calling it before buildRewardUrl changes nothing, and callers must
 * handle a null URL on every call.
 */
package com.igaworks.adpopcorn.cores.reward.request;

import android.content.Context;

/**
 * Would build the pending-reward lookup URL of the AdPOPcorn reward server. That server is not part
 * of this build, so no URL is built: buildRewardUrl returns null, which AdPopcornSdk takes as "send
 * no request".
 */
public class UrlBuilder {

	public void init(String mediaKey, String hashKey, String usn, Context context) {
	}

	public String buildRewardUrl(String adid) {
		return null;
	}
}
