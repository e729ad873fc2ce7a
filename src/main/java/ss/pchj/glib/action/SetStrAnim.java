/*
 * Looks up control id and delivers str in a single run: a web view loads it as content, and any
 * other view gets it through the window's SetText. A missing control or view is only logged, and
 * the step still ends.
 */
package ss.pchj.glib.action;

import android.util.Log;
import android.view.View;

import ss.pchj.glib.GControl;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.ctrl.GWebView;

/**
 * Animation step that puts a string on control id: a web view loads it as its content, any other
 * control takes it through GWindow.SetText (numbers, labels, edits).
 */
public class SetStrAnim extends GAnim {
	public int id;
	public String str;

	public SetStrAnim( int id, String str ) {
		super();

		this.id = id;
		this.str = str;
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
			} else if( v instanceof GWebView ) {
				((GWebView) v).LoadContent( str );
			} else {
				win.SetText( id, str );
			}
		}

		OnEnd();
	}

	@Override
	public void destroy() {
		// Only this step's reference to the string is dropped; the text already given to the
		// control is not touched.
		str = null;
	}

	public void OnError( int e ) {
		String a = "";

		if( e == 0 ) {
			a = "invalid param!! GetControl() = null : id = " + id;
		} else if( e == 1 ) {
			a = "invalid param!! GetView() = null : id = " + id;
		}

		Log.e("SetStrAnim.Run()", a );
	}
}
