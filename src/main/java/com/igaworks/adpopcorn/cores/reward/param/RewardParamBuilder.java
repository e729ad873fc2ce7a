/*
 * Stores the media key and user number once through init, then joins them with the per-request
 * keys into a query on the complete URL.
 */
package com.igaworks.adpopcorn.cores.reward.param;

import android.content.Context;

import java.net.URLEncoder;

/**
 * Builds the "complete reward" request: the complete URL from the pending-reward answer with the
 * reward's keys as query.
 */
public class RewardParamBuilder {
	private String mediaKey;
	private String usn;

	public void init(String mediaKey, String usn, Context context) {
		this.mediaKey = mediaKey;
		this.usn = usn;
	}

	public String buildParams(String completeSetUrl, String completeUrl, String campaignKey, String rewardKey, String adid) throws Exception {
		// Every value is URL-encoded and a null value becomes empty, e.g. usn "a b" with a null
		// adid gives "&usn=a+b&...&adid=&..."; completeUrl is used as is and must not already
		// contain a query.
		return completeUrl + "?media_key=" + enc(mediaKey) + "&usn=" + enc(usn) + "&campaign_key=" + enc(campaignKey)
				+ "&reward_key=" + enc(rewardKey) + "&adid=" + enc(adid) + "&complete_set_url=" + enc(completeSetUrl);
	}

	private static String enc(String s) throws Exception {
		// Encoding uses UTF-8, which every Java platform supports, so the only work here is
		// escaping.
		return s == null ? "" : URLEncoder.encode(s, "UTF-8");
	}
}
