package ss.pchj.glib.ctrl;

import android.view.View;

/**
 * What every control added to a GWindow provides.
 */
public interface IControlView {
	public View GetView();

	public void SetActive(boolean b);

	public void destroy();
}
