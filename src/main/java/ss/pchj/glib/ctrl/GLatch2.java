/*
 * Replaces the instant return of the knob with a 150 ms ValueAnimator that takes pos from its
 * current value down to 0 and redraws on each step.
 */
package ss.pchj.glib.ctrl;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

/**
 * Latch whose knob slides back to its start when let go short of opening, instead of jumping
 * there.
 */
public class GLatch2 extends GLatch {
	private static final long RESTORE_MS = 150;

	private ValueAnimator restore = null;

	@Override
	protected void RestorePos() {
		if (restore != null)
			restore.cancel();

		restore = ValueAnimator.ofFloat(pos, 0);
		restore.setDuration(RESTORE_MS);
		restore.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				pos = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		restore.start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// A new touch takes the knob where the slide back has brought it.
		if (ev.getAction() == MotionEvent.ACTION_DOWN && restore != null)
			restore.cancel();
		return super.onTouchEvent(ev);
	}

	@Override
	public void destroy() {
		// Cancelled so that no update writes pos or redraws after the view has been torn down.
		if (restore != null)
			restore.cancel();
		restore = null;
		super.destroy();
	}
}
