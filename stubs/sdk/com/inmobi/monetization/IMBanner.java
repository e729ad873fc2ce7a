/*
 * Stand-in for the InMobi SDK's banner view (inflated from layouts): no ad is ever available, so
 * the view stays empty and loadBanner() answers its listener with onBannerRequestFailed(NO_FILL)
 * on the main thread.
 */
package com.inmobi.monetization;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class IMBanner extends FrameLayout {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private IMBannerListener listener;

	public IMBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Ignores the id, which the InMobi SDK sends with its ad requests.
	 */
	public void setAppId(String appId) {
	}

	public void loadBanner() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onBannerRequestFailed(IMBanner.this, IMErrorCode.NO_FILL);
				}
			}
		});
	}

	public void setIMBannerListener(IMBannerListener listener) {
		this.listener = listener;
	}
}
