/*
 * Claims the single message at myInfo.tempMessageIndex, an index set by the message box when a row
 * is tapped. The first call sends the request and enters phase 999, and later calls poll until the
 * server is free. Success builds a popup from that entry's text and rewards and removes the entry.
 * It then reopens the list through sub-state 21 if messages remain, or just shows the popup
 * otherwise. A failure shows either the network popup or the server's error text.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.info.Info;

import ss.pchj.utils.LogUtil;

public class StateMessageUpdateConnecting extends StateConnecting{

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
				
				LogUtil.debug("main.myInfo.tempMessageIndex = " + main.myInfo.tempMessageIndex);
				
				main.popupTitle = "포인트받기\n";
				// The popup is built from the entry before it is removed, since tempMessageIndex
				// would then point at a different entry or past the end.
				main.popupMessage = main.myInfo.messageList.get(main.myInfo.tempMessageIndex).message + "\n";
				if( main.myInfo.messageList.get(main.myInfo.tempMessageIndex).rubycount > 0)
					main.popupMessage += "다이아 " + main.myInfo.messageList.get(main.myInfo.tempMessageIndex).rubycount +"개 획득\n";
				if( main.myInfo.messageList.get(main.myInfo.tempMessageIndex).heartcount > 0)
					main.popupMessage += "하트 " + main.myInfo.messageList.get(main.myInfo.tempMessageIndex).heartcount+"개 획득\n";
				// Uses remove(int), removing by position and not by object, so every entry after
				// it shifts down one.
				main.myInfo.messageList.remove(main.myInfo.tempMessageIndex);
				main.RestoreState(false);
				main.RestoreState(true);
				// The new-message flag follows whether any messages remain after the removal.
				if(main.myInfo.messageList.size() > 0)
				{
					GameApplication.getInstance().setNewMessage(true);
					main.ChangeSubState2(1019, 1 ,21);
				}
				else
				{
					GameApplication.getInstance().setNewMessage(false);
					main.ChangeSubState(1019, 1);
				}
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
				// A failure other than a network error shows the server's errorMessage as the
				// popup body, after the same two-state unwind used on success.
				main.popupTitle = "포인트받기\n";
				main.popupMessage = main.myInfo.errorMessage;
				main.RestoreState(false);
				main.RestoreState(true);
				main.ChangeSubState(1019, 1);
			}
		} else {
			Info.m_Server.messageUpdate( 207);
			main.ChangePhase(999);
			return;
		}
	}

	@Override
	public void RefreshState() {
	}

}
