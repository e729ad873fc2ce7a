/*
 * Countdown for the player's own turn. On each tick it shows the remaining seconds through
 * MainActivity, and when it ends it calls stopMyTurnTimer. The Context passed in must be a
 * MainActivity, or the casts fail.
 */
package com.zalterel.android.game.omok.free.ai;

import android.content.Context;

import com.zalterel.android.game.omok.free.MainActivity;
import com.zalterel.android.game.omok.free.timer.CustomCountDownTimer;

public class MyTurnTimer extends CustomCountDownTimer {

	private  Context gameMain ;
	public MyTurnTimer(long timerWaitTime, Context context) {
		super(timerWaitTime);
		gameMain = context;
	}

	@Override
	public void onFinish() {
		((MainActivity)gameMain).stopMyTurnTimer();
	}

	@Override
	public void onAction(long leftTimeInMilliseconds) {
		// Zero-padded to two digits within a minute: 5000 ms gives "05", and 75000 ms gives "15".
		String waitTimeStr = String.format("%02d", ( (leftTimeInMilliseconds / 1000) % 60 ));
		((MainActivity)gameMain).setMyTurnWaitTime (waitTimeStr);
	}

	@Override
	public void onCancel() {
		
	}
}
