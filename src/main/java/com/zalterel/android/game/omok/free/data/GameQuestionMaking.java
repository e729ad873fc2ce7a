/*
 * Collects stone points in an ordered list while a puzzle is being built; changeJson then rebuilds
 * pointArray from that list, so pointArray lags behind until it is called.
 */
package com.zalterel.android.game.omok.free.data;

import com.zalterel.android.game.omok.free.ai.StonePoint;

import java.util.ArrayList;

import org.json.JSONArray;

import ss.pchj.utils.LogUtil;

public class GameQuestionMaking {
	public ArrayList<StonePoint> positions = new ArrayList<StonePoint>();
	public JSONArray pointArray = new JSONArray();

	public void addPoint(int $x, int $y) {
		LogUtil.debug("####### pointArray:" + pointArray);
		StonePoint $stonePoint = new StonePoint($x, $y);
		positions.add($stonePoint);
	}

	/**
	 * Drops the newest point; on an empty list this throws IndexOutOfBoundsException, so callers
	 * need at least one point.
	 */
	public void removeLastPoint() {
		positions.remove(positions.size() - 1);
	}

	public void removeAllPoint() {
		positions.clear();
	}

	/**
	 * Replaces pointArray with a fresh array so removed points do not linger, and logs the points
	 * as x,y pairs joined by slashes: (3,4) then (5,6) logs 3,4/5,6.
	 */
	public void changeJson() {
		pointArray = new JSONArray();
		String $result = "";
		for (int i = 0; i < positions.size(); i++) {
			pointArray.put(positions.get(i).getJsonData());
			if (i == positions.size() - 1) {
				$result += positions.get(i).x + "," + positions.get(i).y;
			} else {
				$result += positions.get(i).x + "," + positions.get(i).y + "/";
			}
		}
		LogUtil.debug("####### pointArray:" + $result);
	}
}
