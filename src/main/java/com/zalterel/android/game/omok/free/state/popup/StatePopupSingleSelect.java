/*
 * Shows a popup with three option buttons and a close button. Clicks are ignored until the window
 * manager is done. Button 200102 closes the popup and starts single play. Buttons 200105 and
 * 200106 close the top window and then set up a sub-state with 10 or 9 and 3013, and IDs 11 and
 * -99 only close it.
 */
package com.zalterel.android.game.omok.free.state.popup;

import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

public class StatePopupSingleSelect extends State {

	public StatePopupSingleSelect()
	{

	}

	@Override
	public void ProcessGUIEvent(int guiID)
	{
		if(main.getWinManager().isDone()==false)
			return;
		
		if(guiID==200102)
		{
			// Restores the previous state before starting single play.
			main.RestoreState(true);
			main.StartSinglePlay();
		}
		else if(guiID==200105)
		{
			// 맨위창을 닫는다.
			main.RestoreState(true);
			// 자동으로 열릴 창을 세팅
			main.ChangeSubState(10, 3013 );
		}
		else if(guiID==200106)
		{
			// 맨위창을 닫는다.
			main.RestoreState(true);
			// 자동으로 열릴 창을 세팅
			main.ChangeSubState(9, 3013 );
		}
		else if(guiID==11 || guiID==-99) // 기타 종료.
		{
			main.RestoreState(true);
		}
	}

	@Override
	public void RefreshState()
	{
	}

	@Override
	public GWindow CreateWindow(int phase)
	{
		GWindow win = new GWindow();
		win.setFull(false);

		win.setParam(new GWinParam(GWinParam.WindowTransition.Simple,
				GBase.GDirection.None, 0));

		win.AddImage(8,"images/loading/common/blackmask70");

		win.AddStart(0.5f,0.5f, 720, 648, 1000, "images/loading/back/back_single");

		win.AddButton(128,593, 144,289, 200102,
				"images/loading/popup/single/button_0");

		win.AddButton(128,593, 289,434, 200105,
				"images/loading/popup/single/button_1");

		win.AddButton(128,593, 434,579, 200106,
				"images/loading/popup/single/button_2");

		win.AddClickButton(590, 664, 20, 96, 11,
				"images/loading/common/close", GClickButton.ButtonAction.Shrink);

		win.AddEnd(1001);

		return win;
	}

	@Override
	public GAnimationList CreateAnimation(int newphase, int aniphase, int oldphase)
	{
		// This popup builds no animation list for any phase.
		return null;
	}
}
