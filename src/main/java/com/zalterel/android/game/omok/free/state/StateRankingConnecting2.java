/*
 * Requests ranking data with code 109 for the current user and opens state 3 at a phase offset
 * from selectRankPhase. The reply is read once Info.m_Server is idle and the phase is 999.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

public class StateRankingConnecting2 extends StateConnecting {


	 @Override
	 public void ProcessGUIEvent(int event) {
		if (main.getWinManager().isDone()) {
			if (main.getPhase() == 999) {
				if (!Info.m_Server.isBusy()) {
					if (Info.m_Server.m_cResult == 0) {
						main.RestoreState(false);
						// The phase is selectRankPhase plus 400, so a selectRankPhase of 2 gives
						// phase 402.
						main.ChangeState(3, main.selectRankPhase+400);
					}
					else if (Info.m_Server.m_cResult == 1) {
						if("network error".equals(main.myInfo.errorMessage)){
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
			else {
				Info.m_Server.ranking(109, main.myInfo.userid);
				main.ChangePhase(999);
			}
		}
	}

	 @Override
	 public void RefreshState() {}
}
