/*
 * Loads the question list and opens sub-state 35 once the server answers. Calls made before the
 * window manager is done do nothing. The first later call sends the request, and phase 999 then
 * holds until Info.m_Server is idle.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

public class StateQuestionListConnecting extends StateConnecting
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
						main.RestoreState(false);
						main.ChangeSubState(35, 1);
					}
					else if (Info.m_Server.m_cResult == 1)
					{
						if("network error".equals(main.myInfo.errorMessage)){
							// This branch opens the network-error popup without restoring the
							// previous state first.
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
				Info.m_Server.questionList(256);
				main.ChangePhase(999);
			}
		}
	}

	@Override
	public void RefreshState()
	{
	}

}
