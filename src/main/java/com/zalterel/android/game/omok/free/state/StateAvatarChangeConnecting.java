/*
 * Saves the equipped avatar, myInfo.avatartype, with changeAvatarType and polls in phase 999. On
 * result 0 it restores twice and then opens 1054 at phase 300 as a sub-state. On result 1 it
 * restores only once before the network-error popup.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

public class StateAvatarChangeConnecting extends StateConnecting {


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
						main.RestoreState(false);

						// 아바타 변경
						main.ChangeSubState(1054, 300);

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
				// The value sent is whatever avatartype holds at this moment, so the new choice
				// must already be stored there.
				Info.m_Server.changeAvatarType(222, main.myInfo.avatartype);
				main.ChangePhase(999);
			}
		}




	}

	@Override
	public void RefreshState() {}
}
