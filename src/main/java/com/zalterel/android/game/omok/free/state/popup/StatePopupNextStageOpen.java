/*
 * Asks the player to confirm spending diamonds to open the next stage. CreateWindow writes the
 * prompt, including ProductType2.NEXTSTAGE_PRICE, into the shared main.popupMessage, and the label
 * reads it from there. ProcessGUIEvent clears popupTitle and popupMessage on both answers before
 * restoring state. Yes then sets the next-stage flag and opens state 2075 as a sub-state.
 */
package com.zalterel.android.game.omok.free.state.popup;

import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.pay.ProductType2;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

public class StatePopupNextStageOpen extends State {

	int p_w = 720;
	int p_h = 551;
	
	int m_t = 140;
	int m_b = 380;

	int b_t = 428;
	int b_b = 428 + 81;
	
	int u_t;
	int u_b;
	
	
	public StatePopupNextStageOpen() {
	}

	@Override
	public void ProcessGUIEvent(int eventId) {
		if (main.getWinManager().isDone()) {
			if (eventId == 9) {

				// The shared popup text is cleared so the next popup that reads these fields does
				// not show this prompt.
				main.popupTitle = "";
				main.popupMessage = "";
				main.RestoreState(true);

				// The flag is set before ChangeSubState so it is already in place when state 2075
				// phase 1 opens.
				main.setNextStage(true);
				main.ChangeSubState(2075, 1);
				
			} else if (eventId == 10 || eventId == -99) {
				
				main.popupTitle = "";
				main.popupMessage = "";
				// Only the decline path resets isReturn_State to 0; yes leaves it unchanged.
				main.isReturn_State = 0;
				
				main.RestoreState(true);
			}
		}

	}

	@Override
	public GWindow CreateWindow(int phase) {
		
		// The prompt is rebuilt on every window creation, so it always shows the current
		// NEXTSTAGE_PRICE.
		main.popupMessage = "다음 스테이지로 가시려면\n다이아" + ProductType2.NEXTSTAGE_PRICE
				+ "개가 필요합니다.\n오픈하시겠습니까?";
		
		
		GWindow window = new GWindow();

		window.setFull(false);
		window.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0));

		window.AddImage(8, "images/loading/common/blackmask70");

		window.AddStart(0.5f, 0.5f, p_w, p_h, "images/loading/back/back_" + p_h);

		window.AddLabel(140, p_w - 140, m_t, m_b, 5,
				main.popupMessage, false,
				CRes.stylePopupM_C_32);

		// Yes sends 9 and no sends 10, matching the branches in ProcessGUIEvent.
		window.AddClickButton(320, 456, b_t, b_b, 9,
				"images/loading/popup/popup_yes_btn",
				GClickButton.ButtonAction.Shrink);

		window.AddClickButton(462, 598, b_t, b_b, 10,
				"images/loading/popup/popup_no_btn",
				GClickButton.ButtonAction.Shrink);



		window.AddEnd();
		return window;
	}

	@Override
	public GAnimationList CreateAnimation(int phase, int old_state, int old_phase) {

		GAnimationList alist = null;

		return alist;
	}

	@Override
	public void RefreshState() {

	}

}
