/*
 * Lists the history-list expansion products as four buttons and hands the chosen one to a
 * confirmation step. Each button id is 160000 plus the product's row in
 * ProductType2.EXPAND_HISTORY_LIST. ProcessGUIEvent turns the id back into that row and stores it
 * in main.myInfo.tempBuyMyHistoryIndex. It then switches to sub-state 1070, so the next step reads
 * the choice from the shared player info.
 */
package com.zalterel.android.game.omok.free.state.popup;

import com.zalterel.android.game.omok.free.pay.ProductType2;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

/**
 * 기보목록 구매하기 팝업
 */
public class StatePopupBuyExpandShop extends State {

	int p_w = 720;
	int p_h = 569;
	int m_t = 140;
	int m_b = m_t + 240;
	int b_t = 428;
	int b_b = b_t + 81;

	@Override
	public void ProcessGUIEvent(int ctrlIndex) {
		if (main.getWinManager().isDone()) {
			// The upper bound accepts only ids for rows that exist; with a four-row list, ids
			// 160000 to 160003 pass and 160004 would not.
			if (ctrlIndex >= 160000 && ctrlIndex < 160000 + ProductType2.EXPAND_HISTORY_LIST.length) {
				// For example, id 160002 stores index 2.
				main.myInfo.tempBuyMyHistoryIndex = ctrlIndex - 160000;
				// 선택한 상품의 구매 확인
				main.ChangeSubState(1070, 1);
			} else if (ctrlIndex == 10 || ctrlIndex == 11 || ctrlIndex == -99) {
				main.popupMessage = "";
				main.RestoreState(false);
			}
		}
	}

	@Override
	public GWindow CreateWindow(int mainPhase) {
		GWindow window = new GWindow();
		window.setFull(false);
		window.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0f));

		window.AddImage(8, "images/loading/common/blackmask70");
		window.AddStart(0.5f, 0.5f, p_w, p_h, "images/loading/back/back_history_shop");

		// The rows are 108 px tall and are stacked without gaps from y 106 to 538.
		window.AddClickButton(29, 691, 106, 214, 160000, "images/loading/shop/history/button_0",
				GClickButton.ButtonAction.DownScale);
		window.AddClickButton(29, 691, 214, 322, 160001, "images/loading/shop/history/button_1",
				GClickButton.ButtonAction.DownScale);
		window.AddClickButton(29, 691, 322, 430, 160002, "images/loading/shop/history/button_2",
				GClickButton.ButtonAction.DownScale);
		window.AddClickButton(29, 691, 430, 538, 160003, "images/loading/shop/history/button_3",
				GClickButton.ButtonAction.DownScale);

		window.AddClickButton(640, 714, 23, 99, 11, "images/loading/common/close", GClickButton.ButtonAction.Shrink);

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
