/*
 * Confirms the purchase of one history-list expansion product and routes the answer to the next
 * sub-state. CreateWindow reads row main.myInfo.tempBuyMyHistoryIndex of
 * ProductType2.EXPAND_HISTORY_LIST to show the added slots, the added locks and the price.
 * ProcessGUIEvent reads the same row and compares column 2 with the player's rubycount. That index
 * must therefore be set before this popup opens and must stay unchanged until a button is pressed.
 */
package com.zalterel.android.game.omok.free.state.popup;

import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.pay.ProductType2;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

/**
 * 기보목록 추가 구매 확인 팝업
 */
public class StatePopupBuyExpandHistory extends State {

	int p_w = 720;
	int p_h = 551;
	int m_t = 140;
	/**
	 * Bottom of the message area: 140 + 240 = 380.
	 */
	int m_b = m_t + 240;
	int b_t = 428;
	/**
	 * The button row spans y 428 to 428 + 81 = 509.
	 */
	int b_b = b_t + 81;

	@Override
	public void ProcessGUIEvent(int ctrlIndex) {
		// Clicks are ignored while the window manager is still busy.
		if (main.getWinManager().isDone()) {
			if (ctrlIndex == 9) {
				main.RestoreState(true);
				// A balance exactly equal to the price is enough, because only a strictly smaller
				// rubycount takes the shortage path.
				if (main.getMyInfo().rubycount < ProductType2.EXPAND_HISTORY_LIST[main.myInfo.tempBuyMyHistoryIndex][2]) {
					// 다이아 부족
					main.ChangeSubState(1036, 1);
				} else {
					main.RestoreState(true);
					// 구매 처리
					main.ChangeSubState(2061, 1);
				}
			} else if (ctrlIndex == 10 || ctrlIndex == 11 || ctrlIndex == -99) {
				// The no button, the close id 11 and -99 all just dismiss the popup.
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

		// The background image name is built from p_h, here back_551.
		window.AddStart(0.5f, 0.5f, p_w, p_h, "images/loading/back/back_" + p_h);

		window.AddLabel(140, p_w - 140, m_t, m_b, 5, "기보목록추가 : "
				+ ProductType2.EXPAND_HISTORY_LIST[main.myInfo.tempBuyMyHistoryIndex][0] + "개\n잠금추가 : "
				+ ProductType2.EXPAND_HISTORY_LIST[main.myInfo.tempBuyMyHistoryIndex][1] + "\n구매하시겠습니까?\n\n"
				+ " 구매가격 : " + ProductType2.EXPAND_HISTORY_LIST[main.myInfo.tempBuyMyHistoryIndex][2] + " 다이아",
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
