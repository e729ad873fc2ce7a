/*
 * Shows a popup with a fixed header for the player's own profile and open step, and a vertical
 * scroll listing the friends tied to the current question. CreateWindow builds the frame and
 * stores the scroll in gScroll. CreateAnimation relies on that field: it removes the rows it built
 * last time, then adds one row per RankingInfo from getQuestionFriendList. When an id between
 * 100000 and 109999 is clicked, the popup records the scroll offset in main.scrolledPos and the
 * chosen contact's phone number, then changes sub-state. The next CreateAnimation scrolls back to
 * that offset.
 */
package com.zalterel.android.game.omok.free.state.popup;

import android.graphics.drawable.Drawable;
import android.widget.ScrollView;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.data.RankingInfo;
import com.zalterel.android.game.omok.free.data.StageStepManager;
import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import java.util.ArrayList;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GControl;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GVScroll;

public class StatePopupStepFriendInfo extends State {
	
	// Popup Size
	int win_w = 571, win_h = 458;
	/**
	 * win_w and win_h set the scroll viewport's size. Each row is win_w (571) wide.
	 */
	int p_w = 571, p_h = 620;
	
	/**
	 * Overwritten in CreateAnimation with the number of friends shown.
	 */
	int scroll_index = 6;
	
	/**
	 * Row i spans y = i*(COL_HEIGHT+COL_GAP) to that plus COL_HEIGHT. With COL_GAP 0, rows sit
	 * back to back 112 pixels apart.
	 */
	int COL_HEIGHT = 112;
	int COL_GAP = 0;
	
	int left, top, upMargin, bottom, downMargin, height;
	GVScroll gScroll;
	/**
	 * Collects the row controls added to main.window so the next CreateAnimation can remove them
	 * before rebuilding the list.
	 */
	protected ArrayList<GControl> deleteControls = new ArrayList<GControl>();
	
	public StatePopupStepFriendInfo() {

	}
	
	@Override
	public void ProcessGUIEvent(int id) {
		if (main.getWinManager().isDone()) {
			switch (id) {
			case 11:
			case -99:
				main.RestoreState(false);
				break;
			}
			
			if (id >= 100000 && id <= 109999)
			{
				// The offset from 100000 is used as an index into contactList.
				int select = id - 100000;
				
				// The scroll offset is saved before leaving, so CreateAnimation can restore it
				// when the list is built again.
				main.scrolledPos = gScroll.GetView().getScrollY();
				main.myInfo.tempInviteSendPhonenumber = main.myInfo.contactList.get(select).getPhonenum();
				
				main.ChangeSubState(2041, 1);
			}
				
		}
	}
	
	@Override
	public void RefreshState() {
		
	}

