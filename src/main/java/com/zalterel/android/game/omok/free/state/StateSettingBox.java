/*
 * Shows a modal settings panel with five action buttons and two on/off switches, one for push
 * reception and one for sound effects. CreateWindow takes each switch's starting look from
 * main.myInfo.pushreceiveyn and Info.getSoundEffect(). ProcessGUIEvent maps button ids to state
 * changes and flips those two settings. Each switch is a pair of latches shown one at a time, plus
 * two imageless buttons over the same areas. CreateAnimation re-syncs those buttons with the
 * stored values.
 */
package com.zalterel.android.game.omok.free.state;

import android.graphics.drawable.Drawable;

import com.zalterel.android.game.omok.free.info.Info;
import com.zalterel.util.Util;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

public class StateSettingBox extends State {
	/**
	 * B is the switch background height, Y the top of the push switch row, and H the step down to
	 * the sound row; CreateWindow sets all three.
	 */
	int B;
	int D_MG;
	int H;
	int L;
	int U_MG;
	int Y;

	@Override
	public void ProcessGUIEvent(int id) {
		if (main.getWinManager().isDone()) {
			if (id == 11) {// 닫기
				main.RestoreState(false);
			} else if (id == 401) {// 이메일계정
				main.ChangeSubState(1032, 1);
			} else if (id == 402) {// 로그아웃
				main.ChangeSubState(1006, 1);
			} else if (id == 403) {// 쿠폰
				main.ChangeSubState(1021, 1);
			} else if (id == 415) {
				main.ChangeSubState(1031, 1);
			} else if (id == 417) {
				// 처리 없음
			} else if (id == 418) {
				// Sub-state 1047 opens only when isBuySpecialEvent() is true; otherwise popupTitle
				// and popupMessage are set before ChangeSubState(1019, 1).
				if (main.myInfo.isBuySpecialEvent()) {
					main.ChangeSubState(1047, 1);
				} else {
					main.popupTitle = "구매내역없음";
					main.popupMessage = "스페셜다이아 구매내역이 없습니다.";
					main.ChangeSubState(1019, 1);
				}

			}

			else if (id == 420) {
				main.ChangeSubState(3040, 1);
			}

			// 푸쉬발송가능
			else if (id == 405) {
				// Latch 405 is shown while push is on. This branch acts only once 405 no longer
				// reports visible: it shows latch 406, stores 0 in pushreceiveyn and enters
				// sub-state 2020. Button 408 below takes the same steps without the visibility
				// check.
				if (!main.window.GetVisible(405)) {
					main.window.SetVisible(406, true);

					main.myInfo.pushreceiveyn = 0;

					main.ChangeSubState(2020, 1);
				}
			} else if (id == 408) {
				main.window.SetVisible(406, true);

				main.myInfo.pushreceiveyn = 0;

				main.ChangeSubState(2020, 1);
			}

			// 푸쉬발송불가
			else if (id == 406) {
				// Mirror of the push-off path: it runs only when latch 406 is no longer visible,
				// shows 405 and stores 1, and button 407 does the same unconditionally.
				if (!main.window.GetVisible(406)) {
					main.window.SetVisible(405, true);

					main.myInfo.pushreceiveyn = 1;

					main.ChangeSubState(2020, 1);
				}
			} else if (id == 407) {
				main.window.SetVisible(405, true);

				main.myInfo.pushreceiveyn = 1;

				main.ChangeSubState(2020, 1);
			}

			// 소리켬
			else if (id == 410) {
				// The sound switch follows the same pattern but writes Info.setSoundEffect and
				// calls ChangeState(23, 1) instead of a sub-state; 410 and 413 turn sound off, 411
				// and 412 turn it on.
				if (!main.window.GetVisible(410)) {
					main.window.SetVisible(411, true);

					Info.setSoundEffect(false);
					main.ChangeState(23, 1);
				}
			} else if (id == 413) {
				main.window.SetVisible(411, true);

				Info.setSoundEffect(false);
				main.ChangeState(23, 1);
			}

			// 소리끔
			else if (id == 411) {
				if (!main.window.GetVisible(411)) {
					main.window.SetVisible(410, true);

					Info.setSoundEffect(true);
					main.ChangeState(23, 1);
				}
			} else if (id == 412) {
				main.window.SetVisible(410, true);

				Info.setSoundEffect(true);
				main.ChangeState(23, 1);
			}

		}
	}

	@Override
	public void RefreshState() {
	}

