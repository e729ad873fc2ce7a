/*
 * Shows the outcome of a question: an icon picked by currentQuestion.isFirst() and isQuestionOk,
 * the player's level and nickname, either a next (311) or a retry (312) button, and a leave button
 * (7). Every click restores two states and enters state 35 with argument 1. Next also advances the
 * step first, and both next and retry then call checkStepEnterPopup.
 */
package com.zalterel.android.game.omok.free.state.popup;

import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

public class StatePopupGameResultQuestion extends State{
	
	@Override
	public GWindow CreateWindow(int currentPhase) {
		GWindow window = new GWindow();
		window.setFull(false);
		window.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0.f));
		window.AddImage(8, "images/loading/common/blackmask70");
		window.AddStart(0.5f, 0.5f, 720, 551,"images/loading/omokgame/resultpopup_watch/background");
		
		// Icon index: first and right 0, first and wrong 2, otherwise right 1, otherwise wrong 3.
		if(main.getMyInfo().currentQuestion.isFirst()){
			if(main.getMyInfo().isQuestionOk){
				window.AddImageArr(251, 470, 110, 330,-1, CRes.questionResultIcons, 0);
			}else{
				window.AddImageArr(251, 470, 110, 330,-1, CRes.questionResultIcons, 2);
			}
		}else{
			if(main.getMyInfo().isQuestionOk){
				window.AddImageArr(251, 470, 110, 330,-1, CRes.questionResultIcons, 1);
			}else{
				window.AddImageArr(251, 470, 110, 330,-1, CRes.questionResultIcons, 3);
			}
		}

		window.AddImageArr(243, 307, 359, 392, -1, CRes.levelTextList1, main.getMyInfo().level);
		window.AddLabel(320, 555, 355, 395, -1, main.getMyInfo().nickname, false, CRes.styleGameResultWatchNickname);

		// Only one of ids 311 and 312 is created, so the handler's next and retry branches follow
		// isQuestionOk.
		if(main.getMyInfo().isQuestionOk){	//right
			window.AddClickButton(320, 456, 428, 509, 311, "images/loading/omokgame/question/btn_next", GClickButton.ButtonAction.DownScale);
		}else{ //wrong
			window.AddClickButton(320, 456, 428, 509, 312, "images/loading/omokgame/question/btn_retry", GClickButton.ButtonAction.DownScale);
		}
		window.AddClickButton(462, 598, 428, 509, 7, "images/loading/omokgame/resultpopup/button_1", GClickButton.ButtonAction.DownScale);
		window.AddEnd();
		return window;
	}

	@Override
	public GAnimationList CreateAnimation(int currentPhase,
			int oldSubPhase, int oldPhase) {
		GAnimationList alist = new GAnimationList();
		return alist;
	}

	@Override
	public void ProcessGUIEvent(int id) {
		if(main.getWinManager().isDone()){
			if(id == 7){
				main.RestoreState(false);
				main.RestoreState(false);
				main.ChangeState(35, 1);
			}else if(id == 311){ //next
				main.RestoreState(false);
				main.RestoreState(false);
				// The step is advanced before ChangeState, so state 35 is entered after the step
				// has moved on.
				main.NextCurrentStep();
				main.ChangeState(35, 1);
				main.checkStepEnterPopup();
			}else if(id == 312){ //retry
				main.RestoreState(false);
				main.RestoreState(false);
				// Retry enters state 35 without advancing the step.
				main.ChangeState(35, 1);
				main.checkStepEnterPopup();
			}
		}
	}

	@Override
	public void RefreshState() {			
	}

}
