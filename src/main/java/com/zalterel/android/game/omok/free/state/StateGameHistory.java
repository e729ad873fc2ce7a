/*
 * Replays a recorded game move by move on a 15×15 board and lets the player step through it with
 * six navigation buttons. The field current holds how many moves are shown, from 0 to max. Each
 * button changes current and requests phase 3035. That phase clears the shared OmokBoardInfo
 * singleton, replays the first current points from the history's pointArray, scrolls the stone
 * layer so the latest stone is visible, and triggers phase 3015 to move the last-stone marker.
 * CreateWindow must run first: it fills stonePositions and registers every stone control in
 * OmokBoardInfo's stone map, and both the replay and the marker depend on these.
 */
package com.zalterel.android.game.omok.free.state;

import android.graphics.drawable.Drawable;

import com.zalterel.android.game.omok.animation.Anims;
import com.zalterel.android.game.omok.free.ai.OmokBoardInfo;
import com.zalterel.android.game.omok.free.ai.StonePoint;
import com.zalterel.android.game.omok.free.data.GameHistoryInfo;
import com.zalterel.android.game.omok.free.data.PlayerInfo;
import com.zalterel.android.game.omok.free.info.CRes;

import org.json.JSONArray;

import ss.pchj.glib.GScreen;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimation;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.action.PlaySoundAnim;
import ss.pchj.glib.action.RunAnimAnim;
import ss.pchj.glib.action.SetPosAnim;
import ss.pchj.glib.action.SetStrAnim;
import ss.pchj.glib.action.StopAnim;
import ss.pchj.glib.action.VisibleAnim;
import ss.pchj.glib.action.WaitAnim;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GHScroll;
import ss.pchj.glib.ctrl.GOmokStone;
import ss.pchj.utils.SoundPlayer;

public class StateGameHistory extends State {

	/**
	 * Top-left pixel position, in design units, of each grid cell, indexed [x][y] by board
	 * coordinate; the scroll check and the phase 3015 marker placement read it.
	 */
	private StonePoint[][] stonePositions;
	/**
	 * Number of moves in the current history's pointArray, set when phase 3013 completes.
	 */
	private int max;
	/**
	 * Number of moves currently replayed; every button branch clamps it to 0..max.
	 */
	private int current;
	private GHScroll hScroll;

