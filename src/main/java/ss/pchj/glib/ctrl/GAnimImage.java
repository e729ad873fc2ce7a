/*
 * Shows a frame animation as its background. Start installs it, restarts it and makes the view
 * visible; Stop halts it and hides the view. bActive gates only Start.
 */
package ss.pchj.glib.ctrl;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import ss.pchj.glib.GBase;

/**
 * Plays a frame animation (AnimationDrawable) as its background; StartAnim/StopAnim drive it.
 */
public class GAnimImage extends View implements IControlView {
	public boolean bActive = true;

	public GAnimImage() {
		super(GBase.getActivity());
	}

	public void Start(AnimationDrawable ad) {
		if (!bActive)
			return;

		setBackgroundDrawable(ad);
		setVisibility(View.VISIBLE);
		// AnimationDrawable.start does nothing while the animation is already running, so stopping
		// it first makes every Start replay from the first frame.
		ad.stop();
		ad.start();
	}

	/**
	 * Stops the frame animation, if one runs, and hides the view.
	 */
	public void Stop() {
		Drawable d = getBackground();
		if (d instanceof AnimationDrawable)
			((AnimationDrawable) d).stop();
		clearAnimation();
		setVisibility(View.INVISIBLE);
	}

	@Override
	public View GetView() {
		return this;
	}

	@Override
	public void SetActive(boolean b) {
		bActive = b;
	}

	@Override
	public void destroy() {
		// Only a frame animation is stopped here; the drawable stays as the background.
		Drawable d = getBackground();
		if (d instanceof AnimationDrawable)
			((AnimationDrawable) d).stop();
		destroyDrawingCache();
	}
}
