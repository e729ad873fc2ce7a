/*
 * Stand-in for the T ad SDK's banner view (inflated from layouts): no ad is ever available. The
 * view requests its ad when it is attached to a window; the view stays empty and its listener
 * hears onAdWillLoad and then onAdFailed(NO_AD). After destroyAd() it requests nothing.
 */
package com.skplanet.tad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	private AdListener listener;
	private boolean destroyed;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	public void destroyAd() {
		destroyed = true;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!destroyed && listener != null) {
			listener.onAdWillLoad();
			listener.onAdFailed(AdRequest.ErrorCode.NO_AD);
		}
	}
}
