/*
 * Shows the detail text of the current question in a popup with a close button (event 11) and a
 * start button (event 1998). Input is ignored until the window manager reports done. Close, event
 * 9 and event -99 only restore the previous state. Start restores it and then requests sub state
 * 2077 with argument 1.
 */
package com.zalterel.android.game.omok.free.state.popup;

import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

public class StatePopupQuestionDetail extends State
{
	// 팝업창 크기
	int p_w = 685;
	int p_h = 1144;

	@Override
	public void ProcessGUIEvent(int event)
	{
		if (main.getWinManager().isDone()) {
			if (event == 11
					||  event == 9
					|| event == -99) {
				main.RestoreState(true);
			}
			else if (event == 1998) {
				// The popup is dismissed first, and only then is sub state 2077 requested.
				main.RestoreState(true);
				main.ChangeSubState(2077, 1);
			}
		}
	}
	@Override
	public GWindow CreateWindow(int main_state)
	{
		GWindow gw = new GWindow();
		gw.setFull(false);
		gw.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0.0f));
		gw.AddImage(8, "images/loading/common/blackmask70");

		gw.AddStart(18, 703, 60, 1204, 1004, "images/loading/back/back_question_detail");

		// The label text is read once when the window is built, so main.myInfo.currentQuestion
		// must already be set before this state opens.
		gw.AddLabel(109, 574, 575, 920, 5, main.myInfo.currentQuestion.description2, false, CRes.styleNotice_C_36);

        gw.AddClickButton(611, 685, 4, 80, 11, "images/loading/common/close", GClickButton.ButtonAction.DownScale);
        gw.AddClickButton(204, 481, 1006, 1088, 1998, "images/loading/omokgame/question/btn_start", GClickButton.ButtonAction.DownScale);

		gw.AddEnd(1005);

		return gw;
	}
	@Override
	public GAnimationList CreateAnimation(int main_state, int sub_state, int render_type)
	{
		return null;
	}
	@Override
	public void RefreshState()
	{

	}
}
