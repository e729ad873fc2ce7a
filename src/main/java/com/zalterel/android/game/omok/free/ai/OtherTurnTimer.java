/*
 * Counts down the opponent's turn, handing the remaining seconds to MainActivity as a two-digit
 * string on each tick, and asks MainActivity to stop it when time runs out. The Context must be a
 * MainActivity, since both callbacks cast to it.
 */
package com.zalterel.android.game.omok.free.ai;

import android.content.Context;

import com.zalterel.android.game.omok.free.MainActivity;
import com.zalterel.android.game.omok.free.timer.CustomCountDownTimer;

/**
 * 상대 턴의 남은 시간을 표시하는 타이머
 */
public class OtherTurnTimer extends CustomCountDownTimer {
	private Context gameMain;
    public OtherTurnTimer(long timerWaitTime,Context gameMain) {
    	super(timerWaitTime);
    	this.gameMain = gameMain;
    }
    @Override public void onFinish() {
    	((MainActivity)gameMain).stopOtherTurnTimer();
    }
	@Override
	public void onCancel() 
	{
		
	}
	@Override
	public void onAction(long millisUntilFinished)
	{
		// Only the seconds within the minute are shown: 75500 ms gives 75 s, shown as "15".
		long seconds = (long)(millisUntilFinished/1000); //총 시간을 초로 환산
		String text = String.format("%02d", seconds % 60);
		((MainActivity)gameMain).setOtherTurnWaitTime(text);
	}
}
