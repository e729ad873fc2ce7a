/*
 * Service whose onBind returns null, so a client that binds gets no binder. Starting it only runs
 * the default Service lifecycle.
 */
package com.brabelor.lockscreen;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 잠금화면 광고 서비스 (BrabelorSession.startService / stopService).
 * The lock-screen ad service belongs to the ad network and is not rebuilt: it binds nothing and shows
 * no lock screen.
 */
public class ServiceClass extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
