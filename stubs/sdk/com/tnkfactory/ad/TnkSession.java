/*
 * Stand-in for the TNK factory offerwall SDK (TnkSession): no offers are ever available, so
 * showing the offer list tells the user so.
 */
package com.tnkfactory.ad;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class TnkSession {

	public static void enableLogging(boolean enable) {
	}

	public static void applicationStarted(Context context) {
	}

	public static void setUserName(Context context, String userName) {
	}

	/**
	 * Toast only; TnkSession proper shows its offerwall list.
	 */
	public static void showAdList(Activity activity) {
		Toast.makeText(activity, "지금은 참여할 수 있는 충전 광고가 없습니다.", Toast.LENGTH_SHORT).show();
	}
}
