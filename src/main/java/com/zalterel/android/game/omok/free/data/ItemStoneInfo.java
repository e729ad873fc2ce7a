/*
 * Carries one stone's type and buff level and converts them to and from a JSON object under the
 * keys itemstonetype and level.
 */
package com.zalterel.android.game.omok.free.data;

import org.json.JSONObject;

public class ItemStoneInfo {
	public int itemstonetype;		//돌 타입
	public int level; 		//버프레벨

	public JSONObject getJSONData()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("itemstonetype", itemstonetype);
			jsonObject.put("level", level);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	/**
	 * Failures are printed and swallowed. A missing itemstonetype throws before level is read, so
	 * both fields keep their old values.
	 */
	public void parseData(JSONObject jsonObject)
	{
		try
		{
			itemstonetype = jsonObject.getInt("itemstonetype");
			level = jsonObject.getInt("level");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public String toString()
	{
		String rtn = "[ itemstonetype:"+itemstonetype;
		rtn+=" , level:"+level+" ]";
		return rtn;
	}
}
