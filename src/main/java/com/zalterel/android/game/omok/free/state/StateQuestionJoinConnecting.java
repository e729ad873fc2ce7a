/*
 * Joins a question round at the cost of one pencil, then moves to sub-state 3013 under state 8.
 * The request is sent on the first ready call, and the result is polled while the phase is 999.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

public class StateQuestionJoinConnecting extends StateConnecting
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
						// The pencil is taken from the local count only after the server reports
						// success, so 5 becomes 4.
						main.myInfo.pencilcount--;
						main.RestoreState(false);
						main.ChangeSubState(8, 3013);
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
				Info.m_Server.questionJoin(259);
				main.ChangePhase(999);
			}
		}
	}

	@Override
	public void RefreshState()
	{
	}

}
