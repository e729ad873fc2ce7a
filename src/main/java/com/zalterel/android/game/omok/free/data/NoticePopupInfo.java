/*
 * Converts a popup notice to and from a JSONObject. On output, private helpers URL-encode
 * noticedata and linkurl as UTF-8, and on input they decode them. Values written by getJsonObject
 * parse back, except that null becomes an empty string.
 */
package com.zalterel.android.game.omok.free.data;

import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticePopupInfo {
	public int id;
	public int noticetype;
	public String noticedata;
	public String linkurl;
	
	public JSONObject getJsonObject() {
		JSONObject job = new JSONObject();
		try {
			job.put("id", this.id);
			job.put("noticetype", this.noticetype);
			job.put("noticedata", getEncodingData(this.noticedata));
			job.put("linkurl", getEncodingData(this.linkurl));
		} catch(Exception e) {
			e.printStackTrace();
		}
		return job;
	}
	
	public void parseJsonData(JSONObject job) {
		try {
			this.id = job.getInt("id");
			this.noticetype = job.getInt("noticetype");
			this.noticedata = getDecodingData(job.getString("noticedata"));
			this.linkurl = getDecodingData(job.getString("linkurl"));
		} catch(JSONException jsonEx) {
			jsonEx.printStackTrace();
		}
	}
	
	/**
	 * Null or empty input yields an empty string, as does an encoding failure.
	 */
	private String getEncodingData(String p_data) {
		String temp = "";
		try {
			if(p_data != null && p_data.length() > 0)
				temp = URLEncoder.encode(p_data, "utf-8");
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		
		return temp;
	}
	
	private String getDecodingData(String p_data) {
		String temp = "";
		try {
			if(p_data != null && p_data.length() > 0)
				temp = URLDecoder.decode(p_data, "utf-8");
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		
		return temp;
	}
}
