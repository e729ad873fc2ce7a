package ss.pchj.utils;

import java.util.Random;

/**
 * Random integers, Unity style.
 */
public class Rnd {
	private static final Random random = new Random();

	/**
	 * 0 .. n-1
	 */
	public static int Range(int n) {
		return random.nextInt(n);
	}

	/**
	 * min .. max-1 (max is exclusive, so Range(0, a.length) is a valid index).
	 */
	public static int Range(int min, int max) {
		return min + random.nextInt(max - min);
	}
}
