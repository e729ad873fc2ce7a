/*
 * Shows the notice list as a popup with a vertical scroll of tappable title rows and a close
 * button. CreateWindow builds the fixed frame. CreateAnimation rebuilds the rows from
 * myInfo.noticeInfo, first removing the row buttons recorded in deleteControls. Tapping a row
 * stores its position in myInfo.currentNotice and opens sub-state 1007.
 */
package com.zalterel.android.game.omok.free.state;

import android.graphics.drawable.Drawable;

import com.zalterel.android.game.omok.free.info.CRes;

import java.util.ArrayList;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GControl;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GVScroll;

public class StateNoticeBox extends State{


	/**
	 * Row buttons added by CreateAnimation, kept so the next rebuild can remove them before adding
	 * fresh ones.
	 */
	protected ArrayList<GControl> deleteControls = new ArrayList<GControl>();
	
	@Override
	public void ProcessGUIEvent(int iEventId) {

		if(iEventId == 11)
		{
			//닫기 버튼
			main.RestoreState(false);
		}
		else if(iEventId >= 100000 && iEventId < 100099)
		{
			// Row ids are 100000 plus the notice's position, so id 100004 selects notice 4. The
			// range allows positions 0 through 98.
			main.myInfo.currentNotice = iEventId - 100000;
			main.ChangeSubState(1007, 1);
			
		}
	}

	@Override
	public GWindow CreateWindow(int iPhase) {

		GWindow win = new GWindow();
		win.setFull(false);
		win.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0));
		win.AddImage(8, "images/loading/common/blackmask70");
		win.AddStart(18, 703, 0, 1144, 1004, "images/loading/back/back_notice");
		win.AddImage(51, 636, 113, 1008, 5, "images/loading/back/back_notice_black");

		// Scroll 1104 sits inside the darker inner panel and receives the rows built in
		// CreateAnimation.
		win.AddVScroll(58, 629, 120, 1001, 1104, 3f, true, false);
		win.AddVEnd(1105);
		
		win.AddClickButton(504, 640, 1016, 1097, 11, "images/loading/popup/popup_close_btn", GClickButton.ButtonAction.Shrink);
		
		win.AddEnd(1005);

		return win;
	}

	@Override
	public GAnimationList CreateAnimation(int iPhase, int iPrePhase, int iOldWindowType) {

		GAnimationList alist = new GAnimationList();
		((GVScroll)main.window.GetControl(1104).GetView()).removeAllViews();
		// Old rows are cleared first, so a rebuild never leaves stale rows in the window.
		for(int l = 0; l < deleteControls.size();l++)
		{
			main.window.removeControl(deleteControls.get(l));
		}
		// Points the window's frame at the scroll view, so the following Add calls place controls
		// inside it.
		main.window.setM_Frame((GVScroll)main.window.GetControl(1104).GetView());
		
		int scroll_index = main.myInfo.noticeInfo.size();

		final int COL_GAP = 0;// (column 사이의 gap)
		final int COL_HEIGHT = 112;

		// Content height is the notice count times 112, plus a gap of 0: five notices give 560.
		main.window.AddStart(0, 571, 0,  COL_GAP * scroll_index
				+ COL_HEIGHT * scroll_index, 1006, (Drawable) null);
		
		
		for (int i = 0; i < scroll_index; i++) {


			// Row i spans 112*i to 112*(i+1), at the scroll's width of 571. Its image, button and
			// label ids carry the offset i.
			main.window.AddStart(0, 571, (COL_GAP * i) + (COL_HEIGHT * i),
					((i + 1) * COL_GAP) + ((i + 1) * COL_HEIGHT),
					110000 + i, "images/loading/popup/list_notice");
			// This invisible button covers the whole row. Its id is the one ProcessGUIEvent
			// decodes into currentNotice.
			main.window.AddButton(0, 571, 0, COL_HEIGHT, 100000 + i, (Drawable)null);
			deleteControls.add(main.window.GetControl(100000 + i));
			main.window.AddLabel(20, 551,
					0, COL_HEIGHT, 130000+ i, main.myInfo.noticeInfo.get(i).noticetitle, false, 
					CRes.styleListWhite_L_36);
			
			main.window.AddEnd();
		}
		
		main.window.AddEnd(1007);
		return alist;
	}

	@Override
	public void RefreshState() {
	}

}
