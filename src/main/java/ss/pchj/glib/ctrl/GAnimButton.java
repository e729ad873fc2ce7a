/*
 * Button set up with no press action whose view Animation is started at setup and cleared again on
 * destroy.
 */
package ss.pchj.glib.ctrl;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

/**
 * Click button that keeps playing an eye-catching Animation; a click reports its id at once, with
 * no press effect that would replace that Animation.
 */
public class GAnimButton extends GClickButton {
	public Animation anim;

	public void SetParams(Drawable d0, Animation anim) {
		SetParams(d0, ButtonAction.None);
		this.anim = anim;
		// With a null anim the button stays still.
		if (anim != null)
			startAnimation(anim);
	}

	@Override
	public void destroy() {
		clearAnimation();
		anim = null;
		super.destroy();
	}
}
