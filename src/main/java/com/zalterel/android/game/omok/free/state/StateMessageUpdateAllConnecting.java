/*
 * Claims every pending message at once, then reports the total rewards in a popup. The first call
 * sends the request and enters phase 999. Later calls poll until the server is free. Success sums
 * hearts and rubies over myInfo.messageList, empties the list and clears the new-message flag.
 * Failures show a network popup or return to the previous state.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.info.Info;

public class StateMessageUpdateAllConnecting extends StateConnecting{

	@Override
	public void ProcessGUIEvent(int iEventId) {

		if (!main.getWinManager().isDone()) {
			return;
		}
		
		// phase 999: request sent, waiting for the server reply
		if (main.getPhase() == 999) {
			if (Info.m_Server.isBusy()) {
				return;
			}

			if (Info.m_Server.m_cResult == 0) {
				
				int heart = 0;
				int ruby = 0;
				// Totals must be summed before the list is cleared, or they would be zero. For
				// example, rubies of 2 and 3 with no hearts give the message "다이아 5개 획득".
				for(int i=0;i<main.myInfo.messageList.size();i++)
				{
					heart += main.myInfo.messageList.get(i).heartcount;
				}
				for(int i=0;i<main.myInfo.messageList.size();i++)
				{
					ruby += main.myInfo.messageList.get(i).rubycount;
				}
				
				main.popupTitle = "모두받기";
				main.popupMessage = "";
				// Each line is added only for a positive total, so the message stays empty when
				// both totals are zero.
				if(ruby > 0) main.popupMessage += "다이아 " + ruby +"개 획득\n";
				if(heart > 0) main.popupMessage += "하트 " + heart +"개 획득\n";
				
				
				main.myInfo.messageList.clear();
				// Unwinds two states, the second with true, before the result popup opens through
				// sub-state 1019.
				main.RestoreState(false);
				main.RestoreState(true);
				GameApplication.getInstance().setNewMessage(false);
				main.ChangeSubState(1019, 1);
			} else if (Info.m_Server.m_cResult == 1) {
				if("network error".equals(main.myInfo.errorMessage))
				{
					main.popupSystemfinish = true;
					main.popupCloseYn = false;
					main.popupTitle = "네트워크오류";
					main.popupMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요.";
					main.ChangeSubState(1019, 1);
					return;
					
				}
				else
				{
					main.RestoreState(false);
				}
			}
		} else {
			Info.m_Server.messageUpdateAll(208);
			main.ChangePhase(999);
			return;
		}
	}

	@Override
	public void RefreshState() {
	}

}
