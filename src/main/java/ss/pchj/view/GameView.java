/*
 * Base for views that handle GUI commands given as integer codes and reach the main activity
 * through a field set after construction.
 */
package ss.pchj.view;

import com.zalterel.android.game.omok.free.MainActivity;

public abstract class GameView {

	public MainActivity mainActivity;
	
	public abstract void ProcessGUIEvent(int command);

	/**
	 * set main activity
	 */
	public void setMainActivity(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
}
