/*
 * Shows the rooms in main.myInfo.friendGameRoomList as a scrolling list of rows and routes taps on
 * it. CreateWindow builds the fixed frame: background, the scroll view with id 1104, and the back,
 * refresh and create-room buttons. CreateAnimation rebuilds the rows inside that scroll view from
 * the current room list each time it runs, so a refresh substate can reload the data and the list
 * is drawn again. ProcessGUIEvent maps button ids to navigation, using each row's index to pick
 * the room.
 */
package com.zalterel.android.game.omok.free.state;

import android.graphics.drawable.Drawable;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.data.GameRoom;
import com.zalterel.android.game.omok.free.data.PlayerInfo;
import com.zalterel.android.game.omok.free.info.CRes;

import java.util.ArrayList;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GControl;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GVScroll;

public class StateFriendGameList extends State{
	int win_w = 720;
	int win_h = 769;
	/**
	 * Row height in pixels; with COL_GAP 0, row i spans i*139 to (i+1)*139.
	 */
	int COL_HEIGHT = 139;
	int COL_GAP = 0;
	/**
	 * Row buttons added by CreateAnimation, kept so a later rebuild can remove them from the
	 * window before adding new ones.
	 */
	protected ArrayList<GControl> deleteControls = new ArrayList<GControl>();
	@Override
	public GWindow CreateWindow(int ph) {
		GWindow win = new GWindow();
		win.setFull(false);
		win.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0));
		win.AddImageOrg(0, win_w, 0, 1200, 5, "images/loading/back/dummy_back1", false, false);
		win.AddImage(0, win_w, 0, 1200, 5, "images/loading/back/back_friend", false, false);
		win.AddVScroll(0, win_w, 201, win_h + 201, 1104, 3F, true, false);
		win.AddVEnd(1105);
		win.AddClickButton(24, 84, 21, 81, 200201, "images/loading/common/list_back_btn", GClickButton.ButtonAction.Shrink);
		win.AddClickButton(635, 695, 21, 81, 200202, "images/loading/common/list_repeat_btn", GClickButton.ButtonAction.Shrink);
		//방만들기
		win.AddClickButton(0, win_w, 970, 1099, 200203, "images/loading/friend/create_room", GClickButton.ButtonAction.Shrink);
		return win;
	}

	@Override
	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph) {
		GAnimationList alist = new GAnimationList();
		((GVScroll) main.window.GetControl(1104).GetView()).removeAllViews(); // 리스트뿌렸던거 새로고침때 뿌리기위해 지움
		// Takes the previous rows' buttons out of the window before the new rows are added.
		for(int l=0;l <deleteControls.size();l++){
			main.window.removeControl(deleteControls.get(l));
		}
		// Points the window's frame at scroll view 1104 before the list controls are added.
		main.window.setM_Frame((GVScroll) main.window.GetControl(1104).GetView());
		int scroll_index = main.myInfo.friendGameRoomList.size();

		if (scroll_index == 0) {
			main.window.AddStart(0, win_w, 0, win_h, 1006, (Drawable) null);
			{
				// 목록이 비었을 때 표시
				main.window.AddImage(273, 447, 415, 552, 5, "images/loading/common/nolist");
			}
			main.window.AddEnd(1007); // 현재 항목의 끝을 지정

		} else {
			// 방 목록 항목 생성
			main.window.AddStart(4, win_w, 0, COL_GAP * (scroll_index) + (COL_HEIGHT) * (scroll_index), 1006, (Drawable) null);
			for (int i = 0; i < scroll_index; i++) {
				GameRoom roomInfo = main.myInfo.friendGameRoomList.get(i);
				PlayerInfo p1 = roomInfo.getUser1();
				main.window.AddStart(0, win_w-10, COL_GAP * (i) + (COL_HEIGHT) * (i), COL_GAP * (i + 1) + COL_HEIGHT * (i + 1), 110000 + i, "images/loading/friend/list_friend");
				{
					// A button with no drawable covers the whole row; its id 100000+i lets
					// ProcessGUIEvent find room i again.
					main.window.AddButton(0, win_w-10, 0, COL_HEIGHT, 100000 + i, (Drawable) null);
					deleteControls.add(main.window.GetControl(100000 + i));
					// The host's profile photo comes from user1, with a round mask image drawn
					// over it.
					main.window.AddNetworkImage(18, 116, 17, 115, 5, p1.photourl, GameApplication.getInstance().getImageLoader());
					main.window.AddImage(18, 116, 17, 115, 5, "images/loading/watch/profile_round");
					main.window.AddLabel(210, 530, 55, 125, 5, p1.nickname, false, CRes.styleListRoom_Nick_L_26);
					main.window.AddLabel(142, 562, 4, 74, 5, roomInfo.getRoomname(), false, CRes.styleListWhite_L_36);
					// Picks the level image from CRes.levelListRanking by the host's level.
					main.window.AddImageArr(140, 204, 72, 105, 5, CRes.levelListRanking, p1.level);
				}
				main.window.AddEnd(); // 현재 항목의 끝을 지정
			}
			main.window.AddEnd(1007);
		}
		return alist;
	}

	@Override
	public void ProcessGUIEvent(int e) {
		// Event -99 and the back button both return to the previous state.
		if (e == -99 || e == 200201) {
			main.RestoreState(false);
			return;
		} else if (e == 200202) {//refresh
			main.ChangeSubState(2004, 1);//새로고침 스테이트
			return;
		}  else if (e >= 100000 && e < (100000 + 99)) {
			GameRoom gameRoom = main.getMyInfo().friendGameRoomList.get(e - 100000);
			main.getMyInfo().setWatchingGameRoom(gameRoom);
			main.getMyInfo().setFriendRoomid(gameRoom.getRoomid());
			main.ChangeSubState(1065, 1);//놀러가기

			return;
		}else if(e ==200203) {//방만들기
			main.ChangeSubState(1064, 1);//방만들기

		}
	}

	@Override
	public void RefreshState() {
	}

}
