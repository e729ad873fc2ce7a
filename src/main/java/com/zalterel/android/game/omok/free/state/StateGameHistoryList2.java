/*
 * Builds and refreshes a three-tab game history screen: the player's saved game records, a list of
 * ranked players, and a friends list. CreateWindow lays out the fixed frame, which holds the
 * background, the tabs, the count labels and the scroll area 1104. CreateAnimation with key 600,
 * 601 or 602 empties that scroll area and refills it with rows from the matching myInfo list, and
 * key 3035 swaps a single lock icon. Row controls get IDs made of a base plus the list index
 * (180000, 220000, 230000, 240000, 250000), so ProcessGUIEvent subtracts the base to find the
 * row's record before changing sub-state. deleteControls carries the tracked row controls from one
 * rebuild to the next so they can be removed from the window.
 */
package com.zalterel.android.game.omok.free.state;

import android.graphics.drawable.Drawable;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.data.BuyHistoryInfo;
import com.zalterel.android.game.omok.free.data.GameHistoryInfo;
import com.zalterel.android.game.omok.free.data.PlayerInfo;
import com.zalterel.android.game.omok.free.data.RankingInfo;
import com.zalterel.android.game.omok.free.info.CRes;

import java.util.ArrayList;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GControl;
import ss.pchj.glib.GUtils;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.action.SetStrAnim;
import ss.pchj.glib.action.SetTextureAnim;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GVScroll;

public class StateGameHistoryList2 extends State {
	
	int win_w = 720;
	/**
	 * Overwritten in CreateWindow with the scroll height (670 or 899) and reused by
	 * CreateAnimation for the empty-list placeholder, so CreateWindow must run first for the two
	 * to match.
	 */
	int win_h = 799;
	
	/**
	 * History rows are 169 high with a 1 gap, so row i starts at i*170; for example, row 2 spans
	 * 340 to 510.
	 */
	int COL_HEIGHT = 169;
	int COL_GAP = 1;
	
	int ROW_HEIGHT = 0;
	/**
	 * Tab width; three tabs at 240 each fill the 720-wide window.
	 */
	int ROW_WEIDTH = 240;
	int ROW_GAP = 0;
	
	/**
	 * Controls added for list rows; each rebuild removes them from main.window and clears the list
	 * before adding new rows.
	 */
	protected ArrayList<GControl> deleteControls = new ArrayList<GControl>();

	
	
	@Override
	public void ProcessGUIEvent(int p_nEventCode)
	{

		// -99 and the back button 200201 both leave this screen.
		if(p_nEventCode == -99  || p_nEventCode == 200201)
		{
			main.RestoreState(false);
		}
		else if(p_nEventCode == 200301){
			
			// cur_history_phase picks the highlighted tab in CreateWindow, and a nonzero
			// is_return_history makes StateGameHistoryListConnecting use ChangeState rather than
			// ChangeSubState.
			main.cur_history_phase = 0;
			main.is_return_history = 1;
			main.ChangeSubState(2057, 1);
		}else if(p_nEventCode == 200302){
			
			main.cur_history_phase = 1;
			main.is_return_history = 1;
			main.ChangeSubState(2012, 1);
		}else if(p_nEventCode == 200303){
			
			main.cur_history_phase = 2;
			main.is_return_history = 1;
			main.ChangeSubState(2050, 1);

			
		}else if(p_nEventCode >= 230000 && p_nEventCode < 230000+9999){
			
			// For example, event 230004 gives index 4, which reads rankingInfo1.get(4).
			int index = p_nEventCode - 230000;
			
			RankingInfo r = main.myInfo.rankingInfo1.get(index);
			main.myInfo.tempBuyHistoryUserid = r.userid;
			
			main.ChangeSubState(1068, 1);
			
		}else if(p_nEventCode >= 240000 && p_nEventCode < 240000+9999){
			
			// 240000+i comes from the other ranking rows in case 601: those with a purchase
			// record, or the player's own row.
			int index = p_nEventCode - 240000;
			
			RankingInfo r = main.myInfo.rankingInfo1.get(index);
			main.myInfo.tempBuyHistoryUserid = r.userid;
			
			main.ChangeSubState(2059, 1);
			
		}else if(p_nEventCode >= 250000 && p_nEventCode < 250000+9999){
			
			int index = p_nEventCode - 250000;
			
			// 250000+i comes from friend rows, so the index is looked up in friendRankingInfo1,
			// not rankingInfo1.
			RankingInfo r = main.myInfo.friendRankingInfo1.get(index);
			main.getMyInfo().tempBuyHistoryUserid = r.userid;
			
			main.ChangeSubState(2059, 1);
			
		}else if(p_nEventCode >= 180000 && p_nEventCode < 180000+9999){
			
			// 180000+i is the invisible full-row button of history row i built in case 600.
			int index = p_nEventCode - 180000;
			main.getMyInfo().setCurrentHistory(main.getMyInfo().gameHistoryList.get(index));
			main.getMyInfo().setCurrentHistoryIndex(index);
			main.ChangeSubState(7, 3013);
			
			
		}else if(p_nEventCode == 200304){
			main.ChangeSubState(1069, 1);
			
		}else if(p_nEventCode >= 220000 && p_nEventCode < 220000+9999){
			
			int index = p_nEventCode - 220000;
			// Blocks the request when the lock count has reached historylockcount and this row's
			// removelock is not 1; for example, with a limit of 3 and 3 in use, a row with
			// removelock 0 gets the popup. A row with removelock 1 always passes, so its lock can
			// still be toggled.
			if( main.myInfo.historylockcount <= main.myInfo.getLockCount() && main.getMyInfo().gameHistoryList.get(index).removelock != 1) {
				main.popupMessage = "잠금기능은 최대 "+main.myInfo.historylockcount+"개 까지 \n사용할 수 있습니다.\n다른기보를 잠금해제 하시고 기보잠금을 해주세요";
				main.ChangeSubState(1019, 1);
				
			}else{
				// The current history and index set here are the values
				// StateGameHistoryUpdateConnecting toggles and case 3035 uses to find button
				// 220000+index.
				main.getMyInfo().setCurrentHistory(main.getMyInfo().gameHistoryList.get(index));
				main.getMyInfo().setCurrentHistoryIndex(index);
				main.ChangeSubState(2058, 1);
			}
			
			
		}
		
	}
		
