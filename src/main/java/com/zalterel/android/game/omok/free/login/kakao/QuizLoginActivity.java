/*
 * Overrides only the session-open callback of the inherited login screen.
 */
package com.zalterel.android.game.omok.free.login.kakao;

import android.content.Intent;

import com.kakao.template.loginbase.SampleLoginActivity;

/**
 * The launcher: the Kakao sign-in screen of the template, going on to KakaoTalkSignupActivity once
 * the session is open.
 */
public class QuizLoginActivity extends SampleLoginActivity {

	@Override
	protected void onSessionOpened() {
		final Intent intent = new Intent(this, KakaoTalkSignupActivity.class);
		startActivity(intent);
		// Finishing takes the login screen off the back stack, so Back from the signup screen does
		// not return here.
		finish();
	}
}
