/*
 * Saves the selected stone style, myInfo.alstyle, with changeAlType and shows the loading overlay
 * in phase 999 while the server works. On result 0 it restores the previous state and switches to
 * phase 300 of state 1053 or 1054. Result 1 opens the network-error popup instead.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

public class StateAlChangeConnecting extends StateConnecting {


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
						// The restored state picks the target: 1053 stays 1053, and any other
						// state becomes 1054.
						if(main.getState() == 1053){
							main.ChangeState(1053, 300);
						}
						else{
							main.ChangeState(1054, 300);
						}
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
				Info.m_Server.changeAlType(247, main.myInfo.alstyle);
				main.ChangePhase(999);
			}
		}




	}

	@Override
	public void RefreshState() {}
}
