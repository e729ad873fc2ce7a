/*
 * Fetches the stone list with selectAlInfo while the loading overlay shows in phase 999. When the
 * server reports result 0, it restores the previous state and brings up phase 300 of state 1054.
 * Result 1 shows the network-error popup instead.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

public class StateAlListConnecting extends StateConnecting {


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
						// If the restored state is already 1054, it is re-entered with
						// ChangeState. Otherwise 1054 opens through ChangeSubState.
						if(main.getState() == 1054){
							main.ChangeState(1054, 300);
						}
						else{
							main.ChangeSubState(1054, 300);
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
				Info.m_Server.selectAlInfo(245);
				main.ChangePhase(999);
			}
		}





	}

	@Override
	public void RefreshState() {}
}
