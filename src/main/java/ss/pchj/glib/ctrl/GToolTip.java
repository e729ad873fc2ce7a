/*
 * Hidden text box that Start shows and a delayed Runnable hides again. The Runnable is kept in a
 * field so that the same instance can be removed later.
 */
package ss.pchj.glib.ctrl;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import ss.pchj.glib.GBase;
import ss.pchj.types.GStyle;

/**
 * Text on a background image that stays hidden until Start shows it for a number of seconds.
 */
public class GToolTip extends TextView implements IControlView {
	public boolean bActive = true;

	private final Runnable hide = new Runnable() {
		@Override
		public void run() {
			setVisibility(View.INVISIBLE);
		}
	};

	public GToolTip() {
		super(GBase.getActivity());
	}

	public void SetParams(Drawable bg) {
		setBackgroundDrawable(bg);
		// The tip starts hidden once its background is set.
		setVisibility(View.INVISIBLE);
	}

	public void SetText(String s) {
		setText(s);
	}

	public void SetStyle(GStyle style) {
		style.apply(this);
	}

	/**
	 * Shows the tip and hides it again sec seconds later; a new Start restarts the time.
	 */
	public void Start(float sec) {
		if (!bActive)
			return;

		// Removing the pending hide first leaves only the last delay: Start(2) followed by
		// Start(3) one second later hides the tip 3 s after the second call.
		removeCallbacks(hide);
		setVisibility(View.VISIBLE);
		postDelayed(hide, (long) (sec * 1000.0f));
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
		// A pending hide is removed so that it does not run on a destroyed view.
		removeCallbacks(hide);
		destroyDrawingCache();
	}
}
