/*
 * Asks the server for membership information, then polls for the reply on each GUI event. The
 * first call sends the request and switches to phase 999. Later calls return early while the
 * server is busy, then act on the result code.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

public class StateMembershipListConnecting extends StateConnecting{

	@Override
	public void ProcessGUIEvent(int iEventId) 
	{
		if (!main.getWinManager().isDone()) 
		{
			return;
		}
		
		// phase 999: request sent, waiting for the server reply
		if (main.getPhase() == 999) 
		{
			if (Info.m_Server.isBusy()) 
			{
				return;
			}

			if (Info.m_Server.m_cResult == 0) 
			{
				// Success unwinds one saved state and opens sub-state 1054 at phase 301.
				main.RestoreState(false);
				main.ChangeSubState(1054, 301);
			} 
			else if (Info.m_Server.m_cResult == 1) 
			{
				// Result 1 returns to the previous state, then shows the fixed network-failure
				// popup through sub-state 1019.
				main.RestoreState(false);
				main.popupSystemfinish = true;
				main.popupCloseYn = false;
				main.popupTitle = "네트워크오류";
				main.popupMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요.";
				main.ChangeSubState(1019, 1);
				return;
			}
		} 
		else 
		{
			Info.m_Server.selectMembershipInfo(219);
			main.ChangePhase(999);
			return;
		}
	}

	@Override
	public void RefreshState() 
	{
	}

}
