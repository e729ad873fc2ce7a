/*
 * Holds a buyer user id with start and end date strings and converts it to and from JSON under
 * those same keys.
 */
package com.zalterel.android.game.omok.free.data;

import org.json.JSONObject;

public class BuyHistoryInfo {
	public long buyuserid;
	public String startdate;
	public String enddate;

	/**
	 * buyuserid is written as a JSON number; put errors are printed and the object is returned
	 * anyway.
	 */
	public JSONObject getJSONData() {
		JSONObject $jsonData = new JSONObject();
		try {
			$jsonData.put("buyuserid", buyuserid);
			$jsonData.put("startdate", startdate);
			$jsonData.put("enddate", enddate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return $jsonData;
	}

	/**
	 * Expects buyuserid as a long; parsing stops at the first missing or mistyped key, keeping the
	 * fields already read.
	 */
	public void parseData(JSONObject $jsonData) {
		try {
			buyuserid = $jsonData.getLong("buyuserid");
			startdate = $jsonData.getString("startdate");
			enddate = $jsonData.getString("enddate");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
