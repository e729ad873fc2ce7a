/*
 * Holds a user id and a send time, both longs, parsed from JSON; a missing key leaves that field
 * and later ones unset.
 */
package com.zalterel.android.game.omok.free.data;

import org.json.JSONObject;

public class HeartSendInfo {
	public long userid;
	public long sendtime;

	public void parseMyData(JSONObject $jsonData) {
		try {
			userid = $jsonData.getLong("userid");
			sendtime = $jsonData.getLong("sendtime");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
