/*
 * Holds the raw complete-reward JSON and fills its fields only when parse is called. Before that,
 * isComplete is false, the code is 0 and the message is null.
 */
package com.igaworks.adpopcorn.cores.response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the reward server to a "complete reward" request.
 */
public class RewardResult {
	private String json;
	private boolean complete;
	private int resultCode;
	private String message;

	public RewardResult(String json) {
		this.json = json;
	}

	public void parse() throws JSONException {
		// Throws if the body is not a JSON object, and then the fields keep their earlier values.
		JSONObject obj = new JSONObject(json);
		complete = obj.optBoolean("Result");
		resultCode = obj.optInt("ResultCode");
		message = obj.optString("ResultMsg");
	}

	public boolean isComplete() {
		return complete;
	}

	public int getResultCode() {
		return resultCode;
	}

	public String getMessage() {
		return message;
	}
}
