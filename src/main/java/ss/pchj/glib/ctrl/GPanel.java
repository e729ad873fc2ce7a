/*
 * Draws one of a set of images over its background at a fixed rect. SetImage stores the index and
 * redraws, and onDraw checks the index against both lists each time.
 */
package ss.pchj.glib.ctrl;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;

import ss.pchj.glib.GBase;

/**
 * Background image with one of several images drawn over it: image i in rects[i] (pixels inside
 * the panel). SetImage chooses which; an index out of range shows the background alone.
 */
public class GPanel extends View implements IControlView {
	public Drawable bg;
	public Rect[] rects;
	public ArrayList<Drawable> textures;
	public int imageIndex;

	public GPanel() {
		super(GBase.getActivity());
	}

	public void SetParams(Drawable bg, Rect[] rects, ArrayList<Drawable> textures, int nFirst) {
		this.bg = bg;
		this.rects = rects;
		this.textures = textures;
		setBackgroundDrawable(bg);
		// nFirst picks the image shown first, under the same range rule.
		SetImage(nFirst);
	}

	public void SetImage(int idx) {
		imageIndex = idx;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (textures == null || rects == null)
			return;
		// Both lists bound the index: with 3 textures and 2 rects, index 2 draws nothing.
		if (imageIndex < 0 || imageIndex >= textures.size() || imageIndex >= rects.length)
			return;

		Drawable d = textures.get(imageIndex);
		// A null entry in either list also leaves only the background.
		if (d == null || rects[imageIndex] == null)
			return;
		d.setBounds(rects[imageIndex]);
		d.draw(canvas);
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
		destroyDrawingCache();
		bg = null;
		rects = null;
		textures = null;
	}
}
