/*
 * Sends main.getSmsMessage() to myInfo.tempInviteSendPhonenumber, then polls Info.m_SmsSender in
 * phase 999; the previous state is restored once the sender is idle, and sub-state 2056 opens only
 * when getResult() is 0.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

public class StateSmsSendConnecting extends StateConnecting {
	@Override
	public void ProcessGUIEvent(int id) {
		if (main.getWinManager().isDone()) {
			if (main.getPhase() == 999) {
				if (Info.m_SmsSender.isBusy() == false) {
					main.RestoreState(false);

					if (Info.m_SmsSender.getResult() == 0) {
						main.ChangeSubState(2056, 1);
					}
				}
			} else {
				Info.m_SmsSender.setSmsInfo(main.getSmsMessage(), main.myInfo.tempInviteSendPhonenumber);
				Info.m_SmsSender.smsSendMessage();
				main.ChangePhase(999);

			}
		}
	}

	@Override
	public void RefreshState() {
	}
}
