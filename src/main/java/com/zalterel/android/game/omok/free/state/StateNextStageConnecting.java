/*
 * Requests that the next stage be opened, then polls for the reply. On success it charges
 * ProductType2.NEXTSTAGE_PRICE in rubies and moves openstage up by one. It resets openstep to 0
 * and then changes to state 35. A failure shows the network popup only when errorMessage equals
 * "network error", and otherwise just returns to the previous state.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;
import com.zalterel.android.game.omok.free.pay.ProductType2;

public class StateNextStageConnecting extends StateConnecting{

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
				main.myInfo.rubycount -= ProductType2.NEXTSTAGE_PRICE;
				main.myInfo.openstage++;
				// The step count restarts at 0 because the player has just entered a new stage.
				main.myInfo.openstep = 0;
				main.RestoreState(false);
				main.ChangeState(35, 1);
			} else if (Info.m_Server.m_cResult == 1) {

				if("network error".equals(main.myInfo.errorMessage))
				{
					// Both failure paths unwind one state. Only the network case then opens the
					// popup sub-state.
					main.RestoreState(false);
					
					main.popupSystemfinish = true;
					main.popupCloseYn = false;
					main.popupTitle = "네트워크오류";
					main.popupMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요.";
					main.ChangeSubState(1019, 1);
					return;
					
				} else {
					main.RestoreState(false);
				}
				
				
			}
		} else {
			Info.m_Server.nextStage(257);
			main.ChangePhase(999);
			return;
		}
	}

	@Override
	public void RefreshState() {
	}

}
