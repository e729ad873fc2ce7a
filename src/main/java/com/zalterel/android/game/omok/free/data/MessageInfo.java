/*
 * Holds one received message and converts it to and from a JSONObject. parseMyData fills the
 * fields and then builds messagedesc. getMyJSONData writes the fields back with the message
 * URL-encoded, but leaves out messagedesc.
 */
package com.zalterel.android.game.omok.free.data;

import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONObject;

public class MessageInfo {
	public int id;
	public String recvtime;
	public String message;
	public String messagedesc;
	public int rubycount;
	public int heartcount;
	
	public JSONObject getMyJSONData() {
		JSONObject job = new JSONObject();
		try {
			job.put("id", this.id);
			job.put("recvtime", this.recvtime);
			// A null message throws here, and the catch returns the object without rubycount and
			// heartcount.
			job.put("message", URLEncoder.encode(this.message, "utf-8"));
			job.put("rubycount", this.rubycount);
			job.put("heartcount", this.heartcount);
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return job;
	}
	
	public void parseMyData(JSONObject job) {
		try {
			this.id = job.getInt("id");
			this.recvtime = job.getString("recvtime");
			// Keeps the first 10 characters. A shorter string throws and stops parsing, so the
			// later fields keep their old values.
			this.recvtime = this.recvtime.substring(0, 10);
			this.message = job.getString("message");
			this.message = URLDecoder.decode(this.message, "utf-8");
			this.rubycount = job.getInt("rubycount");
			this.heartcount = job.getInt("heartcount");
			this.setMessageDesc();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * With rubycount 3 and heartcount 2, one line listing both counts is added. With rubycount 0,
	 * only the heart line is added. With both zero, the message is unchanged.
	 */
	public void setMessageDesc() {
		this.messagedesc = this.message;
		
		if(this.rubycount > 0) {
			this.messagedesc += "\n다이아 " + this.rubycount;
			if(this.heartcount > 0)
				this.messagedesc += ", 하트 " + this.heartcount;
		} else {
			if(this.heartcount > 0)
				this.messagedesc += "\n하트 " + this.heartcount;
		}
	}

}
