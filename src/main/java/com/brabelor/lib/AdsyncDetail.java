package com.brabelor.lib;

import android.app.Activity;

/**
 * 광고 상세 화면 (BrabelorSession.showAdsyncDetail 이 check_ad_status 결과 1 일 때 연다).
 * The detail page is served by the ad server, which is not part of this build, so this screen shows
 * nothing of its own.
 */
public class AdsyncDetail extends Activity {
}
