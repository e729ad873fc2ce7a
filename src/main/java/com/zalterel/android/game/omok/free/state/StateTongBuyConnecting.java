/*
 * Requests a purchase for tempTongBuyType through buyTongInfo, then polls the server in phase 999.
 * Result 0 charges the ruby price locally, restores the previous state and opens 3011 at phase 18.
 * Result 1 shows a network error popup.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.data.ItemCasePriceInfo;
import com.zalterel.android.game.omok.free.info.Info;

public class StateTongBuyConnecting extends StateConnecting {
	@Override
	public void ProcessGUIEvent(int id) {
		if (main.getWinManager().isDone()) {
			if (main.getPhase() == 999) {
				if (Info.m_Server.isBusy() == false) {
					if (Info.m_Server.m_cResult == 0) {

						// Type 0 costs RANDOM_ITEM1_PRICE; any other type is charged
						// RANDOM_ITEM2_PRICE.
						int price = (main.myInfo.tempTongBuyType == 0 ? ItemCasePriceInfo.RANDOM_ITEM1_PRICE : ItemCasePriceInfo.RANDOM_ITEM2_PRICE);
						main.myInfo.rubycount -= price;

						main.RestoreState(false);

						// After RestoreState, 3011 is re-entered with ChangeState if it is already
						// current; otherwise it opens as a sub-state.
						if (main.getState() == 3011) {
							main.ChangeState(3011, 18);
						} else {
							main.ChangeSubState(3011, 18);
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
				Info.m_Server.buyTongInfo(250, main.myInfo.tempTongBuyType);
				main.ChangePhase(999);

			}
		}
	}

	@Override
	public void RefreshState() {
	}
}
