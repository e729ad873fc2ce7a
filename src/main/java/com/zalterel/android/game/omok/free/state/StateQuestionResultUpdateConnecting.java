/*
 * Reports a won question round to the server and, on success, advances the player's open step. The
 * request is issued once before the phase is set to 999. The reply is handled only after
 * Info.m_Server stops being busy.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

public class StateQuestionResultUpdateConnecting extends StateConnecting
{

	@Override
	public void ProcessGUIEvent(int event)
	{
		if (main.getWinManager().isDone())
		{
			if (main.getPhase() == 999)
			{
				if (!Info.m_Server.isBusy())
				{
					if (Info.m_Server.m_cResult == 0)
					{
						main.myInfo.openstep++;
						main.RestoreState(false);
						
						// isQuestionOk is set after the restore and before sub-state 3021 opens.
						main.myInfo.isQuestionOk = true;

						main.ChangeSubState(3021, 1);
					}
					else if (Info.m_Server.m_cResult == 1)
					{
						if("network error".equals(main.myInfo.errorMessage)){
							main.RestoreState(false);
							main.popupSystemfinish = true;
							main.popupCloseYn=false;
							main.popupTitle = "네트워크오류";
							main.popupMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요.";
							main.ChangeSubState(1019, 1);
						}
						else{
							main.RestoreState(false);
						}
					}
				}
			}
			else
			{
				Info.m_Server.questionWin(260);
				main.ChangePhase(999);
			}
		}
	}

	@Override
	public void RefreshState()
	{
	}

}
