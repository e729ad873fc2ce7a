/*
 * Parses a notice from JSON, URL-decoding the title and body as UTF-8 and taking a short date from
 * the first 10 characters of noticedate.
 */
package com.zalterel.android.game.omok.free.data;

import java.net.URLDecoder;

import org.json.JSONObject;

public class NoticeInfo {
	public String noticedate;
	public String noticedate2;
	public String noticetitle;
	public String noticedata;
	
	public void parseJsonData(JSONObject job) {
		try {
			this.noticedate = job.getString("noticedate");
			this.noticedate2 = this.noticedate.substring(0, 10);
			this.noticetitle = this.getDecodingData(job.getString("noticetitle"));
			this.noticedata = this.getDecodingData(job.getString("noticedata"));
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns an empty string for null, empty or undecodable input instead of failing.
	 */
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
