/*
 * Shows or hides controls as an animation step, either one control or the id range from id_from to
 * id_to.
 */
package ss.pchj.glib.action;

import ss.pchj.glib.GWindow;

public class VisibleAnim extends GAnim {
	public int id_from;
	public int id_to;
	public boolean visible;
	
	public VisibleAnim( int id_from, int id_to, boolean visible ) {
		super();
		
		this.id_from = id_from;
		this.id_to = id_to;
		this.visible = visible;
	}
	
	public VisibleAnim( int id, boolean visible ) {
		super();
		
		this.id_from = id;
		this.id_to = id;
		this.visible = visible;
	}

	@Override
	public void Run(GWindow win) {
		if( isDone() )
			return;
		
		// Equal ids mean the single-id constructor was used, so the single-control overload is
		// called.
		if( id_from == id_to ) {
			win.SetVisible( id_from, visible );
		} else {
			win.SetVisible( id_from, id_to, visible );
		}
		
		OnEnd();
	}

	@Override
	public void destroy() {
	}
}
