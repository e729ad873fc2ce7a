/*
 * Shows a spectator's result popup with the winner's icon, level and nickname from
 * getWatchWinnerInfo(), or a draw when that value is null. A single leave button (7) restores two
 * states back once the window transition is done.
 */
package com.zalterel.android.game.omok.free.state.popup;

import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

public class StatePopupGameResultWatch extends State{
	
	@Override
	public GWindow CreateWindow(int currentPhase) {
		GWindow window = new GWindow();
		window.setFull(false);
		window.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0.f));
		window.AddImage(8, "images/loading/common/blackmask70");
		window.AddStart(0.5f, 0.5f, 720, 551,"images/loading/omokgame/resultpopup_watch/background");
		
		// A null winner means a draw: icon 2, level image 0 and the draw label in place of a
		// nickname.
		if(main.getMyInfo().getWatchWinnerInfo() == null){
			window.AddImageArr(251, 470, 110, 330,-1, CRes.watchingResultIcons, 2);
			window.AddImageArr(243, 307, 359, 392, -1, CRes.levelTextList1, 0);
			window.AddLabel(320, 555, 355, 395, -1, "무승부", false, CRes.styleGameResultWatchNickname);
		}else{
			// isFirst() selects icon 0, otherwise icon 1.
			if(main.getMyInfo().getWatchWinnerInfo().isFirst()){
				window.AddImageArr(251, 470, 110, 330,-1, CRes.watchingResultIcons, 0);
			}else{
				window.AddImageArr(251, 470, 110, 330,-1, CRes.watchingResultIcons, 1);
			}
			window.AddImageArr(243, 307, 359, 392, -1, CRes.levelTextList1, main.getMyInfo().getWatchWinnerInfo().level);
			window.AddLabel(320, 555, 355, 395, -1, main.getMyInfo().getWatchWinnerInfo().nickname, false, CRes.styleGameResultWatchNickname);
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
			// RestoreState is called twice to go back two states.
			if(id == 7){
				main.RestoreState(false);
				main.RestoreState(false);
			}
		}
	}

	@Override
	public void RefreshState() {			
	}

}
