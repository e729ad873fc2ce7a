/*
 * Asks whether to buy one player's game records for a fixed 20 diamonds and dispatches the answer.
 * Yes checks rubycount against the same 20 shown in the message. It goes to sub-state 1036 when
 * the balance is short and to 2060 otherwise. No, close or -99 only restore the previous state.
 */
package com.zalterel.android.game.omok.free.state.popup;

import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

/**
 * 기보 구매 확인 팝업 (20 다이아)
 */
public class StatePopupBuyHistory extends State {

	int p_w = 720;
	int p_h = 551;
	int m_t = 140;
	int m_b = m_t + 240;
	int b_t = 428;
	int b_b = b_t + 81;

	@Override
	public void ProcessGUIEvent(int ctrlIndex) {
		if (main.getWinManager().isDone()) {
			if (ctrlIndex == 9) {
				main.RestoreState(true);
				// The price 20 is written both here and in the label text, so changing it means
				// editing both places.
				if (main.getMyInfo().rubycount < 20) {
					// 다이아 부족
					main.ChangeSubState(1036, 3001);
				} else {
					// 구매 처리
					main.ChangeSubState(2060, 1);
				}
			} else if (ctrlIndex == 10 || ctrlIndex == 11 || ctrlIndex == -99) {
				main.RestoreState(true);
			}
		}
	}

	@Override
	public GWindow CreateWindow(int mainPhase) {
		GWindow window = new GWindow();
		window.setFull(false);
		window.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0f));

		window.AddImage(8, "images/loading/common/blackmask70");

		// The background is back_551, matching p_h.
		window.AddStart(0.5f, 0.5f, p_w, p_h, "images/loading/back/back_" + p_h);

		window.AddLabel(
				140,
				p_w - 140,
				m_t,
				m_b,
				5,
				"해당 유저의 기보를 구매하시겠습니까?\n기보를 구매하시면 1주일동안 \n기보를 볼수 있습니다.\n\n기보구매 : 20 다이아",
				false, CRes.stylePopupM_C_32);

		window.AddClickButton(320, 456, b_t, b_b, 9, "images/loading/popup/popup_yes_btn",
				GClickButton.ButtonAction.Shrink);
		window.AddClickButton(462, 598, b_t, b_b, 10, "images/loading/popup/popup_no_btn",
				GClickButton.ButtonAction.Shrink);

		window.AddEnd();

		return window;
	}

	@Override
	public GAnimationList CreateAnimation(int mainPhase, int oldState, int oldSubState) {
		return null;
	}

	@Override
	public void RefreshState() {
	}

}
