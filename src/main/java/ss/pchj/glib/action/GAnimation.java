/*
 * A parallel step that is itself a GAnim, so it can sit inside a list or another group. Each child
 * keeps its own done flag.
 */
package ss.pchj.glib.action;

import java.util.ArrayList;

import ss.pchj.glib.GWindow;

/**
 * A group of steps that run together: every run advances each child that is not done yet, in the
 * order they were added, and the group ends when all of them have ended. The longest child (a
 * WaitAnim or a MoveAlphaAnim) therefore sets the group's length.
 */
public class GAnimation extends GAnim {
	private ArrayList<GAnim> anims = new ArrayList<GAnim>();

	public GAnimation() {
		super();
	}

	public void Add(GAnim anim) {
		if (anim != null)
			anims.add(anim);
	}

	@Override
	public void Run(GWindow win) {
		if (bDone)
			return;

		boolean all = true;
		for (int i = 0; i < anims.size(); i++) {
			GAnim a = anims.get(i);
			if (!a.isDone())
				a.Run(win);
			// Checked again after running, so a child that ends in this run counts now. An empty
			// group ends on its first run.
			if (!a.isDone())
				all = false;
		}

		if (all)
			OnEnd();
	}

	@Override
	public void destroy() {
		for (GAnim a : anims)
			a.destroy();
		anims.clear();
	}
}
