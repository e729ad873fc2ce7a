/*
 * Countdown for the game-result wait. On each tick it reports the remaining seconds to
 * MainActivity, and when it ends it calls stopGameResultTimer. The Context passed in must be a
 * MainActivity, or the casts fail.
 */
package com.zalterel.android.game.omok.free.ai;

import android.content.Context;

import com.zalterel.android.game.omok.free.MainActivity;
import com.zalterel.android.game.omok.free.timer.CustomCountDownTimer;

public class GameResultTimer extends CustomCountDownTimer {

	private  Context gameMain ;
	
	public GameResultTimer(long timerWaitTime, Context context) {
		super(timerWaitTime);
		gameMain = context;
	}

	@Override
	public void onFinish() {
		((MainActivity)gameMain).stopGameResultTimer();
	}

	@Override
	public void onAction(long leftTimeInMilliseconds) {
		// Seconds within the current minute: 75000 ms gives 75 % 60 = 15, so the value stays below
		// 60.
		String waitTimeStr = String.valueOf( (leftTimeInMilliseconds / 1000) % 60 );
		((MainActivity)gameMain).setGameResultWaitTime (waitTimeStr);
	}

	@Override
	public void onCancel() {
		
	}
}
