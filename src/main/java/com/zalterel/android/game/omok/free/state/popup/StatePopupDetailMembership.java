/*
 * Shows the details for the membership at MembershipPriceInfo.itemInfo[tempMembershipType - 1],
 * comparing two rental options with their periods, bonuses and ruby prices. CreateWindow sets the
 * choice to the first option before it builds the window. Buttons 1402 and 1403 store the choice
 * in select and in myInfo.tempMembershipBuyType and then call main.RefreshState; RefreshState here
 * leaves only highlight 1400 + select visible. The rent button checks rubycount against price1 or
 * price2 and moves to sub-state 2037 with 1, or to 1036 with 3001 if rubies are short.
 */
package com.zalterel.android.game.omok.free.state.popup;

import android.graphics.drawable.Drawable;

import com.zalterel.android.game.omok.free.data.MembershipPriceInfo;
import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

/**
 * @Desc :  멤버쉽 상세보기 팝업
 */
public class StatePopupDetailMembership extends State{

	/**
	 * Chosen option index, 0 or 1; 1400 + select is the highlight that stays visible.
	 */
	int select = 0;

	/**
	 * Popup width and height, reused in the background image path.
	 */
	int p_w = 594;
	int p_h = 781;

	int t_h = 65;

	/**
	 * Vertical span of the rent button.
	 */
	int b_t = 689;
	int b_b = 777;

	@Override
	public void ProcessGUIEvent(int eventId) {
		// Clicks are handled only when the window manager's isDone returns true.
		if(main.getWinManager().isDone()){
			if(eventId == 11){
				main.RestoreState(true);
				// Close returns to the previous state and hides control id 8, the id given to the
				// black mask.
				main.window.SetVisible(8, false);
			}
			else if(eventId == 1402){
				// select and tempMembershipBuyType are always set together so the highlight and
				// the stored buy type agree.
				main.myInfo.tempMembershipBuyType = 0;
				select = 0;

				main.RefreshState();
			}
			else if(eventId == 1403){
				main.myInfo.tempMembershipBuyType = 1;
				select = 1;
				main.RefreshState();
			}
			else if(eventId == 9){ // 멤버쉽임대

				if(select == 0){ // 첫번째 옵션 구매

					// Type 1 reads itemInfo[0], so tempMembershipType below 1 has no entry. A
					// balance equal to the price passes the check.
					if(main.myInfo.rubycount >= MembershipPriceInfo.itemInfo[(main.myInfo.tempMembershipType-1)].price1)
					{
						// Affordable: sub-state 2037 with argument 1; not affordable: 1036 with
						// 3001.
						main.ChangeSubState(2037, 1);
					}else
						main.ChangeSubState(1036, 3001);
				}
				else if(select == 1){	// 두번째 옵션 구매

					if(main.myInfo.rubycount >= MembershipPriceInfo.itemInfo[(main.myInfo.tempMembershipType-1)].price2)
					{
						main.ChangeSubState(2037, 1);
					}else
						main.ChangeSubState(1036, 3001);
				}


			}
		}
	}

	/**
	 * @Desc : 멤버쉽 임대하기 윈도우 생성
	 */

