/*
 * Text view used as a control. Text is set and read as plain strings, and SetText2 defers the
 * setting to the view's message queue.
 */
package ss.pchj.glib.ctrl;

import android.view.View;
import android.widget.TextView;

import ss.pchj.glib.GBase;
import ss.pchj.types.GStyle;

/**
 * Text control.
 */
public class GLabel extends TextView implements IControlView {
	public GLabel() {
		super(GBase.getActivity());
	}

	public void SetStyle(GStyle style) {
		style.apply(this);
	}

	public void SetText(String s) {
		setText(s);
	}

	/**
	 * Same as SetText, but done on the UI thread, so it may be called from any thread.
	 */
	public void SetText2(final String s) {
		// Posted texts run in the order they were posted. A direct SetText made while a SetText2
		// is still pending is therefore overwritten when that SetText2 runs.
		post(new Runnable() {
			@Override
			public void run() {
				setText(s);
			}
		});
	}

	public String GetText() {
		return getText().toString();
	}

	@Override
	public View GetView() {
		return this;
	}

	@Override
	public void SetActive(boolean b) {
		setEnabled(b);
	}

	@Override
	public void destroy() {
		destroyDrawingCache();
	}
}
