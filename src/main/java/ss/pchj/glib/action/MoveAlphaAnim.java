/*
 * A timed step. Its first Run looks up the control's view and starts a framework view animation.
 * Later runs only compare elapsed uptime with the duration.
 */
package ss.pchj.glib.action;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import ss.pchj.glib.GControl;
import ss.pchj.glib.GWindow;

/**
 * Animation step that slides control id by (dx, dy) pixels while fading its alpha from a0 to a1,
 * over sec seconds; the step lasts as long as the slide.
 * bDepart true: the view leaves its laid-out place, moving from there to (dx, dy).
 * bDepart false: the view arrives at its laid-out place, coming from (-dx, -dy).
 * The view keeps the end of the slide (fill after) until its next animation.
 */
public class MoveAlphaAnim extends GAnim {
	public int id;
	public float dx;
	public float dy;
	public float a0;
	public float a1;
	public long duration;
	public boolean bDepart;
	/**
	 * -1 until the view animation has started, then the uptime at which it started.
	 */
	private long startTime = -1;

	public MoveAlphaAnim( int id, float dx, float dy, float a0, float a1, float sec, boolean bDepart ) {
		super();

		this.id = id;
		this.dx = dx;
		this.dy = dy;
		this.a0 = a0;
		this.a1 = a1;
		// Seconds become truncated milliseconds: 0.25 s gives 250 ms.
		this.duration = (long) (sec * 1000.0f);
		this.bDepart = bDepart;
	}

	@Override
	public void Run(GWindow win) {
		if( bDone )
			return;

		if( startTime < 0 ) {
			GControl ctrl = win.GetControl( id );
			// A missing control or view logs an error and ends the step, so the list goes on
			// instead of waiting forever.
			if( ctrl == null ) {
				OnError( 0 );
				OnEnd();
				return;
			}
			View v = ctrl.GetView();
			if( v == null ) {
				OnError( 1 );
				OnEnd();
				return;
			}

			// Example: dx = 100 and dy = 0 with bDepart false start the view 100 px left of its
			// place and end on it.
			TranslateAnimation move = bDepart
				? new TranslateAnimation( 0, dx, 0, dy )
				: new TranslateAnimation( -dx, 0, -dy, 0 );
			AlphaAnimation alpha = new AlphaAnimation( a0, a1 );

			// true shares one interpolator between both parts, and setDuration on the set applies
			// to each child.
			AnimationSet set = new AnimationSet( true );
			set.addAnimation( move );
			set.addAnimation( alpha );
			set.setDuration( duration );
			set.setFillAfter( true );

			// Drops whatever the view kept from an earlier slide before starting this one.
			v.clearAnimation();
			v.startAnimation( set );

			startTime = SystemClock.uptimeMillis();
		}

		// This is also checked on the first run, so a zero duration ends the step at once.
		if( SystemClock.uptimeMillis() - startTime >= duration )
			OnEnd();
	}

	@Override
	public void destroy() {
	}

	public void OnError( int e ) {
		String a = "";

		if( e == 0 ) {
			a = "invalid param!! GetControl() = null : id = " + id;
		} else if( e == 1 ) {
			a = "invalid param!! GetView() = null : id = " + id;
		}

		Log.e("MoveAlphaAnim.Run()", a );
	}
}
