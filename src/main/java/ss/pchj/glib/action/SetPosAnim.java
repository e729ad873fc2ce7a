/*
 * Moves one window control so its top-left corner lands on (x, y), as a one-shot animation step:
 * Run finds the control by id, shifts its layout margins and stored rectangle by the same offset,
 * and reapplies the layout, only logging a failed lookup.
 */
package ss.pchj.glib.action;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import ss.pchj.glib.GControl;
import ss.pchj.glib.GMargin;
import ss.pchj.glib.GWindow;

public class SetPosAnim extends GAnim {
	public int id;
	public int x;
	public int y;
	
	public SetPosAnim( int id, float x, float y ) {
		super();
		
		this.id = id;
		// Coordinates are rounded once here, so 12.5 is stored as 13 and Run works in whole
		// pixels.
		this.x = Math.round(x);
		this.y = Math.round(y);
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
			} else {
				FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
				GMargin margin = new GMargin( lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin );
				// Example: rc.left 10 and x 30 give an offset of 20, so leftMargin grows by 20 and
				// rightMargin shrinks by 20, moving the view without resizing it.
				margin.left += x - ctrl.rc.left;
				margin.right -= x - ctrl.rc.left;
				margin.top += y - ctrl.rc.top;
				margin.bottom -= y - ctrl.rc.top;
				
				// right is shifted before left is overwritten, because the offset must still use
				// the old left value.
				ctrl.rc.right += x - ctrl.rc.left;
				ctrl.rc.left = x;
				
				ctrl.rc.bottom += y - ctrl.rc.top;
				ctrl.rc.top = y;
				
				lp.setMargins(margin.left, margin.top, margin.right, margin.bottom);
				
				v.setLayoutParams( lp );
				v.invalidate();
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
		}
		
		Log.e("SetPosAnimData.Run()", a );
	}
}
