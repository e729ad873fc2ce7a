/*
 * A confirmation popup saying an equipped stone cannot be combined and asking whether to switch to
 * the default stone. Yes restores the prior state, sets myInfo.alstyle to 0 and requests sub-state
 * 2065. No, 11 or -99 only restores.
 */
package com.zalterel.android.game.omok.free.state.popup;

import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

public class StatePopupMixChangeStone extends State {
	/**
	 * The layout values match the other popups: a 720×551 panel, a message band from y 140 to 380,
	 * and a button row from y 428 to 509.
	 */
	int p_w = 720;
	int p_h = 551;

	int m_t = 140;
	int m_b = 380;

	int b_t = 428;
	int b_b = 509;
	private int buyPrice = 0;

	@Override
	public GWindow CreateWindow(int ph) {
		GWindow win = new GWindow();

		win.setFull(false);
		win.setParam(new GWinParam(GWinParam.WindowTransition.Simple,
				GBase.GDirection.None, 0));

		win.AddImage(8, "images/loading/common/blackmask70");
		// The background name comes from p_h, so changing the height also changes the image
		// loaded.
		win.AddStart(0.5f, 0.5f, p_w, p_h, "images/loading/back/back_" + p_h);

		win.AddLabel(
				140,
				p_w - 140,
				m_t,
				m_b,
				5,
				"장착중인 알은 \n합성할 수 없습니다.\n장착을 해제하고 기본알로\n 장착변경하시겠습니까?",
				false, CRes.stylePopupM_C_32);
		win.AddClickButton(320, 456, b_t, b_b, 9,
				"images/loading/popup/popup_yes_btn",
				GClickButton.ButtonAction.Shrink);
		win.AddClickButton(462, 598, b_t, b_b, 10,
				"images/loading/popup/popup_no_btn",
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
				main.RestoreState(true);
				// 장착해제하고 기본알로
				main.myInfo.alstyle = 0;
				main.ChangeSubState(2065, 1);
			} else if (eventId == 10 || eventId == 11 || eventId == -99) {
				main.RestoreState(true);
			}
		}
	}
}
