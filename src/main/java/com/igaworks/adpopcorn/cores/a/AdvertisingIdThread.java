/*
 * Thread that asks DeviceIDManger for the advertising id. The id is posted to the manager as an
 * HttpResult body with the timeout flag left false, so a type-7 listener receives it just like a
 * network result.
 */
package com.igaworks.adpopcorn.cores.a;

import android.content.Context;

import com.igaworks.core.DeviceIDManger;
import com.igaworks.core.OnFinishedDeviceIDListener;

/**
 * Worker for type 7, which has no URL: the result body is the device's advertising id.
 */
class AdvertisingIdThread extends Thread {
	private final Context context;
	private final int requestType;
	final HttpRequestManager manager;

	AdvertisingIdThread(HttpRequestManager manager, Context context, int requestType) {
		this.manager = manager;
		this.context = context;
		this.requestType = requestType;
	}

	public void run() {
		// The result is posted from whichever thread calls OnFinished; postResult still delivers
		// it to the listener on the main thread.
		DeviceIDManger.getInstance(context).getAndroidADID(context, new OnFinishedDeviceIDListener() {
			@Override
			public void OnFinished(String adid) {
				HttpResult httpResult = new HttpResult();
				httpResult.setBody(adid);
				manager.postResult(requestType, httpResult);
			}
		});
	}
}
