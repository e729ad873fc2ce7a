/*
 * Holds an event period as start and end strings, which getMyJSONData and parseMyData round-trip
 * through JSON. getInfoMessage builds display text from them. type is not serialized and only
 * selects the first line of that text.
 */
package com.zalterel.android.game.omok.free.data;

import org.json.JSONObject;

public class SpecialEventInfo {
	public String startdate;
	public String enddate;
	
	public int type;
	
	public JSONObject getMyJSONData(){
		JSONObject jo = new JSONObject();
		try{
			jo.put("startdate", startdate);
			jo.put("enddate", enddate);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return jo;
	}
	
	public void parseMyData(JSONObject jo){
		try{
			startdate = jo.getString("startdate");
			enddate = jo.getString("enddate");
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	public String getInfoMessage(){
		String rtMessage = "";
		
		// type 0 selects the first price line and any other value selects the second. For example,
		// type 1 with dates A and B gives the second line, then "( A ~ B )\n".
		if(type == 0){
			rtMessage += "5,500 아이템 \n";
		}
		else{
			rtMessage += "9,900 아이템 \n";
		}

		rtMessage += "( " + startdate + " ~ " + enddate + " )";
		rtMessage += "\n";
		
		return rtMessage;
	}
	
}
