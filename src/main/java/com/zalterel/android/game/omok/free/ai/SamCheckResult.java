/*
 * Holds whether a three was found and the deduplicated list of its points; the list is visible
 * only within this package.
 */
package com.zalterel.android.game.omok.free.ai;

import java.util.ArrayList;

public class SamCheckResult
{
	public boolean isSam = false;
	/**
	 * 중복을 제거한 삼삼 좌표리스트
	 */
	ArrayList<StonePoint> samPoints = new ArrayList<StonePoint>();
}
