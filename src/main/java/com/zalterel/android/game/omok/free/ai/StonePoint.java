/*
 * A board coordinate built on android.graphics.Point, which supplies x/y equality and hashing,
 * with conversion to and from a JSON object keyed "x" and "y".
 */
package com.zalterel.android.game.omok.free.ai;

import android.graphics.Point;

import org.json.JSONObject;

public class StonePoint extends Point {

	public StonePoint(){
		super();
	}
	
	public StonePoint(int x, int y) {
		super(x, y);
	}

	public JSONObject getJsonData(){
		JSONObject obj = new JSONObject();
		try {
			obj.put("x", x);
			obj.put("y", y);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}
	
	public void parseData(JSONObject obj){
		try {
			// If "x" parses but "y" is missing or not an int, x is updated, y keeps its old value,
			// and the exception is only printed.
			x = obj.getInt("x");
			y = obj.getInt("y");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
