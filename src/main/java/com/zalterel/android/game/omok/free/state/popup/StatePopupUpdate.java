/*
 * Shows a popup whose only control is an OK button, id 9, under a message asking the player to
 * update and relaunch. Pressing it opens the market page for main.myInfo.serverPackage and
 * finishes the activity. ProcessGUIEvent has no case for any other id, so this popup cannot be
 * dismissed.
 */
package com.zalterel.android.game.omok.free.state.popup;

import android.content.Intent;
import android.net.Uri;

import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

public class StatePopupUpdate extends State
{
	int p_w = 720, p_h = 551;
	
	int m_t, m_b;
	int b_t, b_b;
	
	public StatePopupUpdate()
	{
		// m_t/m_b set the message's vertical band and b_t/b_b set the button's. CreateWindow reads
		// them.
		m_t = 140; m_b = 380;
		b_t = 428; b_b = 509;
	}
	@Override
	public void ProcessGUIEvent(int id)
	{
		if (main.getWinManager().isDone())
		{
			switch (id)
			{
			case 9:
				Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
				marketLaunch.setData(Uri.parse("market://details?id=" + main.myInfo.serverPackage));
				main.startActivity(marketLaunch);
				
				// The activity finishes right after the store launch, so the app does not continue
				// in its old version.
				main.finish();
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
		// The background path is built from p_h, giving "images/loading/back/back_551".
		win.AddStart(0.5f, 0.5f, p_w, p_h, "images/loading/back/back_" + p_h);
		
		{
			win.AddLabel(140, p_w - 140, m_t, m_b, 5, "새로운 버전이 나왔습니다.\n업데이트 후 다시 실행해주세요.", false, CRes.stylePopupM_C_32);
			win.AddClickButton(462, 598, b_t, b_b, 9, "images/loading/popup/popup_ok_btn",GClickButton.ButtonAction.Shrink);
		}
		
		win.AddEnd();

		return win;
	}

}
