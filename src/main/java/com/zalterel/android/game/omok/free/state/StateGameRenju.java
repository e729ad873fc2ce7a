/*
 * Runs one five-in-a-row match screen, driven as a phase machine. CreateWindow builds the 15x15
 * board of stone controls along with timers, info panels, buttons and popups. CreateAnimation
 * queues the visual steps for each phase, and ProcessGUIEvent both reacts to taps and advances the
 * phases. A local move goes from a board tap in phase 3004 through OmokBoardInfo.touchProcess and
 * the SamSamCheckerNew five check, then on to the network, the AI or a win phase. Opponent and AI
 * moves come back through onReceive, which places the stone, checks for five and hands the turn
 * back. The board, checker and AI hold shared game state, so undo and reset must update all of
 * them together.
 */
package com.zalterel.android.game.omok.free.state;

import android.graphics.drawable.Drawable;

import com.zalterel.android.game.omok.animation.Anims;
import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.ai.FiveStoneResult;
import com.zalterel.android.game.omok.free.ai.OmokAI;
import com.zalterel.android.game.omok.free.ai.OmokAiReceiver;
import com.zalterel.android.game.omok.free.ai.OmokBoardInfo;
import com.zalterel.android.game.omok.free.ai.OmokStateResult;
import com.zalterel.android.game.omok.free.ai.SamSamCheckerNew;
import com.zalterel.android.game.omok.free.ai.StonePoint;
import com.zalterel.android.game.omok.free.info.CRes;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GScreen;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.ActiveAnim;
import ss.pchj.glib.action.GAnimation;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.action.PlaySoundAnim;
import ss.pchj.glib.action.RunAnimAnim;
import ss.pchj.glib.action.SetIntAnim;
import ss.pchj.glib.action.SetPosAnim;
import ss.pchj.glib.action.SetStrAnim;
import ss.pchj.glib.action.StartAnim;
import ss.pchj.glib.action.StopAnim;
import ss.pchj.glib.action.VisibleAnim;
import ss.pchj.glib.action.WaitAnim;
import ss.pchj.glib.action.WaitSoundAnim;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GHScroll;
import ss.pchj.glib.ctrl.GOmokStone;
import ss.pchj.utils.LogUtil;

/**
 * Game-screen state that also receives moves from OmokAI or the network through the OmokAiReceiver
 * callbacks onReceive and onReceivePrev.
 */
public class StateGameRenju extends State implements OmokAiReceiver {
    /**
     * Stays null until phase 3003 creates it in modes 1 and 2, or phase 3024 or 3025 creates it;
     * every use is guarded by the mode or by a null check.
     */
    private OmokAI omokAi;
    /**
     * Result of the most recent five check, from either side's move; the 3009 and 3010 animations
     * read its omokPositions, and phase 3013 resets it to null.
     */
    private FiveStoneResult omokResult;
	/**
	 * Last forbidden-point set found for the first player; clearForbiddenPoints walks its
	 * allPoints to undo the markings.
	 */
	private OmokStateResult stateResult;
	/**
	 * Indexed by grid [x][y], but each entry holds the pixel top-left of that cell's stone
	 * control, not grid coordinates.
	 */
	private StonePoint[][] stonePositions;
	private GHScroll hScroll;
	/**
	 * While true, the first block of ProcessGUIEvent handles only the retry popup ids;
	 * CreateAnimation sets it when phase 3019 is built.
	 */
	private boolean isShowRetryPopup;

