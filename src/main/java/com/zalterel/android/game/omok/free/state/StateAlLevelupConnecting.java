/*
 * Levels up the stone type in tempItemStoneType through levelupAlType, waiting in phase 999 until
 * the server is idle. Result 0 returns to the previous state and changes to state 3002 at phase 1.
 * Result 1 shows the network-error popup.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

public class StateAlLevelupConnecting extends StateConnecting {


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
						main.ChangeState(3002, 1);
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
				// tempItemStoneType is read at the moment of sending, so it must be set before
				// this state is entered.
				Info.m_Server.levelupAlType(248, main.myInfo.tempItemStoneType);
				main.ChangePhase(999);
			}
		}
	}

	@Override
	public void RefreshState() {}
}