	@Override
	public GWindow CreateWindow(int p_nKey)
	{
		
		GWindow win = new GWindow();
		win.setFull(false);
		win.setParam(new GWinParam( GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0.0f));
		
        win.AddImageOrg(0, 720  , 0, 1200 , 5, "images/loading/back/dummy_back1", false, false);

        
		// Key 600 is the saved-records tab; it adds the count labels and the add button, and takes
		// a shorter scroll area to make room for them.
		if(p_nKey == 600){
			win.AddImage(0, 720  , 0, 1200  , 200200   ,  "images/loading/back/back_history1");
		}else{
			win.AddImage(0, 720  , 0, 1200  , 200200   ,  "images/loading/back/back_history2");
		}
        
		win.AddStart(0	, 720  , 99	, 199, 1002 , "images/loading/common/dump_1");
		
		
			// Tab i spans i*240 to (i+1)*240 and sends 200301+i; for example, tab 1 spans 240 to
			// 480 and sends 200302. The selected tab uses the _s image and the others use _n.
			for(int i=0;i<3;i++){
				if(main.cur_history_phase == i){
					win.AddClickButton( i*ROW_WEIDTH + i*ROW_GAP , (i+1)*ROW_WEIDTH + i*ROW_GAP , 0	, 97, 200301+i	, "images/loading/history/tab/tab_"+i+"_s", GClickButton.ButtonAction.Shrink);
				}else{
					win.AddClickButton( i*ROW_WEIDTH + i*ROW_GAP , (i+1)*ROW_WEIDTH + i*ROW_GAP , 0	, 97, 200301+i	, "images/loading/history/tab/tab_"+i+"_n", GClickButton.ButtonAction.Shrink);
				}
			}
		win.AddEnd(1003 );
		
		if(p_nKey == 600){
			// Labels 200305 and 200306 are refreshed by SetStrAnim in CreateAnimation case 600
			// when the counts change.
			win.AddLabel(78  , 378 , 255	, 295, 200305  , "보관가능기보 "+ main.myInfo.historycount+" 개" 			     ,  true , CRes.styleWhite_L_30);
			win.AddLabel(410  , 710 , 255	, 295, 200306  , "잠금가능기보 "+ main.myInfo.historylockcount+" 개" 			     ,  true , CRes.styleWhite_L_30);

			win.AddClickButton(0	, 720  , 970, 1099, 200304	, "images/loading/history/btn_history_add", GClickButton.ButtonAction.Shrink);
			
			win_h = 670;
			// The scroll runs from 301 to 971 here, and from 201 to 1100 in the other branch.
			win.AddVScroll(0, 720  , 301, win_h+301, 1104, 3.0f, true, false);
		}else{
			
			win_h = 899; 
			win.AddVScroll(0, 720  , 201, win_h+201, 1104, 3.0f, true, false);
		}
		// The scroll area 1104 is created empty; CreateAnimation adds its rows later.
		win.AddVEnd(1105);
	        

        
        win.AddClickButton(24, 84, 21, 81, 200201, "images/loading/common/list_back_btn" , GClickButton.ButtonAction.Shrink);
        

        
        
		return win;
	}
	
