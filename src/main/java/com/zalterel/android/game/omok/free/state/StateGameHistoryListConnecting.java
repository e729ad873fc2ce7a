/*
 * Loads the game history list in two steps once the window manager is done. The first pass sends
 * selectGameHistory and moves to phase 999. Later passes wait until the server is no longer busy
 * and then read m_cResult. A result of 0 reopens state 33 with key 600; any other result restores
 * the state and shows a popup.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

public class StateGameHistoryListConnecting extends StateConnecting {
	
	@Override
	public void ProcessGUIEvent(int eventCode) {
		
		if (main.getWinManager().isDone()) {
			if(main.getPhase() == 999){
				if(!Info.m_Server.isBusy()){
					if(Info.m_Server.m_cResult == 0){
						main.RestoreState(false);
						// is_return_history is set to 1 by the tab events in
						// StateGameHistoryList2; when it is 0 the list opens as a sub-state.
						if(main.is_return_history == 0){
							main.ChangeSubState(33, 600);
						}else{
							main.ChangeState(33, 600);
						}
					}else{
						// Any other error result restores the state and shows the server's
						// error message in a popup.
						if("network error".equals(main.myInfo.errorMessage)){
							main.RestoreState(false);
							main.popupSystemfinish = true;
							main.popupCloseYn = false;
							main.popupTitle = "네트워크오류";
							main.popupMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요.";
							main.ChangeSubState(1019, 1);
						}else{
							main.RestoreState(false);
							main.popupSystemfinish = false;
							main.popupCloseYn = false;
							main.popupTitle = "오류";
							main.popupMessage = main.myInfo.errorMessage;
							main.ChangeSubState(1019, 1);
						}
					}
				}
			}else{
//				서버에 요청보냄
				Info.m_Server.selectGameHistory(239);
				
				main.ChangePhase(999);
			}
		}
	}
		
	@Override
	public void RefreshState() {

	}
}
