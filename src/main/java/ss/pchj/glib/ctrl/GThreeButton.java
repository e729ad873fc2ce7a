/*
 * Adds an inactive image to GClickButton through two setup overloads, one taking a pressed image
 * and one taking a press effect.
 */
package ss.pchj.glib.ctrl;

import android.graphics.drawable.Drawable;

/**
 * Click button with a third image that it shows while inactive (GClickButton.d2).
 */
public class GThreeButton extends GClickButton {
	/**
	 * normal, pressed and inactive images; the press swaps to the pressed image.
	 */
	public void SetParams(Drawable d0, Drawable d1, Drawable d2) {
		SetParams(d0, d1);
		this.d2 = d2;
	}

	/**
	 * normal image, press effect and inactive image.
	 */
	public void SetParams(Drawable d0, ButtonAction action, Drawable d2) {
		// Only reorders the arguments for the GClickButton overload.
		SetParams(d0, d2, action);
	}
}
