/*
 * Same yes/no purchase popup, but the product is fixed by the phase it was opened in rather than
 * by a shop index. Button 9 buys omok_plus_event01 when the phase is 4000 and omok_plus_event02
 * for any other phase. Buttons 10 and 11 or event -99 clear the popup text, reset isReturn_State
 * to 0 and leave.
 */
package com.zalterel.android.game.omok.free.state.popup;

import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

public class StatePopupBillingYnSpecial extends State {

	int p_w = 720, p_h = 551;

	int m_t = 140, m_b = 380;
	int b_t = 428, b_b = 509;

	@Override
	public void RefreshState() {

	}

	@Override
	public void ProcessGUIEvent(int eventID) {

		if (!main.getWinManager().isDone())
			return;

		// 구매확인
		if (eventID == 9) {

			main.popupTitle = "";
			main.popupMessage = "";

			int ItemSelect;

			// The phase is read before RestoreState(true) below, so the choice reflects this
			// popup's phase and not the state being returned to.
			if (main.getPhase() == 4000)
				ItemSelect = 0;
			else
				ItemSelect = 1;

			main.RestoreState(true);

			if (ItemSelect == 0)
				main.PurchaseAll("omok_plus_event01");
			else
				main.PurchaseAll("omok_plus_event02");

		}
		// 구매취소
		else if (eventID == 10
				|| eventID == 11
				|| eventID == -99) {

			main.popupTitle = "";
			main.popupMessage = "";
			main.isReturn_State = 0;

			main.RestoreState(true);

		}
	}

	@Override
	public GWindow CreateWindow(int phase) {

		GWindow win = new GWindow();
		win.setFull(false);
		win.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None,
				0.0F));

		win.AddImage(8, "images/loading/common/blackmask70");
		win.AddStart(0.5f, 0.5f, p_w, p_h, "images/loading/back/back_" + p_h);

		// The message spans the full panel width, 0 to 720, unlike the narrower 140 to 580 band in
		// the ordinary billing popup.
		win.AddLabel(0, p_w, m_t, m_b, 5, main.popupMessage, false,
				CRes.stylePopupM_C_32);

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
	public GAnimationList CreateAnimation(int phase, int prevState,
			int prevPhase) {

		return null;
	}
}
