/*
 * Saves the push-notification setting on the server and, on success, copies it into the
 * application instance. Phase 999 separates sending the request from polling Info.m_Server for its
 * result.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.info.Info;

public class StatePushynSaveConnecting extends StateConnecting {




	 @Override
	 public void ProcessGUIEvent(int event) {
		if (main.getWinManager().isDone()) {
			if (main.getPhase() == 999) {
				if (!Info.m_Server.isBusy()) {
					if (Info.m_Server.m_cResult == 0) {
						// A pushreceiveyn of 1 maps to true, and any other value stores false.
						GameApplication.getInstance().setPushyn(main.myInfo.pushreceiveyn == 1);
						main.RestoreState(false);
						main.RestoreState(false);
						main.ChangeSubState(23, 1);
					}
					else if (Info.m_Server.m_cResult == 1) {
						main.RestoreState(false);
					}
				}
			}
			else {
				Info.m_Server.pushUpdate(209);
				main.ChangePhase(999);
			}
		}
	}

	 @Override
	 public void RefreshState() {}
}
