/*
 * Collects a coupon code from a text field and either rejects an empty entry or hands it on for
 * redemption. CreateWindow adds the field as control 202. On OK (id 9), ProcessGUIEvent trims the
 * field's text into main.edit_couponnumber and hides the soft keyboard. It then goes to sub-state
 * 1019 with an error title and message when the text is empty, or to 2019 otherwise. Close (11) or
 * -99 hides the keyboard and restores the previous state without reading the field. Both paths
 * rely on main.window still holding control 202.
 */
package com.zalterel.android.game.omok.free.state.popup;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GEdit;
import ss.pchj.utils.LogUtil;

/**
 * 쿠폰입력 팝업
 */

public class StatePopupCoupon extends State {

	// 팝업 크기
	int p_w = 580;
	int p_h = 413;
	/**
	 * These buttons sit lower than in the 551-tall popups: y 304 to 304 + 81 = 385.
	 */
	int b_t = 304;
	int b_b = b_t + 81;

	@Override
	public void ProcessGUIEvent(int ctrlIndex) {
		if (main.getWinManager().isDone()) {
			if (ctrlIndex == 9) {
				main.edit_couponnumber = ((GEdit) main.window.GetControl(202).GetView()).GetText()
						.trim();
				// Any exception while hiding the keyboard is only printed, so the coupon flow goes
				// on even if hiding fails.
				try {
					InputMethodManager imm = (InputMethodManager) GameApplication.getInstance()
							.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(((GEdit) main.window.GetControl(202).GetView())
							.getWindowToken(), 0);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A code of only spaces trims to empty and is rejected the same way.
				if (main.edit_couponnumber.equals("")) {
					main.popupTitle = "쿠폰번호";
					main.popupMessage = "쿠폰번호를 다시 입력해주세요";
					main.ChangeSubState(1019, 1);
				} else {

					LogUtil.debug("edit_coupon : " + main.edit_couponnumber);

					main.ChangeSubState(2019, 1);
				}
			} else if (ctrlIndex == 11 || ctrlIndex == -99) {

				try {
					InputMethodManager imm = (InputMethodManager) GameApplication.getInstance()
							.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(((GEdit) main.window.GetControl(202).GetView())
							.getWindowToken(), 0);
				} catch (Exception e) {
					e.printStackTrace();
				}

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

		// The background is back_413, built from p_h.
		window.AddStart(0.5f, 0.5f, p_w, p_h, "images/loading/back/back_" + p_h);

		window.AddTextField(90, 500, 145, 230, 202, "", "쿠폰을 입력하세요",
				CRes.styleEdit_C_40, true, "images/loading/common/dump_1", false, true);

		window.AddClickButton(391, 527, b_t, b_b, 9, "images/loading/popup/popup_ok_btn",
				GClickButton.ButtonAction.Shrink);
		window.AddClickButton(499, 573, 12, 12 + 76, 11, "images/loading/common/close",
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
