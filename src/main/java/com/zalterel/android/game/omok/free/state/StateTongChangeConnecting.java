/*
 * Sends myInfo.tongstyle through changeTongType and polls in phase 999. On result 0 the restored
 * state is re-entered at phase 301 if it is 1053; otherwise state 1054 is entered at phase 301.
 * Result 1 shows a network error popup.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

public class StateTongChangeConnecting extends StateConnecting {
	@Override
	public void ProcessGUIEvent(int id) {
		if (main.getWinManager().isDone()) {
			if (main.getPhase() == 999) {
				if (Info.m_Server.isBusy() == false) {
					if (Info.m_Server.m_cResult == 0) {

						main.RestoreState(false);

						if (main.getState() == 1053) {
							main.ChangeState(1053, 301);
						} else {
							main.ChangeState(1054, 301);
						}
					} else if (Info.m_Server.m_cResult == 1) {
						main.RestoreState(false);

						main.popupSystemfinish = true;
						main.popupCloseYn = false;
						main.popupTitle = "네트워크오류";
						main.popupMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요.";

						main.ChangeSubState(1019, 1);
					}
				}
			} else {

				Info.m_Server.changeTongType(251, main.myInfo.tongstyle);
				main.ChangePhase(999);

			}
		}
	}

	@Override
	public void RefreshState() {
	}
}
