/*
 * Stand-in for the NAS wall offerwall SDK (NASWall): no offers are ever available, so opening the
 * wall tells the user so.
 */
package com.nextapps.naswall;

import android.app.Activity;
import android.widget.Toast;

public class NASWall {

	public static void init(Activity activity, boolean testMode) {
	}

	/**
	 * Toast only; NASWall proper opens its offerwall.
	 */
	public static void open(Activity activity, String userData) {
		Toast.makeText(activity, "지금은 참여할 수 있는 충전 광고가 없습니다.", Toast.LENGTH_SHORT).show();
	}
}