	@Override
	public GAnimationList CreateAnimation(int param, int old_st, int old_param) {
		GAnimationList alist = new GAnimationList();
		
		// Remove Scroll Container
		gScroll.removeAllViews();
		
		// Clear Object List
		for (int i = 0; i < deleteControls.size(); i++ )
			main.window.removeControl(deleteControls.get(i));
		
		// Load Object
		int currentQuestion = StageStepManager.getCurrentQuestionNumber(main.myInfo.currentStage, main.myInfo.currentStep);
		ArrayList<RankingInfo> friendInfo = main.myInfo.getQuestionFriendList(currentQuestion);
		scroll_index	= friendInfo.size();
		
		main.window.setM_Frame(gScroll);
		// The container height is COL_HEIGHT*n + (n-1)*COL_GAP. With 3 friends that is 336. With
		// no friends it is -COL_GAP, which is 0 here.
		main.window.AddStart(0, win_w, 0, COL_HEIGHT * scroll_index + (scroll_index - 1) * COL_GAP, 1006, (Drawable) null);
		{
				for (int i = 0; i < scroll_index; i++)
				{
					RankingInfo r = friendInfo.get(i);
	
					// Each row gets id 110000+i. For example, i=2 spans y 224..336.
					main.window.AddStart(0, 571, 0 + i * COL_HEIGHT + (i * COL_GAP), 0 + (i + 1) * COL_HEIGHT + (i * COL_GAP), 110000 + i, (Drawable) null);
					deleteControls.add(main.window.GetControl(110000 + i));
	
						// List Background
						main.window.AddImage(0, 571, 0, 112, 5, "images/loading/map/stepinfo/f_list");
						deleteControls.add(main.window.GetControl(5));
						// The round frame image is added after the photo with the same bounds,
						// 19..96 by 17..95.
						main.window.AddNetworkImage(19, 96, 17, 95, 5, r.photourl, GameApplication.getInstance().getImageLoader());
						main.window.AddImage(19, 96, 17, 95, 5, "images/loading/map/stepinfo/f_profile_round");
						main.window.AddImageArr(107, 171, 39, 72, 5, CRes.levelListRanking, (int)r.level);
	
						main.window.AddLabel(190, 490, 0, COL_HEIGHT - 5, 5, r.nickname, false, CRes.styleStepFirendName_L_32);
	
						deleteControls.add(main.window.GetControl(5));
	
					main.window.AddEnd();
				}
		}
		main.window.AddEnd(1007);

		// post queues the scroll for later on the UI thread, so it runs after the rows just added
		// rather than immediately.
		final ScrollView scrollView = (ScrollView) gScroll.GetView();
		scrollView.post(new Runnable() { 
		    @Override
		    public void run() { 
		    	scrollView.scrollTo(scrollView.getLeft(), main.scrolledPos);
		    } 
		});        
        
		return alist;
	}
	
	@Override
	public GWindow CreateWindow(int param) {
		GWindow win = new GWindow();
		win.setFull(false);
		win.setParam(new GWinParam(GWinParam.WindowTransition.Simple,GBase.GDirection.None,0));

		win.AddImage(8, "images/loading/common/blackmask70");
		win.AddStart(0.5f, 0.5f, 715, 945, 1004, "images/loading/back/back_map_friend");
		
		// Friend List
		{
			gScroll = null;
			// gScroll is replaced on every CreateWindow. CreateAnimation uses it without a null
			// check, so CreateWindow must run first.
			gScroll = win.AddVScroll(72, 72 + win_w, 429, 429 + win_h, 1104, 3, true, false);

			// Container
			{
				// The scroll is closed right after it is opened, so it starts empty until
				// CreateAnimation fills it.
				win.AddVEnd(1105);
				
				// Top
				win.AddStart(72, 643, 126, 238, 1006, "images/loading/map/stepinfo/me_list");
				{
					// Profile
					win.AddNetworkImage(19, 96, 17, 95, 5, main.myInfo.photourl, GameApplication.getInstance().getImageLoader());
					win.AddImage(19, 96, 17, 95, 5, "images/loading/map/stepinfo/me_profile_round");
					
					// Level
					win.AddImageArr(107, 171, 39, 72, 5, CRes.levelListRanking, main.myInfo.level);

					// Nick Name
					win.AddLabel(212, 512, 0, 70, 5, main.myInfo.nickname, false, CRes.styleStepFirendName_L_32);
					
					// My Step
					int cur = main.myInfo.openstage * 20 + main.myInfo.openstep + 1; 			
					// The step number is openstage*20 + openstep + 1. For example, stage 2, step 4
					// gives 45. It is shown followed by the Korean word for "step".
					win.AddLabel(248, 398, 58, 98, 5, (cur) + " 단계", false, CRes.styleListMessage_L_32);
				}
				win.AddEnd(1007);

				// Current Step				
				int cur = main.myInfo.currentStage * 20 + main.myInfo.currentStep + 1; 
				
				// Uses the same stage*20 + step + 1 formula, but with currentStage and
				// currentStep, the step whose friends are listed.
				win.AddLabel(320, 398, 290, 330, 5, (cur) + "", false, CRes.styleStepFirendStep_C_32);
			}
		}
		
		win.AddClickButton(634, 708, 8, 84, 11, "images/loading/common/close",GClickButton.ButtonAction.Shrink);
		win.AddEnd(1005);

		return win;
	}
}
