package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

/**
 * Fetches the notices, then shows sub-state 22 on success.
 */
public class StateNoticeConnecting extends StateConnecting{

	@Override
	public void ProcessGUIEvent(int iEventId) {

		if (!main.getWinManager().isDone()) {
			return;
		}
		
		// phase 999: request sent, waiting for the server reply
		if (main.getPhase() == 999) {
			if (Info.m_Server.isBusy()) {
				return;
			}

			if (Info.m_Server.m_cResult == 0) {
				main.RestoreState(false);
				main.ChangeSubState(22, 1);
			} else if (Info.m_Server.m_cResult == 1) {
				// Only the "network error" text leads to the popup; other failures return to
				// the previous state.
				if("network error".equals(main.myInfo.errorMessage))
				{
					main.popupSystemfinish = true;
					main.popupCloseYn = false;
					main.popupTitle = "네트워크오류";
					main.popupMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요.";
					main.ChangeSubState(1019, 1);
					return;
					
				}
				else
				{
					main.RestoreState(false);
				}
			}
		} else {
			Info.m_Server.notice(105);
			main.ChangePhase(999);
			return;
		}
	}

	@Override
	public void RefreshState() {
	}

}
