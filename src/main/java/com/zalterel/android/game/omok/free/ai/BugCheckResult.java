/*
 * Result holder that pairs a flag with a StonePoint; it starts as false with no point.
 */
package com.zalterel.android.game.omok.free.ai;

public class BugCheckResult {

	public boolean isBug;
	public StonePoint point;
	
	public BugCheckResult () {
		isBug = false;
		point = null;
	}
}
