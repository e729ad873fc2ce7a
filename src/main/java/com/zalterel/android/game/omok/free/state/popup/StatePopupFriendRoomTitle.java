/*
 * Shows a popup with one button per room title in G.RoomTitle, skipping index 0. The choice is
 * stored as a 1-based index in main.tempRoomTitle, and then the previous state is restored with
 * RestoreState(true).
 */
package com.zalterel.android.game.omok.free.state.popup;

import android.graphics.drawable.Drawable;

import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.info.G;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GLabel;

public class StatePopupFriendRoomTitle extends State{
	int popupWidth = 486;
	int popupHeight = 563;

	int COL_HEIGHT = 73;
	int COL_GAP = 5;
	int w = 466;	// button width

	@Override
	public void ProcessGUIEvent(int id) {
		if(main.getWinManager().isDone()){
			if (id >= 160000 && id < 160000 + G.RoomTitle.length) {
				// 방 제목 리스트 중 한개를 선택하는 버튼 메시지
				main.tempRoomTitle = id - 160000 + 1;
				main.RestoreState(true);
			}
		}
	}

	@Override
	public GWindow CreateWindow(int currentPhase) {
		GWindow window = new GWindow();
		window.setFull(false);
		window.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0.f));

		window.AddImage(8, "images/loading/common/blackmask70");
		window.AddStart(0.5f, 0.5f, popupWidth, popupHeight ,"images/loading/back/back_roomtitle");
		
		// Row i spans y from 9+78*i to 9+78*(i+1), a 73-pixel button plus a 5-pixel gap; for
		// example, row 2 spans 165 to 243.
		for (int i = 0; i < G.RoomTitle.length - 1; i++) { 
			window.AddStart(11,w+11,9+COL_GAP*i+COL_HEIGHT*i,9+COL_GAP*(i+1)+COL_HEIGHT*(i+1),1006,(Drawable)null);
			window.AddButton(0,w,0,COL_HEIGHT,160000 + i,"images/loading/friend/list_roomtitle");
		
				window.AddLabel(0,w,0,COL_HEIGHT,5,""+ G.RoomTitle[i + 1],true,CRes.styleRoomTitle_C_32);
				window.AddEnd(1007);
		}

		window.AddEnd();
		
		return window;
	}

	@Override
	public GAnimationList CreateAnimation(int currentPhase,
			int oldSubPhase, int oldPhase) {
		return null;
	}

	@Override
	public void RefreshState() {
		((GLabel)main.window.GetControl(189).GetView()).setText(G.RoomTitle[0] + " [" + main.myInfo.nickname + "]");
	}

}
