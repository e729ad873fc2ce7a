/*
 * Loads the avatar list with selectAvatarInfo, keeping the loading overlay up in phase 999 until
 * the server is idle. Result 0 restores the previous state and opens 1054 at phase 300. Result 1
 * shows the network-error popup.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

public class StateAvatarListConnecting extends StateConnecting {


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
				// Issued only when the phase is not yet 999; the phase change that follows keeps
				// it from being sent again.
				Info.m_Server.selectAvatarInfo(218);
				main.ChangePhase(999);
			}
		}






	}

	@Override
	public void RefreshState() {}
}
