/*
 * Shows a yes/no popup over a dimmed background. Yes (id 9) closes the popup and opens sub-state
 * 2040 with param 1. No (id 10), close (id 11) and -99 only close the popup. Clicks are ignored
 * until the window manager is done.
 */
package com.zalterel.android.game.omok.free.state.popup;

import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

public class StatePopupVideoAdYn extends State
{
	int p_w = 538, p_h = 417;
	
	int t_h = 65;
	int m_t, m_b;
	int b_t, b_b;
	int upperTop, upperBottom;
	int buttonWidth;
	
	public StatePopupVideoAdYn()
	{
		m_t = 65; m_b = 265;
		b_t = 300; b_b = 388;
	}
	@Override
	public void ProcessGUIEvent(int id)
	{
		if (main.getWinManager().isDone())
		{
			switch (id)
			{
			case 9:
				// The popup is restored away before sub-state 2040 is entered.
				main.RestoreState(true);
				main.ChangeSubState(2040, 1);
				break;
			
			case 11:
			case 10:
			case -99:
				main.RestoreState(true);
				break;
			}
		}
	}

	@Override
	public void RefreshState()
	{

	}

	@Override
	public GAnimationList CreateAnimation(int param, int old_st, int old_param)
	{
		return null;
	}

	@Override
	public GWindow CreateWindow(int param)
	{
		GWindow win = new GWindow();
		win.setFull(false);
	
		win.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0));
		
		win.AddImage(8, "images/loading/common/blackmask70");
		win.AddStart(0.5f, 0.5f, 559, 433, "images/loading/popup/win/video_ad_popup");
		{
			// Both buttons are 144 wide and centred 90 pixels either side of p_w/2 = 269. Yes
			// spans x 107..251 and no spans 287..431, both within y 300..388.
			win.AddClickButton(p_w / 2 - 72 - 90,  p_w / 2 + 72 - 90, b_t, b_b, 9, "images/loading/popup/popup_yes_btn",GClickButton.ButtonAction.Shrink);
			win.AddClickButton(p_w / 2 - 72 + 90,  p_w / 2 + 72 + 90, b_t, b_b, 10, "images/loading/popup/popup_no_btn",GClickButton.ButtonAction.Shrink);
		}
		
		win.AddEnd();

		return win;
	}

}
