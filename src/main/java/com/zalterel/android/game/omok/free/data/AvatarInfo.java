/*
 * Holds an avatar type with start and end date strings and converts it to and from a JSONObject
 * under the same three keys.
 */
package com.zalterel.android.game.omok.free.data;

import org.json.JSONObject;

public class AvatarInfo {
	public int avatartype;
	public String startdate;
	public String enddate;

	/**
	 * Builds a new object on each call; put errors are printed and the partly filled object is
	 * still returned.
	 */
	public JSONObject getJSONData() {
		JSONObject $jsonData = new JSONObject();
		try {
			$jsonData.put("avatartype", avatartype);
			$jsonData.put("startdate", startdate);
			$jsonData.put("enddate", enddate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return $jsonData;
	}

	/**
	 * A missing or mistyped key stops parsing there, leaving that field and later ones unchanged.
	 */
	public void parseData(JSONObject $jsonData) {
		try {
			avatartype = $jsonData.getInt("avatartype");
			startdate = $jsonData.getString("startdate");
			enddate = $jsonData.getString("enddate");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String toString() {
		return "[ avatartype:" + avatartype + " , startdate:" + startdate
				+ " , enddate:" + enddate + " ]";
	}
}
