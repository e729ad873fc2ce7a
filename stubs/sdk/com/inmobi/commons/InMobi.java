/*
 * Stand-in for the InMobi SDK's initialiser: no ad network is contacted, so there is nothing to set
 * up.
 */
package com.inmobi.commons;

import android.app.Activity;

public class InMobi {

	public static void initialize(Activity activity, String appId) {
	}
}
