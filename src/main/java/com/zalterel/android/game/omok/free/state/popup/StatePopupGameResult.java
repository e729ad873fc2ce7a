/*
 * Shows the end-of-game result popup: a result icon, win, loss and streak counts, the level-score
 * change, the level and a progress bar, a rematch question, a countdown number (5060) and buttons
 * 6 and 7. CreateWindow fills these from main.getMyInfo() and records when the popup opened.
 * CreateAnimation reacts to phases. Phase 1 and phase 3031 start the 10-second result timer,
 * except in mode 1. Phases 1, 3031, 3032 and 3033 then move to 3034, which animates a level
 * change. ProcessGUIEvent sends rematch or leave requests, depending on game mode and connection,
 * or goes back two states to phase 3.
 */
package com.zalterel.android.game.omok.free.state.popup;

import com.zalterel.android.game.omok.animation.Anims;
import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;
import com.zalterel.util.Util;

import java.util.Random;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimation;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.action.PlaySoundAnim;
import ss.pchj.glib.action.RunAnimAnim;
import ss.pchj.glib.action.SetIntAnim;
import ss.pchj.glib.action.SetStrAnim;
import ss.pchj.glib.action.VisibleAnim;
import ss.pchj.glib.action.WaitAnim;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GProgress;
import ss.pchj.utils.LogUtil;

public class StatePopupGameResult extends State{
	
	/**
	 * Set in CreateWindow; ProcessGUIEvent subtracts it from the click time to fill
	 * main.tempGameResultWaitingTime.
	 */
	private long popupOpenTime = 0L; // 팝업오픈 시간
	
