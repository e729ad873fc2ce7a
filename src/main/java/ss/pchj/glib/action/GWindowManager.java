/*
 * Every public entry point is synchronized on the manager. View changes and step runs happen only
 * on the main looper: calls from other threads change the stack at once but post the view work.
 * Each window lives in an Entry with its main list, its background lists and a destroyed flag, so
 * posted work and a running Step skip windows already removed. Running is driven by one
 * self-reposting tick that ScheduleTick posts only while some entry is active and none is already
 * queued.
 */
package ss.pchj.glib.action;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import ss.pchj.glib.GActivity;
import ss.pchj.glib.GWindow;

/**
 * Keeps the stack of windows behind GActivity2's states and runs their animation lists.
 *
 * ChangeState replaces the top window, ChangeSubState pushes one and RestoreState pops one. The
 * top window is shown and is the only one that takes touches; the windows under it stay visible
 * down to the first full-screen one and those below that are hidden.
 *
 * Every window has one main list (SetAnimation, AddAnimation) and any number of background lists
 * (SetAnimation3). isDone() looks only at the top window's main list. While any list is still
 * going, the manager runs all lists every TICK_MS on the main looper; when the top main list
 * finishes there, the activity gets one EVENT_NONE so a state waiting on isDone() goes on.
 *
 * Windows are always shown with the Simple transition, which completes at once, so the manager
 * is never in the middle of a window transition: it is always normal and never paused.
 */
public class GWindowManager {
	/**
	 * Animation tick while a list is running, in ms.
	 */
	private static final long TICK_MS = 30;

	/**
	 * destroyed is set as soon as the entry leaves mWindows, before its lists and window are torn
	 * down on the main looper.
	 */
	private static class Entry {
		GWindow win;
		GAnimationList list = null;
		ArrayList<GAnimationList> backLists = new ArrayList<GAnimationList>();
		boolean destroyed = false;

		Entry(GWindow win) {
			this.win = win;
		}

		boolean isActive() {
			// Finished background lists are removed by Step, so any left in backLists are still
			// running.
			return (list != null && !list.isDone()) || !backLists.isEmpty();
		}

		void destroyLists() {
			if (list != null)
				list.destroy();
			list = null;
			for (GAnimationList l : backLists)
				l.destroy();
			backLists.clear();
		}
	}

	private final GActivity2 mActivity;

	/**
	 * Bottom first, top last.
	 */
	private final ArrayList<Entry> mWindows = new ArrayList<Entry>();

	private final Handler mHandler;

