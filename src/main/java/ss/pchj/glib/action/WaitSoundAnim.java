/*
 * Polled on each run, the step ends as soon as SoundPlayer reports that nothing is playing, or
 * once maxDuration milliseconds have passed since the first run, whichever comes first.
 */
package ss.pchj.glib.action;

import android.os.SystemClock;

import ss.pchj.glib.GWindow;
import ss.pchj.utils.SoundPlayer;

/**
 * Animation step that waits until no sound effect is playing any more, but at most maxSec
 * seconds from its first run.
 */
public class WaitSoundAnim extends GAnim {
	public long maxDuration;
	private long startTime = -1;

	public WaitSoundAnim( float maxSec ) {
		super();

		this.maxDuration = (long) (maxSec * 1000.0f);
	}

	@Override
	public void Run(GWindow win) {
		if( bDone )
			return;

		long now = SystemClock.uptimeMillis();
		if( startTime < 0 )
			startTime = now;

		// If no sound is playing on the first run, the step ends at once. A maxSec of 2 caps the
		// wait for a long sound at 2000 ms.
		if( !SoundPlayer.GetInstance().isPlaying() || now - startTime >= maxDuration )
			OnEnd();
	}

	@Override
	public void destroy() {
	}
}
