/*
 * Notice popup built like StatePopupNoticeHtml: web view 145 gets currentNoticeInfo.noticedata
 * through SetStrAnim, and a checkbox can hide the notice for the current date. Unlike that class,
 * it creates the web view with its last flag set to true, and it acts on input only after the
 * window manager is done. Closing with id 11 or 9 saves the hide preference when the box is
 * checked, restores the state and hides control 8.
 */
package com.zalterel.android.game.omok.free.state.popup;

import android.util.Log;

import com.zalterel.android.game.omok.free.state.State;
import com.zalterel.util.GamePreferenceManager;
import com.zalterel.util.UtlDate;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.action.SetStrAnim;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GToggleButton;

public class StatePopupNoticeImage extends State {

	int p_w = 685;
	int p_h = 1144;


	
	public StatePopupNoticeImage() {
	}

	@Override
	public void ProcessGUIEvent(int eventId) {
		if (main.getWinManager().isDone()) {
			
			
			if (eventId == 11 || eventId == 9) {

				
				// Control 149 is cast without a null check, so the toggle must exist in
				// main.window at that point.
				boolean b = ((GToggleButton)main.window.GetControl(149).GetView()).isChecked();				

				

				
				// remember that this notice was dismissed for today
				if ( b == true ) {
					// The same key format as the other notice popups, so dismissals made from any
					// of them share one preference per notice and date.
					String strKey = "notice_" + UtlDate.getCurrentDate() + "_" + main.myInfo.currentNoticeInfo.id;
					GamePreferenceManager.saveBoolean(strKey, true);

					Log.d("MIN", "####### saveNoticeId1:" + strKey);						
				}	

					
				
				main.RestoreState(true);
				// Control 8 is hidden after the state is restored.
				main.window.SetVisible(8, false);					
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
		
		// Same bounds and id as in StatePopupNoticeHtml; only the final flag differs, true here.
		window.AddWebView(51, 51 + 585, 113, 113 + 895, 145, 0xFFFFFF, true);
		
		window.AddToggleButton(55, 55 + 237, 1033, 1033 + 43, 149, "images/loading/common/check_button_non", "images/loading/common/check_button");	

		window.AddClickButton(504, 504 + 136, 1016, 1097, 11,
				"images/loading/popup/popup_close_btn", GClickButton.ButtonAction.Shrink);

		window.AddEnd(1005);
		
		return window;
	}

	@Override
	public GAnimationList CreateAnimation(int phase, int old_state, int old_phase) {


		// SetStrAnim targets id 145, so it must match the web view id passed to AddWebView.
		GAnimationList alist = new GAnimationList();

		// load the notice content into the web view
		SetStrAnim setStrAnim = new SetStrAnim(145, main.myInfo.currentNoticeInfo.noticedata);
		alist.Add(setStrAnim);
		
		
		
		return alist;
	}

	@Override
	public void RefreshState() {

	}	
}
