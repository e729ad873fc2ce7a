/*
 * An instant step: its first Run applies SetActive and ends, so a GAnimationList moves past it
 * within the same run.
 */
package ss.pchj.glib.action;

import ss.pchj.glib.GWindow;

/**
 * Animation step that makes every control with id active or inactive.
 */
public class ActiveAnim extends GAnim {
	public int id;
	public boolean active;

	public ActiveAnim( int id, boolean active ) {
		super();

		this.id = id;
		this.active = active;
	}

	@Override
	public void Run(GWindow win) {
		if( bDone )
			return;

		win.SetActive( id, active );

		OnEnd();
	}

	@Override
	public void destroy() {
	}
}
