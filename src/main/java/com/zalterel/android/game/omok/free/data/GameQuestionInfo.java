/*
 * Holds a puzzle's stone positions as a JSON array of StonePoint data, filled either from an
 * assets text file or one point at a time.
 */
package com.zalterel.android.game.omok.free.data;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.ai.StonePoint;
import com.zalterel.util.UtilFile;

import java.util.ArrayList;

import org.json.JSONArray;

import ss.pchj.utils.LogUtil;

public class GameQuestionInfo {
	public int answerIndex;
	public ArrayList<StonePoint> answerPositions = new ArrayList<StonePoint>();
	public boolean isFirst = true;
	public int alcount = 5;

	public JSONArray pointArray = new JSONArray();

	/**
	 * Each asset line must start with two comma-separated integers, such as 9,10 giving
	 * StonePoint(9, 10); a shorter line or a non-number throws out of this method. Points are
	 * appended, so a second call adds to those already present.
	 */
	public void readFileData(String $dataString) {
		ArrayList<String> $datas = UtilFile.readAssetsFileLine($dataString,
				GameApplication.getInstance().getApplicationContext());
		for (int i = 0; i < $datas.size(); i++) {
			String $dString = $datas.get(i);
			String[] $dSplits = $dString.split(",");
			StonePoint $questionPoint = new StonePoint(Integer
					.parseInt($dSplits[0]), Integer.parseInt($dSplits[1]));
			pointArray.put($questionPoint.getJsonData());
		}
	}

	public void readAnswers() {
		new JSONArray();
		JSONArray $pointArray = new JSONArray();
		$pointArray.put(new StonePoint(9, 10).getJsonData());
	}

	public void addPoint(int $x, int $y) {
		// Appends with no duplicate check and logs the whole array after each add.
		pointArray.put(new StonePoint($x, $y).getJsonData());
		LogUtil.debug("####### pointArray:" + pointArray);
	}
}
