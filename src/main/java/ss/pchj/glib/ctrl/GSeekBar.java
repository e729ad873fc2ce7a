/*
 * Slider control whose only event is the end of a user drag. minValue and maxValue are stored
 * alongside the bar's own 0..max progress.
 */
package ss.pchj.glib.ctrl;

import android.view.View;
import android.widget.SeekBar;

import ss.pchj.glib.GBase;

/**
 * Slider whose range 0..max stands for the values minValue..maxValue. When the user lets go of
 * the thumb the view id is reported as the activity event.
 */
public class GSeekBar extends SeekBar implements IControlView {
	public int minValue = 0;
	public int maxValue = 0;
	public boolean bActive = true;

	public GSeekBar() {
		super(GBase.getActivity());

		setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				GBase.getActivity().SetEventId(getId());
			}
		});
	}

	public void setMinValue(int minValue) {
		this.minValue = minValue;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	@Override
	public View GetView() {
		return this;
	}

	@Override
	public void SetActive(boolean b) {
		bActive = b;
		setEnabled(b);
	}

	@Override
	public void destroy() {
		// Removing the listener stops a late end of drag from reporting this id.
		setOnSeekBarChangeListener(null);
		destroyDrawingCache();
	}
}
