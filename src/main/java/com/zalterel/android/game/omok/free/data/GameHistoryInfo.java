/*
 * Record of one played game: the local player's profile fields, the opponent's matching
 * other-prefixed fields, stone type, result, and the move list as a JSON array. parseMyData fills
 * it from a JSON object, passing text fields through UtlByte.getDecoding, and toggleRemoveLock
 * flips its lock flag.
 */
package com.zalterel.android.game.omok.free.data;

import com.zalterel.util.UtlByte;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameHistoryInfo {
	public int id;
	public long userid;
	public String nickname;
	public int level;
	public int win;
	public int lose;
	public String photourl;
	public String gametime;
	public int removelock;
	public int stonetype;
	public int gameresult;
	public long otheruserid;
	public String othernickname;
	public int otherlevel;
	public int otherwin;
	public int otherlose;
	public String otherphotourl;
	public String positions;
	public JSONArray pointArray;

	// removelock: 0 = unlocked, 1 = locked
	public void toggleRemoveLock() {
		// Flips only between 0 and 1; any other value is left as it is.
		if (removelock == 0) {
			removelock = 1;
		} else if (removelock == 1) {
			removelock = 0;
		}
	}

	public PlayerInfo p1;
	public PlayerInfo p2;

	public void parseMyData(JSONObject $jsonData) {
		try {
			// Keys are read in this order, and an exception stops at the failing key, leaving that
			// field and every later one, including pointArray, with their earlier values.
			id = $jsonData.getInt("id");
			userid = $jsonData.getLong("userid");
			nickname = $jsonData.getString("nickname");
			// Each text field is read raw and then replaced by its UtlByte.getDecoding result, so
			// only the decoded string is stored.
			nickname = UtlByte.getDecoding(nickname);
			level = $jsonData.getInt("level");
			win = $jsonData.getInt("win");
			lose = $jsonData.getInt("lose");
			photourl = $jsonData.getString("photourl");
			photourl = UtlByte.getDecoding(photourl);
			gametime = $jsonData.getString("gametime");
			removelock = $jsonData.getInt("removelock");
			stonetype = $jsonData.getInt("stonetype");
			gameresult = $jsonData.getInt("gameresult");
			otheruserid = $jsonData.getLong("otheruserid");

			othernickname = $jsonData.getString("othernickname");
			othernickname = UtlByte.getDecoding(othernickname);
			otherlevel = $jsonData.getInt("otherlevel");
			otherwin = $jsonData.getInt("otherwin");
			otherlose = $jsonData.getInt("otherlose");
			otherphotourl = $jsonData.getString("otherphotourl");
			otherphotourl = UtlByte.getDecoding(otherphotourl);
			// The move list arrives under the positions key as a JSON array and is kept in
			// pointArray.
			pointArray = $jsonData.getJSONArray("positions");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