	@Override
	public GWindow CreateWindow(int currentPhase) {
		GWindow window = new GWindow();
		window.setFull(false);
		window.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0.f));
		window.AddImage(8, "images/loading/common/blackmask70");
		window.AddStart(0.5f, 0.5f, 578, 703,"images/loading/omokgame/resultpopup/background");
		
		window.AddImageArr(48, 244, 42, 238,-1, CRes.resultIcons, main.getMyInfo().getGameResult());

		// Mode 1 shows the single-play counts, a fixed zero streak and a zero score with the
		// non-negative mark.
		if(GameApplication.getInstance().getGameMode() == 1){
			window.AddLabel(279, 514, 65, 105, -1, "" + main.getMyInfo().singlewin + "승", false, CRes.styleGameResultWinCount);
			window.AddLabel(279, 514, 118, 158, -1, "" + main.getMyInfo().singlelose + "패", false, CRes.styleGameResultWinCount);
			window.AddLabel(330, 440, 173, 213, -1, "0", false, CRes.styleGameResultContinueWinCount);
			
			window.AddImageArr(341, 368, 281, 307, -1, CRes.scoreMark, 0);
			
			window.AddLabel(214, 504, 272, 312, -1, "" + Util.getMoneyPattern(0L) + "기력", false, CRes.styleGameResultLevelScore);
		}else{
			window.AddLabel(279, 514, 65, 105, -1, "" + main.getMyInfo().totalwin + "승", false, CRes.styleGameResultWinCount);
			window.AddLabel(279, 514, 118, 158, -1, "" + main.getMyInfo().totallose + "패", false, CRes.styleGameResultWinCount);
			window.AddLabel(330, 440, 173, 213, -1, "" + main.getMyInfo().successivevictories, false, CRes.styleGameResultContinueWinCount);
			
			// For example, 1200 before and 1150 now gives -50, which shows mark 1 and the text 50
			// through Math.abs.
			int gainLevelScore = main.getMyInfo().levelscore - main.getMyInfo().levelscoreprev;
			if(gainLevelScore >= 0 ){
				window.AddImageArr(341, 368, 281, 307, -1, CRes.scoreMark, 0);
			}else{
				window.AddImageArr(341, 368, 281, 307, -1, CRes.scoreMark, 1);
			}
			
			window.AddLabel(214, 504, 272, 312, -1, "" + Util.getMoneyPattern(Math.abs(gainLevelScore)) + "기력", false, CRes.styleGameResultLevelScore);
		}
		
		window.AddImageArr(84, 148, 347, 380,5062, CRes.levelTextList1, main.getMyInfo().level);
		
		GProgress progressbar = window.AddProgress(164, 410, 353, 372,-1, "images/loading/omokgame/resultpopup/bar");
		progressbar.setLevel(main.getMyInfo().leveluppercent);
		
		window.AddLabel(61, 518, 417, 564, 5061, "재대결 하시겠습니까?", false, CRes.styleGameResultMessage);
		
		// Number 5060 starts at 10, and a click on it is handled like button 7.
		window.AddNumber(84, 158, 596, 629,5060, GBase.GAlign.Center, "10", CRes.gameResultNumber, 37.f,33.f,0.f);
		
		window.AddClickButton(249, 385, 583, 664,6, "images/loading/omokgame/resultpopup/button_0", GClickButton.ButtonAction.DownScale);
		window.AddClickButton(391, 527, 583, 664,7, "images/loading/omokgame/resultpopup/button_1", GClickButton.ButtonAction.DownScale);
		
		window.AddEnd();
		
		// Taken after the window is built, so the measured waiting time starts when the controls
		// exist.
		popupOpenTime = System.currentTimeMillis();
		
		return window;
	}

	@Override
	public GAnimationList CreateAnimation(int currentPhase,
			int oldSubPhase, int oldPhase) {
		GAnimationList alist = new GAnimationList();
		LogUtil.debug("############ main.getMyInfo().level:" + main.getMyInfo().level);
		LogUtil.debug("############ main.getMyInfo().levelprev:" + main.getMyInfo().levelprev);

		switch(currentPhase){
		case 1:
			//재대결 요청 타이머 동작
			if(GameApplication.getInstance().getGameMode() != 1) {
				main.startGameResultTimer(10000L);
			}
			
			// The animation moves on to phase 3034, where the level change is shown.
			main.ChangePhaseOnlyAnimation(3034);
			break;
		case 3014:
			// Both buttons are hidden while the other player's answer is awaited; ProcessGUIEvent
			// also ignores clicks in phase 3014.
			alist.Add(new VisibleAnim(6, false));
			alist.Add(new VisibleAnim(7, false));
			alist.Add(new SetStrAnim(5061, "상대방의 응답을 기다리는 중입니다.!!!"));
			break;
		case 3031: // 하트부족으로 인한 재대결 요청 불가 상태 처리
			// Only rematch button 6 is hidden, so button 7 still lets the player leave.
			alist.Add(new VisibleAnim(6, false));
			alist.Add(new SetStrAnim(5061, "하트가 부족해서 재대결을 할 수 없습니다."));
			
			if(GameApplication.getInstance().getGameMode() != 1) {
				main.startGameResultTimer(10000L);
			}
			
			main.ChangePhaseOnlyAnimation(3034);
			break;
		case 3032: // 현재 유저의 접속상태를 확인하지 못해서 재대결 요청을 보내지 못하는 경우
			// Unlike 3031, no timer is started here.
			alist.Add(new VisibleAnim(6, false));
			alist.Add(new SetStrAnim(5061, "서버와의 연결이 끊겼습니다.연결상태를 확인하고 다시 시작해주세요."));
			
			main.ChangePhaseOnlyAnimation(3034);
			break;
		case 3033:
			alist.Add(new VisibleAnim(6, false));
			alist.Add(new SetStrAnim(5061, "상대방이 서버와의 연결이 끊겼습니다.재대결을 할수 없습니다.!!"));
			
			main.ChangePhaseOnlyAnimation(3034);
			break;
		case 3034:
			if(GameApplication.getInstance().getGameMode() != 1){
				// On a level change, the previous level slides left for one second, then the new
				// level slides right for one second, each in its own GAnimation on control 5062.
				if(main.getMyInfo().levelprev != main.getMyInfo().level){
					alist.Add(new PlaySoundAnim("sounds/effect/snd_level_up.ogg"));
					
					GAnimation anims = new GAnimation();
					anims.Add(new SetIntAnim(5062, main.getMyInfo().levelprev));
					anims.Add(new RunAnimAnim(5062, Anims.leftMoveAnim(1.f)));
					anims.Add(new WaitAnim(1.f));
					alist.Add(anims);
					
					GAnimation anims1 = new GAnimation();
					anims1.Add(new SetIntAnim(5062, main.getMyInfo().level));
					anims1.Add(new RunAnimAnim(5062, Anims.rightMoveAnim(1.f)));
					anims1.Add(new WaitAnim(1.f));
					alist.Add(anims1);
				}
			}
			
			break;
		case 3036:
			// 버튼을 숨기고 응답 대기 메시지를 보인 채 1~3초 동안 대기한다
			alist.Add(new VisibleAnim(6, false));
			alist.Add(new VisibleAnim(7, false));
			alist.Add(new SetStrAnim(5061, "상대방의 응답을 기다리는 중입니다.!!!"));

			Random ran = new Random();
			// nextInt(3)+1 gives a wait of 1, 2 or 3 seconds.
			alist.Add(new WaitAnim(ran.nextInt(3)+1));
			break;
		default:
			break;
		}   
		
		return alist;
	}

	@Override
	public void ProcessGUIEvent(int id) {
		if(main.getWinManager().isDone()){
			// In 3014 a request has already been sent, so every click is ignored until the phase
			// changes.
			if(main.getPhase() == 3014){
				return;
			}
			// In 3036 any click ends the wait: the timer is cancelled, the popup is restored away,
			// a refusal ticker is set and phase 3021 is entered.
			if(main.getPhase() == 3036){
				main.cancelGameResultTimer(); 
				main.RestoreState(false); 
				main.tickerMessage = "상대방이 재경기 요청을 거절했습니다.!!!"; 
				main.ChangePhase(3021); 
				return;
			}
			
			if(id == 6){
				main.cancelGameResultTimer();
				// Modes 2 and 3 send request 1003. The only exception is disconnect mode with no
				// connection, which goes to 3036 instead.
				if(GameApplication.getInstance().getGameMode() == 3 || GameApplication.getInstance().getGameMode() == 2){
					if(GameApplication.getInstance().isDisconnectMode()){
						if(main.getGameClient().isConnect()){
							// Milliseconds since the popup opened; for example, opened at 5000 and
							// clicked at 8200 gives 3200.
							main.tempGameResultWaitingTime = System.currentTimeMillis() - popupOpenTime;
							
							main.setCurrentSendType(1003); 
							main.getGameClient().sendData(main.getCurrentSendType()); 
							main.ChangePhase(3014); 
						}else{
							//로비서버 재접속 실패 메시지처리.
							main.ChangePhase(3036); 
						}
					}else{
						main.tempGameResultWaitingTime = System.currentTimeMillis() - popupOpenTime;
						
						main.setCurrentSendType(1003); 
						main.getGameClient().sendData(main.getCurrentSendType()); 
						main.ChangePhase(3014); 
					}
				}else{
					// Other modes do not ask the server; they restore one state and enter phase
					// 3013.
					main.RestoreState(false);
					main.ChangePhase(3013);
				}
			}else if(id == 7 || id == 5060){
				main.cancelGameResultTimer();
				// Mode 3 sends 1004 and mode 2 sends 1014, each only when connected. Otherwise,
				// and in other modes, two RestoreState calls precede animation phase 3.
				if(GameApplication.getInstance().getGameMode() == 3){
					if(main.isOtherDisconnection){
						// The flag is cleared before leaving, so a later result popup does not see
						// it.
						main.isOtherDisconnection = false;
						main.RestoreState(false);
						main.RestoreState(false);
						main.ChangePhaseOnlyAnimation(3);
					}else{
						if(main.getGameClient().isConnect()){
							//로비서버 재접속
							main.setCurrentSendType(1004);
							main.getGameClient().sendData(main.getCurrentSendType());
							main.ChangePhase(3014);
						}else{
							//로비서버 재접속 실패 메시지처리.
							main.RestoreState(false);
							main.RestoreState(false);
							main.ChangePhaseOnlyAnimation(3);
						}
					}
				}else if(GameApplication.getInstance().getGameMode() == 2){
					if(main.getGameClient().isConnect()){
						//로비서버 재접속
						main.setCurrentSendType(1014);
						main.getGameClient().sendData(main.getCurrentSendType());
						main.ChangePhase(3014);
					}else{
						//로비서버 재접속 실패 메시지처리.
						main.RestoreState(false);
						main.RestoreState(false);
						main.ChangePhaseOnlyAnimation(3);
					}
				}else{
					main.RestoreState(false);
					main.RestoreState(false);
					main.ChangePhaseOnlyAnimation(3);
				}
			}
		}
	}

	@Override
	public void RefreshState() {}


}
