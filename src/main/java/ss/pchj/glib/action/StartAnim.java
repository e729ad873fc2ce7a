/*
 * Starts an animation on one window control, choosing how to start it from the control's view
 * type. Run finds the control by id and hands value, plus value2 for progress views, to the
 * matching start method, or falls back to a plain View animation; wrong ids or value types are
 * logged with a numbered code.
 */
package ss.pchj.glib.action;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import ss.pchj.glib.GControl;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.ctrl.GAlphaImage;
import ss.pchj.glib.ctrl.GAnimImage;
import ss.pchj.glib.ctrl.GGifImage;
import ss.pchj.glib.ctrl.GProgress;
import ss.pchj.glib.ctrl.GToolTip;
import ss.pchj.utils.LogUtil;

public class StartAnim extends GAnim {
	public int id;
	/**
	 * The expected type depends on the target view: a Float for progress bars and tooltips, an
	 * AnimationDrawable or Animation for animated images, and an Animation for any other view.
	 */
	public Object value;
	/**
	 * Only progress views read value2, as an Integer passed along with the Float; it stays null
	 * when the two-argument constructor is used.
	 */
	public Object value2;
	
	public StartAnim( int id, Object value ) {
		super();
		
		this.id = id;
		this.value = value;
		this.value2 = null;
	}
	
	public StartAnim( int id, Object value, Object value2 ) {
		super();
		
		this.id = id;
		this.value = value;
		this.value2 = value2;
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
				   LogUtil.debug("####### GProgress StartAnim id:" + id);
				if(value2 == null)
				{
					LogUtil.debug("####### GProgress StartAnim 222 id:" + id);
					((GProgress) v).StartAnim( (Float) value );
				} else {
					LogUtil.debug("####### GProgress StartAnim 333 id:" + id);
					((GProgress) v).StartAnim( (Float) value,  (Integer) value2 );
				}				
			} else if( v instanceof GAlphaImage ) {
				((GAlphaImage) v).Start();
			} else if( v instanceof GGifImage ) {
				((GGifImage) v).Start();
			} else if( v instanceof GAnimImage ) {
				if( value instanceof AnimationDrawable ) {
					((GAnimImage) v).Start( (AnimationDrawable) value );
				} else if( value instanceof Animation ) {					
					v.startAnimation( (Animation) value );
				} else {    				
					OnError( 3 );
				}
			} else if( v instanceof GToolTip ) {
				if( value instanceof Float ) {
					((GToolTip) v).Start( (Float) value );
				} else {    				
					OnError( 3 );
				}
			} else {
				if( value instanceof Animation ) {
					v.startAnimation( (Animation) value );
				} else {
					OnError( 2 );
				}
			}
		}
		
		// OnEnd is reached on every path past the bDone check, including each error path.
		OnEnd();
	}
	
	public void OnError( int e ) {
		String a = "";
		
		if( e == 0 ) {
			a = "invalid param!! GetControl() = null : id = " + id;
		} else if( e == 1 ) {		
			a = "invalid param!! GetView() = null : id = " + id;
		} else if( e == 2 ) {		
			a = "invalid param!! Unknown View Type : id = " + id;
		} else if( e == 3 ) {		
			a = "invalid param!! Unknown Value Type : id = " + id + ", value = " + value;
		}
		
		Log.e("StartAnim.Run()", a );
	}

	@Override
	public void destroy() {
		// Dropping the references releases the animation objects this step held.
		value = null;
		value2 = null;
	}
}
