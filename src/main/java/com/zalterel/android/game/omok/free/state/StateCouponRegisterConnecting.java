/*
 * Registers the coupon number in main.edit_couponnumber with the server and waits in phase 999. On
 * success it restores twice and offers the inbox through a popup. On failure it restores and picks
 * a popup by matching myInfo.errorMessage.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

import ss.pchj.glib.ctrl.GEdit;

public class StateCouponRegisterConnecting extends StateConnecting {


	@Override
	public void ProcessGUIEvent(int wparams) {

		if(main.getWinManager().isDone())
		{
			if(main.getPhase() == 999)
			{
				if(Info.m_Server.isBusy() == false)
				{
					if(Info.m_Server.m_cResult == 0)
					{

						main.RestoreState(false);
						main.RestoreState(false);
						main.popupTitle = "축하합니다!";
						main.popupMessage = "다이아를 지급해드렸습니다.\n수신함으로 이동하시겠습니까?";

						// On success, the yes/no popup (phase 2002) offers the inbox, loaded by 2021.
						main.ChangeSubState2(1019, 2002, 2021);



					}
					else if(Info.m_Server.m_cResult == 1)
					{

						main.RestoreState(false);

						// equals is called on errorMessage itself, so it must be non-null here.
						// For an invalid coupon, the text of edit control 202 in main.window is
						// also emptied. Messages other than the two handled ones restore without
						// any popup.
						if(main.myInfo.errorMessage.equals("coupon empty error"))
						{
								// 쿠폰오류
								main.popupTitle = "쿠폰오류";
								main.popupMessage = "잘못된 쿠폰 번호 입니다.\n 다시 확인 후 입력해주세요.";

							((GEdit)main.window.GetControl(202).GetView()).setText("");
							main.ChangeSubState(1019, 1);
						}
						else if(main.myInfo.errorMessage.equals("coupon duplication user error"))
						{
							main.popupTitle = "사용불가";
							main.popupMessage = "이미 참여하셨습니다.";
							main.RestoreState(false);
							main.ChangeSubState(1019, 1);
						}

					}
				}
			}
			else
			{
				Info.m_Server.couponRegister(205,main.edit_couponnumber);
				main.ChangePhase(999);
			}
		}
	}

	@Override
	public void RefreshState() {}
}
