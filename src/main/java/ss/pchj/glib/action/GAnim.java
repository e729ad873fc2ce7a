/*
 * The base of all animation steps. bDone is their only shared state: OnEnd sets it, and lists read
 * it to decide when to move on. Subclasses check it themselves at the top of Run.
 */
package ss.pchj.glib.action;

import ss.pchj.glib.GWindow;

/**
 * One step of an animation list. Run is called again on every animation tick until the step calls
 * OnEnd; a step that is done ignores further runs.
 */
public abstract class GAnim {
	public boolean bDone;

	public GAnim() {
		bDone = false;
	}

	public boolean isDone() {
		return bDone;
	}

	public void OnEnd() {
		bDone = true;
	}

	/**
	 * Applies the step to the controls of win.
	 */
	public abstract void Run(GWindow win);

	/**
	 * Drops what the step holds; called when its list is discarded.
	 */
	public abstract void destroy();
}
