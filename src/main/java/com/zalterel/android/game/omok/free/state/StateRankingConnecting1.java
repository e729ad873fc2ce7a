/*
 * Loads the ranking list for the current user, then returns either to state 3 or to the history
 * view. is_return_history is read on success and reset to 0 when used, so the history route
 * applies only once.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

public class StateRankingConnecting1 extends StateConnecting {


	 @Override
	 public void ProcessGUIEvent(int event) {
		if (main.getWinManager().isDone()) {
			if (main.getPhase() == 999) {
				if (!Info.m_Server.isBusy()) {
					if (Info.m_Server.m_cResult == 0) {
						main.RestoreState(false);
						if(main.is_return_history==0){
							main.ChangeState(3, 400);
						}
						else{
							main.is_return_history=0;
							main.ChangeState(33, 601);
						}
					}
					else if (Info.m_Server.m_cResult == 1) {
						// On a network error the popup opens without restoring the previous state,
						// while other failures only restore it.
						if("network error".equals(main.myInfo.errorMessage)){
							main.popupSystemfinish = true;
							main.popupCloseYn=false;
							main.popupTitle = "네트워크오류";
							main.popupMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요.";
							main.ChangeSubState(1019, 1);
						}
						else{
							main.RestoreState(false);
						}
					}
				}
			}
			else {
				Info.m_Server.ranking(108, main.myInfo.userid);
				main.ChangePhase(999);
			}
		}
	}

	 @Override
	 public void RefreshState() {}
}
