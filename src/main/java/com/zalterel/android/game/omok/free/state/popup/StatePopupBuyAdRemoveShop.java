/*
 * Shop popup that sells ad removal for rubies. CreateWindow shows three product rows (buttons 1400
 * to 1402, with labels from index 0 to 2 of the ProductType2 tables), a label 4100 with the
 * remaining ad-free time and a close button. RefreshState rewrites that label from myInfo.
 * Choosing a row refuses a lifetime owner, opens a confirmation popup when rubies cover the price,
 * or switches to sub-state 1036 when they don't; close or cancel leaves the popup.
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
import ss.pchj.glib.ctrl.GLabel;

public class StatePopupBuyAdRemoveShop extends State {
	int p_w = 720, p_h = 664;
	int m_t = 140, m_b = 380;
	int b_t = 428, b_b = 509;

	int win_w = 661;

	/**
	 * Label 4100 is rewritten on each refresh so the time shown follows getAdRemoveTimeStr();
	 * CreateWindow must have added it first.
	 */
	@Override
	public void RefreshState() {
		((GLabel) main.window.GetControl(4100).GetView()).setText(main.myInfo.getAdRemoveTimeStr());
	}

	@Override
	public void ProcessGUIEvent(int eventID) {
		if (!main.getWinManager().isDone())
			return;

		// 구매확인
		if (eventID >= 1400
				&& eventID < 1400 + ProductType2.AdRemovePrices.length) {

			// Button ids are 1400 + index, e.g. 1402 gives index 2; the check above caps the index
			// at AdRemovePrices.length - 1.
			int select = eventID - 1400;

			// A lifetime owner gets a duplicate-purchase popup, and the selection is not stored.
			if (main.myInfo.isEndlessAdRemove()) {
				// 이미 평생구입한 기록이 있으므로 중복구입이 불가능하다.
				main.popupTitle = "중복구매";
				main.popupMessage = "이미 평생제거된 상태입니다.\n중복구매 할 수 없습니다.";
				main.ChangeSubState(1019,
						1);
			} else {
				// 사용자 구매선택
				main.myInfo.tempSelectAdRemoveShopIndex = select;

				// The test is >=, so an exact balance is enough: 30 rubies against a price of 30
				// opens the confirmation, while 29 goes to sub-state 1036.
				if (main.myInfo.rubycount >= ProductType2.AdRemovePrices[main.myInfo.tempSelectAdRemoveShopIndex]) {
					main.popupTitle = "광고제거";
					main.popupMessage = "광고제거 "
							+ ProductType2.AdRemoveDateString[select]
							+ "을 \n구매하시겠습니까?\n\n중복구매시 날짜가 연장됩니다.!!";
					// The popup title and message are set before this call so the popup it opens
					// can show them.
					main.ChangeSubState2(
							1019,
							2002,
							2027);
				} else {
					main.ChangeSubState(
							1036,
							3001);
				}
			}
		}

		// 구매취소
		else if (eventID == 10
				|| eventID == 11
				|| eventID == -99) {

			main.popupMessage = "";
			main.RestoreState(false);
		}
	}

	@Override
	public GWindow CreateWindow(int phase) {
		GWindow win = new GWindow();
		win.setFull(false);
		win.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None,
				0.0F));

		win.AddImage(8, "images/loading/common/blackmask70");
		win.AddStart(0.5f, 0.5f, p_w, p_h, "images/loading/back/back_adremove");

		win.AddClickButton(31, 689, 117, 251, 1400,
				"images/loading/shop/removead/list_removead_1",
				GClickButton.ButtonAction.DownScale);

		win.AddLabel(188, 488, 160, 205, "광고제거 "
				+ ProductType2.AdRemoveDateString[0], false,
				CRes.styleShopProduct_L_36);
		win.AddLabel(568, 868, 162, 202, ""
				+ ProductType2.AdRemovePrices[0], false,
				CRes.styleShopPrice_L_32);

		win.AddClickButton(31, 689, 261, 395, 1401,
				"images/loading/shop/removead/list_removead_1",
				GClickButton.ButtonAction.DownScale);

		win.AddLabel(188, 488, 304, 349,
				"광고제거 " + ProductType2.AdRemoveDateString[1], false,
				CRes.styleShopProduct_L_36);
		win.AddLabel(568, 868, 306, 346, ""
				+ ProductType2.AdRemovePrices[1], false,
				CRes.styleShopPrice_L_32);

		win.AddClickButton(
				31,
				689,
				404,
				538,
				1402,
				"images/loading/shop/removead/list_removead_1",
				GClickButton.ButtonAction.DownScale);

		win.AddLabel(188, 488, 447, 492,
				"광고제거 " + ProductType2.AdRemoveDateString[2], false,
				CRes.styleShopProduct_L_36);
		win.AddLabel(568, 868, 449, 489, ""
						+ ProductType2.AdRemovePrices[2], false,
				CRes.styleShopPrice_L_32);

		// 남은 광고제거 기간 표시
		win.AddLabel(31, 31 + win_w, 560, 635, 4100,
				main.myInfo.getAdRemoveTimeStr(), false, CRes.styleRemoveAd_L_45);

		win.AddClickButton(100 + 540, 100 + 614, 100 - 77, 100 - 1, 11,
				"images/loading/common/close",
				GClickButton.ButtonAction.Shrink);

		win.AddEnd();

		return win;
	}

	
	@Override
	public GAnimationList CreateAnimation(int phase, int prevState, int prevPhase) {
		return null;
	}


}
