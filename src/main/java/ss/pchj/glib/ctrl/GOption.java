/*
 * Button that keeps a selected flag and shows dOn or dOff to match it. Its click listener flips
 * the flag before reporting, while setting the flag from code changes the image without sending
 * any event.
 */
package ss.pchj.glib.ctrl;

import android.graphics.drawable.Drawable;
import android.view.View;

import ss.pchj.glib.GBase;
import ss.pchj.utils.SoundPlayer;

/**
 * Option (check) button; bSelected is read through GWindow.GetOption.
 */
public class GOption extends GButton {
	public boolean bSelected;
	public Drawable dOff;
	public Drawable dOn;

	public void SetParams(Drawable off, Drawable on, boolean bSelected) {
		dOff = off;
		dOn = on;
		SetSelected(bSelected);
	}

	public void SetSelected(boolean b) {
		bSelected = b;
		setBackgroundDrawable(bSelected ? dOn : dOff);
	}

	/**
	 * A click flips the selection, plays the click sound and reports the view id as the activity
	 * event.
	 */
	@Override
	public void SetClickListener() {
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!bActive)
					return;
				// The flag is flipped before SetEventId, so an event handler reading the option
				// sees the new state.
				SetSelected(!bSelected);
				SoundPlayer.GetInstance().ButtionClick();
				GBase.getActivity().SetEventId(v.getId());
			}
		});
	}

	@Override
	public void destroy() {
		super.destroy();
		dOff = null;
		dOn = null;
	}
}
