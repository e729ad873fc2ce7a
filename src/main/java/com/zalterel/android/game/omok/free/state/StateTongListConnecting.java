/*
 * Requests the tong list with selectTongInfo and polls in phase 999. Result 0 restores the
 * previous state and shows 1054 at phase 301, using ChangeState if 1054 is already current. Result
 * 1 shows a network error popup.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

public class StateTongListConnecting extends StateConnecting {
	@Override
	public void ProcessGUIEvent(int id) {
		if (main.getWinManager().isDone()) {
			if (main.getPhase() == 999) {
				if (Info.m_Server.isBusy() == false) {
					if (Info.m_Server.m_cResult == 0) {
						main.RestoreState(false);

						if (main.getState() == 1054) {
							main.ChangeState(1054, 301);
						} else {
							main.ChangeSubState(1054, 301);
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

				Info.m_Server.selectTongInfo(249);
				main.ChangePhase(999);

			}
		}
	}

	@Override
	public void RefreshState() {
	}
}
