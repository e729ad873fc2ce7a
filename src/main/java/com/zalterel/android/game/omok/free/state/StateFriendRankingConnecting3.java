package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

/**
 * Sends friend-ranking request 233, waits until Info.m_Server is not busy, then opens state 3 or
 * shows a network popup.
 */
public class StateFriendRankingConnecting3 extends StateConnecting {
	public void ProcessGUIEvent(int e) {
		if (main.getWinManager().isDone()) {
			if(main.getPhase()==999){//결과대기
				if(!Info.m_Server.isBusy()){
					if(Info.m_Server.m_cResult==0){
						main.RestoreState(false);
						// The phase is main.selectRankPhase plus 500, so a selectRankPhase of 1
						// gives phase 501.
						main.ChangeState(3, main.selectRankPhase+500);
					} else if(Info.m_Server.m_cResult==1){
						// Any other failure message just restores the previous state.
						if("network error".equals(main.myInfo.errorMessage)){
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
				Info.m_Server.rankingfriend(233,main.myInfo.userid);
				main.ChangePhase(999);
			}
		}
	}

	public void RefreshState() {
	}
}
