/*
 * Tells the player how many hearts were just added, reading main.getHeartRewardCount() once when
 * the window is built. Events 9 (the yes button), 11 and -99 are handled only after the window
 * manager is done. They restore the previous state with false, where the other popups here pass
 * true, and then reset the heart reward count to 0.
 */
package com.zalterel.android.game.omok.free.state.popup;

import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

public class StatePopupReward extends State
{
	// 팝업창 크기
	int p_w = 720;
	int p_h = 551;

	int m_t = 140;
	int m_b = 380; 
	
	int b_t = 428;
	int b_b = 509;
	
	@Override
	public void ProcessGUIEvent(int event)
	{
		if (main.getWinManager().isDone()) {
			if (event == 9 || event == 11 || event == -99) {
				main.RestoreState(false);
				// The label text was fixed in CreateWindow, so clearing the count here leaves the
				// shown number as it is and only affects the next read.
				main.setHeartRewardCount(0);
			}
		}
	}
	@Override
	public GWindow CreateWindow(int main_state)
	{
		GWindow gw = new GWindow();
		gw.setFull(false);
		gw.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0.0f));
		gw.AddImage(8, "images/loading/common/blackmask70");
		gw.AddStart(0.5f, 0.5f, p_w, p_h, "images/loading/back/back_"+p_h);
		gw.AddLabel(140, p_w - 140, m_t, m_b, 5,
				main.getHeartRewardCount()+"개의 하트가 충전 되었습니다.", false, CRes.stylePopupM_C_32);

		gw.AddClickButton(320, 456, b_t, b_b, 9, "images/loading/popup/popup_yes_btn", GClickButton.ButtonAction.Shrink);

		gw.AddEnd();
		
		return gw;
	}
	@Override
	public GAnimationList CreateAnimation(int main_state, int sub_state, int render_type)
	{
		return null;
	}
	@Override
	public void RefreshState()
	{

	}
}
