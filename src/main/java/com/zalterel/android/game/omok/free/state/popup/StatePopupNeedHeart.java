/*
 * Offers several ways to get hearts through a grid of image buttons and a close button. Each
 * button id maps in ProcessGUIEvent to one follow-up action, such as single play or state 1020 at
 * phase 301 or 303. Events are handled only after the window manager is done. Every branch calls
 * RestoreState(true) before its action, so the action starts from the state under the popup.
 */
package com.zalterel.android.game.omok.free.state.popup;

import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

public class StatePopupNeedHeart extends State {
	
	public StatePopupNeedHeart() {
	}

	@Override
	public void ProcessGUIEvent(int eventId) {
		if (main.getWinManager().isDone()) {
			
			
			
			if (eventId == 200101) {

				main.RestoreState(true);
				main.showUnityAds();
				
				
			} else if (eventId == 200102) {

				main.RestoreState(true);
	
				main.StartSinglePlay();
				
			} else if (eventId == 200103) {

				main.RestoreState(true);

				// Ids 200103 and 200104 both open state 1020 as a sub-state, differing only in
				// phase: 301 versus 303.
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
		// AddStart here takes the id 1000, and the layout is closed by AddEnd(1001) below.
		window.AddStart(0.5f, 0.5f, 715, 929, 1000,
				"images/loading/back/back_needheart");
		window.AddLabel(90, 630, 140, 345, 5,
				"하트를 받으시려면 메뉴를 선택하세요\n1.동영상 시청후 하트받기\n2.싱글플레이 3판마다 하트충전\n3.하트상점으로 이동\n4.무료충전소에서 다이아충전받기",
				false, CRes.styleListMessage_L_32);				
		
		// the movie button uses id 5, which triggers no action here
		window.AddButton(63, 347, 418, 617, 5,
				"images/loading/popup/needheart/btn_movie_off");		
		// The grid uses columns x 63..347 and 365..649 and rows y 418..617 and 634..833, so each
		// cell is 284 by 199.
		window.AddButton(365, 649, 418, 617, 200102,
				"images/loading/popup/needheart/btn_singleplay");		
		window.AddButton(63, 347, 634, 833, 200103,
				"images/loading/popup/needheart/btn_heartshop");
		window.AddButton(365, 649, 634, 833, 200104,
				"images/loading/popup/needheart/btn_freechange");

		// The close button is 74 by 76 near the top-right corner and sends id 11, which
		// ProcessGUIEvent treats as a plain close.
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
