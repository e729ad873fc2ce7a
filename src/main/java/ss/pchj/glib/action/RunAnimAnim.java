/*
 * Looks up control id in the window, starts the stored Animation on that control's view and
 * finishes in the same run. A missing control, view or Animation is logged through OnError with
 * code 0, 1 or 2 instead.
 */
package ss.pchj.glib.action;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import ss.pchj.glib.GControl;
import ss.pchj.glib.GWindow;

/**
 * Animation step that starts a view Animation on control id and ends at once; the Animation runs
 * on by itself (some repeat forever), and its own listener, if any, is left in place.
 */
public class RunAnimAnim extends GAnim {
	public int id;
	public Animation anim;

	public RunAnimAnim( int id, Animation anim ) {
		super();

		this.id = id;
		this.anim = anim;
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
			} else if( anim == null ) {
				OnError( 2 );
			} else {
				v.startAnimation( anim );
			}
		}

		// Every path reaches this line, so the step ends whether or not the Animation could be
		// started.
		OnEnd();
	}

	@Override
	public void destroy() {
		// Only the reference is dropped; an Animation already started keeps running on its view.
		anim = null;
	}

	/**
	 * The codes match the checks in Run. Any other code logs an empty message.
	 */
	public void OnError( int e ) {
		String a = "";

		if( e == 0 ) {
			a = "invalid param!! GetControl() = null : id = " + id;
		} else if( e == 1 ) {
			a = "invalid param!! GetView() = null : id = " + id;
		} else if( e == 2 ) {
			a = "invalid param!! Animation = null : id = " + id;
		}

		Log.e("RunAnimAnim.Run()", a );
	}
}
