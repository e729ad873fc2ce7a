/*
 * Counts down the time left to answer a question, passing the whole seconds to MainActivity on
 * each tick and playing an alert once when under ten seconds remain. The Context must be a
 * MainActivity, since both callbacks cast to it.
 */
package com.zalterel.android.game.omok.free.ai;

import android.content.Context;

import com.zalterel.android.game.omok.free.MainActivity;
import com.zalterel.android.game.omok.free.timer.CustomCountDownTimer;

import ss.pchj.utils.SoundPlayer;

/**
 * 질문 응답의 남은 시간을 표시하는 타이머
 */
public class QuestionTimer extends CustomCountDownTimer {
	private Context gameMain;
    public QuestionTimer(long timerWaitTime,Context gameMain) {
    	super(timerWaitTime);
    	this.gameMain = gameMain;
    }
    @Override public void onFinish() {
    	((MainActivity)gameMain).stopQuestionTimer();
    }
	@Override
	public void onCancel() 
	{

	}
	
	/**
	 * Never reset, so the alert sounds at most once per timer instance.
	 */
	private boolean isAlarm;
	private long waitSeconds;
	@Override
	public void onAction(long millisUntilFinished)
	{
		waitSeconds = (long)(millisUntilFinished/1000); //총 시간을 초로 환산
		String text = waitSeconds+"";
		((MainActivity)gameMain).setQuestionWaitTime(text);
		if(!isAlarm)
		{
			// Example: a tick at 9999 ms shows "9" and plays the alert; later ticks skip it.
			if(millisUntilFinished<10*1000) // 10초 미만 남았을때
			{
				isAlarm = true;
				SoundPlayer.GetInstance().Play("sounds/effect/time_alert.ogg", false, 0.1f);
			}
		}
	}
	
	/**
	 * The last value shown by onAction; 0 before the first tick.
	 */
	public long getWaitSeconds()
	{
		return waitSeconds;
	}
}
