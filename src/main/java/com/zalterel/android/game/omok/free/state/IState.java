/*
 * Contract for screen states: react to GUI events by control id, refresh, create windows and
 * animations, and accept the activity.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.MainActivity;

import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;

public interface IState extends StateIf {
	
	public void ProcessGUIEvent(int id);

	public void RefreshState();

	public GWindow CreateWindow(int id);
	public GAnimationList CreateAnimation(int id, int src, int dest);
	public void setContext(MainActivity context);

}
