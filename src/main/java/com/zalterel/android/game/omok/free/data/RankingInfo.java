/*
 * Holds one player entry of a ranking list, filled from a JSON object by parseJsonData. The
 * required keys are read first, and nickname and photourl are URL-decoded as UTF-8 through
 * getDecodingData. The optional keys overwrite their field only when the key is present and not
 * null.
 */
package com.zalterel.android.game.omok.free.data;

import java.net.URLDecoder;

import org.json.JSONObject;

public class RankingInfo {
	public long userid;
	public String nickname;
	public String photourl;

	public long levelscore;
	public long level;
	public long totalwin;
	public long totallose;
	public int alstyle;
	
	public int openstage = 0;
	public int openstep = 0;
	public int avatartype;
	public int membershiptype = 0;
	public String phonenumber;

	public void parseJsonData(JSONObject o){
		try{
			userid = o.getLong("userid");
			nickname = getDecodingData(o.getString("nickname"));
			photourl = getDecodingData(o.getString("photourl"));
			// These values are read with getInt and widened into long fields.
			levelscore = o.getInt("levelscore");
			level = o.getInt("level");
			totalwin = o.getInt("totalwin");
			totallose = o.getInt("totallose");
			alstyle = o.getInt("alstyle");
			
			// A missing or null key leaves the field unchanged. openstage, openstep and
			// membershiptype then stay 0, avatartype stays 0 and phonenumber stays null.
			if(o.isNull("openstage") == false)
				openstage = o.getInt("openstage");
			if(o.isNull("openstep") == false)
				openstep = o.getInt("openstep");
			if(o.isNull("avatartype") == false)
				avatartype = o.getInt("avatartype");
			if(o.isNull("membershiptype") == false)
				membershiptype = o.getInt("membershiptype");
			if(o.isNull("phonenumber") == false)
				phonenumber = o.getString("phonenumber");

		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns "" for null or empty input, and also when decoding throws, so it never returns null.
	 * As with any URLDecoder call, "+" decodes to a space.
	 */
	private String getDecodingData(String str)  {
		String rtData = "";
		
		try{
			if(str != null){
				if(str.length() > 0){
					rtData = URLDecoder.decode(str, "utf-8");
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
		return rtData;
	}
	
}
