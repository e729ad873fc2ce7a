/*
 * Wraps one IControlView together with its layout Rect, an id and a type that is SINGLE by default
 * or START or END. Visibility, alpha and the active flag are passed on to the wrapped view. When
 * ctrl or its view is null, these calls do nothing.
 */
package ss.pchj.glib;

import android.graphics.Rect;
import android.view.View;

import com.zalterel.android.game.omok.free.MainActivity;

import ss.pchj.glib.ctrl.GGifImage;
import ss.pchj.glib.ctrl.IControlView;
import ss.pchj.nineoldandroids.view.ViewHelper;
import ss.pchj.utils.LogUtil;

public class GControl {
	public int type;
	public Rect rc;
	public int id;
	public IControlView ctrl;
	public static final int SINGLE = 0;
	public static final int START = 1;
	public static final int END = 2;

	public GControl(Rect rc, int id, IControlView ctrl) {
		this.type = SINGLE;
		this.rc = rc;
		this.id = id;
		this.ctrl = ctrl;
	}

	public GControl(int type, Rect rc, int id, IControlView ctrl) {
		this.type = type;
		this.rc = rc;
		this.id = id;
		this.ctrl = ctrl;
	}

	public View GetView() {
		return ctrl == null ? null : ctrl.GetView();
	}

	public void SetVisible(boolean visible) {
		// Debug logging only runs when control id 79 is being shown, and it reads the phase of the
		// MainActivity instance.
		if (new StringBuilder()
		.append(id).toString().equals("79") && visible) {
			LogUtil.debug(new StringBuilder()
			.append(id).append("########## SetVisible:").append(visible).append(" , phase:").append(MainActivity.getInstance().phase).toString());
		}
		if (ctrl != null) {
			final View view = ctrl.GetView();
			if (view != null) {
				// Showing accepts either GONE or INVISIBLE. Hiding always uses GONE, so the view
				// also gives up its layout space.
				if (visible) {
					if (view.getVisibility() == View.GONE
					|| view.getVisibility() == View.INVISIBLE) {
						view.setVisibility(View.VISIBLE);
					}
				} else {
					// Only a view that is currently VISIBLE is hidden, and if it is a GGifImage
					// its animation is stopped too. A view that is INVISIBLE stays INVISIBLE.
					if (view.getVisibility() == View.VISIBLE) {
						view.setVisibility(View.GONE);
						try {
							if (view instanceof GGifImage) {
								((GGifImage) view).Stop();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	public void SetAlpha(float alpha) {
		if (ctrl != null) {
			final View view = ctrl.GetView();
			if (view != null) {
				ViewHelper.setAlpha(view, alpha); 
			}
		}
	}

	public void SetActive(boolean active) {
		if (ctrl != null)
			ctrl.SetActive(active);
	}

	/**
	 * Destroys the wrapped control and clears ctrl and rc. After this GetView returns null and
	 * SetAlpha and SetActive do nothing.
	 */
	public void destory() {
		if (this.ctrl != null) {
			this.ctrl.destroy();
		} 
		this.ctrl = null;
		this.rc = null;
	}
}
