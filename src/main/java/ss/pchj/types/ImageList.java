package ss.pchj.types;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import ss.pchj.glib.GUtils;

/**
 * Numbered image frames loaded through GUtils.LoadImage: prefix+i (".png" is added by the
 * loader). A frame that fails to load is kept as null, so size() always equals the count.
 */
public class ImageList extends ArrayList<Drawable> {
	private static final long serialVersionUID = 1L;

	/**
	 * Loads prefix0 .. prefix(count-1).
	 */
	public ImageList(String prefix, int count) {
		this(prefix, 0, count);
	}

	/**
	 * Loads prefix{start} .. prefix{start+count-1}.
	 */
	public ImageList(String prefix, int start, int count) {
		super(count);
		for (int i = start; i < start + count; i++) {
			add(GUtils.LoadImage(prefix + i));
		}
	}

	/**
	 * Called by every control that showed the list when it is destroyed. The lists in CRes are
	 * static and shared by all windows, and the drawables belong to GUtils' image cache, so the
	 * frames are kept: clearing them here would blank the list for every later window.
	 */
	public void destory() {
	}
}
