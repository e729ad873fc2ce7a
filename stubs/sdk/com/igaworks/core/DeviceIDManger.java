/*
 * Stand-in for the IGAWorks SDK's device id manager: hands the device's advertising id (from the
 * AdvertisingIdClient stand-in) to the listener on the main thread.
 */
package com.igaworks.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class DeviceIDManger {

	private static DeviceIDManger instance;

	private final Handler handler = new Handler(Looper.getMainLooper());

	public static DeviceIDManger getInstance(Context context) {
		if (instance == null) {
			instance = new DeviceIDManger();
		}
		return instance;
	}

	public void getAndroidADID(final Context context, final OnFinishedDeviceIDListener listener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.OnFinished(AdvertisingIdClient.getAdvertisingIdInfo(context).getId());
			}
		});
	}
}
