/*
 * Stand-in for Google Play services' AdvertisingIdClient: the advertising id is a random UUID made
 * once on the device and kept in the app's preferences, so it stays the same for the device; the
 * limit-ad-tracking setting is kept there too (off until set).
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AdvertisingIdClient {

	/**
	 * Unlike Play services, this never throws and may be called on the main thread, where Play
	 * services throws IllegalStateException.
	 */
	public static Info getAdvertisingIdInfo(Context context) {
		SharedPreferences prefs = context.getApplicationContext()
				.getSharedPreferences("com.google.android.gms.ads.identifier", Context.MODE_PRIVATE);
		String id = prefs.getString("adid", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("adid", id).commit();
		}
		return new Info(id, prefs.getBoolean("limitAdTracking", false));
	}

	public static class Info {
		private final String id;
		private final boolean limitAdTracking;

		Info(String id, boolean limitAdTracking) {
			this.id = id;
			this.limitAdTracking = limitAdTracking;
		}

		public String getId() {
			return id;
		}

		public boolean isLimitAdTrackingEnabled() {
			return limitAdTracking;
		}
	}
}
