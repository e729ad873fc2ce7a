/*
 * Countdown for the retry wait. On each tick it reports the remaining seconds to MainActivity, and
 * when it ends it calls stopGameRetryTimer. The Context passed in must be a MainActivity, or the
 * casts fail.
 */
package com.zalterel.android.game.omok.free.ai;

import android.content.Context;

import com.zalterel.android.game.omok.free.MainActivity;
import com.zalterel.android.game.omok.free.timer.CustomCountDownTimer;

public class GameRetryTimer extends CustomCountDownTimer {

	private  Context gameMain ;
	public GameRetryTimer(long timerWaitTime, Context context) {
		super(timerWaitTime);
		gameMain = context;
	}

	@Override
	public void onFinish() {
		((MainActivity)gameMain).stopGameRetryTimer();
	}

	@Override
	public void onAction(long leftTimeInMilliseconds) {
		// Seconds within the current minute without padding: 9000 ms gives "9", and 75000 ms gives
		// "15".
		String waitTimeStr = String.valueOf( (leftTimeInMilliseconds / 1000) % 60 );
		((MainActivity)gameMain).setGameRetryWaitTime (waitTimeStr);
	}

	@Override
	public void onCancel() {
		
	}
}
