/*
 * Shows the text in main.popupMessage in a modal panel whose buttons depend on the phase. Phase
 * 2002 gets yes and no buttons, phase 2003 gets notice and email buttons plus a close button, and
 * any other phase gets a single OK button. All results go through shared fields on main. When
 * popupSystemfinish is set, every handled event calls finish(). Otherwise confirming clears the
 * popup text and runs CheckReturnState, while cancelling clears the text and zeroes
 * isReturn_State.
 */
package com.zalterel.android.game.omok.free.state.popup;

import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

public class StatePopupMessage extends State {
	int p_w = 720;
	int p_h = 551;

	int m_t = 140;
	int m_b = 380;

	int b_t = 428;
	int b_b = 509;

	@Override
	public GWindow CreateWindow(int ph) {
		GWindow win = new GWindow();

		win.setFull(false);
		win.setParam(new GWinParam(GWinParam.WindowTransition.Simple,
				GBase.GDirection.None, 0));

		win.AddImage(8, "images/loading/common/blackmask70");
		win.AddStart(0.5f, 0.5f, p_w, p_h, "images/loading/back/back_" + p_h);

		// The message is read once, when the window is built, so callers must set
		// main.popupMessage before entering this state.
		win.AddLabel(140, p_w - 140, m_t, m_b, 5, main.popupMessage, false,
				CRes.stylePopupM_C_32);

		// Id 9 is always the first or affirmative button and id 10 the second, so the handler
		// needs no phase check.
		if (ph == 2002) {
			win.AddClickButton(320, 456, b_t, b_b, 9,
					"images/loading/popup/popup_yes_btn",
					GClickButton.ButtonAction.Shrink);
			win.AddClickButton(462, 598, b_t, b_b, 10,
					"images/loading/popup/popup_no_btn",
					GClickButton.ButtonAction.Shrink);
		} else if (ph == 2003) {
			win.AddClickButton(260, 446, b_t, b_b, 9,
					"images/loading/popup/popup_notice_btn",
					GClickButton.ButtonAction.Shrink);
			win.AddClickButton(452, 598, b_t, b_b, 10,
					"images/loading/popup/popup_email_btn",
					GClickButton.ButtonAction.Shrink);
		} else {
			// The lone OK button reuses id 9, so it follows the same confirm path as yes.
			win.AddClickButton(462, 598, b_t, b_b, 9,
					"images/loading/popup/popup_ok_btn",
					GClickButton.ButtonAction.Shrink);
		}
		// Only phase 2003 gets a close button with id 11.
		if (ph == 2003) {
			win.AddClickButton(570, 644, 23, 99, 11,
					"images/loading/common/close",
					GClickButton.ButtonAction.Shrink);
		}
		win.AddEnd();
		return win;
	}

	@Override
	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph) {
		return null;
	}

	@Override
	public void RefreshState() {
	}

	@Override
	public void ProcessGUIEvent(int eventId) {
		if (main.getWinManager().isDone()) {
			if (eventId == 9) {
				// popupSystemfinish overrides the button choice: any handled event ends the
				// activity instead of closing the popup.
				if (main.popupSystemfinish) {
					main.finish();
				} else {
					// The title and message are cleared before the restore, so the next popup
					// starts with empty text.
					main.popupCloseYn = true;
					main.popupTitle = "";
					main.popupMessage = "";
					main.RestoreState(true);
					// CheckReturnState runs after RestoreState, on the restored state, and reads
					// isReturn_State as the caller left it.
					main.CheckReturnState();
				}
			} else if (eventId == 10 || eventId == 11 || eventId == -99) {
				if (main.popupSystemfinish) {
					main.finish();
				} else {
					main.popupCloseYn = true;
					main.popupTitle = "";
					main.popupMessage = "";
					// Zeroing isReturn_State instead of calling CheckReturnState is the only
					// difference between cancel and confirm here.
					main.isReturn_State = 0;
					main.RestoreState(true);
				}
			}
		}
	}
}
