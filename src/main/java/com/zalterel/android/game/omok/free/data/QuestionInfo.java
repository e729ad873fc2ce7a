/*
 * Holds one puzzle question and moves it to and from JSON. getJSONData writes the stored fields
 * and passes description through UtlByte.getEncoding. parseData reads the same keys back and
 * applies UtlByte.getDecoding to description. It also derives firstPoint from the answers and
 * builds description2 and description3 from isfirst, questiontime and alcount; none of these three
 * is ever written out.
 */
package com.zalterel.android.game.omok.free.data;

import com.zalterel.android.game.omok.free.ai.StonePoint;
import com.zalterel.util.UtlByte;

import org.json.JSONObject;

public class QuestionInfo {
	public int isfirst;
	public int alcount;
	public int questiontime;
	public String positions;
	public String answers;
	public String description;
	public String description2;
	public String description3;
	public StonePoint firstPoint;
	
	public int isaisamsam;
	
	public JSONObject getJSONData(){
		JSONObject jo = new JSONObject();
		try{
			jo.put("isfirst", isfirst);
			jo.put("alcount", alcount);
			jo.put("questiontime", questiontime);
			jo.put("positions", positions);
			jo.put("answers", answers);
			jo.put("description", UtlByte.getEncoding(description));
			jo.put("isaisamsam", isaisamsam);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return jo;
	}

	public void parseData(JSONObject jo) {
		try{
			isfirst = jo.getInt("isfirst");
			alcount = jo.getInt("alcount");
			questiontime = jo.getInt("questiontime");
			positions = jo.getString("positions");
			
			// answers is optional. When it is present, its first two comma-separated integers
			// become firstPoint, so "7,8,…" gives StonePoint(7,8). Fewer than two entries, or
			// entries that are not numbers, throw an exception. The catch below handles it, and
			// description, isaisamsam, description2 and description3 are then left unset.
			if(!jo.isNull("answers")){
				answers = jo.getString("answers");
				String[] temp = answers.split(",");
				firstPoint = new StonePoint(Integer.parseInt(temp[0]), Integer.parseInt(temp[1]));
			}
			
			description = UtlByte.getDecoding(jo.getString("description"));
			
			if(!jo.isNull("isaisamsam")){
				isaisamsam = jo.getInt("isaisamsam");
			}
			
			String alName = "";
			
			// Uses the same test as isFirst(): isfirst == 1 picks the first side label and any
			// other value picks the second.
			if(isfirst == 1){
				alName = "흑";
			}
			else{
				alName = "백";
			}
			
			description2 = alName + "승 만들기\n\n제한시간 : " + questiontime + " 초\n" + alcount + "수 안에 " + alName + "승을 완성하세요!!";
			description3 = alcount + " 수 안에 " + alName + "승을 완성하세요!!";
			
		}
		catch (Exception e) {
			// An exception is only logged, so fields assigned before the failing key keep their
			// new values.
			e.printStackTrace();
		}
	}
	
	public boolean isFirst(){
		return (isfirst == 1);
	}

	public boolean isAiSamsam(){
		return (isaisamsam == 1);
	}

}
