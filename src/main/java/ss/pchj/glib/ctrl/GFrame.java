/*
 * Frame layout used as a plain control that returns itself as its view.
 */
package ss.pchj.glib.ctrl;

import android.view.View;
import android.widget.FrameLayout;

import ss.pchj.glib.GBase;

/**
 * Plain container control; GWindow and the groups opened by AddStart are frames.
 */
public class GFrame extends FrameLayout implements IControlView {
	public GFrame() {
		super(GBase.getActivity());
	}

	@Override
	public View GetView() {
		return this;
	}

	@Override
	public void SetActive(boolean b) {
		// setEnabled is not passed down to the children, which keep their own state.
		setEnabled(b);
	}

	@Override
	public void destroy() {
		destroyDrawingCache();
	}
}
