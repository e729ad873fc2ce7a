/*
 * Turns device vibration off through VibratorManager as a single animation step.
 */
package ss.pchj.glib.action;

import ss.pchj.glib.GWindow;
import ss.pchj.utils.VibratorManager;

public class StopVibratingAnim extends GAnim {
	@Override
	public void Run(GWindow win) {
		if( bDone )
			return;
		
		VibratorManager.TurnOff( );
		
		OnEnd();
	}

	@Override
	public void destroy() {
	}
}
