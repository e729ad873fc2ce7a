/*
 * Sends a heart with heartSend(236, own userid, target userid) once animations are done and enters
 * phase 999, then polls until the server is idle. Result 0 returns to state 3 with phase
 * tempRankingphase + 500, and result 1 shows a network popup or restores the state.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

public class StateHeartSendConnecting extends StateConnecting {

	
	@Override
	public void ProcessGUIEvent(int n) {
		if (main.getWinManager().isDone()) {
			if (main.getPhase() == 999) {
				if (!Info.m_Server.isBusy()) {
					// Any other result does nothing, and the phase stays 999.
					if (Info.m_Server.m_cResult == 0) {
						main.RestoreState(false);
						main.ChangeState(3,
								main.myInfo.tempRankingphase + 500);
					} else if (Info.m_Server.m_cResult == 1) {
						if ("network error".equals(main.myInfo.errorMessage)) {
							main.RestoreState(false);
							main.popupSystemfinish = true;
							main.popupCloseYn = false;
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
				Info.m_Server.heartSend(236, main.myInfo.userid, main.myInfo.tempHeartSendUserid);
				main.ChangePhase(999);
			}
		}
	
	}

	@Override
	public void RefreshState() {
		
	}
	
	
	
}
