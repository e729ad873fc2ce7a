/*
 * Runs the spectator view of an omok match. CreateWindow builds a 15x15 grid of stone controls
 * inside a horizontal scroller and stores each cell's design-space origin in stonePositions.
 * Events 5063 and 5065 replay the room's pointArray into the shared OmokBoardInfo singleton. Each
 * replay then plays animation 3015 to mark the last stone and scrolls that stone into view, and
 * 5063 also runs a win check that can switch to phase 3009. The phase switch at the end of
 * ProcessGUIEvent waits until the window manager's animations are done before it announces a
 * winner, restores the previous state or rebuilds the board. CreateWindow must run before any
 * event arrives, because it is the only place that sets stonePositions and hScroll.
 */
package com.zalterel.android.game.omok.free.state;

import android.graphics.drawable.Drawable;

import com.zalterel.android.game.omok.animation.Anims;
import com.zalterel.android.game.omok.free.ai.FiveStoneResult;
import com.zalterel.android.game.omok.free.ai.OmokBoardInfo;
import com.zalterel.android.game.omok.free.ai.SamSamChecker;
import com.zalterel.android.game.omok.free.ai.StonePoint;
import com.zalterel.android.game.omok.free.data.GameRoom;
import com.zalterel.android.game.omok.free.data.PlayerInfo;
import com.zalterel.android.game.omok.free.info.CRes;

import org.json.JSONArray;
import org.json.JSONException;

import ss.pchj.glib.GScreen;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimation;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.action.PlaySoundAnim;
import ss.pchj.glib.action.RunAnimAnim;
import ss.pchj.glib.action.SetPosAnim;
import ss.pchj.glib.action.SetStrAnim;
import ss.pchj.glib.action.StartAnim;
import ss.pchj.glib.action.StopAnim;
import ss.pchj.glib.action.VisibleAnim;
import ss.pchj.glib.action.WaitAnim;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GHScroll;
import ss.pchj.glib.ctrl.GOmokStone;
import ss.pchj.utils.LogUtil;
import ss.pchj.utils.SoundPlayer;

public class StateGameWatching extends State {
	/**
	 * Scroller that wraps the board; scrollMove uses it to bring the last stone into view.
	 */
	private GHScroll hScroll;

	/**
	 * Side of the last point replayed: 1 for even indices of pointArray and 2 for odd ones, or 0
	 * when the array is empty. Phase 3009 uses it to pick the winner's name.
	 */
	private int winnerAltype;

	/**
	 * Design-space origin of each board cell, indexed [x][y]. It is filled in CreateWindow and
	 * read for scrolling and for placing highlight images.
	 */
	private StonePoint[][] stonePositions;

	/**
	 * Result of the latest win check in event 5063. Animation 3009 reads its omokPositions, and
	 * the field stays null until 5063 first runs.
	 */
	private FiveStoneResult omokResult;

