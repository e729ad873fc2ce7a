/*
 * Stand-in for the AdMixer SDK's banner view: no ad is ever available, so the view stays empty and
 * its listener hears "no ad" (onFailedToReceiveAd) once the ad info has been set.
 */
package com.admixer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {

	/** (helper) The error code reported when no ad is available. */
	static final int ERROR_NO_AD = 1;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdViewListener listener;

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdInfo(AdInfo adInfo, Activity activity) {
		// The request answers on the main thread after the caller has finished setting the view up.
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onFailedToReceiveAd(ERROR_NO_AD, "No ad", AdView.this);
				}
			}
		});
	}

	public void setAdViewListener(AdViewListener listener) {
		this.listener = listener;
	}

	public void setAlwaysShowAdView(boolean alwaysShow) {
	}

	public void setAdapterOption(String adapterName, String key, String value) {
	}

	public void setAdapterOption(String adapterName, String key, String value, int option) {
	}
}
