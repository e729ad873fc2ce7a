/*
 * Parses a pending-reward JSON answer once in the constructor and reads fields on demand with opt
 * getters. Absent keys give defaults (false, 0, "") instead of exceptions. Only a body that is not
 * a JSON object throws, and it does so at construction.
 */
package com.igaworks.adpopcorn.cores.response;

import com.igaworks.adpopcorn.cores.AdPopcornSdk;
import com.igaworks.interfaces.IgawRewardItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the reward server to a pending-reward lookup: the result, the URLs and campaign key a
 * later "complete" request needs, and the reward items.
 */
public class RewardResponseParser {
	private JSONObject obj;

	public RewardResponseParser(String json, AdPopcornSdk sdk) throws JSONException {
		obj = new JSONObject(json);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List getRewardItems() throws JSONException {
		List items = new ArrayList();
		// An absent or non-array "RewardItems" yields an empty list, not an exception.
		JSONArray arr = obj.optJSONArray("RewardItems");
		for (int n = 0; arr != null && n < arr.length(); n++) {
			// Throws JSONException if an element is not an object, which ends the whole call with
			// no partial list.
			final JSONObject item = arr.getJSONObject(n);
			// Each item is an anonymous IgawRewardItem whose only override is toString, which
			// returns the raw JSON text of that element; item is final so the anonymous class can
			// capture it.
			items.add(new IgawRewardItem() {
				@Override
				public String toString() {
					return item.toString();
				}
			});
		}
		return items;
	}

	public boolean isComplete() {
		// optBoolean also accepts the strings "true" and "false" in any case; anything else gives
		// false.
		return obj.optBoolean("Result");
	}

	public int getResultCode() {
		// optInt also converts numeric strings and truncates decimals, so "3" and 3.9 both give 3.
		return obj.optInt("ResultCode");
	}

	public String getResultMessage() {
		return obj.optString("ResultMsg");
	}

	public String getCompleteSetUrl() {
		return obj.optString("CompleteSetUrl");
	}

	public String getCompleteUrl() {
		return obj.optString("CompleteUrl");
	}

	public String getCampaignKey() {
		return obj.optString("CampaignKey");
	}
}
