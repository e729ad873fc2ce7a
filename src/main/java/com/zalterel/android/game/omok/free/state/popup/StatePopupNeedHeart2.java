/*
 * Variant of the need-heart popup with three options stacked in one column instead of a grid. It
 * shares the same event ids and handling: each id restores the previous state and then runs single
 * play or opens state 1020 at phase 301 or 303. Input is ignored until the window manager is done.
 */
package com.zalterel.android.game.omok.free.state.popup;

import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

public class StatePopupNeedHeart2 extends State {
	
	public StatePopupNeedHeart2() {
	}

	@Override
	public void ProcessGUIEvent(int eventId) {
		if (main.getWinManager().isDone()) {
			
			
			
			// Same id-to-action mapping as StatePopupNeedHeart, so the two popups can be swapped
			// without changing callers that send these ids.
			if (eventId == 200101) {

				main.RestoreState(true);
				main.showUnityAds();
				
				
			} else if (eventId == 200102) {

				main.RestoreState(true);
	
				main.StartSinglePlay();
				
			} else if (eventId == 200103) {

				main.RestoreState(true);

				main.ChangeSubState(1020, 301);
				
			} else if (eventId == 200104) {

				main.RestoreState(true);
				main.ChangeSubState(1020, 303);
				
			}else if (eventId == 11 || eventId == -99) {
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
		window.AddStart(0.5f, 0.5f, 715, 929, 1000,
				"images/loading/back/back_needheart");
		window.AddLabel(90, 630, 140, 345, 5,
				"하트를 받으시려면 메뉴를 선택하세요\n1.싱글플레이 3판마다 하트충전\n2.무료충전소에서 다이아충전받기\n3.하트상점으로 이동",
				false, CRes.styleListMessage_L_32);				
		
		// Three full-width rows, each 585 wide and 142 tall with 12-pixel gaps: y 404..546,
		// 558..700 and 712..854.
		window.AddButton(65, 650, 404,  546, 200102,
				"images/loading/popup/needheart/btn_singleplay");
		window.AddButton(65, 650, 558,  700, 200103,
				"images/loading/popup/needheart/btn_heartshop");
		window.AddButton(65, 650, 712,  854, 200104,
				"images/loading/popup/needheart/btn_freechange");

		// Id 11 closes the popup with a single RestoreState.
		window.AddClickButton(634, 634 + 74, 3, 3 + 76, 11,
				"images/loading/common/close", GClickButton.ButtonAction.Shrink);

		window.AddEnd(1001);
		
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
