/*
 * Connects to the game server if needed and sends request 1015, moving through phases. Without a
 * connection it calls serverConnect and waits in 999; that phase sends once connected and then
 * waits in 997. With a connection it sends at once and waits in 998. Phase 996 leaves and opens
 * state 30.
 */
package com.zalterel.android.game.omok.free.state;

public class StateWatchGameRoomConnecting extends StateConnecting {

	@Override
	public void RefreshState() {
	}

	@Override
	public void ProcessGUIEvent(int eventID) {
		if (!main.getWinManager().isDone())
			return;

		if (main.getPhase() == 999) {
			if (main.getGameClient().isConnect()) {

				main.setCurrentSendType(1015);
				main.getGameClient().sendData(
						main.getCurrentSendType());
				
				main.ChangePhase(997);
			} 

			else if(main.getGameClient().isConnectFail()) {
				// A failed connect unwinds this state and reports through a ticker message instead
				// of a popup.
				main.RestoreState(false);
				main.tickerMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요.";
				main.ChangePhaseOnlyAnimation(4);

			}
		}

		else if (main.getPhase() == 997) {
			// 응답 대기 중
		}
		
		else if (main.getPhase() == 998) {
			// 응답 대기 중
		}
		
		

		else if (main.getPhase() == 996) {
			main.RestoreState(false);
			if (main.getState() == 30) {
				main.ChangeState(30, 1);
			} else {
				main.ChangeSubState(30, 1);
			}

		} else {

			if (!main.getGameClient().isConnect()) {

				main.getGameClient().serverConnect(main.myInfo.userid);

				main.ChangePhase(999);
			} else {

				main.setCurrentSendType(1015);
				main.getGameClient().sendData(
						main.getCurrentSendType());
				main.ChangePhase(998);

			}

		}

	}
	
	
}
