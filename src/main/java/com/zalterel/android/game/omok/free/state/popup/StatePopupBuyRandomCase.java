/*
 * Confirms a paid random draw whose price depends on main.myInfo.tempTongBuyType, then routes the
 * answer. CreateWindow picks the price from ItemCasePriceInfo and keeps it in buyPrice: a type of
 * 0 selects RANDOM_ITEM1_PRICE and any other value selects RANDOM_ITEM2_PRICE. ProcessGUIEvent
 * later compares rubycount with that field, going to 1036 when short and to 2068 otherwise. The
 * window must therefore be built before any click is handled.
 */
package com.zalterel.android.game.omok.free.state.popup;

import com.zalterel.android.game.omok.free.data.ItemCasePriceInfo;
import com.zalterel.android.game.omok.free.data.ItemStonePriceInfo;
import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

/**
 * 오목통 뽑기 확인 팝업. 중복된 통을 뽑으면 오목통 레벨이 증가합니다.
 */
public class StatePopupBuyRandomCase extends State {

	int p_w = 720;
	int p_h = 551;
	int m_t = 140;
	int m_b = m_t + 240;
	int b_t = 428;
	int b_b = b_t + 81;

	/**
	 * This stays 0 until CreateWindow runs, and any non-negative rubycount meets a price of 0.
	 */
	private int buyPrice = 0;

	@Override
	public void ProcessGUIEvent(int ctrlIndex) {
		if (main.getWinManager().isDone()) {
			if (ctrlIndex == 9) {
				main.RestoreState(true);
				// An equal balance is enough; only a strictly smaller rubycount takes the shortage
				// branch.
				if (main.getMyInfo().rubycount < buyPrice) {
					// 다이아 부족
					main.ChangeSubState(1036, 1);
				} else {
					// 구매 처리
					main.ChangeSubState(2068, 1);
				}
			} else if (ctrlIndex == 10 || ctrlIndex == 11 || ctrlIndex == -99) {
				// Declining leaves buyPrice as it was; the next CreateWindow call overwrites it.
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

		window.AddStart(0.5f, 0.5f, p_w, p_h, "images/loading/back/back_" + p_h);

		if (main.myInfo.tempTongBuyType == 0) {
			buyPrice = ItemCasePriceInfo.RANDOM_ITEM1_PRICE;
			window.AddLabel(
					140,
					p_w - 140,
					m_t,
					m_b,
					5,
					"오목통을 뽑으시겠습니까?\n중복된 통을 뽑으시면\n오목통 레벨이 증가됩니다.\n\n오목통 뽑기 : "
							+ ItemStonePriceInfo.RANDOM_ITEM1_PRICE + " 다이아", false, CRes.stylePopupM_C_32);
		} else {
			buyPrice = ItemCasePriceInfo.RANDOM_ITEM2_PRICE;
			window.AddLabel(
					140,
					p_w - 140,
					m_t,
					m_b,
					5,
					"오목통을 뽑으시겠습니까?\n중복된 통을 뽑으시면\n오목통 레벨이 증가됩니다.\n\n오목통 뽑기 : "
							+ ItemStonePriceInfo.RANDOM_ITEM2_PRICE + " 다이아", false, CRes.stylePopupM_C_32);
		}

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
