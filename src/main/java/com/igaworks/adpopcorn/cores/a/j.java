package com.igaworks.adpopcorn.cores.a;

import android.content.Context;

import com.igaworks.core.DeviceIDManger;
import com.igaworks.core.OnFinishedDeviceIDListener;

/**
 * Worker for type 7, which has no URL: the result body is the device's advertising id.
 */
class j extends Thread {
	private final Context b;
	private final int c;
	final g a;

	j(g manager, Context context, int requestType) {
		this.a = manager;
		this.b = context;
		this.c = requestType;
	}

	public void run() {
		DeviceIDManger.getInstance(b).getAndroidADID(b, new OnFinishedDeviceIDListener() {
			@Override
			public void OnFinished(String adid) {
				b httpResult = new b();
				httpResult.a(adid);
				a.a(c, httpResult);
			}
		});
	}
}
