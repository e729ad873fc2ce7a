/*
 * Stops the animation on one window control, choosing the stop call from its view type. Run finds
 * the control by id, calls the custom Stop on known image and progress views, and otherwise clears
 * any running View animation; a missing control or view is logged.
 */
package ss.pchj.glib.action;

import android.util.Log;
import android.view.View;

import ss.pchj.glib.GControl;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.ctrl.GAlphaImage;
import ss.pchj.glib.ctrl.GAnimImage;
import ss.pchj.glib.ctrl.GGifImage;
import ss.pchj.glib.ctrl.GProgress;

public class StopAnim extends GAnim {
	public int id;
	
	public StopAnim( int id ) {
		super();
		
		this.id = id;
	}

	@Override
	public void Run(GWindow win) {
		if( bDone )
			return;
		
		GControl ctrl = win.GetControl( id );
		if( ctrl == null ) {
			OnError( 0 );
		} else {
			View v = ctrl.GetView();
			if( v == null ) {
				OnError( 1 );
			} else if( v instanceof GAlphaImage ) {
				((GAlphaImage) v).Stop();
            } else if( v instanceof GProgress ) {
                ((GProgress) v).Stop();
			} else if( v instanceof GAnimImage ) {
				((GAnimImage) v).Stop();
			} else if( v instanceof GGifImage ) {
				((GGifImage) v).Stop();
			} else {
				// Views without a custom stop method are treated as plain Views, so only
				// animations started through startAnimation are cleared.
				v.clearAnimation();
			}
		}
		
		OnEnd();
	}
	
	@Override
	public void destroy() {
	};
	
	public void OnError( int e ) {
		String a = "";
		
		if( e == 0 ) {
			a = "invalid param!! GetControl() = null : id = " + id;
		} else if( e == 1 ) {		
			a = "invalid param!! GetView() = null : id = " + id;
		} else if( e == 2 ) {		
			a = "invalid param!! Unknown View Type : id = " + id;
		}
		
		Log.e("StopAnim.Run()", a );
	}
}
