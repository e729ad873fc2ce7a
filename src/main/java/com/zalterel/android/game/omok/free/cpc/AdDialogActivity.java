/*
 * Shows a full-screen ad dialog that stacks three ad SDK banners from its layout and finishes with
 * a result code for the activity that started it. onCreate binds the views, configures each ad
 * network in turn, and wires two buttons that finish with different results. The back key is
 * swallowed, so those buttons are the only way out. The ad listeners receive SDK events but act on
 * none of them, and onDestroy releases the com.skplanet.tad banner.
 */
package com.zalterel.android.game.omok.free.cpc;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.admixer.AdInfo;
import com.admixer.AdView;
import com.admixer.AdViewListener;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.zalterel.android.game.omok.free.R;
import com.skplanet.tad.AdListener;
import com.skplanet.tad.AdRequest;

import java.util.Map;

/**
 * Implements AdViewListener so the activity itself receives the AdMixer banner's callbacks,
 * registered in initAdMixer.
 */
public class AdDialogActivity extends Activity implements AdViewListener {
	// Ad
	private IMBanner inmobiAdView;
	private com.skplanet.tad.AdView syrupAdView;
	private AdView admixerAdView;

	private ImageButton mGameOver;
	private ImageButton mRemoveAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// All five views below come from this layout, so setContentView must run first or every
		// findViewById returns null and the init calls fail.
		setContentView(R.layout.diglog_ad);
		inmobiAdView = (IMBanner) findViewById(R.id.ad_inmobi);
		syrupAdView = (com.skplanet.tad.AdView) findViewById(R.id.ad_tad);
		admixerAdView = (AdView) findViewById(R.id.ad_admixer);
		mGameOver = (ImageButton) findViewById(R.id.btn_close);
		mRemoveAd = (ImageButton) findViewById(R.id.btn_removead);

		// Each ad view is configured only after it has been bound above.
		initInmobi();
		initSyrupAd();
		initAdMixer();

		mGameOver.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The close button reports RESULT_OK to the starting activity.
				setResult(RESULT_OK);
				finish();
			}
		});

		mRemoveAd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The remove-ad button reports RESULT_CANCELED instead, so the caller can tell the
				// two exits apart.
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}

	/**
	 * Configures the AdMixer banner with the app key from string resources and registers this
	 * activity as its listener.
	 */
	private void initAdMixer() {
		AdInfo adInfo = new AdInfo(getString(R.string.admixer_id));
		admixerAdView.setAdInfo(adInfo, this);
		admixerAdView.setAlwaysShowAdView(true);
		admixerAdView.setAdViewListener(this);
		// Adapter option for the admixerrtb adapter that sets its banner height to fixed.
		admixerAdView.setAdapterOption("admixerrtb", "bannerHeight", "fixed");
	}

	@Override
	public void onReceivedAd(String AdSpace, AdView adview) {

	}

	@Override
	public void onFailedToReceiveAd(int ErrorCode, String msg, AdView adview) {

	}

	@Override
	public void onClickedAd(String AdSpace, AdView adview) {
	}

	/**
	 * Only attaches the listener; this method makes no load request.
	 */
	private void initSyrupAd() {
		syrupAdView.setListener(syrupAdListener);
	}

	private void initInmobi() {
		// The InMobi SDK is initialized with the same resource app id that the banner then uses,
		// before the banner requests an ad.
		InMobi.initialize(this, getString(R.string.inmobi_id));
		inmobiAdView.setAppId(getString(R.string.inmobi_id));
		inmobiAdView.loadBanner();
		inmobiAdView.setIMBannerListener(new IMBannerListener() {
			@Override
			public void onShowBannerScreen(IMBanner arg0) {
			}

			@Override
			public void onLeaveApplication(IMBanner arg0) {
			}

			@Override
			public void onDismissBannerScreen(IMBanner arg0) {
			}

			@Override
			public void onBannerRequestFailed(IMBanner arg0, IMErrorCode arg1) {
			}

			@Override
			public void onBannerRequestSucceeded(IMBanner arg0) {
			}

			@Override
			public void onBannerInteraction(IMBanner banner,
					Map<String, String> params) {
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The null check skips the release if the view was never bound; destroyAd frees the banner
		// when the activity goes away.
		if (syrupAdView != null) {
			syrupAdView.destroyAd();
		}
	}

	/**
	 * Consumes the back key by returning true, so the dialog can only be left through its two
	 * buttons; other keys get default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Listener for the skplanet banner; every callback body is empty, so loads, failures and
	 * clicks change nothing on this screen.
	 */
	private AdListener syrupAdListener = new AdListener() {
		@Override
		public void onAdWillLoad() {
		}

		@Override
		public void onAdLoaded() {
		}

		@Override
		public void onAdExpanded() {
		}

		@Override
		public void onAdExpandClosed() {
		}

		@Override
		public void onAdResized() {
		}

		@Override
		public void onAdResizeClosed() {
		}

		@Override
		public void onAdFailed(AdRequest.ErrorCode errorCode) {
		}

		@Override
		public void onAdPresentScreen() {
		}

		@Override
		public void onAdDismissScreen() {
		}

		@Override
		public void onAdLeaveApplication() {
		}

		@Override
		public void onAdClicked() {
		}
	};
}