	@Override
	public void ProcessGUIEvent(int eventid) {

		// 5067 is the room_out button added in CreateWindow; the other IDs below match the six
		// history buttons.
		if (5067 == eventid) {
			main.RestoreState(false);
		} else if (5068 == eventid) {
			current = 0;
			main.ChangePhase(3035);
		} else if (5069 == eventid) {
			// For example, with current 4 this gives -6, which is clamped to 0 so the replay loop
			// never runs a negative count.
			current = current - 10;
			if (current < 0) {
				current = 0;
			}
			main.ChangePhase(3035);
		} else if (5070 == eventid) {
			current--;
			if (current < 0)
				current = 0;
			main.ChangePhase(3035);
		} else if (5073 == eventid) {
			current++;
			if (current > max)
				current = max;
			main.ChangePhase(3035);
		} else if (5072 == eventid) {
			// For example, with max 37 and current 30 this gives 40, which is clamped to 37.
			current = current + 10;
			if (current > max) {
				current = max;
			}
			main.ChangePhase(3035);
		} else if (5071 == eventid) {
			current = max;
			main.ChangePhase(3035);
		}

		// This runs after any button handling above, so a click and a phase step can both happen
		// in the same call.
		switch (main.getPhase()) {
		case 3013:
			if (main.getWinManager().isDone()) {
				// The board is reset before max is read, so the replay in phase 3035 starts from
				// an empty board.
				OmokBoardInfo.getInstance().initialize();
				try {
					JSONArray pointArray = main.getMyInfo().getCurrentHistory().pointArray;
					max = pointArray.length();
					// Opening a history shows its final position first.
					current = max;
					main.ChangePhase(3035);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 3021:
			if (main.getWinManager().isDone()) {
				try {
					// Restores the previous state and only plays animation phase 3; no board data
					// is touched here.
					main.RestoreState(false);
					main.ChangePhaseOnlyAnimation(3);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 3035:
			if (main.getWinManager().isDone()) {
				// The board is rebuilt from the first move on every step, so stepping backward
				// needs no undo logic, but the work grows with current.
				OmokBoardInfo.getInstance().initialize();
				try {
					JSONArray pointArray = main.getMyInfo().getCurrentHistory().pointArray;
					for (int i = 0; i < current; i++) {
						StonePoint me = new StonePoint();
						me.parseData(pointArray.getJSONObject(i));
						// Even indexes get 1 and odd indexes get 2, so the colours alternate
						// starting with 1; for example, move index 3 is replayed as 2.
						OmokBoardInfo.getInstance().watchingProcess(me, i % 2 == 0 ? 1 : 2);
					}
					main.ChangePhaseOnlyAnimation(3015);
					SoundPlayer.GetInstance().Play("sounds/effect/stone_1.wav", false, 0.5f);
					StonePoint lastSelectPoint = OmokBoardInfo.getInstance().getLastPosition();
					// If the last position has a negative coordinate, no stone is shown, so
					// scrolling is skipped.
					if (lastSelectPoint.x > -1 && lastSelectPoint.y > -1) {
						// 마지막 돌이 화면 밖이면 스크롤
						int realX = (int) GScreen.X(stonePositions[lastSelectPoint.x][lastSelectPoint.y].x);
						float scrollX = hScroll.getScrollX();
						if (realX < scrollX) {
							scrollMove(realX);
						}
						// If the stone lies past the right edge, the view scrolls so the edge sits
						// 60 design units beyond the stone's left side, keeping the whole stone
						// visible.
						if (realX > scrollX + GScreen.width) {
							scrollMove(realX - GScreen.width + (int) GScreen.X(60));
						}
					}
					// After the redraw and scroll, the state returns to phase 1.
					main.ChangePhase(1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}

	/**
	 * Posting to the view queues the scroll on its UI thread instead of running it in the middle
	 * of the current event.
	 */
	private void scrollMove(final int x) {
		hScroll.post(new Runnable() {

			@Override
			public void run() {
				hScroll.smoothScrollTo(x, 0);
			}
		});
	}

	@Override
	public GWindow CreateWindow(int phase) {
		GWindow scr = new GWindow();
		scr.AddImageOrg(0, 720, 0, 1200, 5, "images/loading/back/dummy_back2", false, false);
		hScroll = scr.AddHScroll(0, 720, 0, 1200, -1, 4.2f, true);
		{
			scr.AddStart(0, 1100, 0, 1200, -1, (Drawable) null); // 커스텀 중앙배치
			{
				scr.AddStart(0, 1100, 0, 1200, -1, (Drawable) null); // 테이블정렬
				{
					scr.AddImage(0, 1100, 0, 1200, -1, "images/loading/omokgame/back_ground_renju"); // 테이블
					// The cell pitch and the stone size are both 70, so adjacent stones touch
					// without overlapping.
					final int square = 70;
					final int offset = 70;
					int count = 1000;
					int stoneIndex = 0;
					stonePositions = new StonePoint[15][15];

					// For example, cell x=2, y=3 maps to pixel (2*70+24, 3*70+76) = (164, 286),
					// and its stone covers 164..234 by 286..356.
					for (int x = 0; x < 15; x++) {
						for (int y = 0; y < 15; y++) {
							StonePoint me = new StonePoint(x, y);
							int trans_x = x * square + 24;
							int trans_y = y * square + 76;
							stonePositions[x][y] = new StonePoint(trans_x, trans_y);
							// stoneIndex advances in the inner y loop, so the control ID is 1000 +
							// x*15 + y; cell (2,3) gets 1033.
							int test = count + stoneIndex++;
							GOmokStone omokStone = scr.AddOmokStone(trans_x, trans_x + offset, trans_y, trans_y
									+ offset, test, CRes.stoneList, 0, true);
							// Keyed by board coordinate, so OmokBoardInfo can find the stone
							// control to update for a grid point.
							OmokBoardInfo.getInstance().getStonePointMap().put(me, omokStone);
						}
					}
					// 마지막 돌
					scr.AddImage(-100, -14, -100, -14, 5053, "images/loading/omokgame/last_stone");
					{
						// 이펙트 애니메이션
						scr.AddAlphaImage(-100, -14, -100, -14, 5054,
								"images/loading/omokgame/last_stone_effect", 0.5f);
						scr.AddAlphaImage(-100, -14, -100, -14, 5055,
								"images/loading/omokgame/last_stone_effect", 0.5f);
						scr.AddAlphaImage(-100, -14, -100, -14, 5056,
								"images/loading/omokgame/last_stone_effect", 0.5f);
						scr.AddAlphaImage(-100, -14, -100, -14, 5057,
								"images/loading/omokgame/last_stone_effect", 0.5f);
						scr.AddAlphaImage(-100, -14, -100, -14, 5058,
								"images/loading/omokgame/last_stone_effect", 0.5f);
						scr.AddAlphaImage(-100, -14, -100, -14, 5059,
								"images/loading/omokgame/last_stone_effect", 0.5f);
					} // 이펙트 애니메이션
				}
				scr.AddEnd(); // 테이블정렬
			}
			scr.AddEnd(); // 커스텀 중앙배치
		}
		scr.AddHEnd(-1);
		{
			scr.AddClickButton(32, 112, 13, 93, 5067,
					"images/loading/omokgame/room_out", GClickButton.ButtonAction.DownScale);

			scr.AddClickButton(21, 121, 988, 1088, 5068,
					"images/loading/omokgame/history/button_0", GClickButton.ButtonAction.DownScale);
			scr.AddClickButton(121, 221, 988, 1088, 5069,
					"images/loading/omokgame/history/button_1", GClickButton.ButtonAction.DownScale);
			scr.AddClickButton(221, 321, 988, 1088, 5070,
					"images/loading/omokgame/history/button_2", GClickButton.ButtonAction.DownScale);

			scr.AddImage(343, 377, 1022, 1056, -1, "images/loading/omokgame/history/line");

			scr.AddLabel(260, 360, 996, 1036, 5074, "",
					false, CRes.styleHistoryStateRight);
			scr.AddLabel(360, 460, 1032, 1072, 5075, "",
					false, CRes.styleHistoryStateLeft);

			scr.AddClickButton(399, 499, 988, 1088, 5073,
					"images/loading/omokgame/history/button_3", GClickButton.ButtonAction.DownScale);
			scr.AddClickButton(499, 599, 988, 1088, 5072,
					"images/loading/omokgame/history/button_4", GClickButton.ButtonAction.DownScale);
			scr.AddClickButton(599, 699, 988, 1088, 5071,
					"images/loading/omokgame/history/button_5", GClickButton.ButtonAction.DownScale);

			GameHistoryInfo currentHistory = main.getMyInfo().getCurrentHistory();

			PlayerInfo my = null;
			PlayerInfo other = null;
			// When stonetype is 0, the first player row uses the history's own fields; otherwise
			// it uses the opponent fields, so the two rows swap with the recorded stone type.
			if (currentHistory.stonetype == 0) {
				my = new PlayerInfo();
				my.photourl = currentHistory.photourl;
				my.nickname = currentHistory.nickname;
				my.totalwin = currentHistory.win;
				my.totallose = currentHistory.lose;
				my.level = currentHistory.level;

				other = new PlayerInfo();
				other.photourl = currentHistory.otherphotourl;
				other.nickname = currentHistory.othernickname;
				other.totalwin = currentHistory.otherwin;
				other.totallose = currentHistory.otherlose;
				other.level = currentHistory.otherlevel;
			} else {
				my = new PlayerInfo();
				my.photourl = currentHistory.otherphotourl;
				my.nickname = currentHistory.othernickname;
				my.totalwin = currentHistory.otherwin;
				my.totallose = currentHistory.otherlose;
				my.level = currentHistory.otherlevel;

				other = new PlayerInfo();
				other.photourl = currentHistory.photourl;
				other.nickname = currentHistory.nickname;
				other.totalwin = currentHistory.win;
				other.totallose = currentHistory.lose;
				other.level = currentHistory.level;
			}
			scr.AddImage(419, 462, 6, 49, -1, "images/loading/omokgame/history/1");
			scr.AddImageArr(468, 532, 11, 44, -1, CRes.levelTextList1, my.level);
			scr.AddLabel(536, 736, 6, 49, -1, my.nickname, false, CRes.styleHistoryNickname);

			scr.AddImage(419, 462, 58, 101, -1, "images/loading/omokgame/history/2");
			scr.AddImageArr(468, 532, 63, 96, -1, CRes.levelTextList1, other.level);
			scr.AddLabel(536, 736, 58, 101, -1, other.nickname, false, CRes.styleHistoryNickname);

			// 받은돌색
			scr.AddLabel(419, 619, 110, 153, -1, WinType(currentHistory.stonetype, currentHistory.gameresult), false,
					CRes.styleHistoryNickname);
			// 티커메세지
			scr.AddImage(18, 701, 60, 150, 200023, "images/loading/omokgame/notice_back");
			scr.AddLabel(18, 701, 60, 150, 200024, "", false, CRes.styleLobbyTicker);

			// The ticker background and text start hidden; phase 3021 reveals them.
			scr.SetVisible(200023, false);
			scr.SetVisible(200024, false);
		}
		return scr;

	}

	/**
	 * Builds a label from a stone-colour word, where 0 gives one colour and any other value the
	 * other, followed by a result word for gameresult 0 to 3; any other result value falls to the
	 * default word, so (1, 3) yields "백 기권승".
	 */
	public String WinType(int stonetype, int gameresult) {
		String result = "";

		if (stonetype == 0) {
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

	@Override
	public void RefreshState() {
	}

	@Override
	public GAnimationList CreateAnimation(int phase, int old_state, int old_phase) {
		GAnimationList alist = new GAnimationList();
		switch (phase) {
		// Hides the ticker and moves the last-stone marker and its six effect images off-screen,
		// stopping their effects so no leftover animation from an earlier view shows.
		case 3013:
			GAnimation start = new GAnimation();
			// 티커메세지
			start.Add(new VisibleAnim(200023, false));
			start.Add(new VisibleAnim(200024, false));
			// 마지막돌
			start.Add(new SetPosAnim(5053, GScreen.X(-100), GScreen.Y(-100)));
			for (int i = 0; i < 6; i++) {
				start.Add(new SetPosAnim(5054 + i, GScreen.X(-100), GScreen.Y(-100)));
			}
			for (int i = 0; i < 6; i++) {
				start.Add(new StopAnim(5054 + i));
			}
			alist.Add(start);
			break;

		case 3035:
			GAnimation spa = new GAnimation();
			// Fills the two counter labels, 5075 with the total and 5074 with the shown count,
			// around the divider image.
			spa.Add(new SetStrAnim(5075, max + ""));
			spa.Add(new SetStrAnim(5074, "" + current));
			alist.Add(spa);
			break;

		case 3015:
			// The marker is offset by 8 so its 86-unit image centres on the 70-unit stone.
			if (OmokBoardInfo.getInstance().getLastPosition().x > -1 && OmokBoardInfo.getInstance().getLastPosition().y > -1) {
				StonePoint sp = stonePositions[OmokBoardInfo.getInstance().getLastPosition().x][OmokBoardInfo
						.getInstance().getLastPosition().y];
				alist.Add(new SetPosAnim(5053, GScreen.X(sp.x - 8),
						GScreen.Y(sp.y - 8)));
			} else {
				// 한개도 없는데 리플레이 시 감춤
				alist.Add(new SetPosAnim(5053, GScreen.X(-100), GScreen.Y(-100)));
			}
			break;
		
		case 3021:
			alist = new GAnimationList();
			alist.Add(new PlaySoundAnim("sounds/effect/ticker.ogg"));
			alist.Add(new VisibleAnim(200023, 200024, true));
			alist.Add(new SetStrAnim(200024, main.tickerMessage));
			// The text was already handed to SetStrAnim above, so clearing the field only stops
			// the same message from being shown again.
			main.tickerMessage = "";
			// 보이고
			alist.Add(new RunAnimAnim(200024, Anims.showHottimeMessage(0.5f)));
			// 2.5초 유지
			alist.Add(new WaitAnim(2.5f));

			// 올라가고 사라지고
			alist.Add(new RunAnimAnim(200024, Anims.hideHottimeMessage(0.5f,
					main.window.GetControl(200023), main.window.GetControl(200024))));
			// A final wait keeps the sequence running until the hide animation has had its 0.5
			// seconds.
			alist.Add(new WaitAnim(0.5f));
			break;
		}

		return alist;
	}

}
