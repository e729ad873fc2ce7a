/*
 * Opens the game server connection when needed and sends request 1001, tracking progress through
 * phases.
 */
package com.zalterel.android.game.omok.free.state;

public class StateGameConnecting extends StateConnecting {
	public void ProcessGUIEvent(int e) {
		if (main.getWinManager().isDone()) {
			if(main.getPhase()==999){//접속대기
				if(main.getGameClient().isConnect()){
					main.setCurrentSendType(1001);
					main.getGameClient().sendData(main.getCurrentSendType());
					main.ChangePhase(997);
				} else if(main.getGameClient().isConnectFail()){
					main.RestoreState(false);
					main.tickerMessage = "네트워크 상태가 불안정합니다.\n" + "연결상태를 확인해주세요.";
					main.ChangePhaseOnlyAnimation(4);
				}
			}else if(main.getPhase() ==997 || main.getPhase() ==998 ){//패킷대기
			}else if (main.getPhase()==996){
				// Phase 996 only restores the previous state; phases 997 and 998 do nothing while
				// they wait.
				main.RestoreState(false);
			}else{//전송해야함
				// On first entry, a missing connection is opened and phase 999 waits for it; an
				// existing connection sends 1001 at once and waits in 998.
				if(!main.getGameClient().isConnect()){
					main.getGameClient().serverConnect(main.myInfo.userid);
					main.ChangePhase(999);
				}else{
					main.setCurrentSendType(1001);
					main.getGameClient().sendData(main.getCurrentSendType());
					main.ChangePhase(998);
				}
			}
		}
	}
	
	
	public void RefreshState() {
	}
}
