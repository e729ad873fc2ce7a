/*
 * A mutable holder for four pixel offsets. Its factories build one from two rects or as all zeros.
 */
package ss.pchj.glib;

import android.graphics.Rect;

/**
 * Four margins (left, top, right, bottom) in pixels; used as FrameLayout margins, so negative
 * values are allowed.
 */
public class GMargin {
	public int left;
	public int top;
	public int right;
	public int bottom;

	public GMargin(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	/**
	 * Margins that place inner inside outer: the distances from each edge of outer to the same
	 * edge of inner. Example: outer (0,0,100,100), inner (10,20,60,90) gives (10,20,40,10).
	 */
	public static GMargin Diff(Rect outer, Rect inner) {
		// Right and bottom are measured inward from outer's edges, so an inner rect that extends
		// past outer gives negative values.
		return new GMargin(inner.left - outer.left, inner.top - outer.top,
				outer.right - inner.right, outer.bottom - inner.bottom);
	}

	/**
	 * A new zero margin each call, so callers may change it freely.
	 */
	public static GMargin zero() {
		return new GMargin(0, 0, 0, 0);
	}
}