	@Override
	public void ProcessGUIEvent(int event) {
		// The popup's buttons answer the opponent's retry request: 5045 sends 1009, while 5046 and
		// 5047 send 1010. Both paths hide the popup through the 3020 animation, which also cancels
		// the retry timer.
		if (isShowRetryPopup) {
			if (event == 5045) { // 재시작
				isShowRetryPopup = false;
				main.ChangePhaseOnlyAnimation(3020);
				main.setCurrentSendType(1009);
				main.getGameClient().sendData(
						main.getCurrentSendType());
			} else if (event == 5046 || event == 5047) { // 닫기
				isShowRetryPopup = false;
				main.ChangePhaseOnlyAnimation(3020);
				main.setCurrentSendType(1010);
				main.getGameClient().sendData(
						main.getCurrentSendType());
			}
		} else {
			// In phase 3023 only the leave-room button 5067 is handled, and the early return also
			// skips the phase switch below for every event.
			if (main.getPhase() == 3023) {
				if (5067 == event && 997 != main.getPhase()) {
					main.setCurrentSendType(1020);
					main.getGameClient().sendData(
							main.getCurrentSendType()); // 게임이탈
					main.ChangePhase(997);
				}
				return;
			}
			// Buttons 5031 and 5033 only show or hide the opponent info panel, through the 3017
			// and 3018 animations.
			if (event == 5031) {
				main.ChangePhaseOnlyAnimation(3017);
			} else if (event == 5033) {
				main.ChangePhaseOnlyAnimation(3018);
			} else if (event == -5034) {
				if(GameApplication.getInstance().getGameMode() == 1) {
					main.tickerMessage = "기권은\n멀티플레이 에서만 지원합니다.!!!";
				} else if (main.getPhase() != 3004) {
					main.tickerMessage = "기권은 내차례 일때만 할 수 있습니다.!!!";
				} else if(OmokBoardInfo.getInstance().getCurrentStoneCount()<10){
					main.tickerMessage = "기권은 10수 이후에 할수 있습니다.!!!";
				}
				if(main.tickerMessage!=null&&main.tickerMessage.length()>0){
					main.ChangePhaseOnlyAnimation(3021);
				}
			} else if (event == 5034) {
				main.cancelMyTurnTimer();
				clearForbiddenPoints();
				if (GameApplication.getInstance().isDisconnectMode()&&!main.getGameClient().isConnect()) {
					main.getMyInfo().setGameResult(1);
					gameResultProcess(true);
				} else {
					if(!GameApplication.getInstance().isSecretGame()){
						main.getMyInfo().totallose++;
					}
					main.getMyInfo().setGameResult(1);
					main.getMyInfo().setFirst(true);
					main.getOtherInfo().setGameResult(0);
					main.getOtherInfo().setFirst(false);
					main.window.SetActive(5034, false);
					gameResultProcess(true);
				}
			} else if (event == -5035) {
				LogUtil.debug("########### main.getPhase():"+main.getPhase());
				if(GameApplication.getInstance().getGameMode() == 1) {
					main.tickerMessage = "재시작(무승부)요청은\n멀티플레이 에서만 지원합니다.!!!";
				} else if (main.getPhase() != 3004) {
					main.tickerMessage = "재시작(무승부)요청은 내차례 일때만 할 수 있습니다.!!!";
				} else if(OmokBoardInfo.getInstance().getCurrentStoneCount()<10){
					main.tickerMessage = "재시작(무승부)요청은 10수 이후에 할수 있습니다.!!!";
				} else if(main.getMyInfo().retryRequestCount<=0){
					main.tickerMessage = "재시작(무승부)요청은 한경기당 \n최대 3번 요청 할수 있습니다.!!!";
				}
				if(main.tickerMessage!=null&&main.tickerMessage.length()>0){
					main.ChangePhaseOnlyAnimation(3021);
				}
			} else if (event == 5035) {
				// Both branches send 1007; in mode 1 nothing is sent, but the button is still
				// disabled and one retry request is used up.
				if(GameApplication.getInstance().getGameMode() == 2) {
					main.setCurrentSendType(1007);
					main.getGameClient().sendData(
							main.getCurrentSendType());
				} else if(GameApplication.getInstance().getGameMode() != 1) {
					main.setCurrentSendType(1007);
					main.getGameClient().sendData(
							main.getCurrentSendType());
				}
				main.window.SetActive(5035, false);
				main.ChangePhaseOnlyAnimation(3018);
				
				// Starts at 3 after phase 3013 resets it; once it reaches 0, the 3004 animation
				// keeps button 5035 disabled.
				main.getMyInfo().retryRequestCount--;
			} else if (event == -5036) {
				if(GameApplication.getInstance().getGameMode() == 1) {
					main.tickerMessage = "싱글플레이 에서는\n한수물리기를 지원하지 않습니다!!!";
				} else if(main.getMyInfo().undocount>0){
					if (main.getPhase() != 3004) {
						main.tickerMessage = "한수물리기는 내차례 일때만 할 수 있습니다.!!!";
					} else if (!main.getMyInfo().isUndoUse) {
						main.tickerMessage = "한수물리기는 한경기에 \n 1번만 사용할 수 있습니다.!!!";
					} else if(OmokBoardInfo.getInstance().getCurrentStoneCount()<4){
						main.tickerMessage = "한수물리기는 4수 이후에 할수 있습니다.!!!";
					}
					
				} else{
					main.tickerMessage = "보유하신 한수물리기가 없습니다.\n상점에서 구매해주세요";
					
				}
				if(main.tickerMessage!=null&&main.tickerMessage.length()>0){
					main.ChangePhaseOnlyAnimation(3021);
				}
			} else if (event == 5036  ) {
				if(GameApplication.getInstance().getGameMode() == 2) {
					main.setCurrentSendType(1006);
					main.getGameClient().sendData(
							main.getCurrentSendType()); // 한수무르기
				} else if(GameApplication.getInstance().getGameMode() != 1) {
					main.setCurrentSendType(1006);
					main.getGameClient().sendData(
							main.getCurrentSendType()); // 한수무르기
				}
				
				main.window.SetActive(5036, false);
				main.ChangePhaseOnlyAnimation(3018);
				main.getMyInfo().isUndoUse = false;

				OmokBoardInfo.getInstance().undo();
				SamSamCheckerNew.getInstance().undo();
				if (GameApplication.getInstance().getGameMode() != 3) {
					omokAi.undo();
				}
				// Runs after the undo so the last-stone marker moves to the position OmokBoardInfo
				// now reports.
				main.ChangePhaseOnlyAnimation(3015);
			}
		}
		// Runs after the event handling on every call. Most cases act only once
		// getWinManager().isDone() returns true, so a phase's work waits for that; cases 3008 and
		// 3023 call it without acting on its result.
		switch (main.getPhase()) {
		case 3003:
			if (main.getWinManager().isDone()) {
				// The AI is created here only in modes 1 and 2. Later calls to omokAi in mode 3 are
				// skipped for that reason (see 3006, 3007); phases 3024 and 3025 create it when
				// a mode 3 game goes on without its connection.
				if(GameApplication.getInstance().getGameMode() == 1) {
					omokAi = new OmokAI(1, 2, this, false, main.getMyInfo().level);
				} else if(GameApplication.getInstance().getGameMode() == 2) {
					omokAi = new OmokAI(1, 10, this, true, main.getMyInfo().level);
				}
				
				// The board scroll is reset to GScreen.X(190) before the first turn. The player
				// marked first then goes to 3005, and the other player waits in 3007.
				scrollMove((int)GScreen.X(190));
				if (main.getMyInfo().isFirst()) {
					main.ChangePhase(3005);
				} else {
					main.ChangePhase(3007);
				}
			}
			break;

		case 3004:

			if (main.getWinManager().isDone()) {
				// Board taps arrive as stone control ids. Example: event 1047 gives idx 47, so x =
				// 47 / 15 = 3 and y = 47 % 15 = 2.
				if (event >= 1000 && event <= 1361) {
					hideOtherInfo();
					int idx = event - 1000;
					int x = idx / 15;
					int y = idx % 15;

					LogUtil.debug("######### omokturn x:" + x+" , y:"+y);
					StonePoint point = stonePositions[x][y];
					float scrollX = hScroll.getScrollX();
					LogUtil.debug("################# MY_TURN scrollX:" +scrollX);
					LogUtil.debug("################# MY_TURN point x:" +point.x);
					// touchProcess returns whether the stone was actually placed; when it returns
					// false, the turn and phase stay unchanged.
					boolean isTurnChange = OmokBoardInfo.getInstance()
							.touchProcess(x, y, main.getMyInfo().getAltype(),
									main.getMyInfo().getAlImageIndex(),true);
					if (isTurnChange) {
						// The forbidden markings are removed as soon as the first player's stone
						// is accepted, before that stone is checked.
						clearForbiddenPoints();
						// At 222 or more stones the game goes to 3012, which records result 2 for
						// both players without running the five check.
						if(OmokBoardInfo.getInstance().getCurrentStoneCount()>=222){
							main.ChangePhase(3012);
						}else{
						// The five check runs before SetStone records the stone in the checker.
						// The player moving first uses colour 0 and 'X', the other uses colour 1
						// and 'O'; onReceive mirrors this for the opponent.
						if (main.myInfo.isFirst()) {
							omokResult = SamSamCheckerNew.getInstance()
									.IsFiveNew(x, y, 0);
							SamSamCheckerNew.getInstance().SetStone(x, y, 'X');
						} else {
							omokResult = SamSamCheckerNew.getInstance()
									.IsFiveNew(x, y, 1);
							SamSamCheckerNew.getInstance().SetStone(x, y, 'O');
						}
						// Mode 3 sends 1005 and mode 2 sends 1023, in each case skipped only when
						// disconnected mode has no live connection. Every mode then goes to 3009
						// on five or hands the turn over through 3006. In mode 3 a lost connection
						// goes to 3024 instead, so the AI takes over the opponent.
						if(GameApplication.getInstance().getGameMode() == 3) {
							if (GameApplication.getInstance().isDisconnectMode()) {
								if(main.getGameClient().isConnect()){
									main.setCurrentSendType(1005);
									main.getGameClient().sendData(
											main.getCurrentSendType()); // 돌정보 전
								}
							} else {
								main.setCurrentSendType(1005);
								main.getGameClient().sendData(
										main.getCurrentSendType()); // 돌정보 전
							}
							if (omokResult.isOmok) {
								main.cancelMyTurnTimer();
								main.ChangePhaseOnlyAnimation(3015);
								// A five here is a normal win, so isGiveupWin is cleared before
								// the 3009 result phase.
								main.isGiveupWin=false;
								main.ChangePhase(3009);
							} else {
								main.cancelMyTurnTimer();
								main.ChangePhaseOnlyAnimation(3015);
								if (GameApplication.getInstance().isDisconnectMode()) {
									if(main.getGameClient().isConnect()){
										main.ChangePhase(3006);
									} else {
										main.ChangePhase(3024);
									}
								} else {
									main.ChangePhase(3006);
								}
							}
						}  else if ((GameApplication.getInstance().getGameMode() == 2)) {
							if (GameApplication.getInstance().isDisconnectMode()) {
								if(main.getGameClient().isConnect()){
									main.setCurrentSendType(1023);
									main.getGameClient().sendData(
											main.getCurrentSendType()); // 돌정보 전
								}
							} else {
								main.setCurrentSendType(1023);
								main.getGameClient().sendData(
										main.getCurrentSendType()); // 돌정보 전
							}
							if (omokResult.isOmok) {
								main.cancelMyTurnTimer();
								main.ChangePhaseOnlyAnimation(3015);
								main.isGiveupWin=false;
								main.ChangePhase(3009);
							} else {
								main.cancelMyTurnTimer();
								main.ChangePhaseOnlyAnimation(3015);
								main.ChangePhase(3006);
							}
						} else {
							if (omokResult.isOmok) {
								main.cancelMyTurnTimer();
								main.ChangePhaseOnlyAnimation(3015);
								main.isGiveupWin=false;
								main.ChangePhase(3009);
							} else {
								main.cancelMyTurnTimer();
								main.ChangePhaseOnlyAnimation(3015);
								main.ChangePhase(3006);
							}
						}
					}
					}
				}  
			}
			break;

		case 3006:
			if (main.getWinManager().isDone()) {
				if (GameApplication.getInstance().getGameMode() != 3) {
					// The AI computes its reply and delivers it later through onReceive; meanwhile
					// phase 3008 only waits.
					omokAi.myTurn();
				}
				main.ChangePhase(3008);
			}
			break;

		case 3007:
			if (main.getWinManager().isDone()) {
				if (GameApplication.getInstance().getGameMode() != 3) {
					omokAi.startFirstTurn();
				}
				main.ChangePhase(3008);
			}
			break;

		case 3008:
			// Waiting phase: nothing changes until onReceive, an event handler or a network
			// handler moves the phase on.
			main.getWinManager().isDone();
			break;
		case 3005:
			if (main.getWinManager().isDone()) {
				OmokBoardInfo.getInstance().myFirstTempTouch(
						main.getMyInfo().getAlImageIndex());
				main.ChangePhase(3004);
			}
			break;

		// A win for me: result 0 for me, result 1 for the other side, and the other side moves
		// first in the next game. totalwin is skipped for secret games and for disconnected play
		// without a connection.
		case 3009:

			if (main.getWinManager().isDone()) {
				clearForbiddenPoints();
				if (GameApplication.getInstance().isDisconnectMode()
						&& !main.getGameClient().isConnect()) {
					main.getMyInfo().setGameResult(0);
					gameResultProcess(false);
				} else {
					if(!GameApplication.getInstance().isSecretGame()){
						main.getMyInfo().totalwin++;
					}
					main.getMyInfo().setGameResult(0);
					main.getMyInfo().setFirst(false);
					main.getOtherInfo().setGameResult(1);
					main.getOtherInfo().setFirst(true);
					gameResultProcess(false);
				}
			}
			break;
		// A loss for me: 3010 after the opponent makes five, 3011 through another path.
		// gameResultProcess receives true only for 3011.
		case 3010:
		case 3011:
			if (main.getWinManager().isDone()) {
				clearForbiddenPoints();
				if (GameApplication.getInstance().isDisconnectMode() && !main.getGameClient().isConnect()) {
					main.getMyInfo().setGameResult(1);
					gameResultProcess(main.getPhase()==3011);
				} else {
					if(!GameApplication.getInstance().isSecretGame()){
						main.getMyInfo().totallose++;
					}
					main.getMyInfo().setGameResult(1);
					main.getMyInfo().setFirst(true);
					main.getOtherInfo().setGameResult(0);
					main.getOtherInfo().setFirst(false);
					gameResultProcess(main.getPhase()==3011);
				}
			}
			break;
		// A draw: both players get result 2 and the phase goes straight to 3016 with no network
		// send here.
		case 3012:
			if (main.getWinManager().isDone()) {
				main.cancelMyTurnTimer();
				main.getMyInfo().setGameResult(2);
				main.getOtherInfo().setGameResult(2);
				main.ChangePhase(3016);
			}
			break;
		// Starts a fresh game: the board and checker are emptied, the undo and retry allowances
		// are restored, and the flow returns to 3003. Because the AI object is not rebuilt here,
		// any AI created in an earlier game is kept.
		case 3013:
			if (main.getWinManager().isDone()) {
				OmokBoardInfo.getInstance().initialize();
				SamSamCheckerNew.getInstance().Clear();
				omokResult = null;
				main.getMyInfo().isUndoUse = true;
				main.getMyInfo().retryRequestCount = 3;
				main.ChangePhase(3003);
			}
			break;

		// Picks the follow-up sub state: 3033 when the opponent disconnected, 3032 when our own
		// connection is gone, and otherwise 1. Outside secret games, sub state 1 requires
		// heartcount above 0, else 3031.
		case 3016:
			if (main.getWinManager().isDone()) {
				try {
					if(isShowRetryPopup){
						isShowRetryPopup = false;
						main.ChangePhaseOnlyAnimation(3020);
					}
					main.cancelMyTurnTimer();
					main.cancelOtherTurnTimer();
					if (main.isOtherDisconnection) {
						main.ChangeSubState(1063, 3033);
					} else if(!main.getGameClient().isConnect()) {
						main.ChangeSubState(1063, 3032);
					} else {
						if (GameApplication.getInstance().isSecretGame()) {
							main.ChangeSubState(1063, 1);
						} else {
							if (main.getMyInfo().heartcount > 0) {
								main.ChangeSubState(1063, 1);
							} else {
								main.ChangeSubState(1063, 3031);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		// After the ticker has played, the previous state is restored and the phase-3 animation is
		// replayed, returning to the screen from before the message.
		case 3021:
			if (main.getWinManager().isDone()) {
				try {
					main.RestoreState(false);
					main.ChangePhaseOnlyAnimation(3);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 3023:
			main.getWinManager().isDone();
			break;
		// Reached in mode 3 when the connection drops on my turn. A newly built AI replays the
		// whole game with myTurnAll, while an existing AI only makes its next move.
		case 3024:
			if (main.getWinManager().isDone()) {
				if (omokAi == null) {
					omokAi = new OmokAI(1, 10, this, true, main.getMyInfo().level);
					omokAi.myTurnAll(main.getMyInfo().isFirst());
				} else {
					omokAi.myTurn();
				}
				main.ChangePhase(3008);
			}
			break;
		// Like 3024, but it stays in this phase instead of moving to 3008.
		case 3025:
			if (main.getWinManager().isDone()) {
				if (omokAi == null) {
					omokAi = new OmokAI(1, 10, this, true, main.getMyInfo().level);
				}
				omokAi.myTurnAll(main.getMyInfo().isFirst());
			}
			break;
		}
	}
	
	/**
	 * Reports the game result by mode. The flag is true when called from resign (5034) and from
	 * phase 3011. Mode 2 stores the flag in isDummyGiveupLose and sends 1011, or goes to sub state
	 * 2062 when disconnected; mode 1 stops both timers and moves to sub state 2002. Other modes
	 * send 1008 when the flag is true and 1013 otherwise, or go to sub state 2062 without a
	 * connection.
	 */
	private void gameResultProcess(boolean isTimeout) {
		hideOtherInfo();
		// 결과 처리
		if (GameApplication.getInstance().getGameMode() == 2) {
			if (GameApplication.getInstance().isDisconnectMode()) {
				if (main.getGameClient().isConnect()) {
					main.isDummyGiveupLose = isTimeout;
					main.setCurrentSendType(1011);
					main.getGameClient().sendData(
							main.getCurrentSendType());
					main.ChangePhase(3014);
				} else {
					main.isDummyGiveupLose = isTimeout;
					main.ChangeSubState(2062, 1);
				}
			} else {
				main.isDummyGiveupLose = isTimeout;
				main.setCurrentSendType(1011);
				main.getGameClient().sendData(
						main.getCurrentSendType());
				main.ChangePhase(3014);
			}
		} else if (GameApplication.getInstance().getGameMode() == 1 ) {
			main.cancelMyTurnTimer();
			main.cancelOtherTurnTimer();
			main.ChangeSubState(2002, 1);
		} else {
			if (GameApplication.getInstance().isDisconnectMode()) {
				if (main.getGameClient().isConnect()) {
					if (isTimeout) {
						main.setCurrentSendType(1008); // 게임결과
					} else {
						main.setCurrentSendType(1013); // 게임결과
					}
					main.getGameClient().sendData(
							main.getCurrentSendType());
					main.ChangePhase(3014);
				} else {
					main.isDummyGiveupLose = isTimeout;
					main.ChangeSubState(2062, 1);
				}
			} else {
				if (isTimeout) {
					main.setCurrentSendType(1008); // 게임결과
				} else {
					main.setCurrentSendType(1013); // 게임결과
				}
				main.getGameClient().sendData(main.getCurrentSendType());
				main.ChangePhase(3014);
			}
		}
	}


	/**
	 * Builds every control with fixed ids; ProcessGUIEvent and CreateAnimation rely on these same
	 * ids, so renumbering one means changing all of its uses.
	 */
	@Override
	public GWindow CreateWindow(int phase) {
		GWindow win = new GWindow();

		win.AddImageOrg(0, 720, 0, 1200, 5, "images/loading/back/dummy_back2", false, false);

		
		// The board, the last-stone marker and its effects go inside this horizontal scroll, so
		// their pixel positions are relative to the scrolled content.
		hScroll= win.AddHScroll(0, 720, 0, 1200, -1, 4.2f, true);
		win.AddStart(0, 1100, 0, 1200, -1, (Drawable)null);
		win.AddStart(0, 1100, 0, 1200, -1, (Drawable)null);
		win.AddImage(0, 1100, 0, 1200, -1, "images/loading/omokgame/back_ground_renju");
		int offset = 0;
		int offset2 = 70;
		int offset4 = 0;
		int baseId = 1000;
		
		StonePoint point;
		GOmokStone c = null;
		
		// stone id = 1000 + x * 15 + y
		stonePositions = new StonePoint[15][15];
		// Each cell is a 70-pixel square at x = i*70+24 and y = j*70+76. Example: i=2, j=3 gives x
		// 164 to 234 and y 286 to 356. The grid StonePoint keys the shared stone map, while
		// stonePositions keeps the pixel corner.
		for (int i = 0; i < 15; i++) {
			for (int j = 0; j < 15; j++) {	
				point = new StonePoint(i, j);
				offset = i * offset2 + 24;
				offset4 = j * offset2 + 76;
				stonePositions[i][j] = new StonePoint(offset,offset4);
				c = win.AddOmokStone(offset, offset +offset2, offset4 , offset4 + offset2, baseId++, CRes.stoneList,0, true);
				OmokBoardInfo. getInstance(). getStonePointMap().put(point, c);
			}
		}
		

		 // The last-stone marker and the six effect images start off-screen at -100 and are moved
		 // into place by SetPosAnim during phases 3015, 3009 and 3010.
		 win.AddImage(-100, -14, -100, -14, 5053, "images/loading/omokgame/last_stone");
		 
		 
		 for(int i=0;i<6;i++){
			 win.AddAlphaImage(-100, -14, -100, -14, 5054+i, "images/loading/omokgame/last_stone_effect", 0.5f);
		 }

		// Two AddEnd calls close the two AddStart groups opened just after the scroll, and AddHEnd
		// then closes the scroll itself.
		win.AddEnd();
		win.AddEnd();
		
		win.AddHEnd(-1);


		// Turn countdowns: 5001 is mine and 5002 is the opponent's. The turn animations show one
		// and hide the other.
		win.AddNumber(40, 120, 1101, 1160, 5001, GBase.GAlign.Center, "30", CRes.myTimerNumber, 40.0f, 59.0f, 0.0f);
		win.AddNumber(600, 680,40, 99, 5002, GBase.GAlign.Center, "30", CRes.otherTimerNumber, 40.0f, 59.0f, 0.0f);
		win.SetVisible(5001,false);
		win.SetVisible(5002,false);
		
		win.SetVisible(5051, false);
		win.SetVisible(5052, false);

		// Two start-of-game cards: 5003 shows the opponent's record and 5004 shows mine. The 3013
		// animation fills them, and the 3003 animation plays their intro.
		win.AddStart(194, 194+332, 260,260+327, 5003, (Drawable)null);
		win.AddImageArr(0, 332, 0, 327, 5011, CRes.startInfoBack);
		win.AddLabel(140, 275, 73, 123, 5012, "2000 승", false, CRes.styleUserWinStartBoard);
		win.AddLabel(140, 275, 113, 163, 5013, "2000 패", false, CRes.styleUserWinStartBoard);

		win.AddLabel(100, 100+110, 176, 176+40, 5016, "", false, CRes.styleContinueStartBoardRight);
		win.AddImage(218, 276, 179, 212, -1, "images/loading/omokgame/win");
		win.AddImageArr(72, 72+64, 179, 179+33,5014, CRes.levelTextList1, 0);
		win.AddLabel(0, 332, 232, 282, 5015, "COM1", false, CRes.styleUserNameStartBoard);
		win.AddEnd();

		win.AddStart(194, 194+332, 613,613+327, 5004, (Drawable)null);
		win.AddImageArr(0, 332, 0, 327, 5021, CRes.startInfoBack);
		win.AddLabel(140, 275, 73, 123, 5022, "2000 승", false, CRes.styleUserWinStartBoard);
		win.AddLabel(140, 275, 113, 163, 5023, "2000 패", false, CRes.styleUserWinStartBoard);

		win.AddLabel(100, 100+110, 176, 176+40, 5026, "", false, CRes.styleContinueStartBoardRight);
		win.AddImage(218, 276, 179, 212, -1, "images/loading/omokgame/win");
		win.AddImageArr(72, 72+64, 179, 179+33,5024, CRes.levelTextList1, 20);
		win.AddLabel(0, 332, 232, 282, 5025, "fantastic", false, CRes.styleUserNameStartBoard);
		win.AddEnd();
		win.SetVisible(5003, false);
		win.SetVisible(5004, false);

		win.AddClickButton(32, 32+88,-30, 58, 5031, "images/loading/omokgame/on_button", GClickButton.ButtonAction.DownScale);
		
		win.AddStart(0, 600, 0, 200, 5032, (Drawable)null);
		
		win.AddClickButton(32, 32+88,22, 22+88, 5033, "images/loading/omokgame/off_button", GClickButton.ButtonAction.DownScale);

		// The resign, retry and undo buttons have setDisableEventOk(true), and ProcessGUIEvent
		// handles the negative ids -5034, -5035 and -5036 as explanations of why each action is
		// blocked.
		GClickButton btn3 = win.AddClickButton(132, 132+201,24, 24+83, 5035, "images/loading/omokgame/button_0","images/loading/omokgame/button_0_c", GClickButton.ButtonAction.DownScale);
		btn3.setDisableEventOk(true);
		GClickButton btn4 = win.AddClickButton(38, 38+77,117, 117+84, 5034, "images/loading/omokgame/button_2","images/loading/omokgame/button_2_c", GClickButton.ButtonAction.DownScale);
		btn4.setDisableEventOk(true);
		GClickButton btn5 = win.AddClickButton(132, 132+201,117, 117+83, 5036, "images/loading/omokgame/button_1","images/loading/omokgame/button_1_c", GClickButton.ButtonAction.DownScale);
		
		win.AddLabel(279, 279+38,117, 117+70, 5027, main.getMyInfo().undocount+"", false, CRes.styleUndoCount1);
		btn5.setDisableEventOk(true);
		win.AddStart(346, 346+254,22, 22+178, -1, "images/loading/omokgame/score");
		win.AddImageArr(21, 21+64,53, 53+33,5037, CRes.levelTextList1, 0);
		win.AddLabel(90, 90+150,40, 40+50, 5038, "fantastic", false, CRes.styleUserNameStartBoardLeft);
		
		win.AddLabel(0, 55, 109, 149, 5041, "", false, CRes.styleGameResultContinueWinCount);
		win.AddImage(55, 113,114, 147, -1, "images/loading/omokgame/win");
		win.AddLabel(100, 235,90, 140, 5039, "2000 승", false, CRes.styleUserWinStartBoard);
		win.AddLabel(100, 235,120, 170, 5040, "2000 패", false, CRes.styleUserWinStartBoard);
		
		win.AddEnd();
		
		win.AddEnd();
		win.SetVisible(5032, false);

		// Retry popup for a request from the opponent; shown by the 3019 animation and hidden by
		// 3020.
		win.AddStart(0.5f, 0.5f,  580, 413, 5042, "images/loading/omokgame/retrypopup/background");
		
		win.AddLabel(0, 580,  0, 81, 5043, "안내", false, CRes.styleRetryPopupTitle);
		win.AddLabel(64, 64+453, 87+32, 87+32+174, 5044, "상대방에게 재시작 요청이 왔습니다.\n이번판은 비김으로 처리하고\n재시작 하시겠습니다?", false, CRes.styleGameResultMessage);
		win.AddClickButton(249, 385, 304, 385, 5045, "images/loading/omokgame/retrypopup/button_0", GClickButton.ButtonAction.DownScale);
		win.AddClickButton(391, 527, 304, 385, 5046, "images/loading/omokgame/retrypopup/button_1", GClickButton.ButtonAction.DownScale);
		win.AddNumber(104, 141, 313, 346, 5047, GBase.GAlign.Center, "5", CRes.gameResultNumber, 37.0f, 33.0f, 0.0f);
		
		win.AddEnd();
		win.SetVisible(5042, false);
		
		
		
		win.AddLabel(510, 510+200, 2, 2+40, 5066, "관전자("+main.getMyInfo().getWatchcount()+")명", false, CRes.styleWatchingCount);
		win.AddClickButton(32, 32+80, 13, 13+80, 5067, "images/loading/omokgame/room_out", GClickButton.ButtonAction.DownScale);
		win.SetVisible(5067,false);
		
		
		win.AddAlphaImage(148+14, 471+88, 485+72, 573+73, 5076, "images/loading/omokgame/friend_waiting",0.5f);
		win.SetVisible(5076,false);
		

		// Ticker banner, hidden by default; the 3021 animation shows tickerMessage in it.
		win.AddImage(18, 18+683, 60, 60+90, 200023, "images/loading/omokgame/notice_back");
		win.AddLabel(18, 18+683, 60, 60+90, 200024, "", false, CRes.styleLobbyTicker);
		win.SetVisible(200023, false);
		win.SetVisible(200024, false);
		
		return win;
	}
	
	@Override
	public GAnimationList CreateAnimation(int phase, int last_state, int last_phase) {
		GAnimationList alist = new GAnimationList();
		switch (phase) {
		// Button states repeat the rules of the negative-id checks: resign needs a mode other than
		// 1 and at least 10 stones, retry also needs retryRequestCount above 0, and undo needs
		// undocount above 0, isUndoUse true and at least 4 stones.
		case 3004:
			GAnimation anims3 = new GAnimation();
			anims3.Add(new VisibleAnim(5002,false));
			anims3.Add(new VisibleAnim(5001,true));
			if(GameApplication.getInstance().getGameMode() == 1  
					|| OmokBoardInfo.getInstance().getCurrentStoneCount()<10){
				anims3.Add(new ActiveAnim(5034,false));
			}else{
				anims3.Add(new ActiveAnim(5034,true));
			}
			if(GameApplication.getInstance().getGameMode() == 1  
					|| OmokBoardInfo.getInstance().getCurrentStoneCount()<10 || main.getMyInfo().retryRequestCount <=0){
				anims3.Add(new ActiveAnim(5035,false));
			}else{
				anims3.Add(new ActiveAnim(5035,true));
			}
			if(GameApplication.getInstance().getGameMode() == 1 || main.getMyInfo().undocount <=0 || !main.getMyInfo().isUndoUse || OmokBoardInfo.getInstance().getCurrentStoneCount()<4){
				anims3.Add(new ActiveAnim(5036,false));
			}else{
				anims3.Add(new ActiveAnim(5036,true));
			}
			anims3.Add(new WaitAnim(0.5f));
			alist.Add(anims3);
			// The 30-second timer (30 * 1000 ms) starts when this animation list is built, not
			// when it finishes playing.
			main.startMyTurnTimer(30 * 1000l);
			break;

		case 3006:
		case 3024:
		case 3025:
			// The opponent's turn: the countdowns swap, all three action buttons are disabled, and
			// the other timer starts at 30000 ms.
			GAnimation anims2 = new GAnimation();
			anims2.Add(new VisibleAnim(5001,false));
			anims2.Add(new VisibleAnim(5002,true));
			anims2.Add(new ActiveAnim(5034,false));
			anims2.Add(new ActiveAnim(5035,false));
			anims2.Add(new ActiveAnim(5036,false));
			anims2.Add(new WaitAnim(0.5f));
			alist.Add(anims2);
			main.startOtherTurnTimer(30 * 1000l);
			break;

		case 3007:
			// The first turn of the game goes to the opponent; the buttons are not touched here,
			// since the 3013 reset has already disabled them.
			alist.Add(new VisibleAnim(5001,false));
			alist.Add(new VisibleAnim(5002,true));
			alist.Add(new WaitAnim(0.5f));
			main.startOtherTurnTimer(30 * 1000l);
			break;
		case 3010:
			
			// Each stone of the five gets its own effect image, 5054+i, placed 8 pixels up and
			// left of the cell corner, with a sound and a 0.3 s pause. All images then start
			// together. For five stones that makes 1.5 s of steps followed by a 1.0 s wait.
			if (omokResult != null) {
				
				for (int i = 0; i < omokResult.omokPositions.size(); i++) {
					StonePoint pp = omokResult.omokPositions.get(i);
					StonePoint point =  stonePositions[pp.x][pp.y];
					anims3 = new GAnimation();
					anims3.Add(new VisibleAnim(5054 + i, true));
					anims3.Add(new SetPosAnim(5054 + i, GScreen.X(point.x - 8), 
							GScreen.Y(point.y -8)));
					anims3.Add(new PlaySoundAnim("sounds/effect/stone_2.wav"));
					alist.Add(anims3);
					alist.Add(new WaitAnim(0.3f));
				}
				anims3 = new GAnimation();
				for (int i = 0; i < omokResult.omokPositions.size(); i++) {
					anims3.Add(new StartAnim(5054+i, 0));
				}
				alist.Add(anims3);

				alist.Add(new WaitAnim(1.0f));
			}
			break;
		// Same sequence as 3010, used for my own five.
		case 3009:
			
			if (omokResult != null) {
				
				for (int i = 0; i < omokResult.omokPositions.size(); i++) {
					StonePoint pp = omokResult.omokPositions.get(i);
					StonePoint point =  stonePositions[pp.x][pp.y];
					anims3 = new GAnimation();
					anims3.Add(new VisibleAnim(5054 + i, true));
					anims3.Add(new SetPosAnim(5054 + i, GScreen.X(point.x - 8), 
							GScreen.Y(point.y - 8)));
					anims3.Add(new PlaySoundAnim("sounds/effect/stone_2.wav"));
					alist.Add(anims3);
					alist.Add(new WaitAnim(0.3f));
				}
				anims3 = new GAnimation();
				for (int i = 0; i < omokResult.omokPositions.size(); i++) {
					anims3.Add(new StartAnim(5054+i, 0));
				}
				alist.Add(anims3);


				alist.Add(new WaitAnim(1.0f));
			}
			break;
			case 3013:
			// Resets the screen for a new game: hides the leave and waiting images and the ticker,
			// disables the action buttons, and parks the marker and effects off-screen. It then
			// fills the start cards, using my single-play record and a streak of 0 in mode 1.
			GAnimation anims5 = new GAnimation();
			anims5.Add(new VisibleAnim(5076,false));
			anims5.Add(new StopAnim(5076));

			anims5.Add(new VisibleAnim(5067,false));
			anims5.Add(new VisibleAnim(200023,false));
			anims5.Add(new VisibleAnim(200024,false));
			anims5.Add(new ActiveAnim(5034,false));
			anims5.Add(new ActiveAnim(5035,false));
			anims5.Add(new ActiveAnim(5036,false));
			anims5.Add(new SetPosAnim(5053, GScreen.X(-100), 
					GScreen.Y(-100)));
			for (int i = 0; i < 6; i++) {

				anims5.Add(new SetPosAnim(5054+i, GScreen
						.X(-100), GScreen.Y(-100)));
			}
			for (int i = 0; i < 6; i++) {
				anims5.Add(new StopAnim(5054+i));
			}
			anims5.Add(new SetStrAnim(5012,main.getOtherInfo().totalwin+" 승"));
			anims5.Add(new SetStrAnim(5013,main.getOtherInfo().totallose+" 패"));
			anims5.Add(new SetIntAnim(5014,main.getOtherInfo().level));
			anims5.Add(new SetStrAnim(5016,main.getOtherInfo().successivevictories+""));
			anims5.Add(new SetStrAnim(5015,main.getOtherInfo().nickname));
			if(GameApplication.getInstance().getGameMode() == 1) {
				anims5.Add(new SetStrAnim(5022,main.getMyInfo().singlewin+" 승"));
				anims5.Add(new SetStrAnim(5023,main.getMyInfo().singlelose+" 패"));
				anims5.Add(new SetIntAnim(5024,main.getMyInfo().level));
				anims5.Add(new SetStrAnim(5026,0+""));
			} else {
				anims5.Add(new SetStrAnim(5022,main.getMyInfo().totalwin+" 승"));
				anims5.Add(new SetStrAnim(5023,main.getMyInfo().totallose+" 패"));
				anims5.Add(new SetIntAnim(5024,main.getMyInfo().level));
				anims5.Add(new SetStrAnim(5026,main.getMyInfo().successivevictories+""));
			}
			anims5.Add(new SetStrAnim(5025,main.getMyInfo().nickname));
			alist.Add(anims5);
			
			break;
		case 3015:
			
			// The marker moves only when both coordinates of the last position are above -1. The
			// watcher count label is refreshed in the same step.
			if(OmokBoardInfo.getInstance().getLastPosition().x>-1&&OmokBoardInfo.getInstance().getLastPosition().y>-1){
				
				StonePoint point =  stonePositions[OmokBoardInfo.getInstance().getLastPosition().x][OmokBoardInfo.getInstance().getLastPosition().y];
				
				alist.Add(new SetPosAnim(5053, GScreen.X(point.x - 8), 
						GScreen.Y(point.y - 8)));
				alist.Add(new SetStrAnim(5066, "관전자("+main.getMyInfo().getWatchcount()+")명"));
				
			}
			break;
			
		case 3017:
			// Opens the opponent info panel with fresh values and updates my undo count label;
			// 3018 closes it again.
			anims5 = new GAnimation();
			anims5.Add(new VisibleAnim(5031,false));

			anims5.Add(new SetIntAnim(5037, main.getOtherInfo().level));
			anims5.Add(new SetStrAnim(5038, main.getOtherInfo().nickname));
			anims5.Add(new SetStrAnim(5039, main.getOtherInfo().totalwin+" 승"));
			anims5.Add(new SetStrAnim(5040, main.getOtherInfo().totallose+" 패"));
			anims5.Add(new SetStrAnim(5041, main.getOtherInfo().successivevictories+""));

			anims5.Add(new SetStrAnim(5027, main.getMyInfo().undocount+""));
			anims5.Add(new VisibleAnim(5032, true));
			alist.Add(anims5);
			break;
		case 3018:
			anims5 = new GAnimation();
			anims5.Add(new VisibleAnim(5032, false));
			anims5.Add(new VisibleAnim(5031, true));
			alist.Add(anims5);
			break;
		case 3019:
			// The flag is set when the animation is built, so the popup's buttons are accepted
			// from then on. The 5000 ms retry timer starts at the same time.
			isShowRetryPopup = true;
			anims5 = new GAnimation();
			anims5.Add(new VisibleAnim(5042, true));
			alist.Add(anims5);
			main.startGameRetryTimer(5000l);
			break;
		case 3020:
			anims5 = new GAnimation();
			anims5.Add(new VisibleAnim(5042, false));
			alist.Add(anims5);
			main.cancelGameRetryTimer();
			break;

		case 3003:
			
			// Both cards appear one after the other, with a 1.0 s wait each. The player moving
			// first gets image index 0 on my card 5004 and 1 on the opponent's card 5003;
			// otherwise the values are swapped and the opponent's card appears first. After 1.2 s
			// the cards slide apart.
			if (main.getMyInfo().isFirst()) {
				
				anims5 = new GAnimation();
				
				anims5.Add(new SetIntAnim(5021, 0));
				
				anims5.Add(new VisibleAnim(5004, true));
				anims5.Add(new RunAnimAnim(5004, Anims.MyWinEffectNew3(0.7f)));
				anims5.Add(new PlaySoundAnim("sounds/effect/wineffect.ogg", false, 0.1f));
				anims5.Add(new WaitAnim(1.0f));
				alist.Add(anims5);
				

				anims5 = new GAnimation();
				anims5.Add(new SetIntAnim(5011,1));
				anims5.Add(new VisibleAnim(5003, true));
				anims5.Add(new RunAnimAnim(5003, Anims.MyWinEffectNew3(0.7f)));
				anims5.Add(new PlaySoundAnim("sounds/effect/wineffect.ogg", false, 0.1f));
				anims5.Add(new WaitAnim(1.0f));
				alist.Add(anims5);
			} else {
				
				anims5 = new GAnimation();
				anims5.Add(new SetIntAnim(5011,0));
				anims5.Add(new VisibleAnim(5003, true));
				anims5.Add(new RunAnimAnim(5003, Anims.MyWinEffectNew3(0.7f)));
				anims5.Add(new PlaySoundAnim("sounds/effect/wineffect.ogg", false, 0.1f));
				anims5.Add(new WaitAnim(1.0f));
				alist.Add(anims5);
				
				
				anims5 = new GAnimation();
				
				anims5.Add(new SetIntAnim(5021, 1));
				
				anims5.Add(new VisibleAnim(5004, true));
				anims5.Add(new RunAnimAnim(5004, Anims.MyWinEffectNew3(0.7f)));
				anims5.Add(new PlaySoundAnim("sounds/effect/wineffect.ogg", false, 0.1f));
				anims5.Add(new WaitAnim(1.0f));
				alist.Add(anims5);
				

			}
			
			alist.Add(new WaitAnim(1.2f));
			anims5 = new GAnimation();
			anims5.Add(new RunAnimAnim(5003,Anims.moveUp(0.5f,main.window.GetControl(5003))));
			anims5.Add(new RunAnimAnim(5004,Anims.moveDown(0.5f,main.window.GetControl(5004))));
			anims5.Add(new PlaySoundAnim("sounds/effect/card_spread.ogg", false, 0.2f));
			anims5.Add(new WaitSoundAnim(2.0f));
			alist.Add(anims5);
			
			
			break;
			
			case 3021:
			// Replaces the list and copies tickerMessage into SetStrAnim before clearing it, so
			// the next rule check starts from an empty message.
			alist = new GAnimationList();
			alist.Add(new PlaySoundAnim("sounds/effect/ticker.ogg"));
			alist.Add(new VisibleAnim(200023,200024,true));
			alist.Add(new SetStrAnim(200024,main.tickerMessage));
			main.tickerMessage = "";
			alist.Add(new RunAnimAnim(200024,Anims.showHottimeMessage(0.5f)));
			alist.Add(new WaitAnim(2.5f));
			alist.Add(new RunAnimAnim(200024,Anims.hideHottimeMessage(0.5f,main.window.GetControl(200023),main.window.GetControl(200024))));
			alist.Add(new WaitAnim(0.5f));
			break;
		// Shows the leave button and starts the waiting animation; ProcessGUIEvent then accepts
		// only 5067 in this phase.
		case 3023:
			alist.Add(new VisibleAnim(5067,true));
			alist.Add(new VisibleAnim(5076,true));
			alist.Add(new StartAnim(5076, 0));
			break;
		
		}

		return alist;
	}


	@Override
	public void RefreshState() {
		LogUtil.debug("######### RefreshState phase:"+main.getPhase());
		main.getPhase();
	}

	/**
	 * The scroll goes through hScroll.post, so smoothScrollTo runs later from the posted Runnable
	 * and not during the current call.
	 */
	private void scrollMove(final int x){
		hScroll.post(new Runnable() {
			
			@Override
			public void run() {
				hScroll.smoothScrollTo(x, 0);
			}
		});
	}

	@Override
	public void onReceive() {
		LogUtil.debug("################# onReceive");
		StonePoint comPoint = OmokBoardInfo.getInstance().getOtherPosition();

		OmokBoardInfo.getInstance().touchProcess(comPoint.x, comPoint.y, main.getOtherInfo().getAltype(), main.getOtherInfo().getAlImageIndex(main.myInfo.alstyle),false);

		StonePoint point = stonePositions[comPoint.x][comPoint.y];
		// Screen x of the stone's cell. If it lies left of the scroll offset, the view scrolls to
		// it. If it lies beyond the right edge, the view scrolls so the stone sits GScreen.X(60)
		// inside that edge.
		int x = (int) GScreen.X(point.x);
		
		float scrollX = hScroll.getScrollX();

		LogUtil.debug("################# onReceive scrollX:" +scrollX);
		LogUtil.debug("################# onReceive point x:" +point.x);
		LogUtil.debug("################# onReceive point realX:" +x);
		if(x<scrollX){
			scrollMove(x);
		}
		if(x>(GScreen.width+scrollX)){
			scrollMove(x-GScreen.width+(int)GScreen.X(60));
		}
		
		if(OmokBoardInfo.getInstance().getCurrentStoneCount()>=222){
			main.ChangePhase(3012);
		}else{
		if (main.myInfo.isFirst()) {
			omokResult = SamSamCheckerNew.getInstance().IsFiveNew(comPoint.x, comPoint.y, 1);
		} else {
			omokResult = SamSamCheckerNew.getInstance().IsFiveNew(comPoint.x, comPoint.y, 0);
		}
		// On five, the stone is not passed to SetStone, since the game ends with 3010. Otherwise
		// it is recorded with the opponent's mark, which is the opposite of the one the local
		// branch uses.
		if (omokResult.isOmok) {
			main.cancelOtherTurnTimer();
			main.ChangePhaseOnlyAnimation(3015);
			main.ChangePhase(3010);
		} else {
			
			if (main.myInfo.isFirst()) {
				SamSamCheckerNew.getInstance().SetStone(comPoint.x, comPoint.y, 'O');
			} else {
				SamSamCheckerNew.getInstance().SetStone(comPoint.x, comPoint.y, 'X');
			}
			
			main.cancelOtherTurnTimer();
			main.ChangePhaseOnlyAnimation(3015);
			// Forbidden points are recomputed after the opponent's stone is recorded, so they
			// match the board the first player is about to play on.
			addForbiddenPoints();
			main.ChangePhase(3004);
		}
		}

	}

	/**
	 * Only the first player gets forbidden points. Each point in samsamPoints, sasaPoints and
	 * overPoints is drawn with stone image 3, 4 or 5 in turn and has setEvent(false) called on it.
	 */
	private void addForbiddenPoints(){
		if (main.myInfo.isFirst()) {
			stateResult = SamSamCheckerNew.getInstance().FindForbiddenPointsNew();
			for (int j = 0; j < stateResult.samsamPoints.size(); j++) {
				StonePoint pp = stateResult.samsamPoints.get(j);
				GOmokStone temp = OmokBoardInfo.getInstance().getStonePointMap().get(pp);
				
				temp.setStone(3);
				temp.setEvent(false);
			}
			for (int j = 0; j < stateResult.sasaPoints.size(); j++) {
				StonePoint pp = stateResult.sasaPoints.get(j);
				GOmokStone temp = OmokBoardInfo.getInstance().getStonePointMap().get(pp);
				
				temp.setStone(4);
				temp.setEvent(false);
			}

			for (int j = 0; j < stateResult.overPoints.size(); j++) {
				StonePoint pp = stateResult.overPoints.get(j);
				GOmokStone temp = OmokBoardInfo.getInstance().getStonePointMap().get(pp);
				
				temp.setStone(5);
				temp.setEvent(false);
			}

		}
	}
	
	/**
	 * Undoes addForbiddenPoints by putting every point of the last result back to image 0 with
	 * setEvent(true). Nothing happens while stateResult is still null.
	 */
	private void clearForbiddenPoints(){
		if (main.myInfo.isFirst()) {
			if(stateResult!=null){
				for (int j = 0; j < stateResult.allPoints.size(); j++) {
					StonePoint pp = stateResult.allPoints.get(j);
					GOmokStone temp = OmokBoardInfo.getInstance().getStonePointMap().get(pp);
					
					temp.setStone(0);
					temp.setEvent(true);
				}
			}
		}
	}
	

	/**
	 * Closes the opponent info panel through the 3018 animation, but only when it is visible.
	 */
	private void hideOtherInfo(){
		if(main.window.GetVisible(5032)){
			main.ChangePhaseOnlyAnimation(3018);
		}
	}

	@Override
	public void onReceivePrev(int x, int y) {
		
		OmokBoardInfo.getInstance().getLastPosition().set(x, y);
		if (GameApplication.getInstance().isDisconnectMode()) {
			if(main.getGameClient().isConnect()){
				main.setCurrentSendType(1023);
				main.getGameClient().sendData(
						main.getCurrentSendType()); // 돌정보 전
			}
		} else {
			main.setCurrentSendType(1023);
			main.getGameClient().sendData(
					main.getCurrentSendType()); // 돌정보 전
		}
	
	}

}
