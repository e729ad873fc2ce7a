/*
 * Stores static width and height ratios of the current display against a 720 x 1280 reference.
 * init must run with an Activity before the ratios reflect the real screen.
 */
package com.igaworks.adpopcorn.cores.common;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Sizes in the dialogs are given for a 720 x 1280 screen and scaled by these ratios; before init the
 * ratios are 1.
 */
public class ScreenUtil {
	private static double widthRatio = 1.0;
	private static double heightRatio = 1.0;

	public static void init(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Dividing by 720.0 keeps this floating point: 1080 x 1920 gives 1.5 for both ratios,
		// while 1080 / 720 in int arithmetic would give 1.
		widthRatio = dm.widthPixels / 720.0;
		heightRatio = dm.heightPixels / 1280.0;
	}

	public static double getWidthRatio() {
		return widthRatio;
	}

	public static double getHeightRatio() {
		return heightRatio;
	}
}
