/*
 * Shows the player's messages as a popup with a vertical scroll of tappable rows, a get-all button
 * and a close button. CreateWindow builds the fixed frame. CreateAnimation fills scroll 1104 from
 * myInfo.messageList, first removing the row buttons recorded in deleteControls. Each row's list
 * position is encoded in its control id, which ProcessGUIEvent decodes to pick a message and open
 * sub-state 2022. Get-all opens sub-state 2023 unless the list is empty.
 */
package com.zalterel.android.game.omok.free.state;

import android.graphics.drawable.Drawable;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.data.MessageInfo;
import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.util.CommonFunc;

import java.util.ArrayList;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GControl;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GVScroll;
import ss.pchj.utils.LogUtil;

public class StateMessageBox extends State{

	/**
	 * Row buttons added by CreateAnimation, kept so the next rebuild can remove them from the
	 * window.
	 */
	protected ArrayList<GControl> deleteControls = new ArrayList<GControl>();
	
	@Override
	public void ProcessGUIEvent(int iEventId) {

		if(iEventId == 11)
		{
			//닫기 버튼
			main.RestoreState(false);
		}
		else if(iEventId >= 100000 && iEventId < 100999)
		{
			// Row button ids are 100000 plus the list position, so id 100002 selects messageList
			// entry 2. This relies on the list keeping the order it had when the rows were built.
			// The range admits positions 0 through 998.
			main.myInfo.tempMessageIndex = iEventId - 100000;
			LogUtil.debug("main.myInfo.tempMessageIndex = " + main.myInfo.tempMessageIndex);
			main.myInfo.tempMessageId = main.myInfo.messageList.get(main.myInfo.tempMessageIndex).id;
			main.ChangeSubState(2022, 1);
		}
		else if(iEventId == 164)
		{
			//모두 받기
			if(main.myInfo.messageList.size() == 0)
			{
				CommonFunc.customMessage("수신받은 내용이 없습니다!!");
			}
			else
			{
				main.ChangeSubState(2023, 1);
			}
		}
	}

	@Override
	public GWindow CreateWindow(int iPhase) {

		GWindow win = new GWindow();
		win.setFull(false);
		win.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0));
		win.AddImage(8, "images/loading/common/blackmask70");
		win.AddStart(0.5f, 0.5f, 720, 1200, "images/loading/common/dump_1");
		win.AddStart(70, 650, 138, 871, 1004, "images/loading/back/back_message");
		// Scroll control 1104 is the container that CreateAnimation later fills with rows.
		win.AddVScroll(65, 516, 122, 590, 1104, 3f, true, false);
		win.AddVEnd(1105);
		win.AddClickButton(375, 521, 615, 692, 164, "images/loading/popup/popup_allget_btn", GClickButton.ButtonAction.Shrink);
		win.AddClickButton(499, 573, 12, 88, 11, "images/loading/common/close", GClickButton.ButtonAction.Shrink);
		win.AddEnd(1005);
		win.AddEnd();

		return win;
	}

	@Override
	public GAnimationList CreateAnimation(int iPhase, int iPrePhase, int iOldWindowType) {

		GAnimationList alist = new GAnimationList();
		((GVScroll)main.window.GetControl(1104).GetView()).removeAllViews();
		// Old rows go before the rebuild: the scroll's views first, then each recorded row button
		// from the window.
		for(int l = 0; l < deleteControls.size();l++)
		{
			main.window.removeControl(deleteControls.get(l));
		}
		
		// Points the window's frame at the scroll view, so the Add calls that follow build inside
		// it.
		main.window.setM_Frame((GVScroll)main.window.GetControl(1104).GetView());
		int scroll_index = main.myInfo.messageList.size();
		
		final int COL_GAP = 0;// (column 사이의 gap)
		final int COL_HEIGHT = 112;

		// Content height is the row count times 112, plus a gap of 0: three messages give 336.
		main.window.AddStart(0, 451, 0,  COL_GAP * scroll_index
				+ COL_HEIGHT * scroll_index, 1006, (Drawable) null);
		
		for (int i = 0; i < scroll_index; i++) {
			final MessageInfo m = main.myInfo.messageList.get(i);
			

			// Row i spans 112*i to 112*(i+1), so row 1 covers 112 to 224. Its image, button and
			// label ids all carry the offset i.
			main.window.AddStart(0, 451, (COL_GAP * i) + (COL_HEIGHT * i),
					((i + 1) * COL_GAP) + ((i + 1) * COL_HEIGHT),
					110000 + i, "images/loading/popup/list_message");
			main.window.AddButton(0, 451, 0, COL_HEIGHT, 100000 + i, (Drawable)null);
			
			deleteControls.add(main.window.GetControl(100000 + i));
			main.window.AddLabel(120, 431,
					0, COL_HEIGHT, 130000+ i, m.messagedesc, false, 
					CRes.styleListMessage_L_32);
			
			main.window.AddEnd();
		}
		
		// With no rows, the get-all button and control 167 are hidden and the app-wide new-message
		// flag is cleared. Otherwise the flag is set and 167 is shown.
		if(scroll_index == 0)
		{
			main.window.SetVisible(164, false);
			//앨림 아이콘 안보여줌.
			GameApplication.getInstance().setNewMessage(false);
			main.window.SetVisible(167, false);
		}
		else
		{
			//새알림 아이콘 보여줌.
			GameApplication.getInstance().setNewMessage(true);
			main.window.SetVisible(167, true);
		}
		
		
		main.window.AddEnd(1007);
		return alist;
	}

	@Override
	public void RefreshState() {
	}

}
