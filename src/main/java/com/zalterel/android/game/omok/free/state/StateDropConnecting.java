package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.info.Info;
import com.zalterel.util.GamePreferenceManager;

/**
 * Polls each GUI tick once the window transition is done: the first pass sends the drop request,
 * later passes wait in phase 999 for the server result.
 */
public class StateDropConnecting extends StateConnecting {
	public void ProcessGUIEvent(int e) {
		if (main.getWinManager().isDone()) {
			if(main.getPhase()==999){//결과대기
				if(!Info.m_Server.isBusy()){
					// Result 0 clears agreement and all stored preferences before unlinking;
					// result 1 shows a popup only for "network error", other failures return to
					// the previous state.
					if(Info.m_Server.m_cResult==0){
						GameApplication.getInstance().setAgreement(false);
						GamePreferenceManager.removeAll();
						main.RestoreState(false);
						main.onClickUnlink();
					} else if(Info.m_Server.m_cResult==1){
						if("network error".equals(main.myInfo.errorMessage)){
							main.RestoreState(false);
							main.popupSystemfinish = true;
							main.popupCloseYn = false;
							main.popupTitle = "네트워크오류";
							main.popupMessage = "네트워크 상태가 불안정합니다.\n" + "연결상태를 확인해주세요.";
							main.ChangeSubState(1019,1);
						}
						else{
							main.RestoreState(false);
						}
					}
				}
			}else{//전송해야함
				Info.m_Server.drop(104,main.myInfo.userid);
				main.ChangePhase(999);
			}
		}
	}

	public void RefreshState() {
	}
}
