/*
 * Label made scrollable by dragging its text, with a vertical scroll bar shown.
 */
package ss.pchj.glib.ctrl;

import android.text.method.ScrollingMovementMethod;

/**
 * Label whose text scrolls vertically when it is longer than the control.
 */
public class GScrollLabel extends GLabel {
	public GScrollLabel() {
		super();

		setVerticalScrollBarEnabled(true);
		setMovementMethod(new ScrollingMovementMethod());
	}
}
