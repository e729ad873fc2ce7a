/*
 * Holds the points for defending against a three-three, plus a package-private list of three-three
 * points.
 */
package com.zalterel.android.game.omok.free.ai;

import java.util.ArrayList;

public class SamDefanceCheckResult
{
	/**
	 * 삼삼 방어 좌표리스트
	 */
	public ArrayList<StonePoint> samDefancePoints = new ArrayList<StonePoint>();
	ArrayList<StonePoint> samPoints = new ArrayList<StonePoint>();
	
}
