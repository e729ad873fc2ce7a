/*
 * Describes one entry of a game room list: id, decoded name, stone and watcher counts, and up to
 * two players parsed into PlayerInfo. Only parseGameListData writes the private fields; the
 * getters expose them.
 */
package com.zalterel.android.game.omok.free.data;

import com.zalterel.util.UtlByte;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameRoom {
	private long roomid;
	private String roomname;
	private PlayerInfo user1;
	public PlayerInfo user2;
	private int stonecount;
	private int watchcount;

	public JSONArray pointArray = new JSONArray();

	public void parseGameListData(JSONObject $jsonData) {
		try {
			roomid = $jsonData.getInt("roomid");
			roomname = $jsonData.getString("roomname");
			roomname = UtlByte.getDecoding(roomname);
			stonecount = $jsonData.getInt("stonecount");
			watchcount = $jsonData.getInt("watchcount");

			// user1 is required; if its object is missing, parsing stops here and user2 is never
			// read.
			user1 = new PlayerInfo();
			user1.parseGameListData($jsonData.getJSONObject("user1"));

			// isNull is true for a missing key or JSON null, so an empty second seat leaves user2
			// unset, which is null on a fresh object.
			if (!($jsonData.isNull("user2"))) {
				user2 = new PlayerInfo();
				user2.parseGameListData($jsonData.getJSONObject("user2"));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public PlayerInfo getUser1() {
		return user1;
	}

	public PlayerInfo getUser2() {
		return user2;
	}

	public long getRoomid() {
		return roomid;
	}

	public String getRoomname() {
		return roomname;
	}

	public int getStonecount() {
		return stonecount;
	}

	public int getWatchcount() {
		return watchcount;
	}

}
