/*
 * Shows a yes/no popup over a dimmed backdrop telling the player they lack diamonds. On yes, it
 * leaves the popup and opens state 1020 at phase 303. CreateWindow builds the layout from the size
 * and band fields below. ProcessGUIEvent acts only once the window manager reports it is done, so
 * taps made during a transition are dropped. How many times RestoreState runs on yes depends on
 * main's phase when the event arrives.
 */
package com.zalterel.android.game.omok.free.state.popup;

import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

public class StatePopupNeedDia extends State {

	/**
	 * Panel size; p_h also picks the background image, so 551 loads back_551.
	 */
	int p_w = 720;
	int p_h = 551;
	
	/**
	 * Top and bottom of the message band; b_t to b_b is the button row, 81 pixels high.
	 */
	int m_t = 140;
	int m_b = 380;

	int b_t = 428;
	int b_b = 428 + 81;
	
	
	public StatePopupNeedDia() {
	}

	@Override
	public void ProcessGUIEvent(int eventId) {
		if (main.getWinManager().isDone()) {
			if (eventId == 9) {

				
				// Phase 3001 adds one extra RestoreState and phase 3002 adds two before the
				// popup's own, so yes from phase 3002 calls RestoreState three times in all.
				if (main.getPhase() == 3001) {
					main.RestoreState(true);
				} else if (main.getPhase() == 3002) {					
					main.RestoreState(false);
					main.RestoreState(false);
				}
				
				main.RestoreState(true);
				
				// open the free charge page (state 1020, phase 303)
				if ( main.getState() == 1020 ) {
					main.ChangeState(1020, 303);
				} else {
					main.ChangeSubState(1020, 303);	
				}
				
			} else if (eventId == 10 || eventId == 11 || eventId == -99) {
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

		window.AddStart(0.5f, 0.5f, p_w, p_h, "images/loading/back/back_" + p_h);

		// The label spans x 140 to p_w - 140, that is 140 to 580 for the 720-wide panel.
		window.AddLabel(140, p_w - 140, m_t, m_b, 5,
				"다이아가 부족합니다.\n무료충전소에서 공짜로 다이아를\n충전하시겠습니까?", false,
				CRes.stylePopupM_C_32);

		// Ids 9 and 10 are the values ProcessGUIEvent matches for yes and no.
		window.AddClickButton(320, 456, b_t, b_b, 9,
				"images/loading/popup/popup_yes_btn", GClickButton.ButtonAction.Shrink);

		window.AddClickButton(462, 598, b_t, b_b, 10,
				"images/loading/popup/popup_no_btn", GClickButton.ButtonAction.Shrink);		

		window.AddEnd();
		return window;
	}

	@Override
	public GAnimationList CreateAnimation(int phase, int old_state, int old_phase) {

		// Null means the popup opens with no animation list.
		GAnimationList alist = null;

		return alist;
	}

	@Override
	public void RefreshState() {

	}

}
