/*
 * Shows the rental details for the avatar at AvatarPriceInfo.itemInfo[tempAvatarType - 1], with
 * two options side by side: each has a usage period, score and time bonuses and a ruby price.
 * CreateWindow resets the choice to the first option and builds the window. Buttons 1402 and 1403
 * set both select and myInfo.tempAvatarBuyType and then call main.RefreshState; this class's
 * RefreshState shows only the highlight button 1400 + select. The rent button compares rubycount
 * with the chosen option's price and opens sub-state 2034, or 1036 when the balance is short.
 */
package com.zalterel.android.game.omok.free.state.popup;

import android.graphics.drawable.Drawable;

import com.zalterel.android.game.omok.free.data.AvatarPriceInfo;
import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

/**
 * 아바타 상세보기 팝업
 */
public class StatePopupDetailAvatar extends State {

	/**
	 * Current option, 0 for the first and 1 for the second; adding it to 1400 picks the visible
	 * highlight button.
	 */
	int select = 0;

	/**
	 * Panel size, which also forms the background image name, e.g. win/594_781.
	 */
	int p_w = 594;
	int p_h = 781;

	/**
	 * Title band height; the title label runs from y 10 to t_h + 10 = 75.
	 */
	int t_h = 65;

	/**
	 * Top and bottom y of the rent button.
	 */
	int b_t = 689;
	int b_b = 777;

	@Override
	public void ProcessGUIEvent(int eventId) {
		// Events are acted on only once the window manager reports isDone; until then they are
		// dropped.
		if (main.getWinManager().isDone()) {
			if (eventId == 11) {
				// Restore the previous state, then hide the control with id 8, the same id the
				// dimming mask uses.
				main.RestoreState(true);
				main.window.SetVisible(8, false);
			} else if (eventId == 1402) {
				// The choice is kept twice: select drives the highlight and the price check here,
				// while tempAvatarBuyType carries it in myInfo.
				main.myInfo.tempAvatarBuyType = 0;
				select = 0;

				main.RefreshState();
			} else if (eventId == 1403) {
				main.myInfo.tempAvatarBuyType = 1;
				select = 1;
				main.RefreshState();
			} else if (eventId == 9) { // 아바타임대하기

				if (select == 0) { // 첫번째 옵션 구매
					// tempAvatarType must be at least 1 because type 1 maps to itemInfo[0]. An
					// equal balance is enough, so 300 rubies covers a price1 of 300.
					if (main.myInfo.rubycount >= AvatarPriceInfo.itemInfo[(main.myInfo.tempAvatarType - 1)].price1) {
						// Enough rubies opens sub-state 2034 with 1; otherwise 1036 with 3001 is
						// shown.
						main.ChangeSubState(2034, 1);
					} else
						main.ChangeSubState(1036, 3001);
				} else if (select == 1) { // 두번째 옵션 구매
					if (main.myInfo.rubycount >= AvatarPriceInfo.itemInfo[(main.myInfo.tempAvatarType - 1)].price2) {
						main.ChangeSubState(2034, 1);
					} else
						main.ChangeSubState(1036, 3001);
				}

			}
		}
	}

