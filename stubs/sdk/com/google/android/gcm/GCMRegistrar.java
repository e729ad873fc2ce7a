/*
 * Stand-in for the GCM client library's GCMRegistrar. There is no GCM server: register() makes the
 * registration id on the device (a random UUID kept in the app's preferences) and hands it to the
 * app's GCMIntentService in a REGISTRATION intent, as GCM would. The registration id and the
 * "registered on server" flag are kept in preferences.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar {

	static final String INTENT_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	static final String INTENT_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	static final String EXTRA_REGISTRATION_ID = "registration_id";
	static final String EXTRA_UNREGISTERED = "unregistered";
	static final String EXTRA_ERROR = "error";
	static final String EXTRA_MESSAGE_TYPE = "message_type";
	static final String EXTRA_TOTAL_DELETED = "total_deleted";
	static final String VALUE_DELETED_MESSAGES = "deleted_messages";

	private GCMRegistrar() {
	}

	/** Every device here can take push messages. */
	public static void checkDevice(Context context) {
	}

	/** The manifest is not inspected. */
	public static void checkManifest(Context context) {
	}

	public static String getRegistrationId(Context context) {
		// Unlike the library, which returns "" after an app update so that the app registers
		// again, this returns the stored id.
		return prefs(context).getString("regId", "");
	}

	public static void register(Context context, String... senderIds) {
		// The sender ids are ignored and the same device token is handed back on every call.
		SharedPreferences prefs = prefs(context);
		String deviceToken = prefs.getString("deviceToken", null);
		if (deviceToken == null) {
			deviceToken = UUID.randomUUID().toString();
			prefs.edit().putString("deviceToken", deviceToken).commit();
		}
		Intent intent = new Intent(INTENT_REGISTRATION);
		intent.putExtra(EXTRA_REGISTRATION_ID, deviceToken);
		deliver(context, intent);
	}

	public static void unregister(Context context) {
		Intent intent = new Intent(INTENT_REGISTRATION);
		intent.putExtra(EXTRA_UNREGISTERED, context.getPackageName());
		deliver(context, intent);
	}

	public static boolean isRegisteredOnServer(Context context) {
		return prefs(context).getBoolean("onServer", false);
	}

	public static void setRegisteredOnServer(Context context, boolean flag) {
		prefs(context).edit().putBoolean("onServer", flag).commit();
	}

	/** (helper) Kept by GCMBaseIntentService when a registration or unregistration arrives. */
	static void setRegistrationId(Context context, String regId) {
		prefs(context).edit().putString("regId", regId).commit();
	}

	/** (helper) Hands a GCM intent to the app's service, <package>.GCMIntentService. */
	static void deliver(Context context, Intent intent) {
		intent.setClassName(context.getPackageName(), context.getPackageName() + ".GCMIntentService");
		context.startService(intent);
	}

	private static SharedPreferences prefs(Context context) {
		return context.getApplicationContext().getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE);
	}
}
