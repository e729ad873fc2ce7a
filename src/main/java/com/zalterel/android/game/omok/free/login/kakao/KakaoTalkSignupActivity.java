/*
 * Supplies the two redirect targets that SampleSignupActivity calls: each override starts one
 * screen, QuizLoginActivity or MainActivity, then calls finish() so this activity leaves the back
 * stack.
 */
package com.zalterel.android.game.omok.free.login.kakao;

import android.content.Intent;

import com.kakao.template.loginbase.SampleSignupActivity;
import com.zalterel.android.game.omok.free.MainActivity;

public class KakaoTalkSignupActivity extends SampleSignupActivity {

	@Override
	protected void redirectLoginActivity() {
		final Intent intent = new Intent(this, QuizLoginActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void redirectMainActivity() {
		final Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

}
