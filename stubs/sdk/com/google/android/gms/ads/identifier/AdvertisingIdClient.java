/*
 * Stand-in for Google Play services' AdvertisingIdClient: the advertising id is a random UUID made
 * once on the device and kept in the app's preferences, so it stays the same for the device.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AdvertisingIdClient {

	public static Info getAdvertisingIdInfo(Context context) {
		SharedPreferences prefs = context.getApplicationContext()
				.getSharedPreferences("com.google.android.gms.ads.identifier", Context.MODE_PRIVATE);
		String id = prefs.getString("adid", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("adid", id).commit();
		}
		return new Info(id);
	}

	public static class Info {
		private final String id;

		Info(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}
}
