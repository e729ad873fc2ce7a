package com.zalterel.android.game.omok.free.timer;

/**
 * Runs the countdown on its own thread: onAction fires at once and then about once a second, and
 * exactly one of onFinish or onCancel ends it.
 */
public abstract class CustomCountDownTimer extends Thread{

	private long timerWaitTime;
	private boolean mCancelled = false;

	public CustomCountDownTimer(long millisInFuture) {
		this.timerWaitTime = millisInFuture;
	}

	public void run() {
		mCancelled = false;
		start(timerWaitTime);
	}

	private final void start(long millisInFuture) {
		long millisLeft = millisInFuture;
		do {

			onAction(millisLeft);

			// Each tick takes a whole second, so a start of 2500 ms reports 2500, 1500 and 500,
			// then finishes after three ticks.
			millisLeft -= 1000;
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				// interruption is ignored; the countdown simply goes on
			}

			// Cancellation is only noticed after a full sleep, so onCancel can come up to a second
			// after cancel().
			if (mCancelled) {
				onCancel();
				return;
			} else {
				if (millisLeft <= 0) {
					// The flag is set before onFinish, so ismCancelled() also reports true once
					// the timer has run out.
					mCancelled = true;
					onFinish();
					return;
				}
			}
		} while (true);
	}

	/**
	 * Cancel the countdown.
	 */
	public final void cancel() {
		mCancelled = true;
	}

	public boolean ismCancelled() {
		return mCancelled;
	}

	/**
	 * Callback fired on regular interval.
	 *
	 * @param millisUntilFinished
	 *            The amount of time until finished.
	 */
	abstract public void onAction(long millisUntilFinished);

	/**
	 * Callback fired when the time is up.
	 */
	abstract public void onFinish();

	/**
	 * Callback fired when cancel() called.
	 */
	abstract public void onCancel();
}
