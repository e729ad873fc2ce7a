/*
 * Counts time on the uptime clock from the first Run call, not from construction, and ends once
 * duration milliseconds have passed.
 */
package ss.pchj.glib.action;

import android.os.SystemClock;

import ss.pchj.glib.GWindow;

/**
 * Animation step that waits sec seconds, counted from its first run.
 */
public class WaitAnim extends GAnim {
	public long duration;
	private long startTime = -1;

	public WaitAnim( float sec ) {
		super();

		// Seconds become whole milliseconds, rounded down: 1.5 gives 1500, and 0.0005 gives 0.
		this.duration = (long) (sec * 1000.0f);
	}

	@Override
	public void Run(GWindow win) {
		if( bDone )
			return;

		long now = SystemClock.uptimeMillis();
		if( startTime < 0 )
			startTime = now;

		// A wait of 0 ends on its first run.
		if( now - startTime >= duration )
			OnEnd();
	}

	@Override
	public void destroy() {
	}
}
