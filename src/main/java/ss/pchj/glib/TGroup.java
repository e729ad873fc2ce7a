/*
 * Pairs a rect and a frame as saved state. destroy clears both references and does not touch the
 * frame itself.
 */
package ss.pchj.glib;

import android.graphics.Rect;
import android.widget.FrameLayout;

/**
 * The container rect and frame that were current when a group opened; GWindow restores them when
 * the group closes.
 */
public class TGroup {
	public Rect rect;
	public FrameLayout frame;

	public TGroup(Rect rect, FrameLayout frame) {
		this.rect = rect;
		this.frame = frame;
	}

	public void destroy() {
		rect = null;
		frame = null;
	}
}
