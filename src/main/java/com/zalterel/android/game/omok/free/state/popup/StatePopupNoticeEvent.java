/*
 * Event notice popup that shows a network image and two purchase buttons. It also has a checkbox
 * that hides this notice for the rest of the current date. On close (id 11 or 9), a checked box
 * saves a preference keyed by the date and the notice id, then the popup closes and control 8 is
 * hidden. Ids 14 and 15 start purchases and leave the popup open. CreateAnimation and RefreshState
 * both make controls 149 and 130000 visible.
 */
package com.zalterel.android.game.omok.free.state.popup;

import android.util.Log;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.pay.ProductType2;
import com.zalterel.android.game.omok.free.state.State;
import com.zalterel.util.GamePreferenceManager;
import com.zalterel.util.UtlDate;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.action.VisibleAnim;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GToggleButton;

public class StatePopupNoticeEvent extends State {

	int p_w = 685;
	int p_h = 1144;



	public StatePopupNoticeEvent() {
	}

	@Override
	public void ProcessGUIEvent(int eventId) {
		if (main.getWinManager().isDone()) {

			if (eventId == 11 || eventId == 9) {
				
				// The checkbox is read only if control 149 exists in main.window.
				if ( main.window.GetControl(149) != null ) {
					boolean b = ((GToggleButton)main.window.GetControl(149).GetView()).isChecked();				
					
					// remember that this notice was dismissed for today
					if ( b == true ) {
					
						// For notice id 7 the key is "notice_" + the current date + "_7". A later
						// date produces a different key, so the notice can appear again.
						String strKey = "notice_" + UtlDate.getCurrentDate() + "_" + main.myInfo.currentNoticeInfo.id;						
						GamePreferenceManager.saveBoolean(strKey, true);

						Log.d("MIN", "####### saveNoticeId1:" + strKey);						
					}
				}				
				
				
				
				// After the restore, control 8 is hidden in whatever window main.window refers to
				// at that point.
				main.RestoreState(true);
				main.window.SetVisible(8, false);

			}  else if (eventId == 14) {
				// Id 14 buys the first event diamond code and id 15 the second. Neither closes the
				// popup.
				main.PurchaseAll(ProductType2.itemEventDiaCode[0]);

			} else if (eventId == 15) {
				main.PurchaseAll(ProductType2.itemEventDiaCode[1]);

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

		// Here noticedata is handed to the application's image loader as the image source, not
		// shown as text.
		window.AddNetworkImage(51, 51 + 585, 113, 113 + 895, 5,
				main.myInfo.currentNoticeInfo.noticedata, GameApplication
						.getInstance().getImageLoader());

		// Toggle 149 is the checkbox that ProcessGUIEvent reads when the popup closes.
		window.AddToggleButton(55, 55 + 189, 1033, 1033 + 34, 149, "images/loading/common/check_button_non", "images/loading/common/check_button");	

		window.AddClickButton(255, 255 + 186, 1015, 1015 + 77, 14,
				"images/loading/popup/btn_special1", GClickButton.ButtonAction.Shrink);

		window.AddClickButton(450, 450 + 186, 1015, 1015 + 77, 15,
				"images/loading/popup/btn_special2", GClickButton.ButtonAction.Shrink);
		
		window.AddClickButton(615, 615 + 74, 15, 15 + 76, 11,
				"images/loading/common/close", GClickButton.ButtonAction.Shrink);

		window.AddEnd(1005);

		return window;
	}

	@Override
	public GAnimationList CreateAnimation(int phase, int old_state,
			int old_phase) {

		// Both VisibleAnim entries mirror what RefreshState sets, so the checkbox and control
		// 130000 end up visible either way.
		GAnimationList alist = new GAnimationList();

		VisibleAnim anim = new VisibleAnim(149, true);
		alist.Add(anim);
		
		VisibleAnim anim2 = new VisibleAnim(130000, true);
		alist.Add(anim2);
		
		return alist;
	}

	@Override
	public void RefreshState() {

		main.window.SetVisible(149, true);

		main.window.SetVisible(130000, true);
	}	
}