	@Override
	public GWindow CreateWindow(int ph) {

		// Opening the popup always starts on the first option.
		select = 0;
		main.myInfo.tempMembershipBuyType = 0;

		GWindow win = new GWindow();
		win.setFull(false);
		win.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0));

		// 바탕
		win.AddImage(8, "images/loading/common/blackmask70");
		// An empty frame with id 1000, p_w + 20 = 614 wide, goes under the panel; both are placed
		// with 0.5f, 0.5f.
		win.AddStart(0.5f, 0.5f, p_w+20, p_h, 1000, (Drawable)null);
		// The "m" prefix gives the membership background its own image, win/m594_781.
		win.AddStart(0.5f, 0.5f, p_w, p_h, "images/loading/popup/win/" +"m"+ p_w+"_"+p_h);

		// 텍스트
		win.AddLabel(0, p_w, 10, t_h+10, 5, "\uc0c1\uc138\ubcf4\uae30", false, CRes.stylePopupT_C_38);

		// 멤버쉽 배지

		MembershipPriceInfo membershipinfo = MembershipPriceInfo.itemInfo[(main.myInfo.tempMembershipType-1)];

		// Badge image chosen by membershiptype.
		win.AddImage(63, 270, 122, 281, 5,
				"images/loading/membership/popup/" + membershipinfo.membershiptype);
		win.AddLabel(295, 595, 103, 153, 5, membershipinfo.name, false, CRes.styleMembershipName_L_36);

		// The short description uses the same index into MembershipPriceInfo.simple as into
		// itemInfo.
		win.AddLabel(290, 540, 155, 305, 146, MembershipPriceInfo.simple[(main.myInfo.tempMembershipType-1)], false, CRes.styleAvatarBlack_L_26);



		// 버튼
		// -선택 라인
		win.AddButton(58, 288, 349, 692, 1402,"images/loading/popup/detail/button_0");
		win.AddButton(303, 533, 349, 692, 1403,"images/loading/popup/detail/button_1");
		// Highlights 1400 and 1401 share the rectangles of option buttons 1402 and 1403.
		win.AddButton(58, 288, 349, 692, 1400,
				"images/loading/popup/detail/button_0_c");
		win.AddButton(303, 533, 349, 692, 1401,
				"images/loading/popup/detail/button_1_c");



		// -큰 텍스트
		win.AddLabel(90, 320, 350, 693, 5, "\uc0ac\uc6a9 \uae30\uac04 : "
				+ membershipinfo.savedate1 + "\uc77c\n\ud034\uc988\uc810\uc218 + "
				+ getBonusRate(membershipinfo.bonusquizscorerate1) + "\n\uac8c\uc784\uc810\uc218 + "
				+ getBonusRate(membershipinfo.bonusgamescorerate1)+ "\n\ud034\uc988\uc2dc\uac04 + "
				+ membershipinfo.bonusquiztime1 + "\ucd08\n\uac8c\uc784\uc2dc\uac04 + "
				+ membershipinfo.bonusgametime1 + "\ucd08" , false, CRes.styleAvatarBlack_L_22);

		win.AddLabel(335, 565, 350, 693, 5, "\uc0ac\uc6a9 \uae30\uac04 : "
				+ membershipinfo.savedate2 + "\uc77c\n\ud034\uc988\uc810\uc218 + "
				+ getBonusRate(membershipinfo.bonusquizscorerate1) + "\n\uac8c\uc784\uc810\uc218 + "
				+ getBonusRate(membershipinfo.bonusgamescorerate1)+ "\n\ud034\uc988\uc2dc\uac04 + "
				+ membershipinfo.bonusquiztime1 + "\ucd08\n\uac8c\uc784\uc2dc\uac04 + "
				+ membershipinfo.bonusgametime1 + "\ucd08" , false, CRes.styleAvatarBlack_L_22);

		// Each price is converted to a string by appending "".
		win.AddLabel(150, 380, 615, 655, 5, membershipinfo.price1 + "", false, CRes.styleAvatarWhite_L_22);
		win.AddLabel(395, 625, 615, 655, 5, membershipinfo.price2 + "", false, CRes.styleAvatarWhite_L_22);


		// 임대하기 버튼
		win.AddClickButton(173, 421, b_t, b_b, 9,"images/loading/popup/detail/button", GClickButton.ButtonAction.Shrink);
		win.AddEnd();

		// 종료 버튼
		win.AddClickButton(p_w - 70, p_w - 70 + 70, 20, 90, 11,"images/loading/popup/popup_close_icon", GClickButton.ButtonAction.Shrink);

		win.AddEnd(1001);

		// Only highlight 1400 + select is shown, which is 1400 right after the reset.
		win.SetVisible(1400, 1401, false);
		win.SetVisible(1400+select, true);

		return win;
	}

	private String getBonusRate(float rate){
		// Multiplies by 100 and truncates toward zero, so a rate of 0.25 shows "25%".
		return (int) (rate * 100) +"%";
	}




	@Override
	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph) {
		return null;
	}

	@Override
	public void RefreshState() {
		// Same visibility toggle as in CreateWindow, applied to main.window once the choice
		// changes.
		main.window.SetVisible(1400, 1401, false);
		main.window.SetVisible(1400+select, true);
	}
}