	@Override
	public GWindow CreateWindow(int phase) {
		GWindow win = new GWindow();

		win.setFull(false);
		win.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0f));

		win.AddImage(8, "images/loading/common/blackmask70");
		win.AddStart(0.5f, 0.5f, 720, 1200, "images/loading/common/dump_1");

		win.AddStart(70, 650, 153, 886, 1004, "images/loading/setting/win_setting");

		// 이메일계정 / 쿠폰 / 로그아웃 / 특별이벤트 / 광고제거
		win.AddClickButton(86, 282, 131, 208, 401, "images/loading/setting/btn_email", GClickButton.ButtonAction.Shrink);
		win.AddClickButton(297, 493, 131, 208, 403, "images/loading/setting/btn_coupon", GClickButton.ButtonAction.Shrink);
		win.AddClickButton(86, 282, 221, 298, 402, "images/loading/setting/btn_logout", GClickButton.ButtonAction.Shrink);
		win.AddClickButton(297, 493, 221, 298, 418, "images/loading/setting/btn_speciel_info", GClickButton.ButtonAction.Shrink);

		win.AddClickButton(191, 387, 307, 384, 420, "images/loading/setting/btn_adremove", GClickButton.ButtonAction.Shrink);

		// 스위치
		B = 72;
		// With Y 411, B 72 and H 100, the push background spans 411 to 483 and its latches 412 to
		// 486; the sound row sits at 511 to 583 and 512 to 586.
		Y = 411;
		H = 100;

		String sr_t = "off";
		// True shows the switch_on image, latch 405 and button 408; false shows 406 and 407.
		boolean srbe = Util.getIntToBoolean(main.myInfo.pushreceiveyn);
		if (srbe) {
			sr_t = "on";
		}

		win.AddImage(336, 490, Y, Y + B, 5, "images/loading/setting/switch_" + sr_t);
		win.AddLatch(423, 490, Y + 1, Y + 1 + 74, 405, "images/loading/setting/switch_btn", GBase.GDirection.Right2Left, 0.8f, false);
		win.AddLatch(339, 405, Y + 1, Y + 1 + 74, 406, "images/loading/setting/switch_btn", GBase.GDirection.Left2Right, 0.8f, false);
		win.SetVisible(405, srbe);
		win.SetVisible(406, !srbe);

		// Each imageless button sits over one latch's area and is visible only when that latch is
		// hidden, so tapping the empty side of the switch also flips it.
		win.AddButton(423, 490, Y + 1, Y + 1 + 74, 407, (Drawable)null);
		win.AddButton(339, 405, Y + 1, Y + 1 + 74, 408, (Drawable)null);
		win.SetVisible(407, !srbe);
		win.SetVisible(408, srbe);

		String er_t = "off";
		boolean erbe = Info.getSoundEffect();
		if (erbe) {
			er_t = "on";
		}
		win.AddImage(336, 490, Y + H, Y + H + B, 5, "images/loading/setting/switch_" + er_t);
		win.AddLatch(423, 490, Y + 1 + H, Y + 1 + H + 74, 410, "images/loading/setting/switch_btn", GBase.GDirection.Right2Left, 0.8f, false);
		win.AddLatch(339, 405, Y + 1 + H, Y + 1 + H + 74, 411, "images/loading/setting/switch_btn", GBase.GDirection.Left2Right, 0.8f, false);
		win.SetVisible(410, erbe);
		win.SetVisible(411, !erbe);

		win.AddButton(423, 490, Y + 1 + H, Y + 1 + H + 74, 412, (Drawable)null);
		win.AddButton(339, 405, Y + 1 + H, Y + 1 + H + 74, 413, (Drawable)null);
		win.SetVisible(412, !erbe);
		win.SetVisible(413, erbe);

		// 닫기버튼
		win.AddButton(499, 573, 12, 88, 11, "images/loading/common/close");

		win.AddEnd(1005);
		win.AddEnd();

		return win;
	}

	@Override
	public GAnimationList CreateAnimation(int phase, int old_state, int old_phase) {
		GAnimationList alist = new GAnimationList();

		// 스위치
		boolean srbe = Util.getIntToBoolean(main.myInfo.pushreceiveyn);
		// ProcessGUIEvent toggles the latches but not these four buttons, so they are reset here
		// from the stored values; the returned list stays empty.
		main.window.SetVisible(407, !srbe);
		main.window.SetVisible(408, srbe);

		boolean erbe = Info.getSoundEffect();
		main.window.SetVisible(412, !erbe);
		main.window.SetVisible(413, erbe);

		return alist;
	}
}
