/*
 * Runs one omok match as a phase machine. CreateWindow builds a 19-by-19 grid of stone controls
 * inside a horizontal scroll, plus info panels, buttons, a retry popup and a ticker.
 * CreateAnimation returns the visual steps for each phase. ProcessGUIEvent reacts to control
 * events and then advances the current phase once the window animation reports done. The player's
 * taps are handled in phase 3004, and the opponent's moves arrive through onReceive from the
 * OmokAI built with this object as its receiver. Board state is shared through the OmokBoardInfo
 * and SamSamCheckerNew singletons, and results are written to main's player info before
 * gameResultProcess reports them for the current game mode.
 */
package com.zalterel.android.game.omok.free.state;

import android.graphics.drawable.Drawable;

import com.zalterel.android.game.omok.animation.Anims;
import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.ai.FiveStoneResult;
import com.zalterel.android.game.omok.free.ai.OmokAI;
import com.zalterel.android.game.omok.free.ai.OmokAiReceiver;
import com.zalterel.android.game.omok.free.ai.OmokBoardInfo;
import com.zalterel.android.game.omok.free.ai.SamSamChecker;
import com.zalterel.android.game.omok.free.ai.SamSamCheckerNew;
import com.zalterel.android.game.omok.free.ai.StonePoint;
import com.zalterel.android.game.omok.free.info.CRes;

import java.util.ArrayList;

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
 * Game screen state that is also the OmokAiReceiver the AI reports to, through onReceive and
 * onReceivePrev.
 */
public class StateGame extends State implements OmokAiReceiver {

    /**
     * The scrollable board area. CreateWindow assigns it and scrollMove reads it, so CreateWindow
     * must run before any move is shown.
     */
    private GHScroll hScroll;
    /**
     * Top-left design coordinates of each cell, indexed [column][row] from 0 to 18. For example,
     * cell [2][7] holds (29 + 2 * 60, 55 + 7 * 60) = (149, 475). The last-stone marker, the win
     * effects and onReceive's scrolling are all placed from these values.
     */
    private StonePoint[][] stonePositions;
    /**
     * Result of the latest five-in-a-row check, for either side. The 3009 and 3010 animations read
     * its positions, and phase 3013 sets it back to null so a new game starts without old effects.
     */
    private FiveStoneResult omokResult;
    /**
     * Cells currently marked by addSamSamStone, kept so clearSamSamStone can restore exactly those
     * controls. It stays null until the first opponent move is received.
     */
    private ArrayList<StonePoint> samsamPoints;
    /**
     * Engine that plays the opponent. In mode 3 it stays null until phase 3024 or 3025 creates it,
     * so every other use first checks that the mode is not 3.
     */
    private OmokAI omokAi;

    /**
     * Set when the 3019 popup animation is built and cleared by a popup control event or by phase
     * 3016. While it is true, the event stage of ProcessGUIEvent only looks at the popup's three
     * controls.
     */
    private boolean isShowRetryPopup;

