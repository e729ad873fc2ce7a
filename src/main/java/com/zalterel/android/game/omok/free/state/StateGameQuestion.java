/*
 * Runs an omok puzzle round on a 15 by 15 board. It lays out a preset position, then lets the user
 * place a limited number of stones against an AI under a countdown, ending as solved or failed.
 * ProcessGUIEvent advances numbered phases, and CreateAnimation builds the animations for the
 * phase being entered. Board state lives in three places that must stay in step: OmokBoardInfo for
 * display, the SamSamCheckerNew grid ('X' black, 'O' white, '.' cleared) for rule checks, and the
 * OmokAI move record. onReceive takes the AI's reply, may swap it for a blocking move, and returns
 * to input phase 3004.
 */
package com.zalterel.android.game.omok.free.state;

import android.graphics.drawable.Drawable;

import com.zalterel.android.game.omok.animation.Anims;
import com.zalterel.android.game.omok.free.ai.FiveStoneResult;
import com.zalterel.android.game.omok.free.ai.FourCheckResult;
import com.zalterel.android.game.omok.free.ai.OmokAI;
import com.zalterel.android.game.omok.free.ai.OmokAiReceiver;
import com.zalterel.android.game.omok.free.ai.OmokBoardInfo;
import com.zalterel.android.game.omok.free.ai.OmokStateResult;
import com.zalterel.android.game.omok.free.ai.SamCheckResult2;
import com.zalterel.android.game.omok.free.ai.SamSamCheckerNew;
import com.zalterel.android.game.omok.free.ai.StonePoint;
import com.zalterel.android.game.omok.free.data.StageStepManager;
import com.zalterel.android.game.omok.free.info.CRes;

import java.util.ArrayList;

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
import ss.pchj.glib.ctrl.GProgress;
import ss.pchj.utils.LogUtil;

/**
 * The AI's reply comes back through onReceive, which this class implements as OmokAiReceiver.
 * Phase 3006 starts it with omokAi.myTurn().
 */
public class StateGameQuestion extends State implements OmokAiReceiver {
	/** 스크롤 */
	private GHScroll hScroll;
	/** 좌표들 */
	private StonePoint[][] stonePositions;
	/** 오목 인공지능 */
	private OmokAI omokAi;
	/** 오목검사 결과 */
	private FiveStoneResult omokResult;
	/** 이 상태에서 사용될 오목 결과 */
	private OmokStateResult stateResult;
	/** 이 상태에서 사용될 알 갯수 */
	public int alcount;
	
	/** 자리의 리스트 */
	public ArrayList<StonePoint> questionPositions = new ArrayList<StonePoint>();
	
	public StateGameQuestion()
	{
		super();

	}
	
