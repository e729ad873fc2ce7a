/*
 * Stand-in for the GCM client library's GCMBroadcastReceiver (declared in the manifest): hands
 * every GCM intent it receives (a message, action com.google.android.c2dm.intent.RECEIVE, or a
 * registration result) to the app's <package>.GCMIntentService.
 */
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Unlike the library's receiver, no wake lock is held meanwhile.
		GCMRegistrar.deliver(context, new Intent(intent));
	}
}
