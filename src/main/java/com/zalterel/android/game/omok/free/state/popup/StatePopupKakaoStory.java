/*
 * Asks the player to confirm sharing the text from main.GetSendText(), which is shown in the popup
 * body under the title. Yes (event 9) calls GetSendText, then RestoreState(true), then
 * uploadKakaoStory. No (event 10) and events 11 and -99 only restore the previous state. Events
 * count only once the window manager reports it is done.
 */
package com.zalterel.android.game.omok.free.state.popup;

import android.graphics.drawable.Drawable;

import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

public class StatePopupKakaoStory extends State {

	int p_w = 538;
	int p_h = 725;
	int b_w;
	int t_h = 65;
	int u_t = 530, u_b = 580;
	int b_t = 590, b_b = 678;

	@Override
	public void RefreshState() {
	}

	@Override
	public void ProcessGUIEvent(int ev) {
		// Taps are ignored until isDone() is true.
		if (main.getWinManager().isDone()) {
			if (ev == 9) {
				main.GetSendText();  
				// The upload is called after the state is restored.
				main.RestoreState(true);
				main.uploadKakaoStory();
			}
			else if (ev == 10 || ev == 11 || ev == -99) {
				main.RestoreState(true);
			}
		}
	}

	@Override
	public GWindow CreateWindow(int mode) {
		GWindow m_CWin = new GWindow();
		m_CWin.setFull(false);
		m_CWin.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0.00f));

		// blackWindow
		m_CWin.AddImage(8, "images/loading/common/blackmask70");

		// popup window
		m_CWin.AddStart(0.5f, 0.5f, p_w + 20, p_h, 1000, (Drawable) null);
		m_CWin.AddStart(0.5f, 0.5f, p_w, p_h, "images/loading/popup/win/" + p_w + "_" + p_h);

		// title label
		m_CWin.AddLabel(0, p_w, 0, t_h + 0, 5, "카스공유하기", false, CRes.stylePopupT_C_38);

		// message label
		m_CWin.AddLabel(30, p_w-30, 100, 445, 5, main.GetSendText(), false, CRes.stylePopupM_C_32);
		// The yes and no buttons are 154 wide, offset 90 to each side of the centre at 269, giving
		// 102 to 256 and 282 to 436 with a 26-pixel gap.
		m_CWin.AddLabel(0, p_w + 0, u_t, u_b, 5, "공유하시겠습니까?", false, CRes.stylePopupM_C_32);

		//버튼 YES
		m_CWin.AddClickButton(p_w / 2 - 77 - 90, p_w / 2 + 77 - 90, b_t, b_b, 9, "images/loading/popup/popup_yes_btn", GClickButton.ButtonAction.Shrink);
		//버튼 NO
		m_CWin.AddClickButton(p_w / 2 - 77 + 90, p_w / 2 + 77 + 90, b_t, b_b, 10, "images/loading/popup/popup_no_btn", GClickButton.ButtonAction.Shrink);

		m_CWin.AddEnd();

		// Closes the outer container opened with id 1000.
		m_CWin.AddEnd(1001);
		return m_CWin;
	}

	@Override
	public GAnimationList CreateAnimation(int mode, int prevState, int prevSubState) {
		// Returns no animation list for any mode.
		return null;
	}

}
