/*
 * Sends tempItemCaseType through levelupTongType and polls in phase 999. Result 0 restores the
 * previous state and then enters state 3012 at phase 1; result 1 restores it and shows a network
 * error popup.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

public class StateTongLevelupConnecting extends StateConnecting {
	@Override
	public void ProcessGUIEvent(int id) {
		if (main.getWinManager().isDone()) {
			if (main.getPhase() == 999) {
				if (Info.m_Server.isBusy() == false) {
					if (Info.m_Server.m_cResult == 0) {
						main.RestoreState(false);

						main.ChangeState(3012, 1);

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

				Info.m_Server.levelupTongType(252, main.myInfo.tempItemCaseType);
				main.ChangePhase(999);

			}
		}
	}

	@Override
	public void RefreshState() {
	}
}
