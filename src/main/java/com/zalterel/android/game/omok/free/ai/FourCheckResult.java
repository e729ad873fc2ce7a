/*
 * Four-stone check result that holds a flag and one StonePoint, initially false and null.
 */
package com.zalterel.android.game.omok.free.ai;

public class FourCheckResult {
	public boolean isFour;
	public StonePoint point;
	
	public FourCheckResult () {
		isFour = false;
		point = null;
	}
}
