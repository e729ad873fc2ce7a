/*
 * Stand-in for the Unity Ads (Android, 1.x) SDK: no video ad is ever available. init() answers the
 * listener with onFetchFailed on the main thread, canShow() is always false and show() shows
 * nothing.
 */
package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class UnityAds {

	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static IUnityAdsListener listener;

	public static void init(Activity activity, String gameId, IUnityAdsListener initListener) {
		listener = initListener;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onFetchFailed();
				}
			}
		});
	}

	public static void setListener(IUnityAdsListener newListener) {
		listener = newListener;
	}

	/**
	 * Always false in this stub; in Unity Ads, canShow turns true once an ad is ready.
	 */
	public static boolean canShow() {
		return false;
	}

	public static boolean setZone(String zoneId) {
		return true;
	}

	public static boolean show(Map<String, Object> options) {
		return false;
	}

	public static void changeActivity(Activity activity) {
	}
}
