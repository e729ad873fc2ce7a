/*
 * A modal confirmation popup warning that withdrawing deletes the player's level, score and
 * ranking records. Button 9 restores the prior state and then requests sub-state 2009. Buttons 10
 * and 11, and event -99, only restore the prior state.
 */
package com.zalterel.android.game.omok.free.state.popup;

import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

public class StatePopupLogout extends State {
	/**
	 * Panel size; p_h also picks the background image, here "back_551".
	 */
	int p_w = 720;
	int p_h = 551;

	/**
	 * Vertical band for the message label, between y 140 and y 380.
	 */
	int m_t = 140;
	int m_b = 380;

	/**
	 * Vertical band shared by the yes and no buttons, between y 428 and y 509.
	 */
	int b_t = 428;
	int b_b = 509;

	@Override
	public GWindow CreateWindow(int ph) {
		GWindow win = new GWindow();

		win.setFull(false);
		win.setParam(new GWinParam(GWinParam.WindowTransition.Simple,
				GBase.GDirection.None, 0));

		win.AddImage(8, "images/loading/common/blackmask70");
		win.AddStart(0.5f, 0.5f, p_w, p_h, "images/loading/back/back_" + p_h);

		win.AddLabel(
				140,
				p_w - 140,
				m_t,
				m_b,
				5,
				"탈퇴하시면 획득하신 레벨,점수\n랭킹기록이 모두 삭제됩니다.\n탈퇴하시겠습니까?",
				false, CRes.stylePopupM_C_32);
		// Ids 9, 10 and 11 are the event ids that ProcessGUIEvent matches, so they must stay in
		// step with that method.
		win.AddClickButton(320, 456, b_t, b_b, 9,
				"images/loading/popup/popup_yes_btn",
				GClickButton.ButtonAction.Shrink);
		win.AddClickButton(462, 598, b_t, b_b, 10,
				"images/loading/popup/popup_no_btn",
				GClickButton.ButtonAction.Shrink);
		win.AddClickButton(570, 644, 23, 99, 11,
				"images/loading/common/close",
				GClickButton.ButtonAction.Shrink);
		win.AddEnd();
		return win;
	}

	@Override
	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph) {
		return null;
	}

	@Override
	public void RefreshState() {
	}

	@Override
	public void ProcessGUIEvent(int eventId) {
		// Clicks are ignored until the window manager reports done.
		if (main.getWinManager().isDone()) {
			if (eventId == 9) {
				// The prior state is restored before the sub-state change, so 2009 is requested
				// from the restored state and not from this popup.
				main.RestoreState(true);
				main.ChangeSubState(2009, 1);
			} else if (eventId == 10 || eventId == 11 || eventId == -99) {
				main.RestoreState(true);
			}
		}
	}
}
