/*
 * Sends a stone composition request built from tempMixItem1, tempMixItem2 and tempMixGrade, then
 * polls the server in phase 999. Result 0 restores the previous state, charges the fee and opens
 * 3003 as a sub-state. Result 1 shows the network-error popup.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.data.ItemStonePriceInfo;
import com.zalterel.android.game.omok.free.info.Info;

public class StateAlComposeConnecting extends StateConnecting {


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
						main.RestoreState(false);
						// The fee comes from COMPOSE_PRICE at tempMixGrade, the same grade that
						// was sent in the request, so tempMixGrade must be a valid index into that
						// table.
						main.getMyInfo().rubycount -= ItemStonePriceInfo.COMPOSE_PRICE[main.myInfo.tempMixGrade];
						main.ChangeSubState(3003, 18);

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
			}
			else
			{
				Info.m_Server.composeAlType(253, main.myInfo.tempMixItem1, main.myInfo.tempMixItem2, main.myInfo.tempMixGrade);
				main.ChangePhase(999);
			}
		}
	}

	@Override
	public void RefreshState() {}
}
