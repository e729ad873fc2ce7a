/*
 * Stand-in for the IGAWorks common SDK (IgawCommon): user id and session start/end are tracking
 * calls; nothing is tracked or reported here.
 */
package com.igaworks;

import android.app.Activity;

public class IgawCommon {

	public static void setUserId(String id) {
	}

	public static void startSession(Activity activity) {
	}

	public static void endSession() {
	}
}
