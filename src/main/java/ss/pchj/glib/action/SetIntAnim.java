/*
 * Looks up control id in the window and hands value to it in a single run. A progress view gets
 * the value directly, and any other view goes through the window's SetIntVisible. A missing
 * control or view is only logged, and the step ends either way.
 */
package ss.pchj.glib.action;

import android.util.Log;
import android.view.View;

import ss.pchj.glib.GControl;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.ctrl.GProgress;

/**
 * Animation step that puts a number on control id: a progress bar takes it as its level
 * (0..10000), an image array or panel as the index of the image shown (GWindow.SetIntVisible).
 */
public class SetIntAnim extends GAnim {
	public int id;
	public int value;

	public SetIntAnim( int id, int value ) {
		super();

		this.id = id;
		this.value = value;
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
			} else if( v instanceof GProgress ) {
				((GProgress) v).setLevel( value );
			} else {
				win.SetIntVisible( id, value );
			}
		}

		OnEnd();
	}

	@Override
	public void destroy() {
	}

	/**
	 * Code 0 means the control is missing and code 1 means its view is missing, as checked in Run.
	 */
	public void OnError( int e ) {
		String a = "";

		if( e == 0 ) {
			a = "invalid param!! GetControl() = null : id = " + id;
		} else if( e == 1 ) {
			a = "invalid param!! GetView() = null : id = " + id;
		}

		Log.e("SetIntAnim.Run()", a );
	}
}
