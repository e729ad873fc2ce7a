/*
 * Fetches another player's game history list from the server and moves the UI on when the reply
 * arrives. The first ready call sends the request and sets phase 999. Later calls poll
 * Info.m_Server until it is idle, then branch on m_cResult.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

public class StateOtherGameHistoryListConnecting extends StateConnecting {




	 @Override
	 public void ProcessGUIEvent(int event) {
		if (main.getWinManager().isDone()) {
			if (main.getPhase() == 999) {
				if (!Info.m_Server.isBusy()) {
					// An m_cResult other than 0 or 1 changes nothing, so the same check repeats on
					// the next call.
					if (Info.m_Server.m_cResult == 0) {
						main.RestoreState(false);
						main.ChangeSubState(32, 1);
					}
					else if (Info.m_Server.m_cResult == 1) {
						// A failure with any other error message restores the previous state
						// without the network popup.
						if("network error".equals(main.myInfo.errorMessage)){
							main.RestoreState(false);
							main.popupSystemfinish = true;
							main.popupCloseYn=false;
							main.popupTitle = "네트워크오류";
							main.popupMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요.";
							main.ChangeSubState(1019, 1);
						}
						else {
							main.RestoreState(false);
						}
					}
				}
			}
			else {
				Info.m_Server.selectOtherGameHistory(243);
				main.ChangePhase(999);
			}
		}
	}

	 @Override
	 public void RefreshState() {}

}
