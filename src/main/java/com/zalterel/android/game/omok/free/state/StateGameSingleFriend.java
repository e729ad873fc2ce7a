/*
 * Runs a two-player omok game on one device. CreateWindow builds a 15 by 15 grid of tappable stone
 * controls. ProcessGUIEvent decodes taps into grid coordinates and feeds them to the shared
 * OmokBoardInfo and SamSamCheckerNew singletons and to a GameQuestionMaking move record.
 * Animations from CreateAnimation move the last-stone marker or show a ticker notice. Phase 3013
 * must run before play, since it creates the move record and moves to phase 3026, where taps are
 * accepted.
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

public class StateGameSingleFriend extends State implements OmokAiReceiver {

	/**
	 * Top-left pixel origin of each cell, indexed by grid x and y; phase 3015 reads it to place
	 * the last-stone marker.
	 */
	private StonePoint[][] stonePositions;
	private GHScroll hScroll;
	private GameQuestionMaking question;
	/**
	 * Forbidden points currently marked, kept so clearForbiddenPoints can restore exactly those
	 * cells; null when none are marked.
	 */
	private OmokStateResult stateResult;
	


	/**
	 * Takes back one stone from the board, the checker and the move record together, so all three
	 * keep the same length, then redraws the marker through phase 3015. Does nothing on an empty
	 * board.
	 */
	private void undoOnlyOne(){
		if(OmokBoardInfo.getInstance().getCurrentStoneCount() > 0){
			OmokBoardInfo.getInstance().undoOnlyOneStone();
			SamSamCheckerNew.getInstance().undoOnlyOneStone();	
			question.removeLastPoint();
			question.changeJson();
			main.ChangePhaseOnlyAnimation(3015);
			
			char altype = 'X';
			int count = OmokBoardInfo.getInstance().getCurrentStoneCount();
			// Parity of the remaining count picks the mode: undoing from 3 stones to 2 gives an
			// even count, so forbidden points are recomputed and marked; undoing from 2 to 1
			// clears them.
			if(count%2 == 1){
				altype = 'X';
			}else{
				altype = 'O';
			}
			if(altype == 'O')
				addForbiddenPoints();
			else
				clearForbiddenPoints();
		}
	}
	
	private void reset(){
		clearForbiddenPoints();
		main.ChangePhase(3013);
	}

	private void saveHistory(){
		// Needs at least six stones; with five or fewer, a ticker notice is shown through phase
		// 3021 instead.
		if(OmokBoardInfo.getInstance().getCurrentStoneCount() > 5){
			main.myInfo.tempGameHistory = question.pointArray.toString();
			main.ChangeSubState(2073,1);
			
		}else{
			main.tickerMessage = "5수 이후에 저장할 수 있습니다.";
			main.ChangePhaseOnlyAnimation(3021);
		}
	}
	
	@Override
	public void ProcessGUIEvent(int eventId) {
		
		if(5067 == eventId){
			main.RestoreState(false);
		}else if(eventId == 5048){
			reset();
		}else if(5036 == eventId){
			undoOnlyOne();
		}else if(5049 == eventId){
			saveHistory();
		}
		
		// The button events above act in any phase; the board taps and phase steps below only act
		// once the window manager reports its animations done.
		switch(main.getPhase())
		{
			case 3013:
			{
				if(main.getWinManager().isDone())
				{
					// Scrolls to the screen-scaled x of 190, then empties both singletons for a
					// new game.
					scrollMove((int)GScreen.X(305-115));
					OmokBoardInfo.getInstance().initialize();
					SamSamCheckerNew.getInstance().Clear();

					try{
						question = new GameQuestionMaking();
						main.ChangePhase(3026);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				break;
			}
			case 3021:
			{
				if(main.getWinManager().isDone()){
					try{
						// Ends the notice shown by saveHistory once its animation has finished.
						main.RestoreState(false);
						main.ChangePhaseOnlyAnimation(3);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				break;
			}
			case 3026:
			{
				if(main.getWinManager().isDone()){
					if(eventId >= 1000 && eventId <= 1361){  
						// Control ids are 1000 plus x times 15 plus y, so id 1047 gives offset 47,
						// x 3 and y 2.
						int start_position = eventId - 1000;
						int y = (int)start_position%15;
						int x= (int)start_position/15;
						LogUtil.debug("######### omokturn x:"+x+" , y:"+y);
						
						OmokBoardInfo.getInstance().touchProcessQuestion(x, y);
						question.addPoint(x, y);
						question.changeJson();
						char altype = 'X';
						int count = OmokBoardInfo.getInstance().getCurrentStoneCount();
						
						// An odd count after adding the stone tags it 'X' and clears forbidden
						// points; an even count, as after the second stone, tags it 'O' and marks
						// them.
						if(count%2 == 1){
							altype = 'X';
						}else{
							altype = 'O';
						}
						
						SamSamCheckerNew.getInstance().SetStone(x, y, altype);

						if(altype == 'O')
							addForbiddenPoints();
						else
							clearForbiddenPoints();

						main.ChangePhaseOnlyAnimation(3015);

					}
				}
				
				break;
			}
			}
	}

	@Override
	public void onReceivePrev(int x, int y) {
		
	}

	@Override
	public void onReceive() {
	}

	@Override
	public GWindow CreateWindow(int ph) {

		GWindow win = new GWindow();
		
		win.AddImageOrg(0, 720, 0, 1200, 5, "images/loading/back/dummy_back2", false, false);
		
		final int Head = -1;
		//***************스크롤
		hScroll = win.AddHScroll(0, 720, 0, 1200, -1, 4.2f, true);
		{
			win.AddStart(0, 1100, 0, 1200, -1, (Drawable) null);
			{
				win.AddStart(0, 1100, 0, 1200, -1, (Drawable) null);
				{
					//사실 백그라운드
					win.AddImage(0, 1100, 0, 1200, -1, "images/loading/omokgame/back_ground_renju");
					
					int sp = 70;
					int ip = 70;
					int start_position =  1000;
					int Count_Omok_Board = 0;


					stonePositions = new StonePoint[15][15];	
					// Each cell is 70 pixels square, starting at 24 across and 76 down; cell i 2,
					// j 3 spans x 164 to 234 and y 286 to 356. Its id, 1000 plus i times 15 plus
					// j, matches the decoding in ProcessGUIEvent.
					for (int i = 0; i < 15; i++) {
						for (int j = 0; j < 15; j++) {
							StonePoint point = new StonePoint(i,j);
							
							int start =  i*sp + 24;
							int destance = start + ip;
														
							int startY =  j*sp + 76;
							int destanceY = startY + ip;	
							
							stonePositions[i][j] = new StonePoint(start, startY);

							GOmokStone stone = win.AddOmokStone(start, destance, startY, destanceY, start_position+Count_Omok_Board , CRes.stoneList, 0, true);
							// The shared map is keyed by grid coordinates, not pixels, so checker
							// results can be looked up directly.
							OmokBoardInfo.getInstance().getStonePointMap().put(point,stone );
							Count_Omok_Board++;
						}
					}


					// The marker 5053 and its six effect images 5054 to 5059 start off screen
					// until the phase animations move them.
					win.AddImage(-100, -14, -100, -14, 5053, "images/loading/omokgame/last_stone");
					win.AddAlphaImage(-100, -14, -100, -14, 5054, "images/loading/omokgame/last_stone_effect", 0.5f);
					win.AddAlphaImage(-100, -14, -100, -14, 5055, "images/loading/omokgame/last_stone_effect", 0.5f);
					win.AddAlphaImage(-100, -14, -100, -14, 5056, "images/loading/omokgame/last_stone_effect", 0.5f);
					win.AddAlphaImage(-100, -14, -100, -14, 5057, "images/loading/omokgame/last_stone_effect", 0.5f);
					win.AddAlphaImage(-100, -14, -100, -14, 5058, "images/loading/omokgame/last_stone_effect", 0.5f);
					win.AddAlphaImage(-100, -14, -100, -14, 5059, "images/loading/omokgame/last_stone_effect", 0.5f);
					
				}
				win.AddEnd();
			}win.AddEnd();
		}win.AddHEnd(Head);

		//상단 버튼들	
		win.AddClickButton(32, 112, 13, 93, 5067, "images/loading/omokgame/room_out", GClickButton.ButtonAction.DownScale);
		win.AddClickButton(267, 404, 13, 78, 5048, "images/loading/omokgame/singlebutton/button_2", GClickButton.ButtonAction.DownScale);
		win.AddClickButton(420, 557, 13, 78, 5036, "images/loading/omokgame/singlebutton/button_1", GClickButton.ButtonAction.DownScale);
		win.AddClickButton(568, 709, 13, 78, 5049, "images/loading/omokgame/singlebutton/button_0_c", GClickButton.ButtonAction.DownScale);

		//hottime
		win.AddImage(18, 701, 60, 150, 200023, "images/loading/omokgame/notice_back");
		// The notice background and label used by phase 3021 stay hidden until a ticker message is
		// shown.
		win.AddLabel(18, 701, 60, 150, 200024, "", false, CRes.styleLobbyTicker);
		{
			win.SetVisible(200023, false);
			win.SetVisible(200024, false);
		}


		return win;
	}

	/**
	 * Builds a result label from a colour word (0 gives black, anything else white) and a result
	 * word: 0 loss, 1 win, 2 loss by resignation, 3 win by resignation, any other value a draw.
	 */
	public String WinType(int stonetype, int gameresult)
    {
    	String str = "";
        if (stonetype == 0)
        {
            str += "흑 ";
        }
        else
        {
            str += "백 ";
        }
        switch (gameresult)
        {
            case 0:
                str += "패";
                break;
            case 1:
                str += "승";
                break;
            case 2:
                str += "기권패";
                break;
            case 3:
                str += "기권승";
                break;
            default:
            	str += "무승부";
                break;
        }
        return str;
    }

	@Override
	public GAnimationList CreateAnimation(int ph,int st,int subST) {

		GAnimationList alist = new GAnimationList();
		switch (ph) {
		
		case 3013:
		{
			GAnimation anims;

			anims = new GAnimation();
			{
				// Hides the notice, parks the marker and its effects off screen and stops the
				// effects, so nothing from the previous game stays visible.
				anims.Add(new VisibleAnim(200023,false));
				anims.Add(new VisibleAnim(200024,false));
		
				
				//마지막 돌
				anims.Add(new SetPosAnim(5053, GScreen.X(-100),GScreen.Y(-100)));
				//애니메이션 값 설정
				for(int i = 0; i < 6; i++) 
					anims.Add(new SetPosAnim(5053+i+1, GScreen.X(-100),GScreen.Y(-100)));
				for(int i = 0; i < 6; i++) 
					anims.Add(new StopAnim(5053+i+1));
			}alist.Add(anims);

			break;
		}
		case 3015:
		{
				// A negative last position, as after undoing every stone, parks the marker off
				// screen; otherwise the marker is drawn 8 pixels up and left of the cell origin.
				if(OmokBoardInfo.getInstance().getLastPosition().x > -1 && OmokBoardInfo.getInstance().getLastPosition().y > -1){
					StonePoint pos = stonePositions[OmokBoardInfo.getInstance().getLastPosition().x][OmokBoardInfo.getInstance().getLastPosition().y];
					alist.Add(new SetPosAnim(5053,GScreen.X(pos.x-8),GScreen.Y(pos.y-8)));
				}else{
					alist.Add(new SetPosAnim(5053,GScreen.X(-100),GScreen.Y(-100)));
				}
				
			break;
		}	
		case 3021:
		{
			//tickerMessage 로 처리하는 것으로 하자.
			alist = new GAnimationList();
			
			alist.Add(new PlaySoundAnim("sounds/effect/ticker.ogg"));
			alist.Add(new VisibleAnim(200023,200024,true));
			
			// The message is read once when the list is built and then emptied, so each notice
			// uses up the text set before it.
			alist.Add(new SetStrAnim(200024, main.tickerMessage));
			main.tickerMessage = "";
			// Shows for 0.5 s, holds for 2.5 s, hides over 0.5 s and waits 0.5 s, about 4 s in
			// all.
			alist.Add(new RunAnimAnim(200024, Anims.showHottimeMessage(0.5f)));
			alist.Add(new WaitAnim(2.5f));
			alist.Add(new RunAnimAnim(200024, Anims.hideHottimeMessage(0.5f,main.window.GetControl(200023),main.window.GetControl(200024))));
			alist.Add(new WaitAnim(0.5f));	
			break;
		}	
		}	
		return alist;

	}
	@Override
	public void RefreshState() {
		
	}
	
	
	private void scrollMove(final int x){
		// Posting defers the scroll to the view's queue, so it runs after any pending layout
		// instead of inside the event call.
		hScroll.post(new Runnable() {
		    @Override
		    public void run() { 
		    	hScroll.smoothScrollTo((int)x, 0);
		    }
		});
	}

	/**
	 * Each kind of forbidden point gets its own stone image (3, 4 or 5), and events on that cell
	 * are turned off so it cannot be tapped.
	 */
	private void addForbiddenPoints(){
		stateResult = SamSamCheckerNew.getInstance().FindForbiddenPointsNew();
		for(int i = 0 ; i < stateResult.samsamPoints.size(); i++){
			//여기에 삼삼 부분.
			StonePoint stonePoint = stateResult.samsamPoints.get(i);
			GOmokStone omokStone = OmokBoardInfo.getInstance().getStonePointMap().get(stonePoint);
			omokStone.setStone(3);
			omokStone.setEvent(false);
		}

		for(int i = 0 ; i < stateResult.sasaPoints.size(); i++){
			//여기에 사사 부분.
			StonePoint stonePoint = stateResult.sasaPoints.get(i);
			GOmokStone omokStone = OmokBoardInfo.getInstance().getStonePointMap().get(stonePoint);
			omokStone.setStone(4);
			omokStone.setEvent(false);
		}
		

		for(int i = 0 ; i < stateResult.overPoints.size(); i++){
			//여기에 장목부분.
			StonePoint stonePoint = stateResult.overPoints.get(i);
			GOmokStone omokStone = OmokBoardInfo.getInstance().getStonePointMap().get(stonePoint);
			omokStone.setStone(5);
			omokStone.setEvent(false);
		}
	}
	
	/**
	 * Restores every cell in the stored full list to image 0 and turns taps back on, then drops
	 * the result; with nothing stored it does nothing, so a repeated call has no effect.
	 */
	private void clearForbiddenPoints(){ 
		if(stateResult != null){
			for(int i = 0 ; i < stateResult.allPoints.size(); i++){
				StonePoint stonePoint = stateResult.allPoints.get(i);
				GOmokStone omokStone = OmokBoardInfo.getInstance().getStonePointMap().get(stonePoint);
				omokStone.setStone(0);
				omokStone.setEvent(true);
			}
			stateResult = null;
		}
	}

}