	@Override
	public void ProcessGUIEvent(int n) {

		// When disconnected, the state is restored at once. Otherwise request 1017 is sent and
		// phase 997 is entered, and the phase check stops a second send while already in 997.
		if (5067 == n) {
			if (!main.getGameClient().isConnect()) {
				main.RestoreState(false);
			} else if (997 != main.getPhase()) {
				main.setCurrentSendType(1017);
				main.getGameClient().sendData(main.getCurrentSendType());
				main.ChangePhase(997);
			}
		} else if (5063 == n) {
			// Unlike event 5065, this branch does not initialize the board first, so
			// watchingProcess is applied over the current board contents.
			try {
				JSONArray jarray = main.getMyInfo().getWatchingGameRoom().pointArray;
				winnerAltype = 0;
				for (int i = 0; i < jarray.length(); i++) {
					StonePoint s = new StonePoint();
					s.parseData(jarray.getJSONObject(i));
					// Sides alternate by index: 0→1, 1→2, 2→1. With 5 points the last index is 4,
					// so winnerAltype ends as 1.
					winnerAltype = i % 2 == 0 ? 1 : 2;
					OmokBoardInfo.getInstance().watchingProcess(s, winnerAltype);
				}

				main.ChangePhaseOnlyAnimation(3015);
				SoundPlayer.GetInstance().Play("sounds/effect/stone_1.wav", false, 0.5f);
				final StonePoint lastPosition = OmokBoardInfo.getInstance().getLastPosition();
				// GScreen.X scales the design x into screen pixels so it can be compared with the
				// scroller's offset.
				int locationX = (int) GScreen.X(stonePositions[lastPosition.x][lastPosition.y].x);
				float scrollX = hScroll.getScrollX();
				// A stone left of the visible area is scrolled to the left edge. A stone past
				// width + scrollX is scrolled to the right edge plus a GScreen.X(60) margin. For
				// example, with width 720 and scrollX 0, a stone at 900 gives scrollMove(180 +
				// GScreen.X(60)).
				if (locationX < scrollX) {
					scrollMove(locationX);
				}

				if (locationX > GScreen.width + scrollX) {
					scrollMove((locationX - GScreen.width) + (int) GScreen.X(60f));
				}

				// The check runs only on the last stone, using the side that placed it. A positive
				// result moves to phase 3009, whose animation lights the winning stones before the
				// winner is announced.
				omokResult = SamSamChecker.isFiveStoneNew(lastPosition.x, lastPosition.y, winnerAltype,
						OmokBoardInfo.getInstance().getBoardStates());
				LogUtil.debug("############## omokResult.isOmok:" + omokResult.isOmok + " , winnerAltype:"
						+ winnerAltype);
				if(omokResult.isOmok){
					main.ChangePhase(3009);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else if (5065 == n) {
			try {
				// The board is cleared before the replay, so points no longer in pointArray
				// disappear from it.
				OmokBoardInfo.getInstance().initialize();
				JSONArray jarray = main.getMyInfo().getWatchingGameRoom().pointArray;
				winnerAltype = 0;
				for (int i = 0; i < jarray.length(); i++) {
					StonePoint s = new StonePoint();
					s.parseData(jarray.getJSONObject(i));
					winnerAltype = i % 2 == 0 ? 1 : 2;
					OmokBoardInfo.getInstance().watchingProcess(s, winnerAltype);
				}

				main.ChangePhaseOnlyAnimation(3015);
				SoundPlayer.GetInstance().Play("sounds/effect/stone_1.wav", false, 0.5f);
				StonePoint lastPosition = OmokBoardInfo.getInstance().getLastPosition();
				// A coordinate of -1 means no stone has been placed yet, so scrolling is skipped
				// rather than indexing stonePositions with -1.
				if (lastPosition.x > -1 && lastPosition.y > -1) {
					int locationX = (int) GScreen.X(stonePositions[lastPosition.x][lastPosition.y].x);
					float scrollX = hScroll.getScrollX();
					if (locationX < scrollX) {
						scrollMove(locationX);
					}

					if (locationX > GScreen.width + scrollX) {
						scrollMove((locationX - GScreen.width) + (int) GScreen.X(60f));
					}
				}

				// The ticker is shown only when undouserid matches one of the two players;
				// otherwise nothing is announced.
				if (main.undouserid == main.getMyInfo().getWatchingGameRoom().getUser1().userid) {
					main.tickerMessage = main.getMyInfo().getWatchingGameRoom().getUser1().nickname + " 님이 한수무르기를\n사용 하셨습니다.!!!";
					main.ChangePhaseOnlyAnimation(3021);
				} else if (main.undouserid == main.getMyInfo().getWatchingGameRoom().getUser2().userid) {
					main.tickerMessage = main.getMyInfo().getWatchingGameRoom().getUser2().nickname + " 님이 한수무르기를\n사용 하셨습니다.!!!";
					main.ChangePhaseOnlyAnimation(3021);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (5064 == n) {
			// The winner is recorded only if winneruserid is set and matches a player, but
			// sub-state 1067 opens either way.
			if(main.winneruserid > -1){
				if(main.winneruserid == main.getMyInfo().getWatchingGameRoom().getUser1().userid){
					main.getMyInfo().setWatchWinnerInfo(main.getMyInfo().getWatchingGameRoom().getUser1());
				}else if(main.winneruserid == main.getMyInfo().getWatchingGameRoom().getUser2().userid){
					main.getMyInfo().setWatchWinnerInfo(main.getMyInfo().getWatchingGameRoom().getUser2());
				}
			}
			main.ChangeSubState(1067, 1);
		}

		// Runs on every call after the event branch above, so each phase here polls until the
		// window manager reports its animations done.
		switch (main.getPhase()) {
		case 996:
			if (!main.getWinManager().isDone()) {
				break;
			}
			break;
		case 3009:
			if (main.getWinManager().isDone()) {
				String nickname;
				// Side 1 belongs to whichever user isFirst, and side 2 to the other. For example,
				// if user2 is first and winnerAltype is 2, user1 is named the winner.
				if (winnerAltype == 1) {
					if (main.getMyInfo().getWatchingGameRoom().getUser1()
							.isFirst()) {
						nickname = main.getMyInfo().getWatchingGameRoom()
								.getUser1().nickname;
						main.getMyInfo().setWatchWinnerInfo(main.getMyInfo().getWatchingGameRoom().getUser1());
					} else {
						nickname = main.getMyInfo().getWatchingGameRoom()
								.getUser2().nickname;
						main.getMyInfo().setWatchWinnerInfo(main.getMyInfo().getWatchingGameRoom().getUser2());
					}
					main.tickerMessage = nickname + " 님이 승리 하셨습니다.!!!";
				} else {
					if (main.getMyInfo().getWatchingGameRoom().getUser1()
							.isFirst()) {
						nickname = main.getMyInfo().getWatchingGameRoom()
								.getUser2().nickname;
						main.getMyInfo().setWatchWinnerInfo(main.getMyInfo().getWatchingGameRoom().getUser2());
					} else {
						nickname = main.getMyInfo().getWatchingGameRoom()
								.getUser1().nickname;
						main.getMyInfo().setWatchWinnerInfo(main.getMyInfo().getWatchingGameRoom().getUser1());
					}
					main.tickerMessage = nickname + " 님이 승리 하셨습니다.!!!";
				}
				main.ChangeSubState(1067, 1);
			}
			break;
		case 3021:
			// Once the ticker animation has finished, the previous state is restored and animation
			// 3 is played.
			if(main.getWinManager().isDone()){
				try{
					main.RestoreState(false);
					main.ChangePhaseOnlyAnimation(3);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			break;
		case 3013:
			if (main.getWinManager().isDone()) {
				// The board is rebuilt from scratch. The switch to phase 996 stops this branch
				// from repeating on the next call, and winnerAltype is not updated here.
				OmokBoardInfo.getInstance().initialize();

				try {
					JSONArray jarray = main.getMyInfo().getWatchingGameRoom().pointArray;
					for (int i = 0; i < jarray.length(); i++) {
						StonePoint s = new StonePoint();
						s.parseData(jarray.getJSONObject(i));
						OmokBoardInfo.getInstance().watchingProcess(s,
								i % 2 == 0 ? 1
										: 2);
					}
					main.ChangePhaseOnlyAnimation(3015);
					main.ChangePhase(996);
					StonePoint lastPoint = OmokBoardInfo.getInstance()
							.getLastPosition();
					if (lastPoint.x > -1 && lastPoint.y > -1) {
						int locationX = (int) GScreen
								.X(stonePositions[lastPoint.x][lastPoint.y].x);
						float scrollX = hScroll.getScrollX();
						if (locationX < scrollX) {
							scrollMove(locationX);
						}

						if (locationX > GScreen.width + scrollX) {
							scrollMove((locationX - GScreen.width)
									+ (int) GScreen.X(60f));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}

	@Override
	public GWindow CreateWindow(int n) {

		// Layout in design units: the cell pitch is 70, and the board origin is 24 horizontally
		// and 24 + 52 vertically.
		int initxy = 24;
		int stoneSize = 70;
		int stoneBigSize = 70;

		GWindow mainBack = new GWindow();
		mainBack.AddImageOrg(0, 720, 0, 1200, 5, "images/loading/back/dummy_back2", false, false);
		hScroll = mainBack.AddHScroll(0, 720, 0, 1200, -1, 4.2f, true);

		mainBack.AddStart(0, 1100, 0, 1200, -1, (Drawable) null);
		mainBack.AddStart(0, 1100, 0, 1200, -1, (Drawable) null);
		mainBack.AddImage(0, 1100, 0, 1200, -1, "images/loading/omokgame/back_ground_renju");

		// Stone control IDs run in x-major order: cell (x,y) gets 1000 + x*15 + y, so (2,3) gets
		// 1033.
		int stoneID = 1000, stonecnt = 0, boardsize = 15;

		stonePositions = new StonePoint[boardsize][boardsize];
		for (int x = 0; x < boardsize; x++) {
			for (int y = 0; y < boardsize; y++) {
				StonePoint s = new StonePoint(x, y);

				// For example, cell (1,0) is placed at xx = 94 and yy = 76.
				int xx = x * stoneSize + initxy;
				int yy = y * stoneSize + (initxy + 52);
				stonePositions[x][y] = new StonePoint(xx, yy);

				GOmokStone stone = mainBack.AddOmokStone(xx, stoneBigSize + xx, yy, stoneBigSize + yy,
						stoneID + (stonecnt++), CRes.stoneList, 0, true);
				// Each control is keyed by its grid coordinate in OmokBoardInfo's map, so board
				// updates can find the matching control.
				OmokBoardInfo.getInstance().getStonePointMap().put(s, stone);
			}
		}
		// The last-stone marker 5053 and the effect images 5054–5059 start off-screen. Animations
		// 3015 and 3009 move them onto cells, and 3013 moves them back.
		mainBack.AddImage(-100, -14, -100, -14, 5053, "images/loading/omokgame/last_stone");
		mainBack.AddAlphaImage(-100, -14, -100, -14, 5054, "images/loading/omokgame/last_stone_effect", 0.5f);
		mainBack.AddAlphaImage(-100, -14, -100, -14, 5055, "images/loading/omokgame/last_stone_effect", 0.5f);
		mainBack.AddAlphaImage(-100, -14, -100, -14, 5056, "images/loading/omokgame/last_stone_effect", 0.5f);
		mainBack.AddAlphaImage(-100, -14, -100, -14, 5057, "images/loading/omokgame/last_stone_effect", 0.5f);
		mainBack.AddAlphaImage(-100, -14, -100, -14, 5058, "images/loading/omokgame/last_stone_effect", 0.5f);
		mainBack.AddAlphaImage(-100, -14, -100, -14, 5059, "images/loading/omokgame/last_stone_effect", 0.5f);
		mainBack.AddEnd();
		mainBack.AddEnd();

		mainBack.AddHEnd(-1);
		// This button raises event 5067.
		mainBack.AddClickButton(32, 112, 13, 93, 5067, "images/loading/omokgame/room_out",
				GClickButton.ButtonAction.DownScale);

		GameRoom room = main.getMyInfo().getWatchingGameRoom();
		LogUtil.debug("####### gameRoom:"+room);
		LogUtil.debug("####### gameRoom.getUser1().isFirst():"+room.getUser1().isFirst());
		PlayerInfo p1, p2;
		// p1 is whichever user isFirst, and it is shown in the upper row.
		if (room.getUser1().isFirst()) {
			p1 = room.getUser1();
			p2 = room.getUser2();
		} else {
			p1 = room.getUser2();
			p2 = room.getUser1();
		}
		LogUtil.debug("####### p1:"+p1);
		LogUtil.debug("####### p2:"+p2);
		mainBack.AddImage(419, 462, 6, 49, -1, "images/loading/omokgame/history/1");
		mainBack.AddImageArr(468, 532, 11, 44, -1, CRes.levelTextList1, p1.level);
		mainBack.AddLabel(536, 736, 6, 49, -1, p1.nickname, false, CRes.styleHistoryNickname);

		mainBack.AddImage(419, 462, 58, 101, -1, "images/loading/omokgame/history/2");
		mainBack.AddImageArr(468, 532, 63, 96, -1, CRes.levelTextList1, p2.level);
		mainBack.AddLabel(536, 736, 58, 101, -1, p2.nickname, false, CRes.styleHistoryNickname);
		
		// Animation 3015 rewrites this watcher count label.
		mainBack.AddLabel(419, 619, 110, 160, 5066, "관전자(" + main.getMyInfo().getWatchcount() + ")명", false, CRes.styleWatchingCountLeft) ;
		
		mainBack.AddImage(18, 701, 60, 150, 200023, "images/loading/omokgame/notice_back");
		mainBack.AddLabel(18, 701, 60, 150, 200024, "", false, CRes.styleLobbyTicker);
		// The ticker background and label start hidden. Animation 3021 shows them, and 3013 hides
		// them again.
		mainBack.SetVisible(200023, false);
		mainBack.SetVisible(200024, false);

		return mainBack;
	}

	@Override
	public GAnimationList CreateAnimation(int n, int m, int j) {

		GAnimationList a = new GAnimationList();
		GAnimation g;

		switch (n) {
		case 3013:
			g = new GAnimation();
			g.Add(new VisibleAnim(200023, false));
			g.Add(new VisibleAnim(200024, false));
			g.Add(new SetPosAnim(5053, GScreen.X(-100f), GScreen.Y(-100f)));
			// The marker and all six effect images are moved off-screen and their animations are
			// stopped.
			for (int i = 0; i < 6;i++) {
				g.Add(new SetPosAnim(5054 + i, GScreen.X(-100f), GScreen.Y(-100f)));
			}
			for (int i = 0; i < 6; i++) {
				g.Add(new StopAnim(5054 + i));
			}
			a.Add(g);
			break;
		case 3015:
			// The marker is placed 8 units up and left of the last cell's origin. The watcher
			// count is refreshed only when a stone exists.
			if (OmokBoardInfo.getInstance().getLastPosition().x > -1
					&& OmokBoardInfo.getInstance().getLastPosition().y > -1) {
				StonePoint lastPosition = stonePositions[OmokBoardInfo.getInstance().getLastPosition().x][OmokBoardInfo
						.getInstance().getLastPosition().y];
				a.Add(new SetPosAnim(5053, GScreen.X(lastPosition.x - 8),
						GScreen.Y(lastPosition.y - 8)));
				a.Add(new SetStrAnim(5066, "관전자("
						+ main.getMyInfo().getWatchcount() + ")명"));
			}
			break;
		case 3009:
			if (omokResult != null) {
				// Each winning stone gets its own effect image 5054+i, is revealed with a sound,
				// and is followed by a 0.3 s gap. After that, all the effects start together,
				// followed by a 1 s wait.
				for (int i = 0; i < omokResult.omokPositions.size(); i++) {
					StonePoint point = omokResult.omokPositions.get(i);
					StonePoint pos = stonePositions[point.x][point.y];
					g = new GAnimation();
					g.Add(new VisibleAnim(5054 + i, true));
					g.Add(new SetPosAnim(5054 + i, GScreen.X(pos.x - 8),
							GScreen.Y(pos.y - 8)));
					g.Add(new PlaySoundAnim("sounds/effect/stone_2.wav"));
					a.Add(g);
					a.Add(new WaitAnim(0.3f));
				}
				g = new GAnimation();
				for (int i = 0; i < omokResult.omokPositions.size(); i++) {
					g.Add(new StartAnim(5054 + i, Integer.valueOf(0)));
				}
				a.Add(g);
				a.Add(new WaitAnim(1.0f));
			}
			break;
		case 3021:
			a = new GAnimationList() ;
			a.Add(new PlaySoundAnim("sounds/effect/ticker.ogg")) ;
			a.Add(new VisibleAnim(200023, 200024, true)) ;
			a.Add(new SetStrAnim(200024, main.tickerMessage));
			// The message is copied into the animation when it is created and then cleared, so it
			// is shown only once.
			main.tickerMessage = "";
			a.Add(new RunAnimAnim(200024, Anims.showHottimeMessage(0.5f)));
			a.Add(new WaitAnim(2.5f));
			// The message is hidden after 2.5 s of display.
			a.Add(new RunAnimAnim(200024, Anims.hideHottimeMessage(0.5f, main.window.GetControl(200023), main.window.GetControl(200024)))) ;
			a.Add(new WaitAnim(0.5f)) ;
			break;
		}

		return a;
	}

	@Override
	public void RefreshState() {

		LogUtil.debug("######### RefreshState phase:"+main.getPhase());
		// The only case is empty, so this method just logs the phase.
		switch (main.getPhase()) {
		case 996:
			break;
		}
	}
	
	private void scrollMove(final int nX){
		// Posting to the view queues smoothScrollTo on the UI thread, after any pending work
		// already queued on that view.
		hScroll.post(new Runnable() {
			@Override
			public void run() {
				hScroll.smoothScrollTo(nX, 0);
			}
		});
	}
}
