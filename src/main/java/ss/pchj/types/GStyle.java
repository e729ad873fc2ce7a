package ss.pchj.types;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import ss.pchj.glib.GScreen;

/**
 * Text style for labels, edits, text buttons and tooltips. mask says which of the five values
 * apply (31 = all). size is in design pixels of the 720x1200 layout and is scaled to the screen.
 */
public class GStyle {
	public static final int MASK_FONT = 1;
	public static final int MASK_STYLE = 2;
	public static final int MASK_SIZE = 4;
	public static final int MASK_COLOR = 8;
	public static final int MASK_GRAVITY = 16;

	public int mask;
	public Typeface font;
	public int style;
	public int size;
	public int color;
	public int gravity;

	/**
	 * @param style Typeface.NORMAL (0) or Typeface.BOLD (1)
	 * @param color ARGB
	 * @param gravity android.view.Gravity flags, e.g. 17 = CENTER
	 */
	public GStyle(int mask, Typeface font, int style, int size, int color, int gravity) {
		this.mask = mask;
		this.font = font;
		this.style = style;
		this.size = size;
		this.color = color;
		this.gravity = gravity;
	}

	public void apply(TextView tv) {
		if ((mask & (MASK_FONT | MASK_STYLE)) != 0) {
			// A null font (not loaded) falls back to the default family with the same style.
			Typeface tf = (mask & MASK_FONT) != 0 ? font : tv.getTypeface();
			int st = (mask & MASK_STYLE) != 0 ? style : Typeface.NORMAL;
			tv.setTypeface(tf, st);
		}
		if ((mask & MASK_SIZE) != 0)
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, GScreen.X(size));
		if ((mask & MASK_COLOR) != 0)
			tv.setTextColor(color);
		if ((mask & MASK_GRAVITY) != 0)
			tv.setGravity(gravity);
	}
}
