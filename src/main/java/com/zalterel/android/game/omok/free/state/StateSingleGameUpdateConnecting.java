/*
 * Sends a single-game update and waits for the reply. The first event outside phase 999 calls
 * singleGameUpdate and switches to phase 999; later events poll Info.m_Server until it is idle and
 * then act on m_cResult.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.info.Info;

public class StateSingleGameUpdateConnecting extends StateConnecting {
	@Override
	public void ProcessGUIEvent(int id) {
		if (main.getWinManager().isDone()) {
			if (main.getPhase() == 999) {
				if (Info.m_Server.isBusy() == false) {
					if (Info.m_Server.m_cResult == 0) {
						main.RestoreState(false);

						// 싱글 게임 3판마다 보상 안내를 보여준다.
						int singlecount = (main.getMyInfo().singlewin + main.getMyInfo().singlelose);
						// Shows the reward ticker on every third finished single game: 2 wins and
						// 4 losses give 6, so it shows, while a count of 0 never does.
						if (singlecount > 0 && singlecount % 3 == 0) {
							main.tickerMessage = "싱글플레이 보상으로 하트1개가 지급되었습니다.\n메세지함을 확인하세요!!!";
							main.ChangePhaseOnlyAnimation(3021);

							GameApplication.getInstance().setNewMessage(true);

						}

						main.ChangeSubState(1063, 1);

						main.showAdDialog();
					} else {
						// Any failure restores the previous state and shows a message.
						main.RestoreState(false);
						// The network text is chosen only for result 1 with errorMessage equal to
						// "network error".
						if (Info.m_Server.m_cResult == 1 && "network error".equals(main.myInfo.errorMessage)) {
							main.tickerMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요.";
						} else {
							main.tickerMessage = "요청을 처리하지 못했습니다.\n잠시 후 다시 시도해주세요.";
						}
						main.ChangePhase(3021);
					}
				}
			} else {
				Info.m_Server.singleGameUpdate(238, main.myInfo.userid);
				main.ChangePhase(999);

			}
		}
	}

	@Override
	public void RefreshState() {
	}
}