	@Override
	public GAnimationList CreateAnimation(int p_nKey, int nPhase, int nLastSubState)
	{
		
		GAnimationList alist = new GAnimationList();
		
		switch(p_nKey){
		case 600:
			alist.Add(new SetStrAnim(200305, "보관가능기보 "+ main.myInfo.historycount+" 개" 			     ));
			alist.Add(new SetStrAnim(200306, "잠금가능기보 "+ main.myInfo.historylockcount+" 개" 			     ));
			
			((GVScroll)main.window.GetControl(1104).GetView()).removeAllViews();
			
			// Removes the tracked controls from the window's registry as well, so that IDs such as
			// 180000+i can be reused by the rows built next.
			for(int l=0;l<deleteControls.size();l++){
				main.window.removeControl(deleteControls.get(l));
			}
			deleteControls.clear();
			

			
			// Later Add calls now place controls inside the scroll view instead of the window
			// root, until the matching AddEnd(1007).
			main.window.setM_Frame(((GVScroll)main.window.GetControl(1104).GetView()));
			int scroll_index = main.myInfo.gameHistoryList.size();
	        
			// With no records, a single placeholder of height win_h is shown and the method
			// returns without building rows.
			if(scroll_index == 0){
	        	main.window.AddStart(0, 720 , 0,win_h	,1006, (Drawable)null);
	        	main.window.AddImage(273, 273+174, 415, 415+137, 5, "images/loading/common/nolist");
	        	main.window.AddEnd(1007);
	        	return alist;
	        }
			
			// Content height is count*170; for example, 5 records give 850.
			main.window.AddStart(4, 720 , 0,scroll_index*COL_HEIGHT + scroll_index*COL_GAP	,1006, (Drawable)null);
			for (int i = 0; i < scroll_index ; i++){
					
					GameHistoryInfo history = main.myInfo.gameHistoryList.get(i);
					
					PlayerInfo p1, p2;
					// p1 is the upper row of each entry; when stonetype is 0 (which WinType labels
					// black), the player's own data goes on top, and otherwise the opponent's
					// does.
					if(history.stonetype == 0){
						p1 = new PlayerInfo();
						p1.photourl = history.photourl;
						p1.nickname = history.nickname;
						p1.totalwin = history.win;
						p1.totallose = history.lose;
						p1.level = history.level;
						
						p2 = new PlayerInfo();
						p2.photourl = history.otherphotourl;
						p2.nickname = history.othernickname;
						p2.totalwin = history.otherwin;
						p2.totallose = history.otherlose;
						p2.level = history.otherlevel;
					}else{
						p1 = new PlayerInfo();
						p1.photourl = history.otherphotourl;
						p1.nickname = history.othernickname;
						p1.totalwin = history.otherwin;
						p1.totallose = history.otherlose;
						p1.level = history.otherlevel;
						
						p2 = new PlayerInfo();
						p2.photourl = history.photourl;
						p2.nickname = history.nickname;
						p2.totalwin = history.win;
						p2.totallose = history.lose;
						p2.level = history.level;
					}
					
					main.window.AddStart(0, 	711, 	i*COL_HEIGHT + i*COL_GAP,(i+1)*COL_HEIGHT + (i+1)*COL_GAP	,110000+i, "images/loading/history/list_history");

						// A transparent button covers the whole row and sends 180000+i; only these
						// buttons are tracked in case 600.
						main.window.AddButton(0, 	711,		0,COL_HEIGHT		,180000+i, (Drawable)null);
						deleteControls.add(main.window.GetControl(180000+i));
						
						// The round frame image is drawn at the same rectangle after the photo, so
						// it overlays it.
						main.window.AddNetworkImage(64, 64+67, 9,9+67 , 5, p1.photourl, GameApplication.getInstance().getImageLoader());
						main.window.AddImage(64, 64+67, 9,9+67 , 5, "images/loading/watch/profile_round");
						
						main.window.AddNetworkImage(64, 64+67, 86,86+67 , 5, p2.photourl, GameApplication.getInstance().getImageLoader());
						main.window.AddImage(64, 64+67, 86,86+67 , 5, "images/loading/watch/profile_round");
						
						main.window.AddImageArr(145-9, 145+55, 30-4, 30+29, 5, CRes.levelListRanking, p1.level);
						main.window.AddImageArr(145-9, 145+55, 107-4, 107+29, 5, CRes.levelListRanking, p2.level);
						
						main.window.AddLabel( 203, 523	, 4, 74	, 5, p1.nickname+"\n"+p1.totalwin+"승 "+p1.totallose+"패"   ,  false , CRes.styleListRoom_Nick_L_26);
						main.window.AddLabel( 203, 523	, 84, 154	, 5, p2.nickname+"\n"+p2.totalwin+"승 "+p2.totallose+"패"   ,  false , CRes.styleListRoom_Nick_L_26);
						

						// The result is worded from the player's own stone and result, whatever
						// the row order.
						main.window.AddLabel( 444, 604	, 4, 74		, 5, WinType(history.stonetype, history.gameresult)  ,  false , CRes.styleListRoom_Count_C_30);
						// 게임시간은 마지막 두 글자를 잘라서 표시한다.
						if(history.gametime != null && history.gametime.length() > 3){
							main.window.AddLabel( 444, 604	, 84, 154	, 5, history.gametime.substring(0, history.gametime.length()-2)    ,  false , CRes.styleListRoom_Time_C_26);
						}else{
							main.window.AddLabel( 444, 604	, 84, 154	, 5, history.gametime    ,  false , CRes.styleListRoom_Time_C_26);
						}
						// The lock image name ends with removelock's value, and the button sends
						// 220000+i.
						main.window.AddClickButton(600, 600+108, 3, 3+155, 220000+i	, "images/loading/history/lock_"+history.removelock, GClickButton.ButtonAction.DownScale);
						
					main.window.AddEnd();
			
				
			}
			
			main.window.AddEnd(1007);

			break;
			
		case 601:
			
			((GVScroll)main.window.GetControl(1104).GetView()).removeAllViews();
			
			for(int l=0;l<deleteControls.size();l++){
				main.window.removeControl(deleteControls.get(l));
			}
			deleteControls.clear();
			

			
			main.window.setM_Frame(((GVScroll)main.window.GetControl(1104).GetView()));
			// scroll_index is the variable declared in case 600, since all cases of a switch share
			// one scope.
			scroll_index = main.myInfo.rankingInfo1.size();
			ROW_HEIGHT = 167;
			ROW_GAP = 0;
	        
			// With 167-high rows and no gap, for example, 10 players give a content height of
			// 1670.
			main.window.AddStart(0, 720 , 0,scroll_index*ROW_HEIGHT + (scroll_index-1)*ROW_GAP	,1006, (Drawable)null);
			for (int i = 0; i < scroll_index ; i++){
					
					RankingInfo rankingInfo = main.myInfo.rankingInfo1.get(i);
					BuyHistoryInfo historyInfo = main.getMyInfo().buyHistoryMap.get(rankingInfo.userid);
					// A row counts as the player's own when its userid equals myInfo.userid.
					boolean isMyInfo = (main.myInfo.userid == rankingInfo.userid) ? true:false;
					
					main.window.AddStart(0, 				720, 	i*ROW_HEIGHT + i*ROW_GAP,(i+1)*ROW_HEIGHT + i*ROW_GAP	,110000+i, (Drawable)null);
					deleteControls.add(main.window.GetControl(110000+i));

					
					// Rows with no purchase record that are not the player's own get the "who2"
					// images and a 230000 button; all others get the "who" images and a 240000
					// button.
					if(historyInfo == null && !isMyInfo){
						main.window.AddImage(0, 				711, 		0,0+ROW_HEIGHT		, 5, "images/loading/history/list_history_who2");
					}else{
						main.window.AddImage(0, 				711, 		0,0+ROW_HEIGHT		, 5, "images/loading/history/list_history_who");
					}
					
					main.window.AddNetworkImage(26, 166-26, 24	, 24+113		 , 5, rankingInfo.photourl, GameApplication.getInstance().getImageLoader());
					
					if(historyInfo == null && !isMyInfo){
						main.window.AddImage(26, 166-26, 24	, 24+113		, 5, "images/loading/history/history_profile_round2");
					}else{
						main.window.AddImage(26, 166-26, 24	, 24+113		, 5, "images/loading/history/history_profile_round");
					}
					main.window.AddImageArr(136+26, 200+26, 47, 47+33, 5, CRes.levelListRanking, (int)rankingInfo.level);
					
					main.window.AddLabel( 203+26, 523-24	, 40, 80	, 5, rankingInfo.nickname+""     ,  false , CRes.styleListRoom_Nick_L_28);
					main.window.AddLabel( 149+26, 445	, 82, 122 	, 5, rankingInfo.totalwin+"승 "+rankingInfo.totallose+"패"   ,  false , CRes.styleListRoom_Nick_L_28);
					
					
					if(historyInfo == null && !isMyInfo){
						main.window.AddClickButton(553+26, 692, 32, 145, 230000+i	, "images/loading/history/history_buy_0", GClickButton.ButtonAction.DownScale);
					}else{
						main.window.AddClickButton(553+26, 692, 32, 145, 240000+i	, "images/loading/history/history_buy_1", GClickButton.ButtonAction.DownScale);
						// The player's own row without a purchase record gets no remaining-time
						// label.
						if(historyInfo != null){
							main.window.AddLabel( 470, 564+26	,  0, 0+ROW_HEIGHT	, 5, main.myInfo.getRemainDate2(historyInfo.enddate)   ,  false , CRes.styleListRoom_Time_C_22);
						}
					}
					
					main.window.AddEnd();
			
				
			}
			
			main.window.AddEnd(1007);

			break;
			
		case 602:

			((GVScroll)main.window.GetControl(1104).GetView()).removeAllViews();
			
			for(int l=0;l<deleteControls.size();l++){
				main.window.removeControl(deleteControls.get(l));
			}
			deleteControls.clear();
			

			
			main.window.setM_Frame(((GVScroll)main.window.GetControl(1104).GetView()));
			// Friend rows always use the "who" images and a 250000 button, with no purchase
			// lookup.
			scroll_index = main.myInfo.friendRankingInfo1.size();
			ROW_HEIGHT = 167;
			ROW_GAP = 0;
	        
			main.window.AddStart(0, 720 , 0,scroll_index*ROW_HEIGHT + (scroll_index-1)*ROW_GAP	,1006, (Drawable)null);
			for (int i = 0; i < scroll_index ; i++){
					
					RankingInfo r = main.myInfo.friendRankingInfo1.get(i);
					
					main.window.AddStart(0, 				720, 	i*ROW_HEIGHT + i*ROW_GAP,(i+1)*ROW_HEIGHT + i*ROW_GAP	,110000+i, (Drawable)null);
					deleteControls.add(main.window.GetControl(110000+i));
					
					main.window.AddImage(0, 				711, 		0,0+ROW_HEIGHT		, 5, "images/loading/history/list_history_who");
					
					main.window.AddNetworkImage(26, 166-26, 24	, 24+113		 , 5, r.photourl, GameApplication.getInstance().getImageLoader());
					
					main.window.AddImage(26, 166-26, 24	, 24+113		, 5, "images/loading/history/history_profile_round");
					main.window.AddImageArr(136+26, 200+29, 47, 47+33, 5, CRes.levelListRanking, (int)r.level);
					
					main.window.AddLabel( 203+26, 523-24	, 40, 80	, 5, r.nickname+""     ,  false , CRes.styleListRoom_Nick_L_28);
					main.window.AddLabel( 149+26, 445	, 82, 122 	, 5, r.totalwin+"승 "+r.totallose+"패"   ,  false , CRes.styleListRoom_Nick_L_28);
					
					
					main.window.AddClickButton(553+26, 692, 32, 145, 250000+i	, "images/loading/history/history_buy_1", GClickButton.ButtonAction.DownScale);
					
					
					main.window.AddEnd();
			
				
			}
			
			main.window.AddEnd(1007);

			break;
			
		// Swaps only the lock icon of the current history row to match its removelock, without
		// rebuilding the list.
		case 3035:
			alist.Add( new SetTextureAnim(220000+main.getMyInfo().getCurrentHistoryIndex(), GUtils.LoadImage("images/loading/history/lock_"+main.getMyInfo().getCurrentHistory().removelock)));
			
			break;
		}
		return alist;
	}
	    
	/**
	 * Returns "흑 " for stone 0 and "백 " otherwise, followed by the result: 0 패, 1 승, 2 기권패, 3 기권승,
	 * and any other value 무승부. For example, WinType(1, 3) gives "백 기권승".
	 */
	public String WinType(int stone, int result){
		String str = "";
		
		if(stone == 0){
			str += "흑 ";	
		}else{
			str += "백 ";	
		}
		
		switch(result){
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
	public void RefreshState() {

	}
	
	
}
