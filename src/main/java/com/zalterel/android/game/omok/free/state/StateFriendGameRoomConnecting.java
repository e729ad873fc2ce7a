/*
 * Connects to the game server if needed, sends request 1018, then waits until the phase reaches
 * 996 and moves to state 31.
 */
package com.zalterel.android.game.omok.free.state;

public class StateFriendGameRoomConnecting extends StateConnecting {
	public void ProcessGUIEvent(int e) {
		if (main.getWinManager().isDone()) {
			// Phase 999 waits for serverConnect; success sends 1018 and moves to 997, failure
			// restores and shows the ticker message.
			if(main.getPhase()==999){//접속대기
				if(main.getGameClient().isConnect()){
					main.setCurrentSendType(1018);
					main.getGameClient().sendData(main.getCurrentSendType());
					main.ChangePhase(997);
				} else if(main.getGameClient().isConnectFail()){
					main.RestoreState(false);
					main.tickerMessage = "네트워크 상태가 불안정합니다.\n" + "연결상태를 확인해주세요.";
					main.ChangePhaseOnlyAnimation(4);
				}
			}else if(main.getPhase() ==997 || main.getPhase() ==998 ){//패킷대기
			}else if (main.getPhase()==996){
				main.RestoreState(false);
				// Enters 31 as a full state when the restored state is already 31, otherwise as a
				// substate.
				if(main.getState()==31){
					main.ChangeState(31, 1);
				} else{
					main.ChangeSubState(31, 1);
				}
			}else{//전송해야함
				if(!main.getGameClient().isConnect()){
					main.getGameClient().serverConnect(main.myInfo.userid);
					main.ChangePhase(999);
				}else{
					main.setCurrentSendType(1018);
					main.getGameClient().sendData(main.getCurrentSendType());
					main.ChangePhase(998);
				}
			}
		}
	}
	
	public void RefreshState() {
	}
}