    /**
     * Works in two stages: first the event itself, chosen by popup state, the waiting phase and
     * the event id, then the current phase's step in the switch. Most phase steps wait for
     * getWinManager().isDone() before changing phase. The switch also runs after popup events.
     * Only the waiting branch for 3023 returns before the switch.
     */
    @Override
    public void ProcessGUIEvent(int eventId) {

        //재시작 팝업
        if (isShowRetryPopup) {

            // 5045 is the popup's left button and sends type 1009. The right button 5046 and the
            // popup's number control 5047 both send type 1010. The flag is cleared first, so the
            // next event goes to the normal handlers again.
            if (eventId == 5045) {

                isShowRetryPopup = false;

                main.ChangePhaseOnlyAnimation(3020);
                main.setCurrentSendType(1009);
                main.getGameClient().sendData(main.getCurrentSendType());

            } else if (eventId == 5046 || eventId == 5047) {

                isShowRetryPopup = false;

                main.ChangePhaseOnlyAnimation(3020);
                main.setCurrentSendType(1010);
                main.getGameClient().sendData(main.getCurrentSendType());

            }

        } else {

            // While waiting in 3023, only the room-out button 5067 (made visible by the 3023
            // animation) is acted on: it sends type 1020 and moves to phase 997. The return skips
            // the switch, so case 3023 below runs only while the popup is showing.
            if( main.getPhase() == 3023 ){

                //대기 중 나가기 버튼
                if( 5067 == eventId && 997 != main.getPhase() ){

                    main.setCurrentSendType(1020);
                    main.getGameClient().sendData(main.getCurrentSendType());
                    main.ChangePhase(997);
                }

                return;
            }


            // 5031 is the on_button and 5033 the off_button inside panel 5032. The 3017 animation
            // hides 5031 and shows the panel; 3018 reverses this.
            if( 5031 == eventId ){
                main.ChangePhaseOnlyAnimation(3017);

            }else if( 5033 == eventId ){
                main.ChangePhaseOnlyAnimation(3018);
            }else if( -5034 == eventId ){


                // The negative id of the give-up button only picks a refusal text, checked in this
                // order: mode 1 (which the text calls single play), not this side's turn, fewer
                // than 10 stones. The 3004 animation enables 5034 under the opposite conditions.
                if ( GameApplication.getInstance().getGameMode() == 1 ) {
                    main.tickerMessage = "기권은\n멀티플레이 에서만 지원합니다.!!!";
                } else if (main.getPhase() != 3004) {
                    main.tickerMessage = "기권은 내차례 일때만 할 수 있습니다.!!!";
                } else if (OmokBoardInfo.getInstance().getCurrentStoneCount() < 10) {
                    main.tickerMessage = "기권은 10수 이후에 할수 있습니다.!!!";
                }

                // The ticker plays only when a text was chosen. If no condition matched, the field
                // is still null or the empty string that the 3021 animation leaves after use, and
                // nothing is shown.
                if (main.tickerMessage != null && main.tickerMessage.length() > 0) {
                    main.ChangePhaseOnlyAnimation(3021);
                }

            }else if( 5034 == eventId ){

                // Giving up is recorded as a loss (result 1) after the turn timer stops and the
                // marks are cleared. With the connection lost in disconnect mode, only the local
                // result is set. Otherwise the loss is counted unless the game is secret, and the
                // loser is marked to move first next game, as in phases 3009 and 3010.
                // gameResultProcess receives true, the same value phase 3011 passes.
                main.cancelMyTurnTimer();
                clearSamSamStone();

                if(GameApplication.getInstance().isDisconnectMode() && !main.getGameClient().isConnect()){

                    main.getMyInfo().setGameResult(1);
                    gameResultProcess(true);

                }else{

                    if (!GameApplication.getInstance().isSecretGame()) {
                        main.getMyInfo().totallose++;
                    }
                    main.getMyInfo().setGameResult(1);
                    main.getMyInfo().setFirst(true);

                    main.getOtherInfo().setGameResult(0);
                    main.getOtherInfo().setFirst(false);

                    main.window.SetActive(5034,false);
                    gameResultProcess(true);

                }

            }else if( -5035 == eventId ){
                LogUtil.debug("########### main.getPhase():"+main.getPhase());
                // Same refusal order as give-up, plus a check on retryRequestCount. Phase 3013
                // sets that count to 3 and each 5035 press lowers it, so after three requests the
                // next press is refused here.
                if( GameApplication.getInstance().getGameMode() == 1 ){
                    main.tickerMessage = "재시작(무승부)요청은\n멀티플레이 에서만 지원합니다.!!!";
                }else if( main.getPhase() != 3004 ) {
                    main.tickerMessage = "재시작(무승부)요청은 내차례 일때만 할 수 있습니다.!!!";
                }else if( OmokBoardInfo.getInstance().getCurrentStoneCount() < 10 ){
                    main.tickerMessage = "재시작(무승부)요청은 10수 이후에 할수 있습니다.!!!";
                }else if( main.getMyInfo().retryRequestCount <= 0 ){
                    main.tickerMessage = "재시작(무승부)요청은 한경기당 \n최대 3번 요청 할수 있습니다.!!!";
                }

                if (main.tickerMessage != null && main.tickerMessage.length() > 0) {
                    main.ChangePhaseOnlyAnimation(3021);
                }


            }else if( 5035 == eventId ){
                // In any mode other than 1 the request goes out as send type 1007. In every mode
                // the button is then deactivated, the info panel closed and one request spent.
                if (GameApplication.getInstance().getGameMode() == 2)  {

                    main.setCurrentSendType(1007);
                    main.getGameClient().sendData(main.getCurrentSendType());
                }else if(GameApplication.getInstance().getGameMode() != 1){

                    main.setCurrentSendType(1007);
                    main.getGameClient().sendData(main.getCurrentSendType());
                }

                main.window.SetActive(5035,false);
                main.ChangePhaseOnlyAnimation(3018);
                // The 3004 animation enables 5035 only while this count is above zero. Starting
                // from 3, the button therefore stays inactive after the third request.
                main.getMyInfo().retryRequestCount--;

            }else if( -5036 == eventId ){

                // Refusal order for undo: mode 1 first, then no undo items left (store message).
                // If items remain: not this side's turn, the one use for this game already taken,
                // or fewer than 4 stones. These mirror the conditions under which the 3004
                // animation enables 5036.
                if ( GameApplication.getInstance().getGameMode() == 1 ) {
                    main.tickerMessage = "싱글플레이 에서는\n한수물리기를 지원하지 않습니다!!!";
                } else if( main.getMyInfo().undocount > 0 ){
                    if (main.getPhase() != 3004) {
                        main.tickerMessage = "한수물리기는 내차례 일때만 할 수 있습니다.!!!";
                    } else if( !main.getMyInfo().isUndoUse){
                        main.tickerMessage = "한수물리기는 한경기에 \n 1번만 사용할 수 있습니다.!!!";
                    }else if( OmokBoardInfo.getInstance().getCurrentStoneCount() < 4 ){
                        main.tickerMessage = "한수물리기는 4수 이후에 할수 있습니다.!!!";
                    }
                }else{
                    main.tickerMessage = "보유하신 한수물리기가 없습니다.\n상점에서 구매해주세요";
                }

                if (main.tickerMessage != null && main.tickerMessage.length() > 0) {
                    main.ChangePhaseOnlyAnimation(3021);
                }


            }else if( 5036 == eventId ){

                // Undo sends type 1006 outside mode 1, marks this game's undo as used, then rolls
                // back the board, the SamSamCheckerNew state and, where the AI exists (any mode
                // but 3), the AI's state. The 3015 animation runs afterwards, so the last-stone
                // marker moves to whatever the rolled-back board reports as last.
                if(GameApplication.getInstance().getGameMode() == 2){
                    main.setCurrentSendType(1006);
                    main.getGameClient().sendData(main.getCurrentSendType());
                }else if( GameApplication.getInstance().getGameMode() != 1 ){
                    main.setCurrentSendType(1006);
                    main.getGameClient().sendData(main.getCurrentSendType());
                }

                main.window.SetActive(5036,false);
                main.ChangePhaseOnlyAnimation(3018);
                // True means the undo is still available; phase 3013 sets it back to true for each
                // new game.
                main.getMyInfo().isUndoUse = false;

                OmokBoardInfo.getInstance().undo();
                SamSamCheckerNew.getInstance().undo();
                if (GameApplication.getInstance().getGameMode() != 3) {
                    omokAi.undo();
                }

                main.ChangePhaseOnlyAnimation(3015);
            }

        }

        // 각 상태별 프로세스

        switch (main.getPhase()) {

            case 3003:

                // Both AIs are created here only in modes 1 and 2. In mode 3 omokAi stays unset, which
                // is why the later calls check the mode first; 3024 and 3025 create it when a mode 3
                // game goes on without its connection.
                if( main.getWinManager().isDone() ){

                    if (GameApplication.getInstance().getGameMode() == 1) {
                        omokAi = new OmokAI( 1, 2, StateGame.this, false, main.getMyInfo().level);
                    } else if (GameApplication.getInstance().getGameMode() == 2) {
                        omokAi = new OmokAI( 1, 10, StateGame.this, true, main.getMyInfo().level);
                    }


                    // Centres the board: the content is 1200 design units wide and the view 720,
                    // so an offset of (1200 - 720) / 2 = 240 shows the middle.
                    scrollMove((int) GScreen.X(240));

                    // The side marked first opens through 3005 into its own turn. Otherwise the
                    // opponent's opening move starts in 3007.
                    if (main.getMyInfo().isFirst()) {
                        main.ChangePhase(3005);
                    } else {
                        main.ChangePhase(3007);
                    }

                }


                break;

            case 3004: // ---------------------------------------------- 나의 턴

                if (main.getWinManager().isDone()) {

                    // CreateWindow gave the board cells ids 1000 to 1360, so only events in this
                    // range place a stone.
                    if( eventId >= 1000 && eventId <= 1361) {

                        // Any open info panel is closed as soon as a cell is tapped.
                        hideOtherInfo();

                        // Reverses the id numbering 1000 + nx * 19 + ny. For example, event 1045
                        // gives 45 / 19 = 2 and 45 % 19 = 7, which is column 2, row 7.
                        int omokTurnX = (eventId - 1000) / 19;
                        int omokTurnY = (eventId - 1000) % 19;

                        LogUtil.debug("######### omokturn x:"+omokTurnX+" , y:"+omokTurnY);

                        // The looked-up point and the scroll offset are only logged in this
                        // branch.
                        StonePoint point = stonePositions[ omokTurnX ][omokTurnY];

                        float scrollX = hScroll.getScrollX();

                        LogUtil.debug("################# MY_TURN scrollX:"+scrollX);
                        LogUtil.debug("################# MY_TURN point x:"+point.x);

                        // Places this side's stone. When the returned flag is false, nothing else
                        // happens: the phase stays 3004 and the player can tap again.
                        boolean isTurnChange = OmokBoardInfo.getInstance().touchProcess(omokTurnX, omokTurnY, main.getMyInfo().getAltype(),
                                main.getMyInfo().getAlImageIndex(),true);

                        if( isTurnChange ) {

                            //삼삼 이미지 제거.
                            clearSamSamStone();

                            // 비김 조건
                            if (OmokBoardInfo.getInstance().getCurrentStoneCount() >= 222) {
                                // Once 222 stones are on the board the game ends as a draw in
                                // 3012, before any five check. onReceive applies the same limit to
                                // opponent moves.
                                main.ChangePhase(3012);
                                return;
                            } else {
                                //오목 검사
                                omokResult = SamSamChecker
                                        .isFiveStoneNew(omokTurnX,
                                                omokTurnY,
                                                main.getMyInfo().getAltype(),
                                                OmokBoardInfo.getInstance()
                                                        .getBoardStates());

                                // Mode 3 reports each accepted move as type 1005, except when
                                // disconnect mode is on and the connection is gone. The send comes
                                // before the five check, so a winning move is reported too.
                                if( GameApplication.getInstance().getGameMode() == 3) {

                                    if (GameApplication.getInstance().isDisconnectMode()) {

                                        if (main.getGameClient().isConnect()) {
                                            main.setCurrentSendType(1005);
                                            main.getGameClient().sendData(main.getCurrentSendType());
                                        }

                                    } else {
                                        main.setCurrentSendType(1005);
                                        main.getGameClient().sendData(main.getCurrentSendType());
                                    }


                                    // On five in a row the turn timer stops, the last-stone marker
                                    // moves, the give-up-win flag is cleared and phase 3009 plays
                                    // the winning line.
                                    if (omokResult.isOmok) {
                                        //오목임.
                                        main.cancelMyTurnTimer();
                                        main.ChangePhaseOnlyAnimation(3015);
                                        main.isGiveupWin = false;
                                        main.ChangePhase(3009);
                                        return;

                                    } else {

                                        main.cancelMyTurnTimer();
                                        main.ChangePhaseOnlyAnimation(3015);

                                        // With the connection lost in disconnect mode, the
                                        // opponent's turn goes to 3024, where the local AI plays
                                        // it, instead of 3006.
                                        if (GameApplication.getInstance().isDisconnectMode()) {

                                            if (main.getGameClient().isConnect()) {
                                                main.ChangePhase(3006);
                                            } else {
                                                main.ChangePhase(3024);
                                            }

                                        } else {
                                            main.ChangePhase(3006);
                                        }

                                    }



                                } else if (GameApplication.getInstance().getGameMode() == 2) {

                                    // Mode 2 reports the move as type 1023 under the same
                                    // connection rule. onReceivePrev sends this same type.
                                    if (GameApplication.getInstance().isDisconnectMode()) {

                                        if (main.getGameClient().isConnect()) {
                                            main.setCurrentSendType(1023);
                                            main.getGameClient().sendData(main.getCurrentSendType());
                                        }

                                    } else {
                                        main.setCurrentSendType(1023);
                                        main.getGameClient().sendData(main.getCurrentSendType());
                                    }

                                    if (omokResult.isOmok) {
                                        //오목임.
                                        main.cancelMyTurnTimer();
                                        main.ChangePhaseOnlyAnimation(3015);
                                        main.isGiveupWin = false;
                                        main.ChangePhase(3009);
                                        return;

                                    } else {
                                        main.cancelMyTurnTimer();
                                        main.ChangePhaseOnlyAnimation(3015);
                                        main.ChangePhase(3006);
                                    }

                                } else {

                                    // The remaining modes, mode 1 among them, send nothing and
                                    // only choose the next phase.
                                    if (omokResult.isOmok) {
                                        //오목임.
                                        main.cancelMyTurnTimer();
                                        main.ChangePhaseOnlyAnimation(3015);
                                        main.isGiveupWin = false;
                                        main.ChangePhase(3009);

                                    } else {


                                        main.cancelMyTurnTimer();
                                        main.ChangePhaseOnlyAnimation(3015);
                                        main.ChangePhase(3006);
                                    }

                                }

                            }

                        }//End if( isTurnChange )


                    }

                }

                break;

            // Runs when this side opens: myFirstTempTouch is called with the opponent's image
            // index, then the turn starts in 3004.
            case 3005:

                if( main.getWinManager().isDone() ){
                    OmokBoardInfo.getInstance().myFirstTempTouch(main.getOtherInfo().getAlImageIndex());
                    main.ChangePhase(3004);
                }

                break;

            case 3006: // ------------------------------------------------ 상대의 턴


                // Outside mode 3 the AI is asked for its move, and 3008 then waits. The AI answers
                // through onReceive, the receiver passed when it was built.
                if (main.getWinManager().isDone()) {

                    // AI턴이 되었을때 발동

                    if (GameApplication.getInstance().getGameMode() != 3) {
                        omokAi.myTurn();
                    }

                    main.ChangePhase(3008);
                }

                break;

            // Like 3006, but for the opponent's opening move, requested through startFirstTurn.
            case 3007:

                if (main.getWinManager().isDone()) {

                    if (GameApplication.getInstance().getGameMode() != 3) {
                        omokAi.startFirstTurn();
                    }

                    main.ChangePhase(3008);
                }

                break;

            // Waiting phase: it only polls isDone() while the previous animation finishes, until
            // onReceive or another handler changes the phase.
            case 3008:

                main.getWinManager().isDone();

                break;

            case 3009: // --------------------------------------- 나의 승
                if (main.getWinManager().isDone()) {

                    //삼삼 이미지 제거.
                    clearSamSamStone();

                    // A win is result 0 and a loss result 1, as in 3010. The winner is marked not
                    // first, so the loser opens the next game. With the connection lost in
                    // disconnect mode, only the local result is set; the win count and turn order
                    // are left alone.
                    if( GameApplication.getInstance().isDisconnectMode() && !main.getGameClient().isConnect() ){

                        main.getMyInfo().setGameResult(0);
                        gameResultProcess(false);

                    }else {

                        if (!GameApplication.getInstance().isSecretGame()) {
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

            // Both 3010 and 3011 record a loss. gameResultProcess receives true only for 3011,
            // which in mode 3 picks send type 1008 and elsewhere is stored as isDummyGiveupLose.
            case 3010: // ---------------------------------------- 상대의 승
            case 3011:

                if (main.getWinManager().isDone()) {

                    //삼삼 이미지 제거.
                    clearSamSamStone();

                    if( GameApplication.getInstance().isDisconnectMode() && !main.getGameClient().isConnect() ){

                        main.getMyInfo().setGameResult(1);
                        gameResultProcess(main.getPhase() == 3011);

                    }else {

                        if (!GameApplication.getInstance().isSecretGame()) {
                            main.getMyInfo().totallose++;
                        }

                        main.getMyInfo().setGameResult(1);
                        main.getMyInfo().setFirst(true);

                        main.getOtherInfo().setGameResult(0);
                        main.getOtherInfo().setFirst(false);

                        gameResultProcess(main.getPhase() == 3011);
                    }

                }

                break;

            case 3012: // ---------------------------------------------- 무승부

                if (main.getWinManager().isDone()) {
                    // Both sides get result 2, and the game goes straight to 3016 without
                    // gameResultProcess; turn order stays as it was.
                    main.cancelMyTurnTimer();
                    main.getMyInfo().setGameResult(2);
                    main.getOtherInfo().setGameResult(2);
                    main.ChangePhase(3016);
                }

                break;

            case 3013: // ------------------------------------------- 게임 재시작

                if (main.getWinManager().isDone()) {
                    // Resets the board and the per-game allowances: undo becomes available again
                    // and three retry requests are granted. Phase 3003 then replays the opening
                    // sequence.
                    OmokBoardInfo.getInstance().initialize();
                    omokResult = null;
                    main.getMyInfo().isUndoUse = true;
                    main.getMyInfo().retryRequestCount = 3;
                    main.ChangePhase(3003);
                }

                break;

            // After a result, any open retry popup is closed and both timers stop. Sub state 1063
            // is then entered with a value chosen in order: opponent disconnected 3033, own
            // connection lost 3032, secret game 1, otherwise 1 while heartcount is above zero and
            // 3031 when it is not. Exceptions are only printed.
            case 3016:
                if (main.getWinManager().isDone()) {
                    try {
                        if( isShowRetryPopup ) {
                            isShowRetryPopup = false;
                            main.ChangePhaseOnlyAnimation(3020);
                        }
                        main.cancelMyTurnTimer();
                        main.cancelOtherTurnTimer();

                        //상대방 접속끊김.
                        if( main.isOtherDisconnection ){
                            main.ChangeSubState(1063, 3033);
                        }else{

                            if( !main.getGameClient().isConnect() ) {
                                main.ChangeSubState(1063, 3032);
                            }else{

                                if( !GameApplication.getInstance().isSecretGame() ){
                                    if( main.getMyInfo().heartcount > 0 ){
                                        main.ChangeSubState(1063, 1);
                                    }else{
                                        main.ChangeSubState(1063, 3031);
                                    }
                                }else{
                                    main.ChangeSubState(1063, 1);
                                }

                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            // When the ticker animation ends, main restores its previous state and plays animation
            // 3.
            case 3021:

                if( main.getWinManager().isDone() ) {
                    try {
                        main.RestoreState(false);
                        main.ChangePhaseOnlyAnimation(3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;

            // Reached only while the retry popup is showing, because the waiting branch above
            // returns before the switch.
            case 3023:

                main.getWinManager().isDone();

                break;

            case 3024:

                if ( main.getWinManager().isDone() ) {

                    // In mode 3 omokAi is not created in case 3003, so it is created here when
                    // the game goes on without its connection.
                    if (omokAi == null) {
                        omokAi = new OmokAI( 1, 10, StateGame.this, true, main.getMyInfo().level);
                        // A new engine gets myTurnAll with this side's first flag; an existing one
                        // is asked for its next move. Either way the reply comes back through
                        // onReceive while 3008 waits.
                        omokAi.myTurnAll(main.getMyInfo().isFirst());
                    } else {
                        omokAi.myTurn();
                    }
                    main.ChangePhase(3008);

                }

                break;

            // Like 3024, this creates the engine when needed, but it always calls myTurnAll and
            // leaves the phase unchanged.
            case 3025:

                if( main.getWinManager().isDone() ){
                    if (omokAi == null) {
                        omokAi = new OmokAI( 1, 10, StateGame.this, true, main.getMyInfo().level);
                    }
                    omokAi.myTurnAll(main.getMyInfo().isFirst());
                }

                break;

            default:
                break;

        } // end of switch


    } //End ProcessGUIEvent

    /**
     * Reports a finished game according to mode. isTimeout is true for give-up and phase 3011, and
     * false for a win or phase 3010. Mode 2 stores it in isDummyGiveupLose and, when it can send,
     * sends 1011 and moves to 3014; without a connection in disconnect mode it goes to sub state
     * 2062. Mode 1 stops both timers and enters sub state 2002. Other modes send 1008 when the
     * flag is true and 1013 when it is false, with the same 2062 fallback.
     */
    private void gameResultProcess(boolean isTimeout){

        hideOtherInfo();

        if (GameApplication.getInstance().getGameMode() == 2) {

            if (GameApplication.getInstance().isDisconnectMode()) {

                if (main.getGameClient().isConnect()) {
                        main.isDummyGiveupLose = isTimeout;
                        main.setCurrentSendType(1011);
                        main.getGameClient().sendData(main.getCurrentSendType());
                        main.ChangePhase(3014);

                } else {

                        main.isDummyGiveupLose = isTimeout;
                        main.ChangeSubState(2062, 1);

                }

            } else {

                main.isDummyGiveupLose = isTimeout;
                main.setCurrentSendType(1011);
                main.getGameClient().sendData(main.getCurrentSendType());
                main.ChangePhase(3014);

            }

        } else if (GameApplication.getInstance().getGameMode() == 1) {

            main.cancelMyTurnTimer();
            main.cancelOtherTurnTimer();
            main.ChangeSubState(2002, 1);

        } else {

            if (GameApplication.getInstance().isDisconnectMode()) {

                if (main.getGameClient().isConnect()) {

                    if(isTimeout){
                        main.setCurrentSendType(1008);
                    }else{
                        main.setCurrentSendType(1013);
                    }

                    main.getGameClient().sendData(main.getCurrentSendType());
                    main.ChangePhase(3014);

                } else {

                    main.isDummyGiveupLose = isTimeout;
                    main.ChangeSubState(2062, 1);

                }

            } else {

                if(isTimeout){
                    main.setCurrentSendType(1008);
                }else{
                    main.setCurrentSendType(1013);
                }
                main.getGameClient().sendData(main.getCurrentSendType());
                main.ChangePhase(3014);

            }

        }

    }

    /**
     * Builds every control once. Later phases refer to them by the ids given here, so an id
     * changed here must also change in ProcessGUIEvent and CreateAnimation. It also fills
     * stonePositions and OmokBoardInfo's point-to-stone map, so it must run before any move is
     * handled.
     */
    @Override
    public GWindow CreateWindow(int xmode) {

        GWindow win = new GWindow();

        win.AddImageOrg(0, 720, 0, 1200, 5, "images/loading/back/dummy_back2", false, false);

        //int left, int right, int top, int bottom, int id, float speed, boolean isLinear
        hScroll = win.AddHScroll(0, 720, 0, 1200, -1, 4.2f, true);

        //좌,우,상,하,ID,배경이미지
        win.AddStart(0, 1200, 0, 1200, -1, (Drawable) null);
        // The two AddStart calls here match the two AddEnd calls after the board, and the scroll
        // is closed by AddHEnd(-1). All cell controls are therefore added inside the scroll.
        win.AddStart(0, 1200, 0, 1200, -1, (Drawable) null);
        //좌,우,상,하,ID,fpath
        win.AddImage(0, 1200, 0, 1200, -1, "images/loading/omokgame/back_ground");//바둑판배경

        // Cells are 60 units square; dstore_y also serves as the cell width in AddOmokStone, since
        // both values are 60.
        int dstore_x = 60;
        int dstore_y = 60;

        int stime = 0;
        // Cell ids follow the loop order column by column, id = 1000 + nx * 19 + ny, which
        // ProcessGUIEvent reverses.
        int id = 1000;

        stonePositions = new StonePoint[19][19];
        for (int nx = 0; nx < 19; nx++) {
            for (int ny = 0; ny < 19; ny++) {

                // This point holds board indices and is the map key, while the point stored in
                // stonePositions holds design coordinates. addSamSamStone and clearSamSamStone
                // look controls up through the same map by board point.
                StonePoint point = new StonePoint(nx, ny);

                // For the last column, 18, the cell starts at 29 + 18 * 60 = 1109 and ends at
                // 1169, inside the 1200-wide board.
                int x = 29 + nx * dstore_x; // 좌표값
                int y = 55 + ny * dstore_y;

                stonePositions[nx][ny] = new StonePoint(x, y);

                GOmokStone stone = win.AddOmokStone(x, x + dstore_y, y, y + dstore_y, id + stime, CRes.stoneList, 0, true);
                stime++;

                OmokBoardInfo.getInstance().getStonePointMap().put(point, stone);
            }
        }

        //left, right, top, bottom, id, fpath
        win.AddImage(-100, -24, -100, -24, 5053, "images/loading/omokgame/last_stone");
        // One last-stone marker and six effect images, all placed at -100, off the board. The win
        // animations use 5054 + i for the i-th stone of a line, so a line of up to six stones gets
        // an effect for each stone.
        win.AddAlphaImage(-100, -23, -100, -23, 5054, "images/loading/omokgame/last_stone_effect", 0.5f);
        win.AddAlphaImage(-100, -23, -100, -23, 5055, "images/loading/omokgame/last_stone_effect", 0.5f);
        win.AddAlphaImage(-100, -23, -100, -23, 5056, "images/loading/omokgame/last_stone_effect", 0.5f);
        win.AddAlphaImage(-100, -23, -100, -23, 5057, "images/loading/omokgame/last_stone_effect", 0.5f);
        win.AddAlphaImage(-100, -23, -100, -23, 5058, "images/loading/omokgame/last_stone_effect", 0.5f);
        win.AddAlphaImage(-100, -23, -100, -23, 5059, "images/loading/omokgame/last_stone_effect", 0.5f);

        win.AddEnd();   // 컨트롤 등록 종료
        win.AddEnd();   // 컨트롤 등록 종료
        win.AddHEnd(-1); // 컨트롤 등록 종료

        // Turn countdowns: 5001 at the bottom for this side and 5002 at the top for the opponent.
        // The turn animations show one and hide the other.
        win.AddNumber(40, 120, 1101, 1160, 5001, GBase.GAlign.Center, "30", CRes.myTimerNumber, 40, 59, 0);
        win.AddNumber(600, 680, 40, 99, 5002, GBase.GAlign.Center, "30", CRes.otherTimerNumber, 40, 59, 0);
        win.SetVisible(5001, false);
        win.SetVisible(5002, false);

        win.SetVisible(5051, false);
        win.SetVisible(5052, false);


        /*************** 시작정보 시작 ***************/
        int startBoardWidth = 332;
        // Start boards are 332 by 327 and centred: 194 + 332 = 526, leaving 194 units on each side
        // of 720. The top board 5003 carries labels 5012 to 5016, which the 3013 animation fills
        // from the opponent's info.
        int startBoardHeight = 327;
        int top = 260;
        int bottom = top + startBoardHeight;
        int left = 194;
        int right = left + startBoardWidth;

        //Top ***********************/
        win.AddStart(left, right, top, bottom, 5003, (Drawable) null);

        win.AddImageArr(0, startBoardWidth, 0, startBoardHeight, 5011, CRes.startInfoBack);

        win.AddLabel(140, 275, 73, 123, 5012, "2000 승", false, CRes.styleUserWinStartBoard);
        win.AddLabel(140, 275, 113, 163, 5013, "2000 패", false, CRes.styleUserWinStartBoard);

        win.AddLabel(100, 210, 176, 216, 5016, "", false, CRes.styleContinueStartBoardRight);

        win.AddImage(218, 276, 179, 212, -1, "images/loading/omokgame/win");

        win.AddImageArr(72,136,179,212,5014, CRes.levelTextList1,0);

        //Name
        win.AddLabel(0, startBoardWidth, 232, 282, 5015, "COM1", false, CRes.styleUserNameStartBoard);

        win.AddEnd();

        /*******************Bottom ********************/
        top = 613;
        bottom = top + startBoardHeight;
        left = 194;
        right = left + startBoardWidth;

        // The bottom board 5004 starts at 613, below the top board, which ends at 260 + 327 = 587.
        // Its labels 5022 to 5026 show this side's record.
        win.AddStart(left, right, top, bottom, 5004, (Drawable) null);

        win.AddImageArr(0, 332, 0, 327, 5021, CRes.startInfoBack);

        win.AddLabel(140,275,73,123,5022, "2000 승", false, CRes.styleUserWinStartBoard);
        win.AddLabel(140,275,113,163,5023, "2000 패", false, CRes.styleUserWinStartBoard);

        win.AddLabel(100, 210, 176, 216,5026, "", false, CRes.styleContinueStartBoardRight);
        win.AddImage( 218, 276, 179, 212, -1, "images/loading/omokgame/win" );

        win.AddImageArr(72,136,179,212,5024, CRes.levelTextList1, 20);

        //Name
        win.AddLabel(0,startBoardWidth, 232, 282, 5025, "fantastic", false, CRes.styleUserNameStartBoard );

        win.AddEnd();
        //*******************                           ********************/

        win.SetVisible(5003, false);
        win.SetVisible(5004, false);

        win.AddClickButton(32, 120, -30, 58, 5031, "images/loading/omokgame/on_button", GClickButton.ButtonAction.DownScale);


        /*********************채팅창 배경************************/
        win.AddStart(0, 600, 0, 200, 5032, (Drawable) null);

        //AddClick Button ( left,right, top,bottom, ID, fps, Scale)
        win.AddClickButton(32, 120, 22, 110, 5033, "images/loading/omokgame/off_button", GClickButton.ButtonAction.DownScale);

        // Action buttons: 5035 retry, 5034 give-up, 5036 undo. Each gets setDisableEventOk(true),
        // and ProcessGUIEvent handles both the positive id and the negative id for each; the
        // negative one only shows a refusal ticker.
        id = 5035;
        GClickButton btn = win.AddClickButton(132, 333, 24, 107, id, "images/loading/omokgame/button_0", "images/loading/omokgame/button_0_c", GClickButton.ButtonAction.DownScale );
        btn.setDisableEventOk(true);

        id = 5034;
        btn = win.AddClickButton(38, 115, 117, 201, id, "images/loading/omokgame/button_2", "images/loading/omokgame/button_2_c", GClickButton.ButtonAction.DownScale );
        btn.setDisableEventOk(true);

        id = 5036;
        btn = win.AddClickButton(132, 333, 117, 200, id, "images/loading/omokgame/button_1", "images/loading/omokgame/button_1_c", GClickButton.ButtonAction.DownScale );
        // Label 5027 shows undocount at creation and is refreshed each time the 3017 animation
        // opens the panel.
        win.AddLabel(279, 317, 117, 187, 5027, main.getMyInfo().undocount+"", false, CRes.styleUndoCount1);
        btn.setDisableEventOk(true);

        //**************전적 시작 **********

        left = 346;
        right = 600;
        top = 22;
        bottom = 200;

        // Opponent record inside panel 5032: level image 5037, name 5038, wins 5039, losses 5040,
        // streak 5041, all filled by the 3017 animation.
        win.AddStart( left,right,top,bottom,-1,"images/loading/omokgame/score" );

        win.AddImageArr(21,85,53,86,5037, CRes.levelTextList1,0);

        win.AddLabel( 90, 240, 40, 90, 5038, "fantastic", false, CRes.styleUserNameStartBoardLeft);

        win.AddLabel( 0,55, 109, 149, 5041, "", false, CRes.styleGameResultContinueWinCount);
        win.AddImage( 55, 113, 114, 147,-1, "images/loading/omokgame/win");

        win.AddLabel( 100, 235, 90, 140, 5039, "2000 승", false, CRes.styleUserWinStartBoard);
        win.AddLabel( 100, 235, 120, 170, 5040, "2000 패", false, CRes.styleUserWinStartBoard);

        win.AddEnd(); // 전적창 끝

        win.AddEnd(); // 채팅창 끝

        win.SetVisible(5032, false);

        //재시작타이머
        win.AddStart( 0.5f,0.5f,580,413,5042,"images/loading/omokgame/retrypopup/background");
        // The popup's number control 5047 starts at "5". Phase 3019 starts a 5000 ms retry timer
        // when the popup opens, and ProcessGUIEvent treats events from 5047 like the right button.
        win.AddLabel(0, 580, 0, 81, 5043, "안내", false, CRes.styleRetryPopupTitle);

        win.AddLabel(64, 517, 119, 293, 5044, "상대방에게 재시작 요청이 왔습니다.\n이번판은 비김으로 처리하고\n재시작 하시겠습니까?", false, CRes.styleGameResultMessage);
        //왼쪽 버튼
        win.AddClickButton(249, 385, 304, 385, 5045, "images/loading/omokgame/retrypopup/button_0", GClickButton.ButtonAction.DownScale);
        //오른쪽 버튼
        win.AddClickButton(391, 527, 304, 385, 5046, "images/loading/omokgame/retrypopup/button_1", GClickButton.ButtonAction.DownScale);
        //좌,우,상,하,id,align,def,style,charw,charh,fgap
        win.AddNumber(104, 141, 313, 346,5047, GBase.GAlign.Center, "5", CRes.gameResultNumber,37,33,0);

        win.AddEnd(); // 재시작타이머 창 끝

        win.SetVisible(5042, false);


        // The watcher count is refreshed by the 3015 animation each time the last-stone marker
        // moves.
        win.AddLabel( 510, 710, 2, 42, 5066, "관전자(" + main.getMyInfo().getWatchcount() + ")명", false, CRes.styleWatchingCount);

        // Room-out button 5067 and waiting image 5076 stay hidden until the 3023 animation shows
        // them; the 3013 animation hides them again.
        win.AddClickButton(32, 112, 13, 93, 5067, "images/loading/omokgame/room_out", GClickButton.ButtonAction.DownScale);
        win.SetVisible(5067,false);


        //***************************      대기창        *****************************
        win.AddAlphaImage(162, 559, 557, 646,5076, "images/loading/omokgame/friend_waiting",0.5f);

        win.SetVisible(5076, false);


        /*************TICKER START *****************/
        win.AddImage( 18, 701, 60, 150,200023, "images/loading/omokgame/notice_back" );
        // Ticker background 200023 and text 200024, shown and hidden by the 3021 animation.
        win.AddLabel( 18, 701, 60, 150, 200024, "", false, CRes.styleLobbyTicker);
        win.SetVisible(200023, false);
        win.SetVisible(200024, false);

        return win;
    }

    /**
     * Returns the steps for phase ph; old_st and old_ph are not read. Some cases also act
     * immediately rather than through the list: 3004, 3006, 3007, 3024 and 3025 start 30-second
     * turn timers, 3019 sets the popup flag and starts its timer, 3020 cancels that timer, and
     * 3021 empties tickerMessage.
     */
    @Override
    public GAnimationList CreateAnimation(int ph, int old_st, int old_ph) {

        GAnimationList alist = new GAnimationList();

        switch (ph) {

            // Opening reveal: the first player's board appears first with image index 0, then the
            // other board with index 1. Each uses the MyWinEffectNew3 effect, a sound and a
            // one-second wait; when this side is first, the bottom board 5004 comes first. After
            // 1.2 s both boards move out, the top one up and the bottom one down.
            case 3003:
            {
                if( main.getMyInfo().isFirst() ) {
                    GAnimation ganimation = new GAnimation();

                    ganimation.Add(new SetIntAnim( 5021,0));
                    ganimation.Add(new VisibleAnim(5004, true));
                    ganimation.Add(new RunAnimAnim( 5004, Anims.MyWinEffectNew3(0.7f) ) );
                    ganimation.Add(new PlaySoundAnim("sounds/effect/wineffect.ogg", false, 0.1f));
                    ganimation.Add(new WaitAnim(1.0f));
                    alist.Add(ganimation);

                    ganimation = new GAnimation();
                    ganimation.Add(new SetIntAnim( 5011,1));


                    ganimation.Add(new VisibleAnim(5003, true));
                    ganimation.Add(new RunAnimAnim(5003, Anims.MyWinEffectNew3(0.7f)));
                    ganimation.Add(new PlaySoundAnim("sounds/effect/wineffect.ogg", false, 0.1f));
                    ganimation.Add(new WaitAnim(1.0f));
                    alist.Add(ganimation);
                }else{

                    GAnimation ganimation = new GAnimation();

                    ganimation.Add(new SetIntAnim( 5011,0));
                    ganimation.Add(new VisibleAnim(5003, true));
                    ganimation.Add(new RunAnimAnim( 5003, Anims.MyWinEffectNew3(0.7f) ) );
                    ganimation.Add(new PlaySoundAnim("sounds/effect/wineffect.ogg", false, 0.1f));
                    ganimation.Add(new WaitAnim(1.0f));
                    alist.Add(ganimation);

                    ganimation = new GAnimation();
                    ganimation.Add(new SetIntAnim( 5021,1));

                    ganimation.Add(new VisibleAnim(5004, true));
                    ganimation.Add(new RunAnimAnim(5004, Anims.MyWinEffectNew3(0.7f)));
                    ganimation.Add(new PlaySoundAnim("sounds/effect/wineffect.ogg", false, 0.1f));
                    ganimation.Add(new WaitAnim(1.0f));
                    alist.Add(ganimation);

                }

                alist.Add( new WaitAnim( 1.2f ) );


                GAnimation ganimation = new GAnimation();


                ganimation.Add( new RunAnimAnim( 5003, Anims.moveUp( 0.5f, main.window.GetControl(5003) ) ) );
                ganimation.Add( new RunAnimAnim( 5004, Anims.moveDown( 0.5f, main.window.GetControl(5004) ) ) );
                ganimation.Add( new PlaySoundAnim( "sounds/effect/card_spread.ogg", false, 0.2f ) );
                ganimation.Add( new WaitSoundAnim( 2.0f ) );

                alist.Add(ganimation);


            }
            break;

            // Enables each action button under the same conditions ProcessGUIEvent accepts.
            // Give-up needs 10 stones. Retry needs 10 stones and requests left. Undo needs 4
            // stones, items in stock and this game's use still open. None are enabled in mode 1.
            case 3004:
            {
                GAnimation ganimation = new GAnimation();

                ganimation.Add( new VisibleAnim( 5002, false ) );
                ganimation.Add( new VisibleAnim( 5001, true ) );

                if( GameApplication.getInstance().getGameMode() != 1
                        && 10 <= OmokBoardInfo.getInstance().getCurrentStoneCount() ) {
                    ganimation.Add( new ActiveAnim( 5034, true ) );
                }else{
                    ganimation.Add( new ActiveAnim( 5034, false ) );
                }

                if( GameApplication.getInstance().getGameMode() != 1
                        && 10 <= OmokBoardInfo.getInstance().getCurrentStoneCount()
                        && main.getMyInfo().retryRequestCount > 0 ) {
                    ganimation.Add( new ActiveAnim( 5035, true ) );
                }else{
                    ganimation.Add( new ActiveAnim( 5035, false ) );
                }

                if( GameApplication.getInstance().getGameMode() != 1 &&
                        0 < main.getMyInfo().undocount && main.getMyInfo().isUndoUse && 4 <= OmokBoardInfo.getInstance().getCurrentStoneCount() ) {
                    ganimation.Add( new ActiveAnim( 5036, true) );
                }else{
                    ganimation.Add( new ActiveAnim( 5036, false) );
                }

                ganimation.Add( new WaitAnim(0.5f) );

                alist.Add(ganimation);
                // The 30-second timer starts when this list is built, not when it finishes
                // playing.
                main.startMyTurnTimer( 30 * 1000L );
            }
            break;

            // For every form of the opponent's turn: show the opponent's countdown, deactivate all
            // three action buttons and start the opponent's 30-second timer.
            case 3006:
            case 3024:
            case 3025:
            {
                GAnimation ganimation = new GAnimation();

                ganimation.Add( new VisibleAnim( 5001, false ) );
                ganimation.Add( new VisibleAnim( 5002, true ) );

                ganimation.Add( new ActiveAnim( 5034, false ) );
                ganimation.Add( new ActiveAnim( 5035, false ) );
                ganimation.Add( new ActiveAnim( 5036, false ) );

                ganimation.Add( new WaitAnim(0.5f) );

                alist.Add(ganimation);

                main.startOtherTurnTimer( 30 * 1000L );
            }
            break;

            // Unlike 3006, this opening-turn case only swaps the countdowns and leaves the buttons
            // as they are.
            case 3007:

                alist.Add( new VisibleAnim( 5001, false ) );
                alist.Add( new VisibleAnim( 5002, true ) );
                alist.Add( new WaitAnim(0.5f) );

                main.startOtherTurnTimer( 30 * 1000L );

                break;

            case 3009: // ------------------------------- 내가 이김

                // For each stone of the line, effect 5054 + i is shown 8 units left of and 10
                // above the cell corner, with a sound and a 0.3 s pause. A five-stone line uses
                // 5054 to 5058 and takes 1.5 s before all five effects start together.
                if( null != omokResult ){
                    GAnimation ganimation;
                    for(int i = 0; i< omokResult.omokPositions.size();i++){

                        StonePoint point = omokResult.omokPositions.get(i);
                        StonePoint effectPosition = stonePositions[ point.x ][ point.y ];

                        ganimation = new GAnimation();
                        ganimation.Add( new VisibleAnim(5054+i, true ) );
                        // GScreen.X and GScreen.Y turn design units into screen positions, the
                        // same conversion onReceive uses when deciding whether to scroll.
                        ganimation.Add( new SetPosAnim( 5054+i, GScreen.X(effectPosition.x -8), GScreen.Y(effectPosition.y -10)) );
                        ganimation.Add( new PlaySoundAnim( "sounds/effect/stone_2.wav") );
                        alist.Add(ganimation);

                        alist.Add( new WaitAnim(0.3F) );

                    }

                    ganimation = new GAnimation();
                    for(int i = 0; i< omokResult.omokPositions.size();i++) {
                        ganimation.Add(new StartAnim(5054 + i, 0));
                    }
                    alist.Add(ganimation);

                    alist.Add( new WaitAnim( 1.0f ) );

                }


                break;

            case 3010: // ------------------------------- 상대가 이김

                // Same sequence as 3009, but omokResult was filled by onReceive and holds the
                // opponent's line.
                if( null != omokResult ){
                    GAnimation ganimation;
                    for(int i = 0; i< omokResult.omokPositions.size();i++){

                        StonePoint point = omokResult.omokPositions.get(i);
                        StonePoint effectPosition = stonePositions[ point.x ][ point.y ];

                        ganimation = new GAnimation();
                        ganimation.Add( new VisibleAnim(5054 +i, true ) );
                        ganimation.Add( new SetPosAnim( 5054 +i, GScreen.X(effectPosition.x -8), GScreen.Y(effectPosition.y -10)) );
                        ganimation.Add( new PlaySoundAnim( "sounds/effect/stone_2.wav") );
                        alist.Add(ganimation);

                        alist.Add( new WaitAnim(0.3F) );

                    }

                    ganimation = new GAnimation();
                    for(int i = 0; i< omokResult.omokPositions.size();i++) {
                        ganimation.Add(new StartAnim(5054 + i, 0));
                    }
                    alist.Add(ganimation);

                    alist.Add( new WaitAnim( 1.0f ) );

                }


                break;

            case 3013:
            {
                // Resets the screen for a new game. It hides the waiting and ticker controls,
                // deactivates the buttons, moves the marker and the six effects back to -100 and
                // stops them, then fills the start boards: top from the opponent, bottom from this
                // side. In mode 1 the bottom board shows single-play wins and losses and a streak
                // of 0.
                GAnimation ganimation = new GAnimation();

                ganimation.Add( new VisibleAnim( 5076, false ) );
                ganimation.Add( new StopAnim( 5076 ) );
                ganimation.Add( new VisibleAnim( 5067, false ) );
                ganimation.Add( new VisibleAnim( 200023, false ) );
                ganimation.Add( new VisibleAnim( 200024, false ) );

                ganimation.Add( new ActiveAnim( 5034, false ) );
                ganimation.Add( new ActiveAnim( 5035, false ) );
                ganimation.Add( new ActiveAnim( 5036, false ) );

                ganimation.Add( new SetPosAnim( 5053, GScreen.X(-100.0f), GScreen.Y(-100.0f) ) );
                for(int i = 0; i < 6; i++) {
                    ganimation.Add( new SetPosAnim( 5054 + i, GScreen.X(-100.0f), GScreen.Y(-100.0f) ) );
                }
                for(int i = 0; i < 6; i++) {
                    ganimation.Add( new StopAnim( 5054 + i ) );
                }

                ganimation.Add(new SetStrAnim(5012, main.getOtherInfo().totalwin + " 승"));
                ganimation.Add(new SetStrAnim(5013, main.getOtherInfo().totallose + " 패"));
                ganimation.Add(new SetIntAnim(5014, main.getOtherInfo().level));
                ganimation.Add(new SetStrAnim(5016, main.getOtherInfo().successivevictories + ""));
                ganimation.Add(new SetStrAnim(5015, main.getOtherInfo().nickname));

                if( GameApplication.getInstance().getGameMode() == 1 ){
                    ganimation.Add(new SetStrAnim(5022, main.getMyInfo().singlewin + " 승"));
                    ganimation.Add(new SetStrAnim(5023, main.getMyInfo().singlelose + " 패"));
                    ganimation.Add(new SetIntAnim(5024, main.getMyInfo().level));
                    ganimation.Add(new SetStrAnim(5026, "0"));
                }else{
                    ganimation.Add(new SetStrAnim(5022, main.getMyInfo().totalwin + " 승"));
                    ganimation.Add(new SetStrAnim(5023, main.getMyInfo().totallose + " 패"));
                    ganimation.Add(new SetIntAnim(5024, main.getMyInfo().level));
                    ganimation.Add(new SetStrAnim(5026, main.getMyInfo().successivevictories + ""));
                }

                ganimation.Add(new SetStrAnim(5025, main.getMyInfo().nickname));

                alist.Add(ganimation);
            }
            break;

            case 3015: // 마지막 돌 표시

                // A last position of -1 on either axis is skipped, because it cannot index
                // stonePositions. The marker sits 13 units up and left of the cell corner.
                if( OmokBoardInfo.getInstance().getLastPosition().x > -1
                        && OmokBoardInfo.getInstance().getLastPosition().y > -1 ){

                    StonePoint lastPosition = stonePositions[ OmokBoardInfo.getInstance().getLastPosition().x ][ OmokBoardInfo.getInstance().getLastPosition().y ];

                    alist.Add( new SetPosAnim( 5053, GScreen.X(lastPosition.x - 13), GScreen.Y(lastPosition.y - 13) ) );
                    // The watcher count is updated together with the marker, so it refreshes after
                    // every shown move.
                    alist.Add( new SetStrAnim( 5066, "관전자(" + main.getMyInfo().getWatchcount() + ")명" ) );
                }

                break;

            case 3017: // --------------------------------------------- 상대 정보창 열기
            {
                GAnimation ganimation = new GAnimation();
                ganimation.Add(new VisibleAnim(5031, false));

                // The panel's fields and the undo count are filled before the panel becomes
                // visible, so it opens with current values.
                ganimation.Add(new SetIntAnim(5037, main.getOtherInfo().level));
                ganimation.Add(new SetStrAnim(5038, main.getOtherInfo().nickname));
                ganimation.Add(new SetStrAnim(5039, (main.getOtherInfo().totalwin) + " 승"));
                ganimation.Add(new SetStrAnim(5040, (main.getOtherInfo().totallose) + " 패"));
                ganimation.Add(new SetStrAnim(5041, (main.getOtherInfo().successivevictories) + ""));

                ganimation.Add(new SetStrAnim(5027, main.getMyInfo().undocount + ""));

                ganimation.Add(new VisibleAnim(5032, true));

                alist.Add(ganimation);
            }
            break;

            case 3018: // ----------------------------- 상대 정보창 끄기
            {
                GAnimation ganimation = new GAnimation();

                ganimation.Add( new VisibleAnim( 5032, false ) );
                ganimation.Add( new VisibleAnim( 5031, true ) );

                alist.Add(ganimation);
            }
            break;

            case 3019: // 재시작 요청 팝업 열기
            {
                // Set while the list is built, so popup events are routed from this point on. The
                // 5000 ms retry timer starts at the same time.
                isShowRetryPopup = true;

                GAnimation ganimation = new GAnimation();
                ganimation.Add( new VisibleAnim( 5042, true ) );
                alist.Add(ganimation);

                main.startGameRetryTimer( 5000L );
            }
            break;

            case 3020: // 재시작 요청 팝업 닫기
            {
                GAnimation ganimation = new GAnimation();
                ganimation.Add( new VisibleAnim( 5042, false ) );
                alist.Add(ganimation);

                // Cancelling here stops the retry timer on every path that closes the popup: its
                // buttons and phase 3016.
                main.cancelGameRetryTimer();
            }
            break;

            // Starts a fresh list: sound, show both ticker controls, set the text, fade it in,
            // hold 2.5 s, hide it, wait. The text goes into SetStrAnim before tickerMessage is
            // emptied, so clearing the field only affects the next refusal check.
            case 3021:

                alist = new GAnimationList();


                alist.Add( new PlaySoundAnim( "sounds/effect/ticker.ogg" ) );

                alist.Add( new VisibleAnim( 200023, 200024, true ) );
                alist.Add( new SetStrAnim( 200024, main.tickerMessage ) );
                main.tickerMessage = "";
                alist.Add( new RunAnimAnim( 200024, Anims.showHottimeMessage( 0.5f ) ) );
                alist.Add( new WaitAnim( 2.5f) );
                alist.Add( new RunAnimAnim( 200024, Anims.hideHottimeMessage( 0.5f, main.window.GetControl(200023), main.window.GetControl(200024)) ) );
                alist.Add( new WaitAnim( 0.5f) );


                break;

            // Waiting display: the room-out button and waiting image are shown and the image's
            // animation is started; 3013 hides and stops them.
            case 3023:

                alist.Add( new VisibleAnim( 5067, true ) );
                alist.Add( new VisibleAnim( 5076, true ) );
                alist.Add( new StartAnim( 5076, 0 ) );

                break;

            default:
                break;

        }
        return alist;
    }

    /**
     * Only logs the current phase; no control is changed.
     */
    @Override
    public void RefreshState() {
        LogUtil.debug("######### RefreshState phase:" + main.getPhase());
        main.getPhase();
    }

    /**
     * Scrolls the board to screen offset x through hScroll.post, so smoothScrollTo runs later
     * rather than inside the caller. x is final so the Runnable can capture it.
     */
    private void scrollMove(final int x){
        hScroll.post(new Runnable() {
            @Override
            public void run() {
                hScroll.smoothScrollTo(x, 0);
            }
        });
    }

    /**
     * Applies the opponent move that OmokBoardInfo reports as getOtherPosition. It places the
     * stone with the opponent's type and scrolls it into view, then chooses one of three outcomes.
     * At 222 stones it is a draw. On five in a row it is a loss in 3010. Otherwise it records
     * isfour, moves the marker, marks cells for this side and hands the turn to 3004.
     */
    @Override
    public void onReceive() {

        LogUtil.debug("################# onReceive");
        StonePoint comPoint = OmokBoardInfo.getInstance().getOtherPosition();

        OmokBoardInfo.getInstance().touchProcess(comPoint.x,comPoint.y,main.getOtherInfo().getAltype(),
                main.getOtherInfo().getAlImageIndex(main.myInfo.alstyle),false);

        StonePoint point = stonePositions[ comPoint.x ][comPoint.y];

        // realX is the cell's left edge in screen units. If it lies left of the view, the board
        // scrolls to it. If it lies past the right edge, the new offset leaves 60 design units for
        // the cell. For example, with unscaled units, a width of 720 and x 1109: 1109 > 720 + 240,
        // so the offset becomes 1109 - 720 + 60 = 449.
        int realX = (int)GScreen.X(point.x);

        float scrollX = hScroll.getScrollX();

        LogUtil.debug("################# onReceive scrollX:"+scrollX);
        LogUtil.debug("################# onReceive point x:"+point.x);
        LogUtil.debug("################# onReceive point realX:"+realX);

        if( realX < scrollX ){
            scrollMove(realX);
        }

        if( realX > GScreen.width + scrollX ){
            scrollMove(realX - GScreen.width + (int)GScreen.X(60) );
        }

        // 비김 조건
        if( OmokBoardInfo.getInstance().getCurrentStoneCount() >= 222 ){
            main.ChangePhase(3012);
            return;
        }else {

            // The check uses the opponent's type on the updated board, so omokResult then
            // describes the opponent's line for the 3010 animation.
            omokResult = SamSamChecker
                    .isFiveStoneNew(comPoint.x,
                            comPoint.y,
                            main.getOtherInfo().getAltype(),
                            OmokBoardInfo.getInstance()
                                    .getBoardStates());

            if (omokResult.isOmok) {
                main.cancelOtherTurnTimer();
                main.ChangePhaseOnlyAnimation(3015);
                main.ChangePhase(3010);
            }else{

				// The four-stone check for the opponent's new stone is stored on this side's info
				// as isfour.
				boolean isfour = SamSamChecker.isFourStone(comPoint.x, comPoint.y, main.getOtherInfo().getAltype(),
						OmokBoardInfo.getInstance().getBoardStates());
				main.getMyInfo().isfour = isfour;

                LogUtil.debug("################# onReceive isfour:"+main.getMyInfo().isfour);

                main.cancelOtherTurnTimer();
                main.ChangePhaseOnlyAnimation(3015);
                // Marks are added after the marker animation and before 3004 begins, so they stay
                // visible for this side's whole turn. clearSamSamStone removes them when a move is
                // accepted, on give-up and at a result.
                addSamSamStone();
                main.ChangePhase(3004);
            }
        }


    }

    /**
     * Gets the cells SamSamChecker reports for this side's type on the current board. Through the
     * stone map, each cell gets image 3 and setEvent(false). samsamPoints is replaced here, so
     * earlier marks can only be removed if clearSamSamStone ran first, as the move flow arranges.
     */
    private void addSamSamStone(){

        samsamPoints = SamSamChecker.getSamSamPositions(main.getMyInfo().getAltype(),OmokBoardInfo.getInstance().getBoardStates());
        for( int listN = 0; listN < samsamPoints.size();listN++ ){

            StonePoint stonePoint = samsamPoints.get(listN);
            GOmokStone omokStone = OmokBoardInfo.getInstance().getStonePointMap().get(stonePoint);
            omokStone.setStone( 3 );
            omokStone.setEvent(false);

        }
    }
    /**
     * Reverses addSamSamStone for the stored list by setting image 0 and setEvent(true). It does
     * nothing before the first add. The list is kept, so a second call resets the same cells
     * again.
     */
    private void clearSamSamStone(){

        if( null != samsamPoints ) {
            for (int listN = 0; listN < samsamPoints.size(); listN++) {

                StonePoint stonePoint = samsamPoints.get(listN);
                GOmokStone omokStone = OmokBoardInfo.getInstance().getStonePointMap().get(stonePoint);
                omokStone.setStone(0);
                omokStone.setEvent(true);

            }
        }
    }

    /**
     * Plays the 3018 close animation only when panel 5032 is visible.
     */
    private void hideOtherInfo(){
        if( main.window.GetVisible( 5032 ) ){
            main.ChangePhaseOnlyAnimation(3018);
        }
    }

    /**
     * Records (cx, cy) as the last position without placing a stone, so the next 3015 animation
     * marks that cell. It sends type 1023 under the same connection rule that mode 2 moves use.
     */
    @Override
    public void onReceivePrev(int cx, int cy) {
        OmokBoardInfo.getInstance().getLastPosition().set(cx,cy);

        if(GameApplication.getInstance().isDisconnectMode()){

            if( main.getGameClient().isConnect() ){
                main.setCurrentSendType(1023);
                main.getGameClient().sendData(main.getCurrentSendType());
            }

        }else{
            main.setCurrentSendType(1023);
            main.getGameClient().sendData(main.getCurrentSendType());
        }
    }
}
