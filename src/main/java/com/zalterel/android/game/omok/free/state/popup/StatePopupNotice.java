/*
 * Displays the currently selected notice: its title and a scrollable body, both taken from
 * main.myInfo.noticeInfo at index currentNotice. Events 9, 11 and -99 all close the popup once the
 * window manager is done. No other input is acted on.
 */
package com.zalterel.android.game.omok.free.state.popup;

import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

public class StatePopupNotice extends State {

	int p_w = 685;
	int p_h = 1144;


	
	public StatePopupNotice() {
	}

	@Override
	public void ProcessGUIEvent(int eventId) {
		if (main.getWinManager().isDone()) {
			
			if (eventId == 9 || eventId == 11 || eventId == -99) {
				main.RestoreState(true);
			}
		}

	}

	@Override
	public GWindow CreateWindow(int phase) {
		GWindow window = new GWindow();

		window.setFull(false);
		window.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0));

		window.AddImage(8, "images/loading/common/blackmask70");

		window.AddStart(18, 703, 0, 1144, 1004,
				"images/loading/back/back_notice");
		
		window.AddImage(51, 51 + 585, 113, 113 + 895, 5,
				"images/loading/back/back_notice_black");		

		// currentNotice must refer to an existing entry of noticeInfo when the window is built;
		// the title and body are both read from that entry.
		window.AddLabel(100, p_w - 100, 150, 220, 5, main.myInfo.noticeInfo.get(main.myInfo.currentNotice).noticetitle, false, CRes.styleNotice_C_36);
		// Scroll region 148 spans x 60..625 and y 250..1000, and AddVEnd(148) closes it. The body
		// label between them is placed in the region's own coordinates, starting at 0,0.
		window.AddVScroll(60, p_w - 60, 250, 1000, 148, 4.2f, true);
		// The width p_w - 120 = 565 matches the scroll region. The two trailing newlines leave
		// blank space after the last line of text.
		window.AddLabel(0, p_w - 60 - 60, 0, 750, 146,
				main.myInfo.noticeInfo.get(main.myInfo.currentNotice).noticedata + "\n\n", false,
				CRes.styleNotice_L_32);
		window.AddVEnd(148);		


		// Id 11 closes the popup.
		window.AddClickButton(504, 504 + 136, 1016, 1097, 11,
				"images/loading/popup/popup_close_btn", GClickButton.ButtonAction.Shrink);

		window.AddEnd(1005);
		
		return window;
	}

	@Override
	public GAnimationList CreateAnimation(int phase, int old_state, int old_phase) {


		// No entry animation is supplied.
		GAnimationList alist = null;

		return alist;
	}

	@Override
	public void RefreshState() {

	}	
}
