/*
 * Lets the player build an omok question position by tapping cells of a 15×15 board. Each tap or
 * undo is applied in step to three stores: the OmokBoardInfo board, the SamSamCheckerNew checker
 * and the GameQuestionMaking record, which is re-serialised after each change. After every change,
 * forbidden points are marked when the stone count is even and cleared when it is odd. Phase 3013
 * re-initialises everything once the window manager is done, then moves to 3026, which accepts
 * board taps. Phase 3015 moves the last-stone marker, and 3021 shows a ticker message and then
 * leaves the state.
 */
package com.zalterel.android.game.omok.free.state;

import android.graphics.drawable.Drawable;

import com.zalterel.android.game.omok.animation.Anims;
import com.zalterel.android.game.omok.free.ai.OmokAiReceiver;
import com.zalterel.android.game.omok.free.ai.OmokBoardInfo;
import com.zalterel.android.game.omok.free.ai.OmokStateResult;
import com.zalterel.android.game.omok.free.ai.SamSamCheckerNew;
import com.zalterel.android.game.omok.free.ai.StonePoint;
import com.zalterel.android.game.omok.free.data.GameQuestionMaking;
import com.zalterel.android.game.omok.free.info.CRes;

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
import ss.pchj.utils.LogUtil;

public class StateGameQuestionMake extends State implements OmokAiReceiver {

	/**
	 * Top-left pixel position of each board cell, indexed [x][y], used to place the last-stone
	 * marker.
	 */
	private StonePoint[][] stonePositions;
	private GameQuestionMaking question;
	/**
	 * Result of the last forbidden-point search; kept so clearForbiddenPoints restores exactly the
	 * cells it marked.
	 */
	private OmokStateResult stateResult;
	private GHScroll hScroll;

	public StateGameQuestionMake() {
		super();
	}

	/**
	 * Reverses one stone in all three stores, keeping them the same length, then recomputes
	 * markers from the new count: 4 stones undone to 3 gives 'X' and clears, 3 undone to 2 gives
	 * 'O' and marks.
	 */
	private void undoOnlyOne() {
		if (OmokBoardInfo.getInstance().getCurrentStoneCount() > 0) {
			OmokBoardInfo.getInstance().undoOnlyOneStone();
			SamSamCheckerNew.getInstance().undoOnlyOneStone();
			question.removeLastPoint();
			
			question.changeJson();

			main.ChangePhaseOnlyAnimation(3015);

			char nowType = (OmokBoardInfo.getInstance().getCurrentStoneCount() % 2 == 1) ? 'X' : 'O';
			if (nowType == 'O') {
				addForbiddenPoints();
			} else {
				clearForbiddenPoints();
			}
		}
	}

	private void reset() {
		clearForbiddenPoints();		
		main.ChangePhase(3013);
	}

	/**
	 * Saving needs at least 6 stones; the move list string goes to tempGameHistory before
	 * switching to sub-state 2073, otherwise a ticker message is shown through phase 3021.
	 */
	private void saveHistory() {
		if (OmokBoardInfo.getInstance().getCurrentStoneCount() > 5) {
			main.myInfo.tempGameHistory = question.pointArray.toString();
			main.ChangeSubState(2073, 1);
			
		} else {
			main.tickerMessage = "5\uc218 \uc774\ud6c4\uc5d0 \uc800\uc7a5\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.";
			main.ChangePhaseOnlyAnimation(3021);
		}
	}

