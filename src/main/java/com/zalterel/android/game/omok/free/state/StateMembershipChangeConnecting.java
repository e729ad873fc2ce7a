/*
 * Asks the server to change the player's membership type, sending the current
 * myInfo.membershiptype, then polls for the reply on later GUI events. The first call sends the
 * request and moves to phase 999. Later calls wait until the server is no longer busy, then act on
 * its result code.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

public class StateMembershipChangeConnecting extends StateConnecting {

	@Override
	public void ProcessGUIEvent(int iEventId) {

		// Nothing runs until the window manager reports it is done, so the request is never issued
		// during a window transition.
		if (!main.getWinManager().isDone()) {
			return;
		}

		// phase 999: request sent, waiting for the server reply
		if (main.getPhase() == 999) {
			if (Info.m_Server.isBusy()) {
				return;
			}
			if (Info.m_Server.m_cResult == 0) {
				// Success unwinds two saved states before opening sub-state 1054 at phase 301.
				main.RestoreState(false);
				main.RestoreState(false);
				main.ChangeSubState(1054, 301);
			} else if (Info.m_Server.m_cResult == 1) {
				// On result 1 the popup fields are filled before sub-state 1019 opens, since that
				// sub-state shows them.
				main.RestoreState(false);
				main.popupSystemfinish = true;
				main.popupCloseYn = false;
				main.popupTitle = "네트워크오류";
				main.popupMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요.";
				main.ChangeSubState(1019, 1);
				return;
			}
		} else {
			Info.m_Server.changeMembershipType(223, main.myInfo.membershiptype);
			main.ChangePhase(999);
			return;
		}
	}

	@Override
	public void RefreshState() {
	}

}
