/*
 * Saves myInfo.tempGameHistory to the server, polling in phase 999 until the server is no longer
 * busy. A result of 0 sets a completion ticker and plays animation 3021. A result of 1 shows the
 * network popup or the server's error as a ticker.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

public class StateGameHistorySaveConnecting extends StateConnecting {
	
	@Override
	public void ProcessGUIEvent(int eventCode) {
		
		if (main.getWinManager().isDone()) {
			if(main.getPhase() == 999){
				if(!Info.m_Server.isBusy()){
					if(Info.m_Server.m_cResult == 0){
						
						main.RestoreState(false);
						main.tickerMessage = "기보저장이 완료되었습니다.!!!";
						main.ChangePhaseOnlyAnimation(3021);
					}else if(Info.m_Server.m_cResult == 1){
						// Only the "network error" message triggers a popup; other failures
						// restore the state and show the error message as a ticker.
						if("network error".equals(main.myInfo.errorMessage)){
							main.RestoreState(false);
							main.popupSystemfinish = true;
							main.popupCloseYn = false;
							main.popupTitle = "네트워크오류";
							main.popupMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요.";
							main.ChangeSubState(1019, 1);
						}else{
							main.RestoreState(false);
							main.tickerMessage = main.myInfo.errorMessage;
							main.ChangePhaseOnlyAnimation(3021);
						}
					}
				}
			}else{
//				서버에 요청보냄
				Info.m_Server.saveGameHistorySingle(255, main.myInfo.tempGameHistory);
				
				main.ChangePhase(999);
			}
		}
	}
		
	@Override
	public void RefreshState() {

	}
}
