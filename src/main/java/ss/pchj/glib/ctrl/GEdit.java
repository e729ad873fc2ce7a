/*
 * Text box whose content is read and written as plain strings. After setEvent, confirming the
 * input reports the view id to the activity as an event. Style, hint and active state pass
 * straight through to the EditText.
 */
package ss.pchj.glib.ctrl;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import ss.pchj.glib.GBase;
import ss.pchj.types.GStyle;

/**
 * Text input control.
 */
public class GEdit extends EditText implements IControlView {
	public GEdit() {
		super(GBase.getActivity());
	}

	public void SetStyle(GStyle style) {
		style.apply(this);
	}

	public void SetText(String s) {
		setText(s);
	}

	public String GetText() {
		// getText returns an Editable, so toString turns its current characters into a String.
		return getText().toString();
	}

	public void SetHint(String s) {
		setHint(s);
	}

	/**
	 * Reports the view id as the activity event when the keyboard's action key or Enter is
	 * pressed.
	 */
	public void setEvent() {
		setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Enter from a hardware key arrives as IME_NULL twice (down and up); only the down
				// counts.
				boolean action = actionId != EditorInfo.IME_NULL
					|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
						&& event.getAction() == KeyEvent.ACTION_DOWN);
				if (action)
					GBase.getActivity().SetEventId(getId());
				// Returning true tells the editor the action was handled, so its default behaviour
				// for that action is skipped.
				return action;
			}
		});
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
