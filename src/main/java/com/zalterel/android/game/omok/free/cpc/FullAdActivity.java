/*
 * Shows a full-screen AdMixer ad whose placement id comes from string resources. The activity has
 * no controls of its own, and its only logic is ending when no ad arrives.
 */
package com.zalterel.android.game.omok.free.cpc;

import android.app.Activity;
import android.os.Bundle;

import com.admixer.AdInfo;
import com.admixer.AdView;
import com.admixer.AdViewListener;
import com.zalterel.android.game.omok.free.R;

/**
 * Full-screen ad shown after a game: one AdMixer ad view filling the screen. It closes by itself
 * when no ad comes, and Back closes it too; the result is RESULT_OK either way.
 */
public class FullAdActivity extends Activity implements AdViewListener {
	private AdView admixerAdView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set before the ad loads, so finishing through a failed ad, Back or the system returns
		// RESULT_OK.
		setResult(RESULT_OK);

		admixerAdView = new AdView(this);
		setContentView(admixerAdView);

		AdInfo adInfo = new AdInfo(getString(R.string.admixer_id));
		admixerAdView.setAdInfo(adInfo, this);
		admixerAdView.setAdViewListener(this);
	}

	@Override
	public void onReceivedAd(String AdSpace, AdView adview) {
	}

	@Override
	public void onFailedToReceiveAd(int ErrorCode, String msg, AdView adview) {
		// 광고가 없으면 바로 닫는다
		finish();
	}

	@Override
	public void onClickedAd(String AdSpace, AdView adview) {
	}
}