	/**
	 * Every case acts only while getWinManager().isDone() is true; an event that arrives otherwise
	 * is dropped, not queued. The usual chain is 3013 setup, 3035 preset stones, 3021 ticker, 3003
	 * timer start, then 3004 input. From 3004 play goes to 3006 for the AI turn and back to 3004,
	 * and ends at 3009 solved or 3010/3011 failed.
	 */
	@Override
	public void ProcessGUIEvent(int ev)
	{
		switch (main.getPhase())
		{
			case 3003: {
				if (main.getWinManager().isDone()) {
					// 3003's animation has started the timer; input is accepted only from 3004 on.
					main.ChangePhase(3004);
				}
			}
			break;
			case 3004: {
				if (main.getWinManager().isDone()) {
					if (ev >= 1000 && ev <= 1361) {
						// Board stones carry event ids 1000 + x*15 + y, assigned in CreateWindow,
						// so division gives x and the remainder gives y. For example, ev 1037
						// gives p 37, x 2, y 7.
						int p = ev - 1000;
						int x = p / 15;
						int y = p % 15;
						
						LogUtil.debug("######### omokturn x:" + x + " , y:" + y);
						// The display board is updated first so getLastPosition is this stone. The
						// AI record gets it as the user's move (true).
						OmokBoardInfo.getInstance().touchProcessQuestion(x, y);
						omokAi.myTurnOnlySave(true);
						
						// Forbidden-point markers from the previous position are reset and made
						// touchable again; onReceive recomputes them after the AI reply when the
						// user plays black.
						clearForbiddenPoints();
						
						alcount--;
						
						// The 3015 animation moves the last-stone marker and rewrites the
						// remaining-count label, so it must follow touchProcessQuestion and the
						// alcount decrement.
						main.ChangePhaseOnlyAnimation(3015);
						
						
						if (main.myInfo.currentQuestion.isFirst())
						{
							// The five check runs with colour code 0 (black, when the user moves
							// first) or 1 (white) before the stone is written into the grid as 'X'
							// or 'O'.
							omokResult = SamSamCheckerNew.getInstance().IsFiveNew(x, y, 0);
							SamSamCheckerNew.getInstance().SetStone(x, y, 'X');
						}
						else
						{
							omokResult = SamSamCheckerNew.getInstance().IsFiveNew(x, y, 1);
							SamSamCheckerNew.getInstance().SetStone(x, y, 'O');
						}
						

						// 오목?
						if (omokResult.isOmok) {
							// A five solves the question at once. Otherwise the AI replies while
							// stones remain, and the last stone without a five fails it. For
							// example, alcount 1 drops to 0 here, so a non-winning move goes to
							// 3011.
							main.ChangePhase(3009);
						} else {
							if (alcount > 0) {
								main.ChangePhase(3006);
							}
							else {
								main.ChangePhase(3011);								
							}
						}																	
					}
					else if (5081 == ev) {
						// Buttons 5081 to 5085 record item index 0 to 4 and open sub-state 2079.
						// On return, phase 3027 applies the item and 3028 to 3032 lead back to
						// input.
						main.myInfo.tempQuestionItemIdx = 0;
						main.ChangeSubState(2079, 1);
					}
					else if (5082 == ev) {
						main.myInfo.tempQuestionItemIdx = 1;
						main.ChangeSubState(2079, 1);
					}
					else if (5083 == ev) {
						main.myInfo.tempQuestionItemIdx = 2;
						main.ChangeSubState(2079, 1);
					}
					else if (5084 == ev) {
						main.myInfo.tempQuestionItemIdx = 3;
						main.ChangeSubState(2079, 1);
					}		
					else if (5085 == ev) {
						main.myInfo.tempQuestionItemIdx = 4;
						main.ChangeSubState(2079, 1);
					}						
				}				
			}
			break;
			case 3006: {
				if (main.getWinManager().isDone()) {
					omokAi.myTurn();
					// 3008 has no case here; the phase leaves it only when onReceive calls
					// ChangePhase.
					main.ChangePhase(3008);
				}
			}
			break;
			case 3009: {
				if (main.getWinManager().isDone()) {
					// 풀었을때(다음스텝으로)		
					main.cancelQuestionTimer();
					clearForbiddenPoints();
					
					if (StageStepManager.isLastOpenStep(main.myInfo)) {
						main.ChangeSubState(2078, 1);
					}
					else {
						main.myInfo.isQuestionOk = true;
						main.ChangeSubState(3021, 1);
					}
				}
			}
			break;
			// 3010 (the AI made five, set by onReceive) and 3011 (stones used up) are both
			// failures with isQuestionOk false.
			case 3010:
			case 3011: {
				if (main.getWinManager().isDone()) {
					// 실패했을때(다시)
					main.cancelQuestionTimer();
					clearForbiddenPoints();
					main.myInfo.isQuestionOk = false;
					main.ChangeSubState(3021, 1);
				}
			}
			break;
			case 3013: {
				if (main.getWinManager().isDone()) {

					
					// The display board and rule grid are reset before a new AI is built.
					// setComFirst gets the inverse of the user's isFirst, so the AI takes the
					// other colour.
					scrollMove((int)GScreen.X(146.0f));
					OmokBoardInfo.getInstance().initialize();
					SamSamCheckerNew.getInstance().Clear();					
					try
					{
						omokAi = new OmokAI(0, 0, this, false, 100);
						omokAi.setComFirst(!main.myInfo.currentQuestion.isFirst());					
					
						
						// positions holds "x,y" pairs separated by "/"; for example, "7,7/7,8/8,8"
						// gives three points in placement order. A malformed entry makes parseInt
						// or the array index throw; the exception is printed and the phase stays
						// 3013.
						questionPositions.clear();
						
						alcount = main.myInfo.currentQuestion.alcount;
						String questionPos[] = main.myInfo.currentQuestion.positions.split("/");
						for (int i = 0 ; i < questionPos.length ; i ++) {
							String p[] = questionPos[i].split(",");
							questionPositions.add(new StonePoint(Integer.parseInt(p[0]), Integer.parseInt(p[1])));
						}					
						// 3035 replays these points onto the board.
						main.ChangePhase(3035);	
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
			break;
			case 3021: {
				if (main.getWinManager().isDone()) {
					try
					{
						// The ticker animation of 3021 has finished; the timer only starts when
						// 3003 is entered.
						main.ChangePhase(3003);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
			break;
			case 3027: {
				if (main.getWinManager().isDone()) {
					// Maps the chosen item to its own phase. CreateAnimation for 3027 has already
					// applied items 0, 3 and 4: an extra stone, then 10 or 20 more seconds.
					if (main.myInfo.tempQuestionItemIdx == 0) {
						main.ChangePhase(3028);
					}
					else if (main.myInfo.tempQuestionItemIdx == 1) {
						main.ChangePhase(3029);
					}
					else if (main.myInfo.tempQuestionItemIdx == 2) {
						main.ChangePhase(3030);
					}
					else if (main.myInfo.tempQuestionItemIdx == 3) {
						main.ChangePhase(3031);
					}							
					else if (main.myInfo.tempQuestionItemIdx == 4) {
						main.ChangePhase(3032);
					}							
				}					
			}
			break;
			case 3028: {
				if (main.getWinManager().isDone()) {
					main.ChangePhase(3004);
				}
			}
			break;
			case 3029: {
				if (main.getWinManager().isDone()) {
					main.ChangePhase(3004);
				}
			}
			break;
			case 3030: {
				if (main.getWinManager().isDone()) {
					// This item plays the question's firstPoint as the user's move. It is checked
					// like a touched move, and the AI answers after the wait in 3041.
					int x = main.myInfo.currentQuestion.firstPoint.x;
					int y = main.myInfo.currentQuestion.firstPoint.y;
					
					LogUtil.debug("######### omokturn x:" + x + " , y:" + y);
					OmokBoardInfo.getInstance().touchProcessQuestion(x, y);
					omokAi.myTurnOnlySave(true);
					
					clearForbiddenPoints();
					
					alcount--;
					
					main.ChangePhaseOnlyAnimation(3015);
					
					if (main.myInfo.currentQuestion.isFirst()) {
						omokResult = SamSamCheckerNew.getInstance().IsFiveNew(x, y, 0);
						SamSamCheckerNew.getInstance().SetStone(x, y, 'X');
					}
					else {
						omokResult = SamSamCheckerNew.getInstance().IsFiveNew(x, y, 1);
						SamSamCheckerNew.getInstance().SetStone(x, y, 'O');
					}
					
					if (omokResult.isOmok) {
						main.ChangePhase(3009);
					} else if (alcount > 0) {
						main.ChangePhase(3041);
					} else {
						main.ChangePhase(3011);
					}
				}
			}
			break;
			case 3031: {
				if (main.getWinManager().isDone()) {
					main.ChangePhase(3004);
				}
			}
			break;							
			case 3032: {
				if (main.getWinManager().isDone()) {
					main.ChangePhase(3004);
				}
			}
			break;							
			case 3035: {
				if (main.getWinManager().isDone()) {
					// Both boards are cleared again so the replayed preset stones are the only
					// stones on them.
					OmokBoardInfo.getInstance().initialize();
					SamSamCheckerNew.getInstance().Clear();
					
					try
					{
						// 자리를 실제로 깔아본다			
						for (int i = 0 ; i < questionPositions.size() ; i ++) {
							StonePoint point = questionPositions.get(i);
							
							// Even indexes are black (display style 1, grid 'X') and odd indexes
							// are white (style 2, 'O'), so black always opens the preset.
							int alstyle = 0;
							if (i % 2 == 0)
							{
								alstyle = 1;
							}
							else
							{
								alstyle = 2;
							}
							
							char stone = 'X';	
							if (i % 2 == 0)
								stone = 'X';
							else
								stone = 'O';
							
							OmokBoardInfo.getInstance().watchingProcess(point, alstyle);					
							SamSamCheckerNew.getInstance().SetStone(point.x, point.y, stone);
							
							// Each stone is saved as the user's (true) or the AI's (false). With
							// isFirst the user owns black, so points 0, 1, 2 give true, false,
							// true.
							if (main.myInfo.currentQuestion.isFirst()) {
								if (alstyle == 1) {
									omokAi.myTurnOnlySave(true);
								}
								else
									omokAi.myTurnOnlySave(false);
							}
							else {
								if (alstyle == 1) {
									omokAi.myTurnOnlySave(false);
								}
								else
									omokAi.myTurnOnlySave(true);
							}
						}
						
						// Forbidden points are shown only when the user plays black, the same
						// condition onReceive uses.
						if (main.myInfo.currentQuestion.isFirst())
						{
							addForbiddenPoints();						
						}
						
						
						// 마지막 선수가 잘보이도록 스크롤						
						StonePoint lastPoint = OmokBoardInfo.getInstance().getLastPosition(); 								
																	
						// realX is the stone's left edge in screen pixels. If it lies left of the
						// view, the scroll moves to it. If it lies past the right edge, the view
						// scrolls so the stone starts 60 scaled units before that edge. For
						// example, column 12 sits at design x 12*64+25 = 793.
						int realX = (int)GScreen.X(stonePositions[lastPoint.x][lastPoint.y].x);
						float scrollX = hScroll.getScrollX();
						if (realX < scrollX) {
							scrollMove(realX);
						}							
						if (realX > GScreen.width + scrollX) {
							scrollMove(realX - GScreen.width + (int)GScreen.X(60.0f));
						}
	
						main.ChangePhaseOnlyAnimation(3015);					
	
												
						// description3 becomes the ticker text; CreateAnimation for 3021 shows it
						// and then empties tickerMessage.
						main.tickerMessage = main.myInfo.currentQuestion.description3;					
						main.ChangePhase(3021);
						
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
			break;	
			case 3041: {
				if (main.getWinManager().isDone()) {
					// 3041 only adds a one-second wait before the AI turn.
					main.ChangePhase(3006);
				}
			}
			break;
			default: {
				
			}
			break;
		}
	}

	
	/**
	 * Builds a layout 720 design units wide. A horizontal scroll holds the board, the last-stone
	 * marker 5053 and six effect images 5054 to 5059, parked at -100. Below it sit item buttons
	 * 5081 to 5085, the remaining-stone label 5077, the colour image 5078, the timer bar 5079 with
	 * label 5080, and the hidden ticker 200023/200024. It also fills OmokBoardInfo's stone map,
	 * which the forbidden-point code reads.
	 */
	@Override
	public GWindow CreateWindow(int phase)
	{
		GWindow ret = new GWindow();		
		ret.AddImageOrg(0, 720, 0, 1200, 5, "images/loading/back/dummy_back2", false, false);
		hScroll = ret.AddHScroll(0,720,0,1200,- 1, 4.2f, true);			
		ret.AddStart(0,1012,0,1200,- 1,(Drawable)null);
		ret.AddStart(0,1012,0,1200,- 1,(Drawable)null);
		ret.AddImage(0,1012,0,1200,- 1,"images/loading/omokgame/background_question");
		
		int count = 0;
		stonePositions = new StonePoint[15][15];
		for (int x = 0 ; x < 15 ; x ++) {
			for (int y = 0 ; y < 15 ; y ++) {
				StonePoint p = new StonePoint(x, y);					
				// Cell (x, y) has its top-left corner at (x*64+25, y*64+230); for example, (2, 7)
				// is at (153, 678). The map is keyed by the grid point p, while stonePositions
				// keeps this pixel corner.
				stonePositions[x][y] = new StonePoint(x * 64 + 25, y * 64 + 230);
				
				// count runs x-major, so the event id is 1000 + x*15 + y, the value
				// ProcessGUIEvent decodes.
				GOmokStone tempstone = ret.AddOmokStone(stonePositions[x][y].x, stonePositions[x][y].x + 64, stonePositions[x][y].y, stonePositions[x][y].y + 64, 1000 + count, CRes.stoneListQuestion, 0, true);
				
				OmokBoardInfo.getInstance().getStonePointMap().put(p, tempstone);
				
				count++;
			}
		}
		
				
		ret.AddImage(-100, -21, -100, -21, 5053, "images/loading/omokgame/question/last_stone");
		// One effect image per winning stone is used by the 3009 and 3010 animations.
		for (int i = 0 ; i < 6 ; i ++) {
			ret.AddAlphaImage(-100, -21, -100, -21, 5054 + i, "images/loading/omokgame/question/last_stone_effect", 0.5f);
		}		
		
		
		ret.AddEnd();
		ret.AddEnd();
		ret.AddHEnd(-1);
		
		ret.AddImage(0, 720, 0, 232, - 1, "images/loading/omokgame/question/menu_background");
		
		ret.AddClickButton(18,198,14,78, 5081, "images/loading/omokgame/question/button_0", GClickButton.ButtonAction.DownScale);
		ret.AddClickButton(200,450,14,78, 5082, "images/loading/omokgame/question/button_1", GClickButton.ButtonAction.DownScale);
		ret.AddClickButton(452,702,14,78, 5083, "images/loading/omokgame/question/button_2", GClickButton.ButtonAction.DownScale);
		ret.AddClickButton(109,359,154,218, 5084, "images/loading/omokgame/question/button_3", GClickButton.ButtonAction.DownScale);
		ret.AddClickButton(361,611,154,218, 5085, "images/loading/omokgame/question/button_4", GClickButton.ButtonAction.DownScale);
		
		ret.AddLabel(98,223,99,150, 5077, "남은알 " + main.myInfo.currentQuestion.alcount, false, CRes.styleQuestionAlCount);
		// Image 0 is shown when the user moves first, otherwise image 1.
		ret.AddImageArr(40,90,99,150, 5078, CRes.questionAl, main.myInfo.currentQuestion.isFirst() ? 0 : 1);
		GProgress g1 = ret.AddProgress(238,685,108,142,5079,"images/loading/omokgame/question/bar");
		// The bar starts full and the label reads 30 until the 3003 animation starts the timer.
		g1.setLevel(10000);
		ret.AddLabel(486,676,108,142, 5080, "30", false, CRes.styleQuestionAlTimer);
		
		
		ret.AddImage(18,701,250,340,200023,"images/loading/omokgame/notice_back");
		ret.AddLabel(18,701,250,340,200024,"", false, CRes.styleLobbyTicker);
		// The ticker stays hidden until the 3021 animation shows it.
		ret.SetVisible(200023, false);
		ret.SetVisible(200024, false);						
		
		return ret;
	}

	/**
	 * Builds a Korean result label: 흑 (black) for p 0, else 백 (white), followed by 패 loss for 0, 승
	 * win for 1, 기권패 resignation loss for 2, 기권승 resignation win for 3, and 무승부 draw for any other
	 * value.
	 */
	public String WinType(int p, int win){
		String str = "";
		if(p == 0)
			str += "흑 ";
		else
			str += "백 ";
		
		switch(win){
		case 0: str += "패"; break;
		case 1: str += "승"; break;
		case 2: str += "기권패"; break;
		case 3: str += "기권승"; break;
		default: str += "무승부"; break;
		}
		
		return str;
	}

	@Override
	public void RefreshState() {}
	
	/**
	 * Returns the animations for the phase being entered. Some cases also act at build time, such
	 * as starting the timer or changing alcount.
	 */
	@Override
	public GAnimationList CreateAnimation(int phase, int old_state, int old_phase) {

		GAnimationList alist = new GAnimationList();
		switch (phase) {
			case 3003: {
				// 정상 시작			
				main.startQuestionTimer(main.myInfo.currentQuestion.questiontime * 1000);
				alist.Add(new StartAnim(5079, Float.valueOf(main.myInfo.currentQuestion.questiontime * 1.0f)));				
			}			
			break;
			case 3009: {
				alist.Add(new StopAnim(5079));
				
				// 오목이 된 돌에 차례로 효과를 보여준다
				if (omokResult != null) {
					// Each winning stone in turn gets effect image 5054+i, offset 8 up and left of
					// its corner, with a sound and a 0.3 s gap. Then all effects start together
					// and a 1 s wait follows.
					for (int i = 0 ; i < omokResult.omokPositions.size() ; i ++) {
						StonePoint p = omokResult.omokPositions.get(i);
						StonePoint effectPoint = stonePositions[p.x][p.y];
						
						GAnimation effectAnim = new GAnimation();
						effectAnim.Add(new VisibleAnim(5054 + i, true));
						effectAnim.Add(new SetPosAnim(5054 + i, GScreen.X(effectPoint.x - 8), GScreen.Y(effectPoint.y - 8)));
						effectAnim.Add(new PlaySoundAnim("sounds/effect/stone_2.wav"));
						alist.Add(effectAnim);
						alist.Add(new WaitAnim(0.3f));
					}
					
					GAnimation startAnims = new GAnimation();
					for (int i = 0 ; i < omokResult.omokPositions.size() ; i ++) {
						startAnims.Add(new StartAnim(5054 + i, Integer.valueOf(0)));
					}
					alist.Add(startAnims);
					alist.Add(new WaitAnim(1.0f));
				}
			}
			break;
			case 3010: {
				alist.Add(new StopAnim(5079));
				
				// 오목이 된 돌에 차례로 효과를 보여준다
				if (omokResult != null) {
					// Same sequence as 3009, shown for the five that onReceive found for the AI.
					for (int i = 0 ; i < omokResult.omokPositions.size() ; i ++) {
						StonePoint p = omokResult.omokPositions.get(i);
						StonePoint effectPoint = stonePositions[p.x][p.y];
						
						GAnimation effectAnim = new GAnimation();
						effectAnim.Add(new VisibleAnim(5054 + i, true));
						effectAnim.Add(new SetPosAnim(5054 + i, GScreen.X(effectPoint.x - 8), GScreen.Y(effectPoint.y - 8)));
						effectAnim.Add(new PlaySoundAnim("sounds/effect/stone_2.wav"));
						alist.Add(effectAnim);
						alist.Add(new WaitAnim(0.3f));
					}
					
					GAnimation startAnims = new GAnimation();
					for (int i = 0 ; i < omokResult.omokPositions.size() ; i ++) {
						startAnims.Add(new StartAnim(5054 + i, Integer.valueOf(0)));
					}
					alist.Add(startAnims);
					alist.Add(new WaitAnim(1.0f));
				}
			}
			break;
			case 3013: {
				GAnimation alista = new GAnimation();				
				
				// Hides the ticker and parks the marker and effect images off-screen, stopping any
				// effects left from an earlier round.
				alista.Add(new VisibleAnim(200023, false));
				alista.Add(new VisibleAnim(200024, false));
				alista.Add(new SetPosAnim(5053, GScreen.X(-100.0f), GScreen.Y(-100.0f)));
				for (int i = 0 ; i < 6 ; i ++) {
					alista.Add(new SetPosAnim(5054 + i, GScreen.X(-100.0f), GScreen.Y(-100.0f)));
				}
				for (int i = 0 ; i < 6 ; i ++) {
					alista.Add(new StopAnim(5054 + i));
				}
				alist.Add(alista);
			}
			break;
			case 3015: {
				// A last position of -1 means no stone has been placed yet, so the marker is
				// parked off-screen.
				if (OmokBoardInfo.getInstance().getLastPosition().x > -1 && OmokBoardInfo.getInstance().getLastPosition().y > -1)
				{
					StonePoint lastPoint = stonePositions[OmokBoardInfo.getInstance().getLastPosition().x ][OmokBoardInfo.getInstance().getLastPosition().y];
				
					alist.Add(new SetPosAnim(5053, GScreen.X(lastPoint.x - 8), GScreen.Y(lastPoint.y - 8)));
				}
				else
				{
					alist.Add(new SetPosAnim(5053, GScreen.X(-100.0f), GScreen.Y(-100.0f)));
				}
				
				alist.Add(new SetStrAnim(5077, "남은알 " + alcount));

			}
			break;
			case 3021: {
				
				alist = new GAnimationList();				
				alist.Add(new WaitAnim(0.5f));				

				alist.Add(new PlaySoundAnim("sounds/effect/ticker.ogg", false, 0.2f));
				alist.Add(new VisibleAnim(200023, 200024, true));
				alist.Add(new SetStrAnim(200024, main.tickerMessage));
				// The text is already captured in SetStrAnim, so clearing it here makes each
				// message show once.
				main.tickerMessage = "";
				alist.Add(new RunAnimAnim(200024, Anims.showHottimeMessage(0.5f)));
				alist.Add(new WaitAnim(2.5f));
				alist.Add(new RunAnimAnim(200024, Anims.hideHottimeMessage(0.5f, main.window.GetControl(200023), main.window.GetControl(200024))));
				alist.Add(new WaitAnim(0.5f));
			}
			break;
			case 3027: {
				if (main.myInfo.tempQuestionItemIdx == 0) {
					// Item 0 grants one more stone.
					alcount++;
					alist.Add(new SetStrAnim(5077, "남은알 " + alcount));
				}
				else if (main.myInfo.tempQuestionItemIdx == 3) {
					// Items 3 and 4 restart the timer from getQuestionTimerWaitTime, truncated,
					// plus 10 or 20; for example, 12.7 with item 3 gives 22, so 22000 ms and a
					// 22.0 bar. questiontime on the question itself is overwritten.
					main.cancelQuestionTimer(false);
					
					main.myInfo.currentQuestion.questiontime = (int)(main.getQuestionTimerWaitTime()) + 10;
					main.startQuestionTimer(main.myInfo.currentQuestion.questiontime * 1000);
					alist.Add(new StartAnim(5079, Float.valueOf(main.myInfo.currentQuestion.questiontime * 1.0f)));			
				}
				else if (main.myInfo.tempQuestionItemIdx == 4) {
					main.cancelQuestionTimer(false);
					
					main.myInfo.currentQuestion.questiontime = (int)(main.getQuestionTimerWaitTime()) + 20;
					main.startQuestionTimer(main.myInfo.currentQuestion.questiontime * 1000);
					alist.Add(new StartAnim(5079, Float.valueOf(main.myInfo.currentQuestion.questiontime * 1.0f)));
				}
			}
			break;
			case 3041: {
				alist.Add(new WaitAnim(1.0f));
			}
			break;
			default: {
			}
		}
		return alist;
	}

	private void scrollMove(final int x)
	{
		// View.post queues smoothScrollTo to run on the UI thread instead of calling it directly.
		hScroll.post(new Runnable()
		{
			@Override
			public void run()
			{				
				hScroll.smoothScrollTo(x, 0);
			}
		});
	}

	private void addForbiddenPoints() {
		LogUtil.debug("################# clearForbiddenPoints addForbiddenPoints");
		
		// The result is kept in stateResult so clearForbiddenPoints can undo these markers.
		// Three-three points get image 3, four-four points image 4 and overlines image 5, each
		// with touch disabled.
		stateResult = SamSamCheckerNew.getInstance().FindForbiddenPointsNew();
		
		int i = 0;
		
		for (i = 0 ; i < stateResult.samsamPoints.size() ; i ++) {
			// 33일때
			StonePoint p = stateResult.samsamPoints.get(i);
			
			LogUtil.debug("################# clearForbiddenPoints addForbiddenPoints samsamPoints:" + p);
			
			GOmokStone tempStone = OmokBoardInfo.getInstance().getStonePointMap().get(p);
			tempStone.setStone(3);
			tempStone.setEvent(false); //터치 막기
		}		
		
		for (i = 0 ; i < stateResult.sasaPoints.size() ; i ++) {
			// 44일때
			StonePoint p = stateResult.sasaPoints.get(i);
			
			LogUtil.debug("################# clearForbiddenPoints addForbiddenPoints sasaPoints:" + p);
			
			GOmokStone tempStone = OmokBoardInfo.getInstance().getStonePointMap().get(p);
			tempStone.setStone(4);
			tempStone.setEvent(false); //터치 막기
		}		
		
		
		for (i = 0 ; i < stateResult.overPoints.size() ; i ++) {
			// 장목일때
			StonePoint p = stateResult.overPoints.get(i);
			
			LogUtil.debug("################# clearForbiddenPoints addForbiddenPoints overPoints:" + p);
			
			GOmokStone tempStone = OmokBoardInfo.getInstance().getStonePointMap().get(p);
			tempStone.setStone(5);
			tempStone.setEvent(false); //터치 막기
		}				
	}
	
	private void clearForbiddenPoints() {
		LogUtil.debug("################# clearForbiddenPoints call stateResult:" + stateResult);
		// Resets each point in allPoints to image 0 and re-enables touch, then nulls stateResult
		// so a repeated call does nothing.
		if (stateResult != null)
		{
			LogUtil.debug("################# clearForbiddenPoints call stateResult.allPoints.size():" + stateResult.allPoints.size());
			for (int i = 0 ; i < stateResult.allPoints.size() ; i ++) {
				StonePoint p = stateResult.allPoints.get(i);
				
				LogUtil.debug("################# clearForbiddenPoints stonePoint:" + p);
				
				GOmokStone tempStone = OmokBoardInfo.getInstance().getStonePointMap().get(p);
				tempStone.setStone(0);
				tempStone.setEvent(true);
			}
			
			stateResult = null;
		}
	}

	@Override
	public void onReceivePrev(int x, int y) {

	}	
	
	/***
	 * 오목 인공지능이 받았을때 쓰이는 메소드
	 */
	@Override
	public void onReceive() {
		// 받은 마지막 위치가져오기
		StonePoint comPoint = OmokBoardInfo.getInstance().getOtherPosition();				
		
		// comPoint is the AI's chosen move before any substitution below.
		LogUtil.debug("################# onReceive comPoint:" + comPoint);
		
		// 적의 돌 계산
		boolean isComFive = false;
		boolean isComFour = false;
		
		int aiStone;
		char aiStoneChar;
		
		boolean isUserOpenSam = false;	
		// 5목 체크		
				
		if (main.myInfo.currentQuestion.isFirst())
		{
			// The AI's codes are the opposite of the user's: 1 and 'O' when the user moves first,
			// else 0 and 'X'.
			aiStone = 1;
		}
		else
		{
			aiStone = 0;
		}
		
		if (main.myInfo.currentQuestion.isFirst())
		{
			aiStoneChar = 'O';
		}
		else
		{
			aiStoneChar = 'X';
		}		
		
		// The five check uses the AI's original move. A swap happens only when it found no five,
		// so isOmok stays valid for the final phase choice.
		omokResult = SamSamCheckerNew.getInstance().IsFiveNew(comPoint.x, comPoint.y, aiStone);
		isComFive = omokResult.isOmok;	
		
		
		LogUtil.debug("################# onReceive isComFive:" + isComFive);
		
		
		if (isComFive == false) {
			boolean isUserFour = false;
						
			int userStone;
			char user;
			
			if (main.myInfo.currentQuestion.isFirst())
			{
				userStone = 0;
			}
			else
			{
				userStone = 1;
			}
			
			if (main.myInfo.currentQuestion.isFirst())
			{
				user = 'X';
			}
			else
			{
				user = 'O';
			}
			
			// p is the user's last stone, tested in four directions for a four. checkFour keeps
			// the first hit, whose point becomes the blocking cell.
			StonePoint p = OmokBoardInfo.getInstance().getLastPosition();
			
			// 사4가 있는지 검사
			FourCheckResult checkFour = null;
			for(int i = 1 ; i <= 4 ; i ++) {
				checkFour = SamSamCheckerNew.getInstance().IsFourAi(p.x, p.y, userStone, i);
				
				if(checkFour.isFour){
					isUserFour = true;
					break;
				}
			}
			
			// The user's stone is written into the grid before the forbidden-point search below.
			SamSamCheckerNew.getInstance().SetStone(p.x, p.y, user);
			
			OmokStateResult userSasaResult = null;
			
			// When the user plays white, the resulting allPoints list is used to veto a blocking
			// move onto one of those points.
			if (main.myInfo.currentQuestion.isFirst() == false) {
				userSasaResult = SamSamCheckerNew.getInstance().FindForbiddenPointsNew();			
			}
			
			LogUtil.debug("################# onReceive isUserFour:" + isUserFour);
			
			// 사있고 뚫리냐 알아본다
			if (isUserFour) {
				// 막을 자리가 금수 자리인지 알아본다
				boolean isChange = true;
				
				// With no veto list, for example when the user plays black, the block is always
				// taken.
				if(userSasaResult != null){
					for (int j = 0 ; j < userSasaResult.allPoints.size() ; j ++) {
						StonePoint temp = userSasaResult.allPoints.get(j);
						
						if (checkFour.point.equals(temp)){
							isChange = false;
							break;
						}
					}
				}								
								
				// 막는 자리로 바꾼다
				if (isChange)
				{
					// The swap undoes the AI's recorded move with initPos, clears its grid cell
					// with '.', and records the blocking point with setNewPos.
					omokAi.initPos(comPoint.x, comPoint.y);			
					
					SamSamCheckerNew.getInstance().SetStone(comPoint.x, comPoint.y, '.');
					
					comPoint = checkFour.point;				
					omokAi.setNewPos(comPoint.x, comPoint.y);
				}
			}			
			else {
				// 사4가 있는지 검사
				
				for(int i = 1 ; i <= 4 ; i ++) {
					// The user's open three is looked for only when the AI's own move makes no
					// four.
					FourCheckResult checkComFour2 = SamSamCheckerNew.getInstance().IsFourAi(comPoint.x, comPoint.y, aiStone, i);
					
					if(checkComFour2.isFour){
						isComFour = true;
						break;
					}
				}
				
				LogUtil.debug("################# onReceive isComFour:" + isComFour);
				
				if(isComFour == false){
					// 사4가 없을때만 삼삼 검사를 한다.
					
					// 상대돌을 일단 놓는다
					if (main.myInfo.currentQuestion.isAiSamsam())
					{
						// With isAiSamsam, the AI stone is already in the grid during the
						// open-three scan; otherwise the scan runs without it.
						SamSamCheckerNew.getInstance().SetStone(comPoint.x, comPoint.y, aiStoneChar);
					}
					
					// 유저의 열린 삼을 체크한다
					SamCheckResult2 checkUserSam2 = isUserSam(userStone, user);
					
					if (checkUserSam2 != null && checkUserSam2.isSam)
					{
						isUserOpenSam = true;
					}
					
					LogUtil.debug("################# onReceive isUserOpenSam:" + isUserOpenSam);
					
					
					// 상대돌을 판에 놓는다
					SamSamCheckerNew.getInstance().SetStone(p.x, p.y, user);
					if(isUserOpenSam){
						boolean isChange = true;
						// 막을 자리가 금수 자리인지 알아본다
						if(userSasaResult != null){
							for (int j = 0 ; j < userSasaResult.allPoints.size() ; j ++) {
								StonePoint temp = userSasaResult.allPoints.get(j);
								
								// The same veto as for a four: the block is skipped when samPoint
								// is in the list.
								if (checkUserSam2.samPoint.equals(temp)){
									isChange = false;
									break;
								}
							}																
						}
						
						LogUtil.debug("################# onReceive isChange:" + isChange);
						
						// 막는 자리로 바꾼다
						if (isChange)
						{
							omokAi.initPos(comPoint.x, comPoint.y);			
							
							SamSamCheckerNew.getInstance().SetStone(comPoint.x, comPoint.y, '.');
							
							comPoint = checkUserSam2.samPoint;				
							omokAi.setNewPos(comPoint.x, comPoint.y);
						}
					}
				}										
			}						
		}
		// The final comPoint, original or substituted, goes onto the display board and is scrolled
		// into view as in 3035.
		OmokBoardInfo.getInstance().touchProcessQuestion(comPoint.x, comPoint.y);	
		
		// 마지막 선수가 잘보이도록 스크롤				
		StonePoint point = stonePositions[comPoint.x][comPoint.y];
		
		int realX = (int)GScreen.X(point.x);
		float scrollX = hScroll.getScrollX();
		
		LogUtil.debug("################# onReceive scrollX:" + scrollX);
		LogUtil.debug("################# onReceive point x:" + point.x);
		LogUtil.debug("################# onReceive point realX:" + realX);
		
		if (realX < scrollX) {
			scrollMove(realX);
		}
		if (realX > GScreen.width + scrollX) {
			scrollMove(realX - GScreen.width + (int)GScreen.X(60.0f));
		}

		main.ChangePhaseOnlyAnimation(3015);
		
		
		// Written after any '.' clear so the grid holds the move actually played, before forbidden
		// points are recomputed from it.
		SamSamCheckerNew.getInstance().SetStone(comPoint.x, comPoint.y, aiStoneChar);
		
		if (main.myInfo.currentQuestion.isFirst())
		{
			addForbiddenPoints();
		}
		
		// 오목검사				
		if (omokResult.isOmok) {
			// 패배
			main.ChangePhase(3010);
		} else {																		
			// If the AI's original move made five, the round fails in 3010; otherwise input
			// resumes in 3004.
			main.ChangePhase(3004);					
		}		
	}
	
	private SamCheckResult2 isUserSam(int color, char stone) {
		
		// Scans rows y and columns x for cells holding the user's character, testing four
		// directions for an open three, and returns the first hit. The stone is written back after
		// each cell's checks. With no user stones it returns null; otherwise it returns the last
		// non-sam result, so callers must test isSam.
		SamCheckResult2 checkUserSam2 = null;
		
		for (int y = 0 ; y < 15 ; y ++) {
			for (int x = 0 ; x < 15 ; x ++) {
				
				// 유저의 돌알이 맞다면
				if (SamSamCheckerNew.getInstance().getStone(x, y) == stone) {
					LogUtil.debug("############# isUserSam x:" + x + " , y:" + y);
					for(int i = 1 ; i <= 4 ; i ++) {
						checkUserSam2 = SamSamCheckerNew.getInstance().IsOpenThreeAi(x, y, color, i);
						
						if (checkUserSam2.isSam)
						{
							LogUtil.debug("############# isUserSam ok x:" + x + " , y:" + y);
							SamSamCheckerNew.getInstance().SetStone(x, y, stone);
							return checkUserSam2;
						}
					}
					
					SamSamCheckerNew.getInstance().SetStone(x, y, stone);
				}
			}
		}
		
		return checkUserSam2;				
	}
}
