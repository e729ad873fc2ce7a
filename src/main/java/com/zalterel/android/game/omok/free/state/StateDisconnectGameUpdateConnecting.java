/*
 * Reports a finished game with disconnectGameUpdate, sending both user ids, the board position
 * data and a give-up flag, then polls in phase 999. Result 0 restores the previous state and opens
 * 1063 at phase 1. A network error sets a ticker message and moves to phase 3021, and any other
 * error just restores.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.ai.OmokBoardInfo;
import com.zalterel.android.game.omok.free.info.Info;

public class StateDisconnectGameUpdateConnecting extends StateConnecting {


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

						main.ChangeSubState(1063, 1);

					}
					else if(Info.m_Server.m_cResult == 1)
					{

						if("network error".equals(main.myInfo.errorMessage))
						{
							// 네트워크오류!!
							main.RestoreState(false);
							// 토스트 메시지
							main.tickerMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요.";

							// This path uses a ticker message and a phase change instead of the
							// popup used by the other connecting states.
							main.ChangePhase(3021);
						}
						else
						{
							main.RestoreState(false);
						}

					}

				}
			}
			else
			{
				// isDummyGiveupLose is converted to the integer flag the request takes: true sends
				// 1 and false sends 0.
				int giveupFlag = main.isDummyGiveupLose ? 1 : 0;
				Info.m_Server.disconnectGameUpdate(244, main.myInfo.userid, main.getOtherInfo().userid, OmokBoardInfo.getInstance().getPositionData(), giveupFlag);
				main.ChangePhase(999);
			}
		}
	}

	@Override
	public void RefreshState() {}
}
