/*
 * Lists games that can be watched and lets the player pick one. CreateWindow builds a fixed frame
 * with an empty vertical scroll area (1104) plus back and refresh buttons. CreateAnimation then
 * clears that area and fills it with one row per entry of main.myInfo.watchGameRoomList. Tapping a
 * row stores that room as the one being watched and sends request 1016 through the game client;
 * back leaves the state, and refresh switches to sub-state 2003.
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

public class StateWatchGameList extends State {
	int win_w = 720, win_h = 899;

	int COL_HEIGHT = 169, COL_GAP = 1;

	/**
	 * Row buttons added to main.window, kept so the next CreateAnimation can remove them before
	 * the rows are rebuilt.
	 */
	protected ArrayList<GControl> deleteControls = new ArrayList<GControl>();

	@Override
	public void RefreshState() {

	}

	@Override
	public void ProcessGUIEvent(int eventID) {
		if (eventID == -99 || eventID == 200201) {
			main.RestoreState(false);
		} else if (eventID == 200202) {
			main.ChangeSubState(2003, 1);
		} else if ((eventID >= 100000)
				&& (eventID < 100000 + 99)) {

			// Row buttons carry ids 100000 + index, so subtracting recovers the list index; only
			// indices 0 to 98 pass the range check above.
			int select = eventID - 100000;
			
			GameRoom gameRoom = main.getMyInfo().watchGameRoomList
					.get(select);
			main.getMyInfo().setWatchingGameRoom(gameRoom);
			main.getMyInfo().setWatchingRoomid(gameRoom.getRoomid());
			
			main.setCurrentSendType(1016);
			main.getGameClient().sendData(
					main.getCurrentSendType());

		}
	}

	@Override
	public GWindow CreateWindow(int phase) {
		GWindow win = new GWindow();
		win.setFull(false);
		win.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None,
				0.0F));

		win.AddImageOrg(0, win_w, 0,
				1200, 5,
				"images/loading/back/dummy_back1", false, false);
		win.AddImage(0, win_w, 0,
				1200, 5,
				"images/loading/back/back_watch", false, false);

		win.AddVScroll(0, win_w, 201, 201 + win_h,
				1104, 3.0F, true,
				false);

		win.AddVEnd(1105);


		// 백버튼
		win.AddClickButton(24, 84, 21, 81, 200201,
				"images/loading/common/list_back_btn",
				GClickButton.ButtonAction.Shrink);

		// 새로고침버튼
		win.AddClickButton(635, 695, 21, 81, 200202,
				"images/loading/common/list_repeat_btn",
				GClickButton.ButtonAction.Shrink);

		return win;
	}

	@Override
	public GAnimationList CreateAnimation(int phase, int prevState,
			int prevPhase) {
		GAnimationList alist = new GAnimationList();

		((GVScroll) main.window.GetControl(1104).GetView())
				.removeAllViews();
		// Rows from the previous build are dropped first: removeAllViews empties the scroll view,
		// and this loop removes the tracked row buttons from main.window.
		for (int l = 0; l < deleteControls.size(); l++)
			main.window.removeControl(deleteControls.get(l));

		// 스크롤으로 교체해주는 부분 - 반드시 필요하다!!!!!!
		main.window
				.setM_Frame((GVScroll) main.window
						.GetControl(1104).GetView());

		int scroll_index = 0;

		// Row count; zero selects the empty-list layout below.
		scroll_index = main.myInfo.watchGameRoomList.size();

		// The container height is rows × (COL_HEIGHT + COL_GAP), e.g. 3 rooms give 3 × 169 + 3 × 1
		// = 510.
		if (scroll_index != 0) {
			/* 새로고쳐진 화면 보여지는 부분 */
			main.window.AddStart(4, win_w, 0,
					(scroll_index * COL_HEIGHT + scroll_index * COL_GAP),
					1006, (Drawable) null);

			for (int i = 0; i < scroll_index; i++) {

				GameRoom roomInfo = main.myInfo.watchGameRoomList
						.get(i);

				PlayerInfo p1, p2;
				// Whichever user reports isFirst() goes in the upper slot as p1, so the display
				// order does not depend on user1/user2.
				if(roomInfo.getUser1().isFirst()) {
					p1 = roomInfo.getUser1();
					p2 = roomInfo.getUser2();
				}
				else {
					p1 = roomInfo.getUser2();
					p2 = roomInfo.getUser1();
				}
				
				// Row i spans 170 × i to 170 × (i + 1), so row 2 covers 340 to 510. The items that
				// follow use y values from 0 to COL_HEIGHT, inside this row.
				main.window.AddStart(0, 711,
						(COL_GAP * i + COL_HEIGHT * i), (COL_GAP * (i + 1) + COL_HEIGHT * (i + 1)),
						110000 + i, "images/loading/watch/list_watch");

				main.window.AddButton(0, 711, 0, COL_HEIGHT, 100000 + i,
						(Drawable) null);
				deleteControls.add(main.window.GetControl(100000 + i));

				// user1 프로필 사진
				main.window.AddNetworkImage(64, 131, 9,
						9+67, 5, p1.photourl,
						GameApplication.getInstance().getImageLoader());
				main.window.AddImage(64, 131, 9,
						9+67, 5,
						"images/loading/watch/profile_round");

				// user2 프로필 사진
				main.window.AddNetworkImage(64, 131, 86,
						86+67, 5, p2.photourl,
						GameApplication.getInstance().getImageLoader());
				main.window.AddImage(64, 131, 86,
						86+67, 5,
						"images/loading/watch/profile_round");
				
				// user1 levelImage
				main.window.AddImageArr(136, 200, 26,
						26+33, 5, CRes.levelListRanking,
						p1.level);
				
				// user2 levelImage
				main.window.AddImageArr(136, 200, 103,
						103+33, 5, CRes.levelListRanking,
						p2.level);

				// user1 승패기록
				
				main.window.AddLabel(203, 523, 4, 74,
						5, p1.nickname + " (" + p1.totalwin
								+ "/" + p1.totallose + ")", false,
						CRes.styleListRoom_Nick_L_26);
				// user2 승패기록
				main.window.AddLabel(203, 523, 84,
						154, 5, p2.nickname + " ("
								+ p2.totalwin + "/" + p2.totallose + ")",
						false, CRes.styleListRoom_Nick_L_26);

				// 수 진행 수
				main.window.AddLabel(534, 534 + 170,
						23, 23+50, 5, roomInfo.getStonecount()
								+ "수 진행", false, CRes.styleListRoom_Count_C_30);

				// 관전하기 이미지
				main.window.AddImage(604, 604 + 34,
						84, 84 + 23, 5, "images/loading/watch/look");

				// 관전 카운트
				main.window.AddLabel(534, 534 + 170,
						110, 110 + 50, 5,
						roomInfo.getWatchcount() + "명 관전", false,
						CRes.styleListRoom_Yellow_C_30);

				// Closes this row; AddEnd(1007) after the loop closes the container opened as
				// 1006.
				main.window.AddEnd();

			}
			 main.window.AddEnd(1007);
		} else {
			/* 방이 없을 때 */
			main.window.AddStart(0, win_w, 0, win_h,
					1006, (Drawable) null);
			// With no rooms, a win_h-tall container holds only the horizontally centred nolist
			// image.
			main.window.AddImage(273, 447, 415, 552,
					5, "images/loading/common/nolist");
			 main.window.AddEnd(1007);
		}

		// The list is returned empty; all the work here is done on main.window.
		return alist;
	}
}
