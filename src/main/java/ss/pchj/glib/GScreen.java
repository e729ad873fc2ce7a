/*
 * Reads the display size once in Init and compares it with a 720x1200 design size. The per-axis
 * scales are kept in the _org fields. Both axes then take the smaller of the two scales so the
 * aspect ratio is kept. X, Y and Scale use that shared scale to turn design coordinates into
 * pixels.
 */
package ss.pchj.glib;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;

import ss.pchj.types.Vector2;
import ss.pchj.utils.LogUtil;

public class GScreen {
	// Default Device Specific Configuration
	public static final int STD_WIDTH = 720;
	public static final int STD_HEIGHT = 1200;

	public static int width = 0;
	public static int height = 0;

	public static float x_scale = 0.0f;
	public static float y_scale = 0.0f;
	public static float x_scale_org = 0.0f;
	public static float y_scale_org = 0.0f;
	
	public static Rect rect;

	public static void Init(Context context) {
		Log.d("MIN", "###### GScreen Init");
		int gap = 0;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		width = dm.widthPixels;
		height = dm.heightPixels;

		rect = new Rect(0, 0, width, height);
		x_scale = width / (float)STD_WIDTH;
		y_scale = height / (float)STD_HEIGHT;
		x_scale_org = x_scale;
		y_scale_org = y_scale;

		// keep the aspect ratio by using the smaller scale for both axes
		if (y_scale < x_scale) {
			x_scale = y_scale;
		} else if(y_scale > x_scale) {
			y_scale = x_scale;
		}

		LogUtil.debug("GScreen Init w = " + width + ", h = " + height + ", rc = " + rect + ", sx = " + x_scale + ", sy = " + y_scale + " , gap:" + gap);
	}

	public static float X(float x) {
		return x * x_scale;
	}

	public static float Y(float y) {
		return y * y_scale;
	}

	/**
	 * Each edge is rounded on its own. At scale 1.5, (10,20,110,220) becomes (15,30,165,330).
	 */
	public static Rect Scale(Rect rc) {
		return new Rect(Math.round(rc.left * x_scale), Math.round(rc.top * y_scale), Math.round(rc.right * x_scale), Math.round(rc.bottom * y_scale));
	}

	/**
	 * Adds the vector's integer parts without any scaling, so v must already be in pixels.
	 */
	public static Rect MoveRect(Rect rc, Vector2 v) {
		return new Rect(rc.left + v.intx(), rc.top + v.inty(), rc.right + v.intx(), rc.bottom + v.inty());
	}

	/**
	 * True only when width/height is below 0.6. For example 1080x1920 gives 0.5625 and returns
	 * true, while exactly 720x1200 gives 0.6 and returns false.
	 */
	public static boolean isAdOk() {
		float s = (float)width/(float)height;
		return s<0.6f?true:false ;
	}
	
}
