/*
 * Holds a count and a StonePoint, which keep the Java defaults 0 and null when unset.
 */
package com.zalterel.android.game.omok.free.ai;

public class FourCheckResult2 {

	public int count;
	public StonePoint point;
	
}
