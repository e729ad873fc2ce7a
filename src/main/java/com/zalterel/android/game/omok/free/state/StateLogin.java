/*
 * Shows one image in phase 1 and moves to sub-state 2006 as soon as the window manager reports
 * done; other phases get an empty window, and no animation is added for any phase.
 */
package com.zalterel.android.game.omok.free.state;

import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;

public class StateLogin extends State
{
	public void ProcessGUIEvent(int id)
	{
		if(main.getWinManager().isDone())
		{
			main.ChangeSubState(2006, 1);
		}
	}
	public GWindow CreateWindow(int ph)
	{
		GWindow win = new GWindow();
		switch(ph)
		{
		case 1:
			win.AddImage(0,  1200, 0, 720, 1, "images/loading/agreement_image", false, true);
			break;
		}
		return win;
	}
	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph)
	{
		GAnimationList alist=new GAnimationList();
		switch(ph)
		{
		}
		return alist;
	}
	public void RefreshState() { }
}
