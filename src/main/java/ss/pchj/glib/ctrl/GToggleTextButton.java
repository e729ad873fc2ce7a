/*
 * Button with a text and a checked flag whose image follows the flag. SetParams sets the text,
 * starts the button unchecked and installs the listener.
 */
package ss.pchj.glib.ctrl;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import ss.pchj.glib.GBase;
import ss.pchj.types.GStyle;
import ss.pchj.utils.SoundPlayer;

/**
 * Toggle button with a text over its image: each click flips the checked state and the image,
 * plays the click sound and reports the view id as the activity event.
 */
public class GToggleTextButton extends Button implements IControlView {
	public boolean bActive;
	public boolean bChecked;
	public Drawable dOff;
	public Drawable dOn;

	public GToggleTextButton() {
		super(GBase.getActivity());

		bActive = true;
		bChecked = false;
	}

	public void SetParams(Drawable off, Drawable on, String text) {
		dOff = off;
		dOn = on;
		setText(text);
		// Calling SetParams again also resets the state to unchecked and replaces the listener.
		SetChecked(false);

		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!bActive)
					return;
				// The state is flipped before SetEventId, so a handler reading bChecked sees the
				// new state.
				SetChecked(!bChecked);
				SoundPlayer.GetInstance().ButtionClick();
				GBase.getActivity().SetEventId(v.getId());
			}
		});
	}

	public void SetStyle(GStyle style) {
		style.apply(this);
	}

	private void SetChecked(boolean b) {
		bChecked = b;
		setBackgroundDrawable(bChecked ? dOn : dOff);
	}

	@Override
	public View GetView() {
		return this;
	}

	@Override
	public void SetActive(boolean b) {
		bActive = b;
		// setClickable(false) stops clicks from reaching the listener, and bActive is checked
		// again inside it.
		setClickable(b);
	}

	@Override
	public void destroy() {
		destroyDrawingCache();
		dOff = null;
		dOn = null;
	}
}
