/*
 * Notice popup that shows HTML content in a web view. The web view (id 145) is created empty, and
 * CreateAnimation loads main.myInfo.currentNoticeInfo.noticedata into it through SetStrAnim.
 * Closing with id 11 or 9 saves a per-date "hide" preference when checkbox 149 is checked, then
 * restores the state and hides control 8. Events are processed without checking whether the window
 * manager is done.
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
import ss.pchj.utils.LogUtil;

public class StatePopupNoticeHtml extends State {

	int p_w = 685;
	int p_h = 1144;



	public StatePopupNoticeHtml() {
	}

	@Override
	public void ProcessGUIEvent(int eventId) {
		if (eventId == 11 || eventId == 9) {

			
			// Control 149 is read without a null check, so it must exist in main.window whenever
			// id 11 or 9 arrives.
			boolean b = ((GToggleButton)main.window.GetControl(149).GetView()).isChecked();				

			

			
			// remember that this notice was dismissed for today
			if ( b == true ) {
				// The key combines the current date and the notice id, so a dismissal lasts only
				// for that date.
				String strKey = "notice_" + UtlDate.getCurrentDate() + "_" + main.myInfo.currentNoticeInfo.id;
				GamePreferenceManager.saveBoolean(strKey, true);

				Log.d("MIN", "####### saveNoticeId1:" + strKey);						
			}	

				
			
			main.RestoreState(true);
			// Control 8 is hidden after RestoreState, in the window main.window refers to at that
			// point.
			main.window.SetVisible(8, false);					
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
		
		// The web view starts with no content; CreateAnimation fills it through the same id, 145.
		window.AddWebView(51, 51 + 585, 113, 113 + 895, 145, 0xFFFFFF, false);
		
		// This checkbox is 237 by 43, larger than the 189 by 34 one in StatePopupNoticeEvent.
		window.AddToggleButton(55, 55 + 237, 1033, 1033 + 43, 149, "images/loading/common/check_button_non", "images/loading/common/check_button");	

		window.AddClickButton(504, 504 + 136, 1016, 1097, 11,
				"images/loading/popup/popup_close_btn", GClickButton.ButtonAction.Shrink);

		window.AddEnd(1005);
		
		return window;
	}

	@Override
	public GAnimationList CreateAnimation(int phase, int old_state, int old_phase) {


		GAnimationList alist = new GAnimationList();

		// Logs the content about to be loaded.
		LogUtil.debug("######## main.myInfo.currentNoticeInfo.noticedata:" + main.myInfo.currentNoticeInfo.noticedata);
		
		// load the notice content into the web view
		SetStrAnim setStrAnim = new SetStrAnim(145, main.myInfo.currentNoticeInfo.noticedata);
		alist.Add(setStrAnim);
		
		
		
		return alist;
	}

	@Override
	public void RefreshState() {

	}	
}
