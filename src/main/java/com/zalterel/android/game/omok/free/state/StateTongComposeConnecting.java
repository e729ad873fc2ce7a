/*
 * Sends the two mix items and tempMixGrade through composeTongType and polls in phase 999. Result
 * 0 subtracts that grade's compose price from rubycount and opens sub-state 3013 at phase 18.
 * Result 1 shows a network error popup.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.data.ItemCasePriceInfo;
import com.zalterel.android.game.omok.free.info.Info;

public class StateTongComposeConnecting extends StateConnecting {
	@Override
	public void ProcessGUIEvent(int id) {
		if (main.getWinManager().isDone()) {
			if (main.getPhase() == 999) {
				if (Info.m_Server.isBusy() == false) {
					if (Info.m_Server.m_cResult == 0) {
						main.RestoreState(false);

						// tempMixGrade indexes COMPOSE_PRICE, so it must be a valid index or this
						// line throws.
						main.getMyInfo().rubycount -= ItemCasePriceInfo.COMPOSE_PRICE[main.myInfo.tempMixGrade];

						main.ChangeSubState(3013, 18);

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

				Info.m_Server.composeTongType(254, main.myInfo.tempMixItem1, main.myInfo.tempMixItem2, main.myInfo.tempMixGrade);
				main.ChangePhase(999);

			}
		}
	}

	@Override
	public void RefreshState() {
	}
}
