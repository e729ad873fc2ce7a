/*
 * Sends a video-ad reward request and switches to phase 999, where each event polls the server
 * until it is idle. Result 0 leaves this state and shows the ad; result 1 leaves and, for a
 * "network error" message, also opens a network popup; any other result keeps it polling.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

public class StateVideoAdRewardConnecting extends StateConnecting {

	@Override
	public void RefreshState() {
	}

	@Override
	public void ProcessGUIEvent(int eventID) {

		if (!main.getWinManager().isDone())
			return;

		if (main.getPhase() == 999) {
			if (!Info.m_Server.isBusy()) {
				if (Info.m_Server.m_cResult == 0) {
					main.RestoreState(false);
					main.showUnityAds();
				} else if (Info.m_Server.m_cResult == 1) {

					if ("network error".equals(main.myInfo.errorMessage)) {
						main.RestoreState(false);
						main.popupSystemfinish = true;
						main.popupCloseYn = false;
						main.popupTitle = "네트워크오류";
						main.popupMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요.";
						main.ChangeSubState(1019, 1);
					} else {
						main.RestoreState(false);
					}
				}
			}
		} else {
			Info.m_Server.videoReward(224);
			main.ChangePhase(999);
		}

	}

}
