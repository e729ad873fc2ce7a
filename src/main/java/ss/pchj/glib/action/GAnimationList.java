/*
 * A sequential list with a cursor. current indexes the first unfinished step, the steps before it
 * are done, and the list is done once current passes the end.
 */
package ss.pchj.glib.action;

import java.util.ArrayList;

import ss.pchj.glib.GWindow;

/**
 * Steps that run one after another. Each run advances the current step and, as soon as a step
 * has ended, goes straight on to the next within the same run, so a list of instant steps
 * completes in one run. It stops at the first step that is still going (a wait, a move).
 */
public class GAnimationList {
	private ArrayList<GAnim> anims = new ArrayList<GAnim>();
	private int current = 0;

	public GAnimationList() {
	}

	public void Add(GAnim anim) {
		if (anim != null)
			anims.add(anim);
	}

	/**
	 * Moves the steps of list to the end of this one; list is left empty.
	 */
	public void Append(GAnimationList list) {
		if (list == null || list == this)
			return;
		// Starts at list.current, so steps the other list had already finished are not copied.
		for (int i = list.current; i < list.anims.size(); i++)
			anims.add(list.anims.get(i));
		list.anims.clear();
		list.current = 0;
	}

	public void Run(GWindow win) {
		while (current < anims.size()) {
			GAnim a = anims.get(current);
			if (!a.isDone())
				a.Run(win);
			// A step that is still running leaves current on it, so the next Run resumes there.
			if (!a.isDone())
				return;
			current++;
		}
	}

	/**
	 * True once every step has ended; an empty list is done.
	 */
	public boolean isDone() {
		return current >= anims.size();
	}

	public void destroy() {
		for (GAnim a : anims)
			a.destroy();
		anims.clear();
		current = 0;
	}
}
