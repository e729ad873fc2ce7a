/*
 * Customer-support popup with a centered message and two buttons. Button 9 restores the previous
 * state and opens sub-state 2010. Button 10 restores it and calls main.sendEmail. Closing, either
 * with button 11 or event -99, clears popupTitle and popupMessage before restoring.
 */
package com.zalterel.android.game.omok.free.state.popup;

import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

/**
 * @Desc : 고객센터(email) 팝업
 */
public class StatePopupEmail extends State{

	/**
	 * Panel size; p_h also names the background image, back_551.
	 */
	int p_w = 720;
	int p_h = 551;

	/**
	 * The message label spans x from m_t to p_w - m_t (140 to 580) and y from 140 to 380.
	 */
	int m_t = 140;
	int m_b = 380;

	/**
	 * Shared vertical span of the notice and email buttons.
	 */
	int b_t = 428;
	int b_b = 509;



	@Override
	public void ProcessGUIEvent(int eventId) {
		// Events are processed only when the window manager is done.
		if(main.getWinManager().isDone()){
			if(eventId == 9){ // 공지가기
				// The popup is restored away first, and only then is sub-state 2010 requested.
				main.RestoreState(true);
				main.ChangeSubState(2010, 1);
			}
			else if(eventId == 10){ // 이메일 보내기
				main.RestoreState(true);
				main.sendEmail();
			}
			else if(eventId == 11||eventId==-99){
				main.popupTitle = "";
				main.popupMessage = "";
				main.RestoreState(true);
			}

		}
	}

	@Override
	public GWindow CreateWindow(int ph) {
		GWindow win = new GWindow();
		win.setFull(false);
		win.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0));
		// 색칠
		win.AddImage(8, "images/loading/common/blackmask70");
		win.AddStart(0.5f, 0.5f, p_w, p_h, "images/loading/back/back_" + p_h);

		win.AddLabel(m_t, p_w-m_t, m_t, m_b, 5,"\ub300\ubd80\ubd84\uc758 \ubb38\uc758\ub0b4\uc6a9\uc774\ub098 \uad81\uae08\ud55c \uc0ac\ud56d\uc740 \n'\uacf5\uc9c0\uc0ac\ud56d' \uacfc '\ub3c4\uc6c0\ub9d0' \uc744 \ucc38\uc870\ud558\uc2dc\uba74 \ub429\ub2c8\ub2e4.", false, CRes.stylePopupM_C_32);
		//"대부분의 문의내용이나 궁금한 사항은 '공지사항' 과 '도움말' 을 참조하시면 됩니다."

		//버튼 - 공지 / 이메일 선택
		win.AddClickButton(260, 446, b_t, b_b, 9,"images/loading/popup/popup_notice_btn", GClickButton.ButtonAction.Shrink);
		win.AddClickButton(452, 598, b_t, b_b, 10,"images/loading/popup/popup_email_btn", GClickButton.ButtonAction.Shrink);
		// Close icon at the top right, id 11.
		win.AddClickButton(570, 644, 23, 99, 11,
				"images/loading/common/close", GClickButton.ButtonAction.Shrink);
		win.AddEnd();

		return win;
	}
	@Override
	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph) {
		return null;
	}

	@Override
	public void RefreshState() {}

}
