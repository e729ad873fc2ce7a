/*
 * Buys hearts with a poll over two kinds of call. The first call after animations finish sends
 * heartBuy(211) and enters phase 999. Later calls wait until the server is not busy and then act
 * on m_cResult: 0 updates the local counts and shows a success popup, and 1 shows a network popup
 * or simply returns.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;
import com.zalterel.android.game.omok.free.pay.ProductType2;

import ss.pchj.utils.LogUtil;

public class StateHeartBuyConnecting extends StateConnecting {

	@Override
	public void ProcessGUIEvent(int n) {
		if (main.getWinManager().isDone()) {
			if (main.getPhase() == 999) {
				if (!Info.m_Server.isBusy()) {
					
					if (Info.m_Server.m_cResult == 0) {
						LogUtil.debug("m_cResult == Server.RESULT_OK ");
						// Both amounts come from parallel arrays indexed by
						// tempSelectHeartShopIndex, so their entries must be in the same order.
						main.myInfo.heartcount += ProductType2.HeartShopCounts[main.myInfo.tempSelectHeartShopIndex];
						main.myInfo.rubycount -= ProductType2.HeartShopPrices[main.myInfo.tempSelectHeartShopIndex];
						
						// RestoreState is called twice before sub-state 1020 and the success popup
						// 1019 open.
						main.RestoreState(true);
						main.RestoreState(true);
						main.ChangeSubState(1020, 301);
						main.popupTitle = "구매성공";
						main.popupMessage = "아이템 구매 성공";
						main.ChangeSubState(1019, 1);
					} else if (Info.m_Server.m_cResult == 1) {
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
						// Any other result only logs, and the phase stays 999, so this check
						// repeats on the next call.
						LogUtil.debug("m_cResult == Server.result esle");
					}
				}
			}

			else {
				Info.m_Server.heartBuy(211);
				main.ChangePhase(999);
			}
		}
	}

	@Override
	public void RefreshState() {
	}
}
