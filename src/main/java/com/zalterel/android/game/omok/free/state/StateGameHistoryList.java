/*
 * Shows the player's recorded games as a vertical list and opens the replay when a row is tapped.
 * CreateWindow builds only an empty scroll view with a back button. The rows are built during
 * animation phase 1: it empties the scroll view, removes earlier row buttons from the window,
 * redirects window building into the scroll view, and adds one 170-unit row per entry of
 * myInfo.gameHistoryList. Tapping row i stores entry i and its index as the current history, then
 * switches to sub-state 7 at phase 3013. Phase 3035 uses that stored index to refresh the row's
 * lock button image.
 */
package com.zalterel.android.game.omok.free.state;

import android.graphics.drawable.Drawable;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.data.GameHistoryInfo;
import com.zalterel.android.game.omok.free.data.PlayerInfo;
import com.zalterel.android.game.omok.free.info.CRes;

import java.util.ArrayList;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GControl;
import ss.pchj.glib.GUtils;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.action.SetTextureAnim;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GVScroll;

public class StateGameHistoryList extends State {

	/**
	 * Layout sizes in design units; each row takes COL_HEIGHT plus COL_GAP, a pitch of 170.
	 */
	int win_w = 720;
	int win_h = 899;
	int COL_HEIGHT = 169;
	int COL_GAP = 1;

	/**
	 * Row button controls added to the window in earlier builds, removed before the list is
	 * rebuilt.
	 */
	protected ArrayList<GControl> deleteControls = new ArrayList<GControl>();

	@Override
	public void ProcessGUIEvent(int eventid) {
		switch (eventid) {
		case -99:
		case 200201:
			main.RestoreState(false);
			break;
		default:
			// Row buttons use IDs starting at 100000, so only rows 0 to 98 fall in this range and
			// respond to taps.
			if (eventid >= 100000 && eventid < 100099) {
				int index = eventid - 100000;
				main.getMyInfo().setCurrentHistory(main.getMyInfo().gameHistoryList.get(index));
				main.getMyInfo().setCurrentHistoryIndex(index);
				// The stored history and index must be set before the sub-state change, because
				// the next state reads them.
				main.ChangeSubState(7, 3013);
			}
			break;
		}
	}

