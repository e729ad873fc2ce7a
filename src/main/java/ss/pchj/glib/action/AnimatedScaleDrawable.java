/*
 * Animates a scale factor by scheduling itself through the Drawable callback every FRAME_MS until
 * the interpolated time reaches 1. draw then applies that factor to the canvas. mScale is the only
 * value shared between the frame chain and draw. Setter changes take effect on the next frame.
 */
package ss.pchj.glib.action;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * Draws another drawable scaled about its centre, the scale following an interpolator over the
 * duration once started: 1 + AMOUNT * f(t), or 1 - AMOUNT * f(t) with the transformation inverted
 * (a press that shrinks the image). After the duration the last frame stays until stop(), which
 * draws the image unscaled again. The wrapped drawable may be null (missing image): nothing is
 * drawn then.
 */
public class AnimatedScaleDrawable extends Drawable implements Animatable, Runnable {
	/**
	 * Largest change of scale: 10 %.
	 */
	private static final float AMOUNT = 0.1f;
	/**
	 * This only spaces the frames. The scale comes from elapsed time, so a late frame does not
	 * lengthen the animation.
	 */
	private static final long FRAME_MS = 16;

	private final Drawable mDrawable;
	private Interpolator mInterpolator = new LinearInterpolator();
	private boolean mInvert = false;
	private long mDuration = 300;

	private boolean mRunning = false;
	private long mStartTime = 0;
	private float mScale = 1.0f;

	public AnimatedScaleDrawable(Drawable drawable) {
		mDrawable = drawable;
	}

	public void setInterpolator(Interpolator interpolator) {
		mInterpolator = interpolator;
	}

	public void setInvertTransformation(boolean invert) {
		mInvert = invert;
	}

	public void setDuration(long duration) {
		mDuration = duration;
	}

	@Override
	public void start() {
		mRunning = true;
		mStartTime = SystemClock.uptimeMillis();
		// Removes a frame left over from an earlier start, so a restart never runs two frame
		// chains at once.
		unscheduleSelf(this);
		// Draws the first frame at once, at t = 0.
		run();
	}

	@Override
	public void stop() {
		mRunning = false;
		unscheduleSelf(this);
		mScale = 1.0f;
		invalidateSelf();
	}

	@Override
	public boolean isRunning() {
		return mRunning;
	}

	/**
	 * One frame: works out the scale for the time passed and asks for the next frame until the
	 * duration is over.
	 */
	@Override
	public void run() {
		if (!mRunning)
			return;

		long elapsed = SystemClock.uptimeMillis() - mStartTime;
		// Example: 150 ms into the default 300 ms gives t = 0.5. A linear interpolator then yields
		// a scale of 1.05, or 0.95 when inverted. A duration of 0 or less jumps straight to t = 1.
		float t = mDuration > 0 ? Math.min(1.0f, elapsed / (float) mDuration) : 1.0f;
		float f = mInterpolator.getInterpolation(t);
		mScale = mInvert ? 1.0f - AMOUNT * f : 1.0f + AMOUNT * f;
		invalidateSelf();

		// Frames are scheduled through the Drawable callback, so with no callback set no further
		// frames run.
		if (t < 1.0f)
			scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
	}

	@Override
	public void draw(Canvas canvas) {
		if (mDrawable == null)
			return;

		Rect b = getBounds();
		// The wrapped image may be shared with other views (image cache), so its bounds are set
		// again right before drawing.
		mDrawable.setBounds(b);
		// save and restoreToCount confine the scale to this draw, leaving the canvas unchanged for
		// whatever draws next.
		int save = canvas.save();
		canvas.scale(mScale, mScale, b.exactCenterX(), b.exactCenterY());
		mDrawable.draw(canvas);
		canvas.restoreToCount(save);
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		if (mDrawable != null)
			mDrawable.setBounds(bounds);
	}

	@Override
	public int getIntrinsicWidth() {
		// -1 means no intrinsic size, so a view sizes a missing image from its own layout.
		return mDrawable == null ? -1 : mDrawable.getIntrinsicWidth();
	}

	@Override
	public int getIntrinsicHeight() {
		return mDrawable == null ? -1 : mDrawable.getIntrinsicHeight();
	}

	@Override
	public void setAlpha(int alpha) {
		if (mDrawable != null)
			mDrawable.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		if (mDrawable != null)
			mDrawable.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		// With nothing to draw, the drawable reports itself fully transparent.
		return mDrawable == null ? PixelFormat.TRANSPARENT : mDrawable.getOpacity();
	}
}
