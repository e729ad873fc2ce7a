/*
 * Records a review on the server, then sets reviewyn to 1, flags a new message on the application
 * instance and opens sub-state 1015. A failure restores the previous state with no further change.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.info.Info;

public class StateReviewUpdateConnecting extends StateConnecting {

	@Override
	public void ProcessGUIEvent(int event) {
		if (main.getWinManager().isDone()) {
			if (main.getPhase() == 999) {
				if (!Info.m_Server.isBusy()) {
					if (Info.m_Server.m_cResult == 0) {
						main.RestoreState(false);

						main.myInfo.reviewyn = 1;
						GameApplication.getInstance().setNewMessage(true);

						main.ChangeSubState(1015, 1);
					} else if (Info.m_Server.m_cResult == 1) {
						main.RestoreState(false);
					}
				}
			} else {
				Info.m_Server.reviewUpdate(210);
				main.ChangePhase(999);
			}
		}
	}

	@Override
	public void RefreshState() {
	}
}
