/*
 * Reads the Google Play services advertising id and limit-ad-tracking setting and copies them into
 * an immutable AdInfo. Any exception from Play services passes straight to the caller. The Play
 * services call blocks, so it has to run off the main thread.
 */
package com.brabelor.lib;

import android.content.Context;

/**
 * 광고 id 조회. Google Play 서비스의 광고 id 를 읽어 AdInfo 로 돌려준다(실패 시 예외, null 은 돌려주지 않는다).
 * 워커 스레드에서 호출한다.
 */
public class AdvertisingIdClient {

	/**
	 * Both fields are final and set only in the constructor, so an AdInfo never changes after it
	 * is built.
	 */
	public static final class AdInfo {
		private final String advertisingId;
		private final boolean limitAdTrackingEnabled;

		public AdInfo(String advertisingId, boolean limitAdTrackingEnabled) {
			this.advertisingId = advertisingId;
			this.limitAdTrackingEnabled = limitAdTrackingEnabled;
		}

		public String getId() {
			return advertisingId;
		}

		public boolean isLimitAdTrackingEnabled() {
			return limitAdTrackingEnabled;
		}
	}

	public static AdInfo getAdvertisingIdInfo(Context context) throws Exception {
		com.google.android.gms.ads.identifier.AdvertisingIdClient.Info info =
				com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context);
		// Info gives the id and the limit-ad-tracking setting.
		return new AdInfo(info.getId(), info.isLimitAdTrackingEnabled());
	}
}
