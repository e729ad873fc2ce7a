/*
 * Toggles the current history's lock and sends the new removelock value with the record id through
 * updateGameHistoryLock, then polls in phase 999. On success it plays 3035, the key
 * StateGameHistoryList2.CreateAnimation uses to redraw that row's lock icon. On a result of 1 the
 * toggle is undone.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

public class StateGameHistoryUpdateConnecting extends StateConnecting {
	
	@Override
	public void ProcessGUIEvent(int eventCode) {
		
		if (main.getWinManager().isDone()) {
			if(main.getPhase() == 999){
				if(!Info.m_Server.isBusy()){
					if(Info.m_Server.m_cResult == 0){
						main.RestoreState(false);
						// The index used to find button 220000+index comes from
						// getCurrentHistoryIndex, which is set when the lock button was pressed.
						main.ChangePhaseOnlyAnimation(3035);
					}else if(Info.m_Server.m_cResult == 1){
						
						// 실패하면 잠금상태를 이전상태로 되돌린다.
						main.getMyInfo().getCurrentHistory().toggleRemoveLock();
						if("network error".equals(main.myInfo.errorMessage)){
							main.RestoreState(false);
							main.popupSystemfinish = true;
							main.popupCloseYn = false;
							main.popupTitle = "네트워크오류";
							main.popupMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요.";
							main.ChangeSubState(1019, 1);
						}else{
							main.RestoreState(false);
						}
					}
				}
			}else{
//				서버에 요청보냄
				
				main.getMyInfo().getCurrentHistory().toggleRemoveLock();
				Info.m_Server.updateGameHistoryLock(240, main.getMyInfo().getCurrentHistory().id, main.getMyInfo().getCurrentHistory().removelock );
				
				main.ChangePhase(999);
			}
		}
	}
		
	@Override
	public void RefreshState() {

	}
}
