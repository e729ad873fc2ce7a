/*
 * Buys an expansion of the history list, choosing one row of ProductType2.EXPAND_HISTORY_LIST by
 * myInfo.tempBuyMyHistoryIndex. The first call sends the purchase and enters phase 999. Later
 * calls poll until the server is free. On success the same row's values are applied to the local
 * counts, then the previous state resumes at phase 600.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;
import com.zalterel.android.game.omok.free.pay.ProductType2;

public class StateMyHistoryBuyConnecting extends StateConnecting {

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
				// The row's columns are used as follows: column 2 is subtracted from rubycount,
				// column 0 is added to historycount and column 1 to historylockcount. The index
				// must still match the one sent with the request.
				main.myInfo.rubycount -= ProductType2.EXPAND_HISTORY_LIST[main.myInfo.tempBuyMyHistoryIndex][2];
				main.myInfo.historycount += ProductType2.EXPAND_HISTORY_LIST[main.myInfo.tempBuyMyHistoryIndex][0];
				main.myInfo.historylockcount += ProductType2.EXPAND_HISTORY_LIST[main.myInfo.tempBuyMyHistoryIndex][1];
				main.RestoreState(false);
				main.ChangePhase(600);
			} else if (Info.m_Server.m_cResult == 1) {
				// Result 1 unwinds a state first, then shows the network popup through sub-state
				// 1019.
				main.RestoreState(false);
				main.popupSystemfinish = true;
				main.popupCloseYn = false;
				main.popupTitle = "네트워크오류";
				main.popupMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요.";
				main.ChangeSubState(1019, 1);
				return;
			}
		} else {
			Info.m_Server.buyMyHistoryInfo(241, main.myInfo.tempBuyMyHistoryIndex);
			main.ChangePhase(999);
			return;
		}
	}

	@Override
	public void RefreshState() {
	}

}