	/**
	 * Set while lists are being run, so a step that raises an event (which runs OnGUI at once)
	 * does not start a nested run.
	 */
	private boolean mRunning = false;
	/**
	 * True while mTick is queued in the handler. It keeps ScheduleTick from starting a second
	 * chain of ticks.
	 */
	private boolean mTickPosted = false;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			synchronized (GWindowManager.this) {
				mTickPosted = false;
			}
			RunAnimation();
		}
	};

	/**
	 * Built while the activity object is constructed, before its onCreate: only the activity and
	 * a handler on the main looper are set up here.
	 */
	public GWindowManager(GActivity2 activity) {
		mActivity = activity;
		mHandler = new Handler(Looper.getMainLooper());
	}

	public boolean isNormal() {
		return true;
	}

	public boolean isPaused() {
		return false;
	}

	/**
	 * True when the top window's main list has run to its end, or it has none (no window, no list,
	 * CreateAnimation returned null, an empty list).
	 */
	public synchronized boolean isDone() {
		Entry top = top();
		return top == null || top.list == null || top.list.isDone();
	}

	public synchronized GWindow getCurrentWindow() {
		Entry top = top();
		return top == null ? null : top.win;
	}

	/**
	 * Runs every window's lists once against that window. Calls from other threads (the game
	 * socket raises events) are passed to the main looper.
	 */
	public void RunAnimation() {
		if (!isMainThread()) {
			handler().post(new Runnable() {
				@Override
				public void run() {
					RunAnimation();
				}
			});
			return;
		}

		boolean finished;
		synchronized (this) {
			// A nested call is dropped, because the outer Step already covers this tick.
			if (mRunning)
				return;
			// Comparing done before and after the step makes the event fire only on the run where
			// the top list finishes, not on every later tick.
			boolean wasDone = isDone();
			Step();
			finished = !wasDone && isDone();
			// Reposts while anything is still active. Once nothing is, ticks stop until a list is
			// set again.
			ScheduleTick();
		}

		if (finished) {
			// Raised outside the lock and through the handler, so the activity's state code runs
			// after this run has returned.
			handler().post(new Runnable() {
				@Override
				public void run() {
					mActivity.SetEventId(GActivity.EVENT_NONE);
				}
			});
		}
	}

	/**
	 * Runs the given list once against the current window.
	 */
	public void RunAnimation(final GAnimationList animationList) {
		if (!isMainThread()) {
			handler().post(new Runnable() {
				@Override
				public void run() {
					RunAnimation(animationList);
				}
			});
			return;
		}

		synchronized (this) {
			Entry top = top();
			// The list is run once and not kept, so steps still going after this run are not
			// continued by the ticks.
			if (animationList == null || top == null || mRunning)
				return;
			mRunning = true;
			try {
				animationList.Run(top.win);
			} finally {
				mRunning = false;
			}
		}
	}

	/**
	 * Reached only outside the normal state, which the Simple transition never leaves: brings the
	 * windows to the state a finished transition leaves them in.
	 */
	public void OnAnimEnd() {
		onMain(new Runnable() {
			@Override
			public void run() {
				synchronized (GWindowManager.this) {
					ShowWindows();
				}
			}
		});
	}

	/**
	 * Replaces the top window (and its lists) by win.
	 */
	public synchronized void ChangeWindow(GWindow win) {
		// The stack changes at once under the lock, so top() and isDone() see the new window right
		// away even when the view work is posted.
		final Entry old = mWindows.isEmpty() ? null : mWindows.remove(mWindows.size() - 1);
		if (old != null)
			old.destroyed = true;
		if (win != null)
			mWindows.add(new Entry(win));

		// keep is passed to DestroyEntry so that replacing a window with itself does not destroy
		// the new top.
		final GWindow keep = win;
		onMain(new Runnable() {
			@Override
			public void run() {
				synchronized (GWindowManager.this) {
					if (old != null)
						DestroyEntry(old, keep);
					ShowWindows();
				}
			}
		});
	}

	/**
	 * Puts win on top, keeping the current window under it.
	 */
	public synchronized void AddWindow(GWindow win) {
		if (win != null)
			mWindows.add(new Entry(win));

		onMain(new Runnable() {
			@Override
			public void run() {
				synchronized (GWindowManager.this) {
					ShowWindows();
				}
			}
		});
	}

	/**
	 * Removes the top window and its lists; the one under it becomes current. Windows come and go
	 * with the Simple transition, so useAnimate has nothing to animate.
	 */
	public synchronized void RemoveWindow(boolean useAnimate) {
		if (mWindows.isEmpty())
			return;
		final Entry old = mWindows.remove(mWindows.size() - 1);
		old.destroyed = true;

		onMain(new Runnable() {
			@Override
			public void run() {
				synchronized (GWindowManager.this) {
					DestroyEntry(old, null);
					ShowWindows();
				}
			}
		});
	}

	/**
	 * Makes animationList the top window's main list (null = none) and runs it once right away,
	 * so its instant steps apply before the window is drawn.
	 */
	public synchronized void SetAnimation(GAnimationList animationList) {
		Entry top = top();
		if (top == null) {
			if (animationList != null)
				animationList.destroy();
			return;
		}

		// The old list is destroyed only if it is a different object, so setting the current list
		// again keeps it running.
		if (top.list != null && top.list != animationList)
			top.list.destroy();
		top.list = animationList;

		// Example: a list of two instant steps and then a 1 s wait applies both instant steps
		// here. isDone() then stays false until the wait ends on a later tick.
		RunNow();
	}

	/**
	 * Adds the steps of animationList to the end of the top window's main list.
	 */
	public synchronized void AddAnimation(GAnimationList animationList) {
		Entry top = top();
		if (animationList == null)
			return;
		if (top == null) {
			animationList.destroy();
			return;
		}

		// With no main list, the given list is adopted as it is. Otherwise its steps move over and
		// it is left empty.
		if (top.list == null)
			top.list = animationList;
		else
			top.list.Append(animationList);

		RunNow();
	}

	/**
	 * Runs animationList beside the main list, against the window that is current now, until it
	 * ends or that window goes. It does not count for isDone().
	 */
	public synchronized void SetAnimation3(GAnimationList animationList) {
		Entry top = top();
		if (animationList == null)
			return;
		if (top == null) {
			animationList.destroy();
			return;
		}

		top.backLists.add(animationList);

		RunNow();
	}

	/**
	 * Destroys every window and list, top first.
	 */
	public synchronized void destroy() {
		// Pending ticks, window changes and the done event are dropped with the activity.
		handler().removeCallbacksAndMessages(null);
		mTickPosted = false;

		for (int i = mWindows.size() - 1; i >= 0; i--) {
			Entry e = mWindows.get(i);
			e.destroyed = true;
			DestroyEntry(e, null);
		}
		mWindows.clear();
	}

	private Entry top() {
		return mWindows.isEmpty() ? null : mWindows.get(mWindows.size() - 1);
	}

	/**
	 * One run of every list, bottom window first; background lists that have ended are dropped.
	 */
	private void Step() {
		mRunning = true;
		try {
			// Iterates a copy, so windows that a step's event adds or removes do not disturb the
			// loop. Removed ones are skipped by their flag.
			ArrayList<Entry> entries = new ArrayList<Entry>(mWindows);
			for (Entry e : entries) {
				if (e.destroyed)
					continue;

				if (e.list != null)
					e.list.Run(e.win);

				// The index advances only when a list is kept, since a removal shifts the next
				// list into position i.
				for (int i = 0; i < e.backLists.size(); ) {
					GAnimationList l = e.backLists.get(i);
					l.Run(e.win);
					// Stops at once if a step's event removed this window, whose lists may already
					// be destroyed.
					if (e.destroyed)
						break;
					if (l.isDone()) {
						l.destroy();
						e.backLists.remove(i);
					} else {
						i++;
					}
				}
			}
		} finally {
			mRunning = false;
		}
	}

	/**
	 * The first run of a list that was just set: now on the main thread, else on the next tick.
	 */
	private void RunNow() {
		// Inside a running Step, the new list waits for the next tick rather than starting a
		// nested run.
		if (isMainThread() && !mRunning)
			Step();
		ScheduleTick();
	}

	private void ScheduleTick() {
		if (mTickPosted)
			return;

		boolean active = false;
		for (Entry e : mWindows) {
			if (e.isActive()) {
				active = true;
				break;
			}
		}
		if (!active)
			return;

		mTickPosted = true;
		handler().postDelayed(mTick, TICK_MS);
	}

	/**
	 * Shows the windows from the top down to the first full-screen one and hides the rest. Only
	 * the top window is clickable, so it takes every touch its controls leave and none reaches
	 * the windows under it.
	 */
	private void ShowWindows() {
		boolean covered = false;
		// Example: with stack A (full), B (full), C (partial), top last, C and B are shown, A is
		// hidden, and only C is clickable.
		for (int i = mWindows.size() - 1; i >= 0; i--) {
			GWindow w = mWindows.get(i).win;
			w.setVisibility(covered ? View.GONE : View.VISIBLE);
			w.setClickable(i == mWindows.size() - 1);
			if (w.getFull())
				covered = true;
		}
	}

	private void DestroyEntry(Entry e, GWindow keep) {
		e.destroyLists();
		if (e.win != null && e.win != keep)
			e.win.destroy();
		e.win = null;
	}

	private void onMain(Runnable r) {
		// On the main thread, window changes take effect before the call returns. From elsewhere
		// they happen later on the looper.
		if (isMainThread())
			r.run();
		else
			handler().post(r);
	}

	private static boolean isMainThread() {
		return Looper.myLooper() == Looper.getMainLooper();
	}

	private Handler handler() {
		return mHandler;
	}
}
