/*
 * Stand-in for the AdMixer SDK's close ad. No ad is ever available: startCloseAd() tells the
 * listener so (onCloseAdFailedToReceive) and shows nothing; the game's own exit popup (1005)
 * still lets the user leave the app.
 */
package com.admixer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class CloseAd {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private CloseAdListener listener;

	public CloseAd(Context context) {
	}

	public void setAdInfo(AdInfo adInfo, Activity activity) {
	}

	public void setCloseAdListener(CloseAdListener listener) {
		this.listener = listener;
	}

	public void startCloseAd() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onCloseAdFailedToReceive(AdView.ERROR_NO_AD, "No ad", CloseAd.this);
				}
			}
		});
	}

	public void resume(Activity activity) {
	}
}
