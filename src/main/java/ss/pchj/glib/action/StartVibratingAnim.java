/*
 * Triggers device vibration once as an animation step, either with a pattern and repeat value or
 * for a fixed number of milliseconds.
 */
package ss.pchj.glib.action;

import ss.pchj.glib.GWindow;
import ss.pchj.utils.VibratorManager;

public class StartVibratingAnim extends GAnim {
	private long[] pattern;
	private int repeat;
	private long milli;
	
	public StartVibratingAnim( long[] pattern, int repeat ) {
		super();
		
		this.pattern = pattern;
		this.repeat = repeat;
		milli = 0;
	}
	
	public StartVibratingAnim( long milli ) {
		super();
		
		pattern = null;
		repeat = -1;
		this.milli = milli; 
	}

	@Override
	public void Run(GWindow win) {
		if( bDone )
			return;
		
		// A pattern takes precedence; with no pattern, a duration of zero or less means no
		// vibration at all before the step ends.
		if( pattern != null ) {
			VibratorManager.Vibrate( pattern, repeat );
		} else if( milli > 0 ) {
			VibratorManager.Vibrate( milli );
			
		}
		OnEnd();
	}

	@Override
	public void destroy() {
		pattern = null;
	}
}
