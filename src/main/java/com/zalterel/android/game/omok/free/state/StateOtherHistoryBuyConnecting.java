/*
 * Buys another player's history with rubies, then opens its view. The request is sent while the
 * phase is not 999, and the phase is then set to 999. The reply is read only after Info.m_Server
 * stops being busy.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

public class StateOtherHistoryBuyConnecting extends StateConnecting {




	 @Override
	 public void ProcessGUIEvent(int event) {
		if (main.getWinManager().isDone()) {
			if (main.getPhase() == 999) {
				if (!Info.m_Server.isBusy()) {
					if (Info.m_Server.m_cResult == 0) {
						// The local balance is charged a fixed 20 only after the server confirms,
						// so 50 rubies become 30.
						main.myInfo.rubycount = main.myInfo.rubycount - 20;
						main.RestoreState(false);
						main.ChangeState(33, 601);
					}
					else if (Info.m_Server.m_cResult == 1) {
						main.RestoreState(false);
						main.popupSystemfinish = true;
						main.popupCloseYn=false;
						main.popupTitle = "네트워크오류";
						main.popupMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요.";
						main.ChangeSubState(1019, 1);
					}
				}
			}
			else {
				Info.m_Server.buyOtherHistoryInfo(242, main.myInfo.tempBuyHistoryUserid);
				main.ChangePhase(999);
			}
		}
	}

	 @Override
	 public void RefreshState() {}
}