	@Override
	public void ProcessGUIEvent(int control_id) {
		// Button ids are handled first, and the phase switch below still runs for the same event;
		// button ids fall outside the board-id range, so 3026 ignores them.
		if (5067 == control_id) {
			main.RestoreState(false);
		} else if (5048 == control_id) {
			reset();
		} else if (5036 == control_id) {
			undoOnlyOne();
		} else if (5049 == control_id) {
			saveHistory();
		}

		switch (main.getPhase()) {
		case 3013: {
			// Work waits until the window manager reports done; it scrolls the board to x 190,
			// clears the board and checker, starts a fresh record and enters the tapping phase.
			if (main.getWinManager().isDone()) {
				scrollMove((int) GScreen.X(190f));

				OmokBoardInfo.getInstance().initialize();
				SamSamCheckerNew.getInstance().Clear();

				try {
					question = new GameQuestionMaking();
					main.ChangePhase(3026);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
			break;
		}

		case 3021: {
			// Once the ticker sequence has finished, this leaves the state and requests the phase
			// 3 animation.
			if (main.getWinManager().isDone()) {
				try {
					main.RestoreState(false);
					main.ChangePhaseOnlyAnimation(3);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
			break;
		}

		case 3026: {

			if (main.getWinManager().isDone()) {
				// Cell ids are numbered x-major in CreateWindow (y varies fastest), so idx/15 and
				// idx%15 recover the cell: id 1017 gives x 1, y 2.
				if (control_id >= 1000 && control_id <= 1361) {

					int idx = control_id - 1000;
					int x = idx / 15;
					int y = idx % 15;
					LogUtil.debug("######### omokturn x:" + x + " , y:" + y);

					OmokBoardInfo.getInstance().touchProcessQuestion(x, y);
					question.addPoint(x, y);
					question.changeJson();

					// The turn comes from the count after this stone: 1 stone gives 'X', 2 give
					// 'O'.
					char turn = (OmokBoardInfo.getInstance().getCurrentStoneCount() % 2 == 1) ? 'X' : 'O';

					if (OmokBoardInfo.getInstance().getCurrentStoneCount() % 2 == 1) {
						turn = 'X';
					}

					// The checker receives the same stone so its forbidden-point search sees the
					// same board.
					SamSamCheckerNew.getInstance().SetStone(x, y, turn);

					if (turn == 'O') {
						addForbiddenPoints();
					} else {
						clearForbiddenPoints();
					}

					main.ChangePhaseOnlyAnimation(3015);
				}
			}

			break;
		}

		default: {
			break;
		}
		}

	}

	@Override
	public GWindow CreateWindow(int pre_phase) {

		GWindow win = new GWindow();

		// A 720-wide horizontal scroll holds the 1100-wide board image, so the board is panned
		// sideways.
		win.AddImageOrg(0, 720, 0, 1200, 5, "images/loading/back/dummy_back2", false, false);
		this.hScroll = win.AddHScroll(0, 720, 0, 1200, -1, 4.2f, true);

		win.AddStart(0, 1100, 0, 1200, -1, (Drawable) null);
		win.AddStart(0, 1100, 0, 1200, -1, (Drawable) null);
		win.AddImage(0, 1100, 0, 1200, -1, "images/loading/omokgame/back_ground_renju");

		// Cell (x,y) starts at 24+70x, 76+70y; cell (14,14) covers 1004–1074 by 1056–1126, inside
		// the 1100×1200 board.
		int stonePosX = 24;
		int stonePosY = 76;
		int stoneSize = 70;
		int baseIndex = 1000;
		int controlIndex = 0;

		stonePositions = new StonePoint[15][15];

		for (int x = 0; x < 15; x++) {
			for (int y = 0; y < 15; y++) {

				StonePoint point = new StonePoint(x, y);
				int xPos = stonePosX + (x * stoneSize);
				int yPos = stonePosY + (y * stoneSize);

				stonePositions[x][y] = new StonePoint(xPos, yPos);
				// Control id is 1000 + x*15 + y, starting on stone image 0 with touch enabled; the
				// map is keyed by logical cell, not pixel position.
				GOmokStone stone = win.AddOmokStone(xPos, xPos + stoneSize, yPos, yPos + stoneSize, baseIndex + controlIndex, CRes.stoneList, 0, true);
				controlIndex++;
				OmokBoardInfo.getInstance().getStonePointMap().put(point, stone);
			}
		}

		// The last-stone marker 5053 and the six effect images 5054–5059 start off-screen at -100;
		// phase 3013 sends them back there.
		win.AddImage(-100, -7 * 2,-100, -7 * 2, 5053, "images/loading/omokgame/last_stone");

		win.AddAlphaImage(-100, -7 * 2, -100, -7 * 2, 5054, "images/loading/omokgame/last_stone_effect", 0.5f);
		win.AddAlphaImage(-100, -7 * 2, -100, -7 * 2, 5055, "images/loading/omokgame/last_stone_effect", 0.5f);
		win.AddAlphaImage(-100, -7 * 2, -100, -7 * 2, 5056, "images/loading/omokgame/last_stone_effect", 0.5f);
		win.AddAlphaImage(-100, -7 * 2, -100, -7 * 2, 5057, "images/loading/omokgame/last_stone_effect", 0.5f);
		win.AddAlphaImage(-100, -7 * 2, -100, -7 * 2, 5058, "images/loading/omokgame/last_stone_effect", 0.5f);
		win.AddAlphaImage(-100, -7 * 2, -100, -7 * 2, 5059, "images/loading/omokgame/last_stone_effect", 0.5f);
		
		// The two AddEnd calls close the two AddStart containers before AddHEnd closes the
		// horizontal scroll.
		win.AddEnd();
		win.AddEnd();

		win.AddHEnd(-1);
		
		win.AddClickButton(32, 32 + 80, 13, 13 + 80, 5067, "images/loading/omokgame/room_out", GClickButton.ButtonAction.DownScale);
		
		win.AddClickButton(267, 267 + 137, 13, 13 + 65, 5048, "images/loading/omokgame/singlebutton/button_2", GClickButton.ButtonAction.DownScale);
		win.AddClickButton(420, 420 + 137, 13, 13 + 65, 5036, "images/loading/omokgame/singlebutton/button_1", GClickButton.ButtonAction.DownScale);
		win.AddClickButton(568, 568 + 141, 13, 13 + 65, 5049, "images/loading/omokgame/singlebutton/button_0_c", GClickButton.ButtonAction.DownScale);

		// The ticker background and label start hidden; phase 3021 shows them and the hide
		// animation closes them again.
		win.AddImage(18, 18 + 683, 60, 60 + 90, 200023, "images/loading/omokgame/notice_back");
		win.AddLabel(18, 18 + 683, 60, 60 + 90, 200024, "", false, CRes.styleLobbyTicker);

		win.SetVisible(200023, false);
		win.SetVisible(200024, false);
		
		return win;
	}

	/**
	 * Builds a result text from a prefix chosen by stoneType (0 or any other value) and one of
	 * five texts for winType 0 to 3 or any other value.
	 */
	public String WinType(int stoneType, int winType) {
		String str = "";

		if (stoneType == 0) {
			str += "\ud751 ";
		} else {
			str += "\ubc31 ";
		}

		switch (winType) {
		case 0:
			str += "\ud328";
			break;
		case 1:
			str += "\uc2b9";
			break;
		case 2:
			str += "\uae30\uad8c\ud328";
			break;
		case 3:
			str += "\uae30\uad8c\uc2b9";
			break;
		default:
			str += "\ubb34\uc2b9\ubd80";
			break;
		}

		return str;
	}

	@Override
	public GAnimationList CreateAnimation(int phase, int pre_st, int pre_ph) {
		GAnimationList alist = new GAnimationList();

		switch (phase) {
		case 3021: {
			alist = new GAnimationList();

			// Plays a sound, shows and fills the ticker, shows it for 0.5 s, holds it 2.5 s, then
			// hides it over 0.5 s and waits 0.5 s.
			alist.Add(new PlaySoundAnim("sounds/effect/ticker.ogg"));
			alist.Add(new VisibleAnim(200023, 200024, true));
			alist.Add(new SetStrAnim(200024, main.tickerMessage));
			// SetStrAnim already holds the message string, so clearing it here stops a stale
			// message from being shown next time.
			main.tickerMessage = "";
			alist.Add(new RunAnimAnim(200024, Anims.showHottimeMessage(0.5f)));
			alist.Add(new WaitAnim(2.5f));
			alist.Add(new RunAnimAnim(200024, Anims.hideHottimeMessage(0.5f, main.window.GetControl(200023), main.window.GetControl(200024))));
			alist.Add(new WaitAnim(0.5f));
			break;
		}

		case 3013: {
			GAnimation anims = new GAnimation();
			anims.Add(new VisibleAnim(200023, false));
			anims.Add(new VisibleAnim(200024, false));

			// Resetting moves the marker and effects off-screen and stops the effect animations so
			// nothing from the old position stays visible.
			anims.Add(new SetPosAnim(5053, GScreen.X(-100f), GScreen.Y(-100f)));

			for (int i = 0; i < 6; i++) {
				anims.Add(new SetPosAnim(i + 5054, GScreen.X(-100f), GScreen.Y(-100f)));
			}

			for (int i = 0; i < 6; i++) {
				anims.Add(new StopAnim(i + 5054));
			}

			alist.Add(anims);
			break;
		}
		case 3015: {
			// A -1 coordinate means no stone is on the board, for example after undoing every
			// stone, so the marker is parked off-screen.
			if (OmokBoardInfo.getInstance().getLastPosition().x > -1 && OmokBoardInfo.getInstance().getLastPosition().y > -1) {
				StonePoint pnt = stonePositions[OmokBoardInfo.getInstance().getLastPosition().x][OmokBoardInfo.getInstance().getLastPosition().y];
				// The marker is 86 px wide (-100 to -14), so an 8 px offset centres it over the 70
				// px cell: 8 + 70 + 8.
				alist.Add(new SetPosAnim(5053, GScreen.X(pnt.x - 8), GScreen.Y(pnt.y - 8)));
			}else{
				alist.Add(new SetPosAnim(5053, GScreen.X(-100f), GScreen.Y(-100f)));
			}
			break;
		}

		}
		return alist;
	}

	@Override
	public void onReceive() {

	}

	@Override
	public void onReceivePrev(int turn, int x) {

	}

	@Override
	public void RefreshState() {
	}

	private void scrollMove(final int x) {
		// post queues the scroll on the view's message queue rather than running it inside the
		// event handler.
		hScroll.post(new Runnable() {
			@Override
			public void run() {
				hScroll.smoothScrollTo(x, 0);
			}
		});
	}

	private void addForbiddenPoints() {

		// Each forbidden category gets its own stone image (3, 4 or 5) and has touch turned off,
		// so those cells cannot be played until cleared.
		stateResult = SamSamCheckerNew.getInstance().FindForbiddenPointsNew();

		for (int i = 0; i < stateResult.samsamPoints.size(); i++) {
			StonePoint pnt = stateResult.samsamPoints.get(i);
			GOmokStone omokStone = OmokBoardInfo.getInstance().getStonePointMap().get(pnt);
			omokStone.setStone(3);
			omokStone.setEvent(false);
		}

		for (int i = 0; i < stateResult.sasaPoints.size(); i++) {
			StonePoint pnt = stateResult.sasaPoints.get(i);
			GOmokStone omokStone = OmokBoardInfo.getInstance().getStonePointMap().get(pnt);
			omokStone.setStone(4);
			omokStone.setEvent(false);
		}

		for (int i = 0; i < stateResult.overPoints.size(); i++) {
			StonePoint pnt = stateResult.overPoints.get(i);
			GOmokStone omokStone = OmokBoardInfo.getInstance().getStonePointMap().get(pnt);
			omokStone.setStone(5);
			omokStone.setEvent(false);
		}
	}

	private void clearForbiddenPoints() {

		// This is null until addForbiddenPoints has run, and again once its points are cleared,
		// so there is nothing to clear then.
		if (stateResult == null)
			return;

		// Each listed cell goes back to stone image 0 with touch turned back on.
		for (int i = 0; i < stateResult.allPoints.size(); i++) {
			StonePoint pnt = stateResult.allPoints.get(i);
			GOmokStone omokStone = OmokBoardInfo.getInstance().getStonePointMap().get(pnt);
			omokStone.setStone(0);
			omokStone.setEvent(true);
		}
		stateResult = null;
	}

}
