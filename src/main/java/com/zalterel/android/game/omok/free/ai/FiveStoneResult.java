/*
 * Result of a five-in-a-row check: a flag plus the stone positions, starting as false with an
 * empty list.
 */
package com.zalterel.android.game.omok.free.ai;

import java.util.ArrayList;

public class FiveStoneResult {

	public boolean isOmok;
	public ArrayList<StonePoint> omokPositions;
	
	public FiveStoneResult () {
		
		isOmok = false;
		omokPositions = new ArrayList<StonePoint>();
	}
}