	/**
	 * @Desc : 아바타 임대하기 윈도우 생성
	 */
	@Override
	public GWindow CreateWindow(int ph) {

		// Each time the popup opens it starts on the first option, whatever was chosen last time.
		select = 0;
		main.myInfo.tempAvatarBuyType = 0;

		GWindow win = new GWindow();
		win.setFull(false);
		win.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0));

		// 바탕
		win.AddImage(8, "images/loading/common/blackmask70");
		// Frame with id 1000 and no drawable, 20 wider than the panel (614), then the panel
		// itself, both placed at 0.5f, 0.5f.
		win.AddStart(0.5f, 0.5f, p_w + 20, p_h, 1000, (Drawable) null);
		win.AddStart(0.5f, 0.5f, p_w, p_h, "images/loading/popup/win/" + p_w + "_" + p_h);

		// 텍스트
		win.AddLabel(0, p_w, 10, t_h + 10, 5, "\uc0c1\uc138\ubcf4\uae30", false, CRes.stylePopupT_C_38);

		// 아바타
		AvatarPriceInfo avatarinfo = AvatarPriceInfo.itemInfo[(main.myInfo.tempAvatarType - 1)];

		win.AddImage(65, 269, 103, 307, 5,
				"images/loading/avatar/popup/" + avatarinfo.avatartype);
		win.AddLabel(290, 540, 100, 150, 5, avatarinfo.name, false, CRes.styleAvatarName_L_36);

		// The description comes from AvatarPriceInfo.simple at the same index as itemInfo.
		win.AddLabel(290, 540, 155, 305, 146, AvatarPriceInfo.simple[(main.myInfo.tempAvatarType - 1)], false,
				CRes.styleAvatarBlack_L_26);

		// 버튼
		// -선택 라인
		win.AddButton(58, 288, 349, 692, 1402,
				"images/loading/popup/detail/button_0");
		win.AddButton(303, 533, 349, 692, 1403,
				"images/loading/popup/detail/button_1");
		// 1400 and 1401 cover the same rectangles as 1402 and 1403; showing just one of them marks
		// the current choice.
		win.AddButton(58, 288, 349, 692, 1400,
				"images/loading/popup/detail/button_0_c");
		win.AddButton(303, 533, 349, 692, 1401,
				"images/loading/popup/detail/button_1_c");

		// -큰 텍스트
		win.AddLabel(90, 320, 350, 693, 5, "\uc0ac\uc6a9 \uae30\uac04 : "
				+ avatarinfo.savedate1 + "\uc77c\n\ud034\uc988\uc810\uc218 + "
				+ getBonusRate(avatarinfo.bonusquizscorerate1) + "\n\uac8c\uc784\uc810\uc218 + "
				+ getBonusRate(avatarinfo.bonusgamescorerate1) + "\n\ud034\uc988\uc2dc\uac04 + "
				+ avatarinfo.bonusquiztime1 + "\ucd08\n\uac8c\uc784\uc2dc\uac04 + "
				+ avatarinfo.bonusgametime1 + "\ucd08", false, CRes.styleAvatarBlack_L_22);

		win.AddLabel(335, 565, 350, 693, 5, "\uc0ac\uc6a9 \uae30\uac04 : "
				+ avatarinfo.savedate2 + "\uc77c\n\ud034\uc988\uc810\uc218 + "
				+ getBonusRate(avatarinfo.bonusquizscorerate1) + "\n\uac8c\uc784\uc810\uc218 + "
				+ getBonusRate(avatarinfo.bonusgamescorerate1) + "\n\ud034\uc988\uc2dc\uac04 + "
				+ avatarinfo.bonusquiztime1 + "\ucd08\n\uac8c\uc784\uc2dc\uac04 + "
				+ avatarinfo.bonusgametime1 + "\ucd08", false, CRes.styleAvatarBlack_L_22);

		// Prices become text by concatenating them with an empty string.
		win.AddLabel(150, 380, 615, 655, 5, avatarinfo.price1 + "", false, CRes.styleAvatarWhite_L_22);
		win.AddLabel(395, 625, 615, 655, 5, avatarinfo.price2 + "", false, CRes.styleAvatarWhite_L_22);

		// 대여하기 버튼
		win.AddClickButton(173, 421, b_t, b_b, 9,
				"images/loading/popup/detail/button", GClickButton.ButtonAction.Shrink);
		win.AddEnd();

		// 종료 버튼
		win.AddClickButton(p_w - 70, p_w - 70 + 70, 20, 90, 11,
				"images/loading/popup/popup_close_icon", GClickButton.ButtonAction.Shrink);

		win.AddEnd(1001);

		// Hide both highlights, then show 1400 + select; select was reset above, so 1400 appears.
		win.SetVisible(1400, 1401, false);
		win.SetVisible(1400 + select, true);

		return win;
	}

	private String getBonusRate(float rate) {
		// Converts a fraction to a whole percent by truncation: 0.15 gives "15%" and 0.159 also
		// gives "15%".
		return (int) (rate * 100) + "%";
	}

	@Override
	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph) {
		return null;
	}

	@Override
	public void RefreshState() {
		// Repeats the toggle at the end of CreateWindow, but on main.window, after select has
		// changed.
		main.window.SetVisible(1400, 1401, false);
		main.window.SetVisible(1400 + select, true);
	}
}
