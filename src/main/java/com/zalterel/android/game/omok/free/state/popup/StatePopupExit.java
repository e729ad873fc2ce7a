/*
 * Confirmation popup for quitting the game. Button 9 restores the previous state and then calls
 * main.finish; ids 10 and 11 only restore it. Events 113 and 114 restore and then switch to
 * sub-states 1024 and 1025.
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
 * @Desc : 게임 종료 팝업
 */
public class StatePopupExit extends State{

	/**
	 * Panel size, also used to name the background image back_551.
	 */
	int p_w = 720;
	int p_h = 551;

	/**
	 * The question label spans x 140 to 580 and y 140 to 380.
	 */
	int m_t = 140;
	int m_b = 380;

	int b_t = 428;
	int b_b = 509;
	@Override
	public void ProcessGUIEvent(int eventId) {
		// Input is ignored until the window manager reports isDone.
		if(main.getWinManager().isDone()){

			if(eventId==9){// Yes
				main.RestoreState(true);
				// Restoring comes before finish, so the popup is closed when the activity ends.
				main.finish();
			}else if(eventId==10||eventId==11){// No
				main.RestoreState(true);
			}else if(eventId==113){
				main.RestoreState(true);
				main.ChangeSubState(1024,1);
			}else if(eventId==114){
				main.RestoreState(true);
				main.ChangeSubState(1025,1);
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

		win.AddLabel(m_t, p_w-m_t, m_t, m_b, 5, "\uc885\ub8cc\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?", false, CRes.stylePopupM_C_32);
		//"종료하시겠습니까?"

		//버튼 - 예 / 아니오 선택
		win.AddClickButton(320, 456, b_t, b_b, 9,"images/loading/popup/popup_yes_btn", GClickButton.ButtonAction.Shrink);
		win.AddClickButton(462, 598, b_t, b_b, 10,"images/loading/popup/popup_no_btn", GClickButton.ButtonAction.Shrink);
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
