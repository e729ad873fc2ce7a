/*
 * Polls the result of an undo-item purchase request and applies it. Once the window manager
 * reports done, the first event sends the purchase and switches to phase 999. Each later event in
 * that phase checks the server until it is no longer busy. Result 0 credits undo items and debits
 * rubies locally and then shows a success popup; result 1 unwinds, and any other result only logs
 * and keeps polling.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;
import com.zalterel.android.game.omok.free.pay.ProductType2;

import ss.pchj.utils.LogUtil;

public class StateUndoBuyConnecting extends StateConnecting {

	@Override
	public void RefreshState() {
	}

	@Override
	public void ProcessGUIEvent(int eventID) {

		if (!main.getWinManager().isDone())
			return;

		if (main.getPhase() == 999) {
			if (!Info.m_Server.isBusy()) {
				if (Info.m_Server.m_cResult == 0) {
					LogUtil.debug("m_cResult == Server.RESULT_OK ");
					// Count and price come from the same index. For example, a count of 5 and a
					// price of 10 turn undocount 3 into 8 and rubycount 20 into 10.
					int plusUndo = ProductType2.UndoShopCounts[main.myInfo.tempSelectUndoShopIndex];
					main.myInfo.undocount = main.myInfo.undocount + plusUndo;
					int minusRuby = ProductType2.UndoShopPrices[main.myInfo.tempSelectUndoShopIndex];
					main.myInfo.rubycount = main.myInfo.rubycount - minusRuby;

					// 팝업윈도우 1개 지움
					main.RestoreState(true);
					main.RestoreState(true);

					main.ChangeSubState(1020, 304);
					main.popupTitle = "구매성공";
					main.popupMessage = "아이템 구매 성공";

					main.ChangeSubState(1019, 1);

				} else if (Info.m_Server.m_cResult == 1) {

					// Only the "network error" message shows a popup; any other failure returns
					// to the previous state.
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
				} else {

					LogUtil.debug("m_cResult == Server.result esle");				
				}
			}
		} else {
			Info.m_Server.undoBuy(212);
			main.ChangePhase(999);
		}

	}

}
