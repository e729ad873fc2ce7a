/*
 * Tells the player that the review reward was granted and asks whether to go to the inbox. Input
 * is ignored until the window manager is done. Yes (event 9) restores the previous state and then
 * requests sub state 2021 with argument 1. No (event 10) only restores the state.
 */
package com.zalterel.android.game.omok.free.state.popup;

import com.zalterel.android.game.omok.free.R;
import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

public class StatePopupReviewReward extends State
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
		if (!main.getWinManager().isDone()) return;

		if (event == 9) {
			main.RestoreState(true);

			main.ChangeSubState(2021, 1);

		}
		else if (event == 10) {
			main.RestoreState(true);
		}


	}
	@Override
	public GWindow CreateWindow(int main_state)
	{
		GWindow gw = new GWindow();
		gw.setFull(false);
		gw.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0.0f));
		gw.AddImage(8, "images/loading/common/blackmask70");
		// The background path comes from p_h, so it resolves to back_551 like the other 551-high
		// popups.
		gw.AddStart(0.5f, 0.5f, p_w, p_h, "images/loading/back/back_"+p_h);
		gw.AddLabel(140, p_w - 140, m_t, m_b, 5,
				"리뷰보상으로\n" + main.getResources().getString(R.string.reward_review)
						+ main.getResources().getString(R.string.item_name) + " 지급!\n\n 수신함으로 이동하시겠습니까?", false, CRes.stylePopupM_C_32);

		gw.AddClickButton(320, 456, b_t, b_b, 9, "images/loading/popup/popup_yes_btn", GClickButton.ButtonAction.Shrink);
		gw.AddClickButton(462, 598, b_t, b_b, 10, "images/loading/popup/popup_no_btn", GClickButton.ButtonAction.Shrink);
		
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
