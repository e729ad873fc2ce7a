/*
 * Holds a membership type with its start and end dates as plain strings, and converts them to and
 * from JSON under matching keys. The dates are neither parsed nor checked.
 */
package com.zalterel.android.game.omok.free.data;

import org.json.JSONObject;

public class MembershipInfo 
{
	public int membershiptype;
	public String startdate;
    public String enddate;
	
	public JSONObject getJSONData()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("membershiptype", membershiptype);
			jsonObject.put("startdate", startdate);
			jsonObject.put("enddate", enddate);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	/**
	 * Exceptions are printed and swallowed. Reading stops at the first missing or mistyped key, so
	 * that field and the ones after it keep their old values.
	 */
	public void parseData(JSONObject jsonObject)
	{
		try
		{
			membershiptype = jsonObject.getInt("membershiptype");
			startdate = jsonObject.getString("startdate");
			enddate = jsonObject.getString("enddate");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public String toString()
	{
		String rtn = "[ membershiptype:"+membershiptype;
		rtn+=" , startdate:"+startdate;
		rtn+=" , enddate:"+enddate+" ]";
		return rtn;
	}
}
