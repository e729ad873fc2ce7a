/*
 * Pairs an item case type with a level and maps both to and from JSON under the same key names.
 */
package com.zalterel.android.game.omok.free.data;

import org.json.JSONObject;

public class ItemCaseInfo {
	public int itemcasetype;
	public int level;

	/**
	 * Returns a new object on each call, printing rather than throwing any put error.
	 */
	public JSONObject getJSONData() {
		JSONObject $jsonData = new JSONObject();
		try {
			$jsonData.put("itemcasetype", itemcasetype);
			$jsonData.put("level", level);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return $jsonData;
	}

	/**
	 * Both keys must be ints; a failure on itemcasetype skips level as well.
	 */
	public void parseData(JSONObject $jsonData) {
		try {
			itemcasetype = $jsonData.getInt("itemcasetype");
			level = $jsonData.getInt("level");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String toString() {
		return "[ itemcasetype:" + itemcasetype + " , level:" + level + " ]";
	}
}
