/*
 * Shows a popup with a scrollable notice whose text comes from
 * main.myInfo.getBuySpecialEventMessage(), plus a shop button and a close button. CreateWindow
 * gives the shop button id 1200 and the close button id 11, and ProcessGUIEvent maps those ids to
 * state changes. Events are handled only once the window manager reports done.
 */
package com.zalterel.android.game.omok.free.state.popup;

import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

public class StatePopupSpecialDiaInfo extends State
{
	int p_w = 685, p_h = 1144;
	public StatePopupSpecialDiaInfo()
	{
		
	}
	
	@Override
	public void ProcessGUIEvent(int id) {
		// Clicks that arrive while the window manager is not done fall through and are ignored.
		if (main.getWinManager().isDone())
		{
			switch (id)
			{
			case 9:
			case 11:
			case -99:
				main.RestoreState(true);
				break;
				
			// Id 1200 comes from the shop button. It closes this popup first, then opens sub-state
			// 1020 with param 300.
			case 1200:
				main.RestoreState(true);
				main.ChangeSubState(1020, 300);
				break;
			
			}
		}
	}

	@Override
	public void RefreshState() {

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
		win.AddStart(18, 703, 0, 1144, 1004, "images/loading/back/back_notice");
		win.AddImage(217, 475, 2, 88, 5, "images/loading/back/title_special");
		win.AddImage(51, 636, 113, 1008, 5, "images/loading/back/back_notice_black");
		// With p_w 685, the scroll spans x 40..645 and y 113..1008, the same vertical band as the
		// dark notice backing.
		win.AddVScroll(40, p_w - 40, 113, 1008, 140 + 8, 4.2f, true);
		// The label's right edge is p_w - 80 - 30 = 575, inside the scroll's 605-pixel width. It
		// holds the special-event message.
		win.AddLabel(30, p_w - 80 - 30, 30, 850, 146, main.myInfo.getBuySpecialEventMessage(), false, CRes.styleNotice_L_32);
		win.AddVEnd(148);
		win.AddClickButton(354, 500, 1018, 1095, 1200, "images/loading/popup/btn_popup_shop",GClickButton.ButtonAction.Shrink);
		win.AddClickButton(504, 640, 1016, 1097, 11, "images/loading/popup/popup_close_btn",GClickButton.ButtonAction.Shrink);
		win.AddEnd(1005);
		return win;
	}
	
}
