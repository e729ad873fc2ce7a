package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

/**
 * Fetches the message list, then opens sub-state 21 on success.
 */
public class StateMessageListConnecting extends StateConnecting{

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
				main.ChangeSubState(21, 1);
			} else {
				// A failure is shown only when the error text is exactly "network error"; any
				// other failure returns to the previous state.
				if("network error".equals(main.myInfo.errorMessage))
				{
					main.popupSystemfinish = true;
					main.popupCloseYn = false;
					main.popupTitle = "네트워크오류";
					main.popupMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요.";
					main.ChangeSubState(1019, 1);
					return;
					
				}
				main.RestoreState(false);
			}
		} else {
			Info.m_Server.messageList(206);
			main.ChangePhase(999);
			return;
		}
	}

	@Override
	public void RefreshState() {
	}

}