	@Override
	public GWindow CreateWindow(int phase) {
		GWindow scr = new GWindow();

		// line1 : 이전 상태 유지
		scr.setFull(false);
		// A non-full window keeps the previous screen behind it.
		scr.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0));

		// line2 : 중앙 배경
		scr.AddImageOrg(0, 720, 0, 1200, 5, "images/loading/back/dummy_back1", false, false);

		// line3 : 뒷 배경
		scr.AddImage(0, 720, 0, 1200, 5, "images/loading/back/back_history0", false, false);
		{
			// line4 : 수직스크롤뷰
			scr.AddVScroll(0, 720, 201, win_h + 201, 1104, 3, true, false);
			{
				// The scroll starts empty; the rows are added in animation phase 1.
				scr.AddVEnd(1104 + 1);
			}

			// line6 : 버튼
			scr.AddClickButton(24, 84, 21, 81, 200201, "images/loading/common/list_back_btn",
					GClickButton.ButtonAction.Shrink);
		}

		return scr;
	}
	
	@Override
	public GAnimationList CreateAnimation(int phase, int old_state, int old_phase) {
		GAnimationList alist = new GAnimationList();
		switch (phase) {
		case 3035:
			// The lock button ID is 160000 plus the row index, matching the buttons added in phase
			// 1, and its image name ends with the history's removelock value.
			alist.Add(new SetTextureAnim(160000 + main.getMyInfo().getCurrentHistoryIndex(), GUtils
					.LoadImage(("images/loading/history/lock_" + main.getMyInfo().getCurrentHistory().removelock))));
			break;
			
		case 1:
			int count = 0;
		
			// 현재 레이아웃을 초기화시키고 다시 만든다.
			((GVScroll) main.window.GetControl(1104).GetView()).removeAllViews();
			// line7 : 수직스크롤뷰가 참조할 레이아웃 셋팅
			for (int i = 0; i < deleteControls.size(); i++) {
				// Without this removal, rebuilt rows would add a second set of controls under the
				// same button IDs.
				main.window.removeControl(deleteControls.get(i));
			}

			// Later Add calls go into the scroll view instead of the top-level window.
			main.window.setM_Frame((GVScroll) main.window.GetControl(1104).GetView());

			count = main.myInfo.gameHistoryList.size();
			// An empty history list shows a placeholder image instead of rows.
			if (count == 0) {
				main.window.AddStart(0, 720, 0, win_h, 1006, (Drawable) null);
				{
					// line8 : 바둑돌 없음 이미지
					main.window.AddImage(273, 273+174, 415, 552, 5, "images/loading/common/nolist");
				}

				// 바둑돌 없음 끝
				main.window.AddEnd(1007);
			} else {
				// The container's height is count × 170; for example, 3 rows give 510.
				main.window.AddStart(4, 720, 0, COL_GAP * count + COL_HEIGHT * count, 1006,
						(Drawable) null);
				
				// Row i spans from 170*i to 170*(i+1); for example, row 2 covers 340..510.
				for (int i = 0; i < count; i++) {
					GameHistoryInfo info = main.myInfo.gameHistoryList.get(i);

					PlayerInfo myPlayerInfo;
					PlayerInfo otherPlayerInfo;
					// Same swap as the replay screen: the first line uses the history's own fields
					// only when stonetype is 0.
					if (info.stonetype == 0) {
						myPlayerInfo = new PlayerInfo();
						myPlayerInfo.photourl = info.photourl;
						myPlayerInfo.nickname = info.nickname;
						myPlayerInfo.totalwin = info.win;
						myPlayerInfo.totallose = info.lose;
						myPlayerInfo.level = info.level;

						otherPlayerInfo = new PlayerInfo();
						otherPlayerInfo.photourl = info.otherphotourl;
						otherPlayerInfo.nickname = info.othernickname;
						otherPlayerInfo.totalwin = info.otherwin;
						otherPlayerInfo.totallose = info.otherlose;
						otherPlayerInfo.level = info.otherlevel;
					} else {
						myPlayerInfo = new PlayerInfo();
						myPlayerInfo.photourl = info.otherphotourl;
						myPlayerInfo.nickname = info.othernickname;
						myPlayerInfo.totalwin = info.otherwin;
						myPlayerInfo.totallose = info.otherlose;
						myPlayerInfo.level = info.otherlevel;

						otherPlayerInfo = new PlayerInfo();
						otherPlayerInfo.photourl = info.photourl;
						otherPlayerInfo.nickname = info.nickname;
						otherPlayerInfo.totalwin = info.win;
						otherPlayerInfo.totallose = info.lose;
						otherPlayerInfo.level = info.level;
					}

					// 리스트
					main.window.AddStart(0, 711, COL_GAP * i + COL_HEIGHT * i, COL_GAP * (i + 1) + COL_HEIGHT
							* (i + 1), 110000 + i, "images/loading/history/list_history");
					// 버튼
					main.window.AddButton(0, 711, 0, COL_HEIGHT , 100000 + i, (Drawable) null);
					// Only the row button is tracked for removal.
					deleteControls.add(main.window.GetControl(100000 + i));
					// 아이콘
					main.window.AddNetworkImage(64, 131, 9, 76, 5, myPlayerInfo.photourl,
							GameApplication.getInstance().getImageLoader());
					main.window.AddImage(64, 131, 9, 76, 5, "images/loading/watch/profile_round");
					main.window.AddNetworkImage(64, 131, 86, 153, 5, otherPlayerInfo.photourl,
							GameApplication.getInstance().getImageLoader());
					main.window.AddImage(64, 131, 86, 153, 5, "images/loading/watch/profile_round");
					
					main.window.AddImageArr(136, 200, 26, 59, 5, CRes.levelListRanking, myPlayerInfo.level);
					main.window.AddImageArr(136, 200, 103, 136, 5, CRes.levelListRanking, otherPlayerInfo.level);
					
					// |레벨| 이름 | *승 *패 |
					main.window.AddLabel(203, 523, 4, 74, 5, myPlayerInfo.nickname + "\n"
							+ myPlayerInfo.totalwin + "승 " + myPlayerInfo.totallose + "패", false,
							CRes.styleListRoom_Nick_L_26);
					main.window.AddLabel(203, 523, 84, 154, 5, otherPlayerInfo.nickname + "\n"
							+ otherPlayerInfo.totalwin + "승 " + otherPlayerInfo.totallose + "패", false,
							CRes.styleListRoom_Nick_L_26);

					// WinType
					main.window.AddLabel(444, 604, 4, 74, 5, "" +
							WinType(info.stonetype, info.gameresult),
							false, CRes.styleListRoom_Count_C_30);

					// 플레이시간 표시 (끝 두 글자 제외)
					if (info.gametime != null && info.gametime.length() > 3) {
						// Values longer than 3 characters lose their last two; for example,
						// "abcdef" becomes "abcd". A null value or one of 3 characters or fewer is
						// shown unchanged.
						main.window.AddLabel(444, 604, 84, 154, 5,
								info.gametime.substring(0, info.gametime.length() - 2), false,
								CRes.styleListRoom_Time_C_26);
					} else {
						main.window.AddLabel(444, 604, 84, 154, 5, info.gametime, false,
								CRes.styleListRoom_Time_C_26);
					}
					
					// 버튼
					main.window.AddClickButton(600, 708, 3, 158, 160000 + i,
								"images/loading/history/lock_" + info.removelock,
								GClickButton.ButtonAction.None);
					// Closes this row's container; AddEnd(1007) below closes the list container.
					main.window.AddEnd();

				}

				// 객체를 만들었으면 레이아웃을 다 만들었다고 알려야 한다.
				main.window.AddEnd(1007);
			}
			break;
		}

		return alist;
	}


	@Override
	public void RefreshState() {
	}
	
	/**
	 * Builds the same label as the replay screen's WinType: stonetype 0 gives one colour word, any
	 * other value gives the other, and gameresult 0 to 3 select the result word, with every other
	 * value using the default.
	 */
	public String WinType(int stonetype, int gameresult) {
		String result = "";

		if(stonetype == 0) {
			result += "흑 ";
		} else {
			result += "백 ";
		}
		
		switch (gameresult) {
		case 0:
			result += "패";
			break;
		case 1:
			result += "승";
			break;
		case 2:
			result += "기권패";
			break;
		case 3:
			result += "기권승";
			break;
		default:
			result += "무승부";
			break;
		}

		return result;
	}

}
