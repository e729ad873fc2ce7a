/*
 * Looks up control id and swaps its image in a single run. A click button gets it through SetBg,
 * and any other view has its background replaced. A missing control or view is only logged, and
 * the step ends either way.
 */
package ss.pchj.glib.action;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import ss.pchj.glib.GControl;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.ctrl.GClickButton;

/**
 * Animation step that changes the image of control id. A click button takes it as its normal
 * image, so releasing the button does not bring the old one back.
 */
public class SetTextureAnim extends GAnim {
	public int id;
	public Drawable texture;

	public SetTextureAnim( int id, Drawable texture ) {
		super();

		this.id = id;
		this.texture = texture;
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
			} else if( v instanceof GClickButton ) {
				((GClickButton) v).SetBg( texture );
			} else {
				// A null texture removes the background.
				v.setBackgroundDrawable( texture );
			}
		}

		OnEnd();
	}

	@Override
	public void destroy() {
		// Drops only this step's reference; the view keeps the drawable it was given.
		texture = null;
	}

	public void OnError( int e ) {
		String a = "";

		if( e == 0 ) {
			a = "invalid param!! GetControl() = null : id = " + id;
		} else if( e == 1 ) {
			a = "invalid param!! GetView() = null : id = " + id;
		}

		Log.e("SetTextureAnim.Run()", a );
	}
}
