/*
 * Yes/no popup confirming a ruby-pack purchase, with main.popupMessage as its text. Button 9
 * clears the popup text, leaves the popup and starts billing for the product code at
 * main.myInfo.tempSelectRubyShopIndex. Buttons 10 and 11 or event -99 clear the text, reset
 * isReturn_State to 0 and leave.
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

public class StatePopupBillingYn extends State {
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
			main.RestoreState(true);
			// The index is read from myInfo, not from this popup, so it is whatever was selected
			// before the popup opened.
			main.PurchaseAll(ProductType2.itemSetBuyCodes[main.myInfo.tempSelectRubyShopIndex]);

		}
		// 구매취소
		else if (eventID == 10
				|| eventID == 11
				|| eventID == -99) {

			main.popupTitle = "";
			main.popupMessage = "";
			// Only the cancel path resets isReturn_State; confirming leaves it unchanged.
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
		// The panel image name is built from p_h, so changing the height also changes the asset
		// loaded, here back_551.
		win.AddStart(0.5f, 0.5f, p_w, p_h, "images/loading/back/back_" + p_h);

		win.AddLabel(140, p_w - 140, m_t, m_b, 5, main.popupMessage, false,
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
