/*
 * Drives an invite-send request as a two-phase poll across calls. Once the window manager is done,
 * the first call sends the request and moves to phase 999. Later calls wait until the server is no
 * longer busy and then act on its result code. Success pops two states and opens sub-state 1062.
 * Result 1 with a network error sets up a popup. Any result other than 0 or 1 leaves the state
 * polling.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.info.Info;
import com.zalterel.util.CommonFunc;

public class StateInviteSendConnecting extends StateConnecting
{
	public void ProcessGUIEvent(int id)
	{
		if(main.getWinManager().isDone())
		{
			if(main.getPhase() == 999)
			{
				if(Info.m_Server.isBusy() == false)
				{
					if(Info.m_Server.m_cResult==0)
					{
						main.RestoreState(false);
						main.RestoreState(false);
						
						main.ChangeSubState(1062, 1);
						
						int listsize = main.myInfo.inviteFriendList.size();
						// The milestone message shows only for list sizes 10, 20, 30, 40 and 50: a
						// size of 20 passes all three tests, and 52 or more never does.
						if(listsize > 9 && listsize % 10 == 0 && listsize < 52)
						{
							GameApplication.getInstance().setNewMessage(true);
							
							CommonFunc.customMessage(listsize + "명 초대가 완료되었습니다. 우편함을 확인해주세요!!");
						}
					}
					else if(Info.m_Server.m_cResult==1)
					{
						// A failure with any other error message returns to the previous state
						// with no popup.
						if("network error".equals(main.myInfo.errorMessage))
						{
							main.RestoreState(false);
							main.popupSystemfinish = true;
							main.popupCloseYn = false;
							main.popupTitle = "네트워크오류";
							main.popupMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요.";
							main.ChangeSubState(1019, 1);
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
				Info.m_Server.inviteSend(237, main.myInfo.userid,
										main.myInfo.tempInviteSendPhonenumber);
				main.ChangePhase(999);
			}
		}
	}
	public void RefreshState()
	{
		
	}
}
