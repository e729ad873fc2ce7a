/*
 * Buys an avatar with buyAvatarInfo and then waits in phase 999 for the server. On result 0 it
 * subtracts the price locally, restores two states and sets the success popup text before the
 * chained state change. Result 1 restores once and shows the network-error popup.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.data.AvatarPriceInfo;
import com.zalterel.android.game.omok.free.info.Info;

public class StateAvatarBuyConnecting extends StateConnecting {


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

						// 결과 처리
						if(0 == main.myInfo.tempAvatarBuyType)
						{
							// tempAvatarType is one-based, so itemInfo is read at
							// tempAvatarType-1. Buy type 0 charges price1 and any other value
							// charges price2; for example, avatar type 3 with buy type 0 charges
							// itemInfo[2].price1.
							main.myInfo.rubycount -= AvatarPriceInfo.itemInfo[main.myInfo.tempAvatarType-1].price1;
						}
						else
						{
							main.myInfo.rubycount -= AvatarPriceInfo.itemInfo[main.myInfo.tempAvatarType-1].price2;
						}



						main.RestoreState(false);
						main.RestoreState(true);
						// 팝업창오픈

						main.popupTitle = "구매성공";
						main.popupMessage = "아바타 구매 성공";

						// The popup title and message must be set before this call.
						// ChangeSubState2 receives 1019 at phase 1 together with 1054 at phase
						// 300.
						main.ChangeSubState2(1019, 1, 1054, 300);

					}
					else if(Info.m_Server.m_cResult == 1)
					{
						// 네트워크오류!!
						main.RestoreState(false);
						// 시스템팝업
						main.popupSystemfinish = true;
						main.popupCloseYn = false;
						main.popupTitle = "네트워크오류";
						main.popupMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요.";

						main.ChangeSubState(1019, 1);
					}


				}

			}else
			{
				Info.m_Server.buyAvatarInfo(220,main.myInfo.tempAvatarType, main.myInfo.tempAvatarBuyType);
				main.ChangePhase(999);
			}
		}
	}

	@Override
	public void RefreshState() {}
}
