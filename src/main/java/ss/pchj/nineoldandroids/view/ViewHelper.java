package ss.pchj.nineoldandroids.view;

import android.view.View;

/**
 * Static view property helpers.
 */
public final class ViewHelper {
	private ViewHelper() {
	}

	public static void setAlpha(View view, float alpha) {
		view.setAlpha(alpha);
	}
}
