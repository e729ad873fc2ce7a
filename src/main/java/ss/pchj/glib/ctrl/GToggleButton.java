/*
 * Button holding a checked flag with an image to match. SetParams resets the flag to unchecked and
 * installs the listener that flips it on each active click.
 */
package ss.pchj.glib.ctrl;

import android.graphics.drawable.Drawable;
import android.view.View;

import ss.pchj.glib.GBase;
import ss.pchj.utils.SoundPlayer;

/**
 * Check box button: each click flips the checked state and its image, plays the click sound and
 * reports the view id as the activity event. It starts unchecked.
 */
public class GToggleButton extends GButton {
	public Drawable dOff;
	public Drawable dOn;
	public boolean bChecked;

	public GToggleButton() {
		super();

		bChecked = false;
	}

	public void SetParams(Drawable off, Drawable on) {
		dOff = off;
		dOn = on;
		SetChecked(false);

		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// bActive comes from GButton; while it is false, clicks change nothing.
				if (!bActive)
					return;
				// The state is flipped before SetEventId, so isChecked already gives the new state
				// when the event is handled.
				SetChecked(!bChecked);
				SoundPlayer.GetInstance().ButtionClick();
				GBase.getActivity().SetEventId(v.getId());
			}
		});
	}

	private void SetChecked(boolean b) {
		bChecked = b;
		setBackgroundDrawable(bChecked ? dOn : dOff);
	}

	public boolean isChecked() {
		return bChecked;
	}

	@Override
	public void destroy() {
		super.destroy();
		dOff = null;
		dOn = null;
	}
}
