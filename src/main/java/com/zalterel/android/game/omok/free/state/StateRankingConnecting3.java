/*
 * Requests ranking data with code 110 for the current user and, on success, opens state 3 at phase
 * selectRankPhase plus 400.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

public class StateRankingConnecting3 extends StateConnecting {


	 @Override
	 public void ProcessGUIEvent(int event) {
		if (main.getWinManager().isDone()) {
			if (main.getPhase() == 999) {
				if (!Info.m_Server.isBusy()) {
					if (Info.m_Server.m_cResult == 0) {
						main.RestoreState(false);
						main.ChangeState(3, main.selectRankPhase+400);
					}
					else if (Info.m_Server.m_cResult == 1) {
						// Any failure only restores the previous state, and no popup is shown
						// here.
						main.RestoreState(false);
					}
				}
			}
			else {
				Info.m_Server.ranking(110, main.myInfo.userid);
				main.ChangePhase(999);
			}
		}
	}

	 @Override
	 public void RefreshState() {}
}
