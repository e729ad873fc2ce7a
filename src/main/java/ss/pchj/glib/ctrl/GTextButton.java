/*
 * Text button whose click runs a short scale effect and reports only when that effect finishes.
 * bClicked blocks further clicks from the moment of the click until OnClickEnd. SetParams installs
 * the image, the action and the click listener, so the button does not respond to clicks before it
 * is called.
 */
package ss.pchj.glib.ctrl;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;

import ss.pchj.glib.GBase;
import ss.pchj.types.GStyle;
import ss.pchj.utils.SoundPlayer;

/**
 * Button with a text over its image and the press effects of GClickButton: a click plays the
 * click sound, runs the effect of the action and reports the view id as the activity event when
 * the effect ends. Further clicks are ignored until then.
 */
public class GTextButton extends Button implements IControlView {
	public boolean bActive;
	public boolean bClicked;
	public GClickButton.ButtonAction action;
	public Drawable d0;

	public GTextButton() {
		super(GBase.getActivity());

		bActive = true;
		bClicked = false;
		// Shrink is the action used until SetParams gives another one.
		action = GClickButton.ButtonAction.Shrink;
	}

	public void SetParams(Drawable d0, GClickButton.ButtonAction action) {
		this.d0 = d0;
		this.action = action;
		setBackgroundDrawable(d0);

		// Each call installs a new listener in place of the old one.
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (bActive && !bClicked)
					OnClick();
			}
		});
	}

	public void SetStyle(GStyle style) {
		style.apply(this);
	}

	private void OnClick() {
		bClicked = true;
		SoundPlayer.GetInstance().ButtionClick();

		// Same scales and length as GClickButton: 90 % for Shrink/DownScale, 110 % for Expand,
		// half of tInterval; the other actions report at once.
		float s;
		switch (action) {
		case Shrink:
		case DownScale:
			s = 0.9f;
			break;
		case Expand:
			s = 1.1f;
			break;
		default:
			OnClickEnd();
			return;
		}

		// Scales around the centre of the view. Without fillAfter, the view returns to full size
		// when the effect ends.
		ScaleAnimation anim = new ScaleAnimation(1, s, 1, s,
			ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		// A tInterval of 0.4 gives 200 ms.
		anim.setDuration((long) (GClickButton.tInterval * 1000.0f / 2.0f));
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override public void onAnimationStart(Animation animation) { }
			@Override public void onAnimationRepeat(Animation animation) { }
			@Override
			public void onAnimationEnd(Animation animation) {
				// Reports from the animation's end callback, so the event comes after the effect
				// has played.
				OnClickEnd();
			}
		});
		startAnimation(anim);
	}

	private void OnClickEnd() {
		bClicked = false;
		GBase.getActivity().SetEventId(getId());
	}

	@Override
	public View GetView() {
		return this;
	}

	@Override
	public void SetActive(boolean b) {
		bActive = b;
		// setClickable(false) stops clicks from reaching the listener, and bActive is checked
		// inside the listener as well.
		setClickable(b);
	}

	@Override
	public void destroy() {
		destroyDrawingCache();
		d0 = null;
	}
}
