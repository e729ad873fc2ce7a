/*
 * Blinking image driven by an endless view Animation that SetParams creates. Each cycle lasts two
 * intervals, fully shown for the first and fully hidden for the second. Nothing blinks until
 * SetParams is called.
 */
package ss.pchj.glib.ctrl;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import ss.pchj.glib.GBase;

/**
 * Image that blinks: shown for tInterval seconds, hidden for tInterval seconds, over and over.
 */
public class GFlicker extends View implements IControlView {
	public Animation anim;

	public GFlicker() {
		super(GBase.getActivity());

		anim = null;
	}

	public void SetParams(float tInterval) {
		anim = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				// First half of the cycle shown, second half hidden. The view's own transformation
				// is used, so the (shared) background drawable keeps its alpha.
				t.setAlpha(interpolatedTime < 0.5f ? 1.0f : 0.0f);
			}
		};
		// One cycle covers both halves: a tInterval of 0.5 gives 1000 ms, shown from 0 to 500 ms
		// and hidden from 500 to 1000 ms.
		anim.setDuration((long) (tInterval * 2 * 1000.0f));
		anim.setRepeatCount(Animation.INFINITE);
		anim.setRepeatMode(Animation.RESTART);
		// Calling SetParams again replaces the running Animation with the new one.
		startAnimation(anim);
	}

	@Override
	public View GetView() {
		return this;
	}

	@Override
	public void SetActive(boolean b) {
	}

	@Override
	public void destroy() {
		clearAnimation();
		anim = null;
		destroyDrawingCache();
	}
}
