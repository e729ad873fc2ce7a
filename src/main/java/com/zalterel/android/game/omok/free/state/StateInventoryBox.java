/*
 * Shows a popup inventory that lists the player's owned stones (phase 300) or cases (phase 301) in
 * a vertical scroll, each row with its level, bonus figures, an upgrade button and an equip
 * button. CreateWindow builds the frame, the two tabs, an empty scroll and the mix, shop and close
 * buttons, and it sets gScroll, so it must run before CreateAnimation. CreateAnimation then fills
 * the scroll with one row per list entry, registering id-bearing controls in deleteControls so
 * they can be removed on the next rebuild. ProcessGUIEvent reads each row's list index back from
 * its button id, saves the scroll offset in main.scrolledPos and switches state; the rebuilt list
 * scrolls back to that offset.
 */
package com.zalterel.android.game.omok.free.state;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.widget.ScrollView;

import com.zalterel.android.game.omok.free.data.ItemCaseInfo;
import com.zalterel.android.game.omok.free.data.ItemCasePriceInfo;
import com.zalterel.android.game.omok.free.data.ItemStoneInfo;
import com.zalterel.android.game.omok.free.data.ItemStonePriceInfo;
import com.zalterel.android.game.omok.free.info.CRes;

import java.util.ArrayList;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GControl;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GLabel;
import ss.pchj.glib.ctrl.GVScroll;

public class StateInventoryBox extends State {
	
	/**
	 * Size of the scroll area; win_w is also the width of the row container placed inside it.
	 */
	int win_w = 574;
	int win_h = 604;
	
	/**
	 * Row height; COL_GAP starts at 0, so row i spans COL_HEIGHT*i to COL_HEIGHT*(i+1), e.g. row 2
	 * covers 330 to 495.
	 */
	int COL_HEIGHT = 165;
	int COL_GAP;
	
	/**
	 * Tab width; tab i spans 290*i to 290*(i+1), so tab 0 is 0–290 and tab 1 is 290–580.
	 */
	int ROW_WEIDTH = 290;
	int ROW_GAP = 0;
	
	int U_MG;
	int D_MG;
	
	int Y;
	int B;
	int H;
	int L;
	
	/**
	 * Number of rows built by the last CreateAnimation call.
	 */
	int scroll_index;
	
	/**
	 * Created in CreateWindow; CreateAnimation fills it and ProcessGUIEvent reads its scroll
	 * offset.
	 */
	GVScroll gScroll;

	/**
	 * Row, upgrade and equip controls added during a rebuild, removed from main.window before the
	 * next rebuild so old ids are not left registered.
	 */
	protected ArrayList<GControl> deleteControls = new ArrayList<GControl>();
	
	@Override
	public void ProcessGUIEvent(int id) {
		// Events are ignored until the window manager reports isDone, so taps during a transition
		// do nothing.
		if(main.getWinManager().isDone() == true){
			if(id == 11) {
				// close button
				main.RestoreState(true);
			} else if(id == -99) {
				main.RestoreState(true);
			} else if(id==200533){
				main.RestoreState(false);
				if(main.getState()==1020){
					main.ChangeState(1020, 305);
				}else{
					main.ChangeSubState(1020, 305);
				}
			} else if(id==200543){
				main.RestoreState(false);
				if(main.getState()==1020){
					main.ChangeState(1020, 306);
				}else{
					main.ChangeSubState(1020, 306);
				}
			} else if(id==200534){
				// Mix button: tempMixPhase 0 (stones) or 1 (cases) also picks the target phase,
				// 300 or 301, of state 1053.
				main.myInfo.tempMixPhase = 0;
				main.RestoreState(false);
				main.ChangeSubState(1053, main.myInfo.tempMixPhase+300);
			}else if(id==200544){
				main.myInfo.tempMixPhase = 1;
				main.RestoreState(false);
				main.ChangeSubState(1053, main.myInfo.tempMixPhase+300);
			} else if(id==1200){
				// Tab ids are 1200+i from CreateWindow; tab 0 reloads the stone list, tab 1 the
				// case list.
				main.ChangeSubState(StateIf.AL_LIST_CONNECTING,1);
				
				
			}else if(id==1201){
				main.ChangeSubState(StateIf.TONG_LIST_CONNECTING,1);
				
			}else if(main.getPhase()==300){
				// Equip buttons use id 160000+i, so id 160002 selects list index 2; the size check
				// rejects ids beyond the current list.
				if(id>=160000 && id<160000 + main.myInfo.itemStoneList.size()){
					
					// Saved so the rebuilt list reopens at the same position; CreateAnimation
					// posts a scrollTo with it.
					main.scrolledPos = gScroll.GetView().getScrollY();
					
					int select = id - 160000;
					
					// The chosen type becomes alstyle before connecting, so the rebuilt row shows
					// img_set instead of an equip button.
					main.myInfo.alstyle = main.myInfo.itemStoneList.get(select).itemstonetype;
					
					main.ChangeSubState(StateIf.AL_CHANGE_CONNECTING,1);
				
				}else if(id>=1400 && id<1400+main.myInfo.itemStoneList.size()){
					// upgrade button

					main.scrolledPos = gScroll.GetView().getScrollY();
					// Upgrade buttons use id 1400+i and exist only for items below level 9.
					int select = id - 1400;
					
					// The level-up popup reads the list index and item type from these fields.
					main.myInfo.tempSelectListIdx = select;	
					main.myInfo.tempItemStoneType = main.myInfo.itemStoneList.get(select).itemstonetype;
					
					main.ChangeSubState(StateIf.POPUP_LEVELUP_STONE,1);
					
					
				}
				
				
				
				
			}else if(main.getPhase()==301){
				// Same decoding as the stone branch, but against itemCaseList, storing the type in
				// tongstyle.
				if(id>=160000 && id<160000+main.myInfo.itemCaseList.size()){

					main.scrolledPos = gScroll.GetView().getScrollY();
					
					int select = id - 160000;
					
					main.myInfo.tongstyle = main.myInfo.itemCaseList.get(select).itemcasetype;
					
					main.ChangeSubState(StateIf.TONG_CHANGE_CONNECTING,1);
				
				
				}else if(id>=1400 && id<1400+main.myInfo.itemCaseList.size()){
					// upgrade button

					main.scrolledPos = gScroll.GetView().getScrollY();
					int select = id - 1400;
					
					main.myInfo.tempSelectListIdx = select;	
					main.myInfo.tempItemCaseType = main.myInfo.itemCaseList.get(select).itemcasetype;
					
					main.ChangeSubState(StateIf.POPUP_LEVELUP_CASE,1);
					
				
				}
				
			}
		
		}
	}
	
	@Override
	public void RefreshState() {
		
	}

	@Override
	public GWindow CreateWindow(int ph) {
		GWindow win = new GWindow();
		// Non-fullscreen window with a dark mask behind a centered 686x961 panel.
		win.setFull(false);
		win.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0f));
		
		win.AddImage(8, "images/loading/common/blackmask70");
		win.AddStart(0.5f, 0.5f, 686,961, "images/loading/common/dump_1");
			win.AddImage(0, 686, 0, 961, 5, "images/loading/back/back_inventory", false, false);
			
			ROW_WEIDTH = 290;
			ROW_GAP = 0;
			
			win.AddStart(41, 621, 117, 214, 1002, "images/loading/common/dump_1");
				for(int i=0; i<2; i++){
					// The tab matching the phase (ph 300 gives tab 0) uses its _s image; the other
					// uses _n.
					if(ph-300==i){
						win.AddClickButton(ROW_WEIDTH * i + ROW_GAP * i, ROW_WEIDTH * (i+1) + ROW_GAP * i , 0, 97, i + 1200, "images/loading/inventory/tab_"+ i +"_s", GClickButton.ButtonAction.Shrink);
					}else {
						win.AddClickButton(ROW_WEIDTH * i + ROW_GAP * i, ROW_WEIDTH * (i+1) + ROW_GAP * i , 0, 97, i + 1200, "images/loading/inventory/tab_"+ i +"_n", GClickButton.ButtonAction.Shrink);
					}
				}
			win.AddEnd(1003);
		
			gScroll = null;
			// The scroll starts empty at (45,216) sized 574x604; rows are added later in
			// CreateAnimation.
			gScroll = win.AddVScroll(45, 45 + win_w, 216, 216 + win_h, 1104, 3f, true, false);	
			win.AddVEnd(1105);
			
			// Mix and shop ids differ by phase so the handler knows which list they came from.
			if(ph==300){
				win.AddClickButton(45,322, 840, 922, 200534, "images/loading/inventory/btn_mix", GClickButton.ButtonAction.DownScale);
				win.AddClickButton(342,619, 840, 922, 200533, "images/loading/inventory/btn_shop", GClickButton.ButtonAction.DownScale);
			}else{
				win.AddClickButton(45,322, 840, 922, 200544, "images/loading/inventory/btn_mix", GClickButton.ButtonAction.DownScale);
				win.AddClickButton(342,619, 840, 922, 200543, "images/loading/inventory/btn_shop", GClickButton.ButtonAction.DownScale);
			}
			win.AddClickButton(609, 683, 0, 76, 11, "images/loading/common/close", GClickButton.ButtonAction.Shrink);
			
		win.AddEnd();
		
		
		return win;
	}

	@Override
	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph) {
		// The returned animation list stays empty; this method instead rebuilds the scroll
		// contents for the phase.
		GAnimationList alist = new GAnimationList();
		
		switch(ph){
			case 300:{
				
				// Clears views and registered controls so a rebuild after an equip or upgrade does
				// not duplicate ids.
				gScroll.removeAllViews();
				
				for (int i = 0; i < deleteControls.size(); i++) {
					main.window.removeControl(deleteControls.get(i));
				}
				
				// Makes the following Add calls place controls inside the scroll.
				main.window.setM_Frame(gScroll);
								
				 
				scroll_index = main.myInfo.itemStoneList.size();
			
				// Content height is COL_GAP*(n-1)+COL_HEIGHT*n; with 4 stones and gap 0 that is
				// 660.
				main.window.AddStart(0, win_w,0,COL_GAP*(scroll_index-1)+COL_HEIGHT*scroll_index, 1006, (Drawable)null);
				
				
				for(int i =0; i<scroll_index; i++){	
						ItemStoneInfo itemStoneInfo = main.myInfo.itemStoneList.get(i);
						
						// Each row is a container with id 110000+i holding that item's controls.
						main.window.AddStart(0, 571, COL_GAP*i+COL_HEIGHT*i, COL_GAP*i+COL_HEIGHT*(i+1), 110000+i,"images/loading/inventory/list_inventory");
							deleteControls.add(main.window.GetControl(110000+i));
							
							main.window.AddImageArr(22, 112,18,108, 200507, CRes.selectStone, itemStoneInfo.itemstonetype);
							// Levels are 0-based: the level image is indexed by level while the
							// label shows level+1, so level 9 displays as 10.
							main.window.AddImageArr(133, 203, 54,104, 5, CRes.levelBox, itemStoneInfo.level);
							main.window.AddImage(133, 160, 20, 41, 5, "images/loading/inventory/lv"); 
						
							main.window.AddLabel(164, 234, 17,42,5,""+(itemStoneInfo.level+1),false, CRes.styleStoneLevel2);
							
							// Below level 9 an upgrade button appears; at 9 the max image replaces
							// it.
							if(itemStoneInfo.level<9){
								main.window.AddButton(280, 427, 8, 108, 1400+i, "images/loading/inventory/btn_upgrade");
								deleteControls.add(main.window.GetControl(1400+i));
							}else{
								main.window.AddImage(280, 427, 8, 108, 5, "images/loading/inventory/img_max");
							}
							// The equipped type gets img_set with id 5, which the handler does not
							// act on; the others get an equip button.
							if(main.myInfo.alstyle!=itemStoneInfo.itemstonetype){
								main.window.AddButton(451, 551, 6, 106, 160000+i, "images/loading/inventory/btn_setstone");
								deleteControls.add(main.window.GetControl(160000+i));
							}else{
								main.window.AddButton(451, 551, 6, 106, 5, "images/loading/inventory/img_set");
							}
							
							// Created with plain text, then replaced by colored HTML from
							// gatHtmlText; both values come from the price info at level+1.
							GLabel label = main.window.AddLabel(30, 280, 118, 153, 5, "획득기력 "+ ItemStonePriceInfo.getPointStr(ItemStonePriceInfo.getCurrentWinBonusPercent(itemStoneInfo.itemstonetype, itemStoneInfo.level + 1)), false, CRes.styleLevelupStone_L_28);
							String num = ItemStonePriceInfo.getPointStr(ItemStonePriceInfo.getCurrentWinBonusPercent(itemStoneInfo.itemstonetype, itemStoneInfo.level + 1));
							String str = "<font color=#EBBCA3>▶&nbsp;획득기력&nbsp;</font><font color=#EB4848>+number</font>";        
							label.setText(gatHtmlText(str, num));
							label = main.window.AddLabel(280, 530, 118, 153, 5, "차감기력 "+ ItemStonePriceInfo.getPointStr(ItemStonePriceInfo.getCurrentLoseSalePercent(itemStoneInfo.itemstonetype, itemStoneInfo.level + 1)), false, CRes.styleLevelupStone_L_28);
							num = ItemStonePriceInfo.getPointStr(ItemStonePriceInfo.getCurrentLoseSalePercent(itemStoneInfo.itemstonetype, itemStoneInfo.level + 1));
							str = "<font color=#EBBCA3>▶&nbsp;차감기력&nbsp;</font><font color=#EB4848>-number</font>";    
							label.setText(gatHtmlText(str, num));
						main.window.AddEnd();
					}
				
				main.window.AddEnd(1007);
				
				// Posted so scrollTo runs after the new rows are laid out; scrolledPos is then
				// reset to 0 so a later open starts at the top.
				final ScrollView v = (ScrollView) gScroll.GetView();
				v.post(new Runnable() {
					@Override
					public void run() {
						v.scrollTo(v.getLeft(), main.scrolledPos);
						main.scrolledPos = 0;
					}
				});
				
				
				
			}break;
			
			case 301:{
				gScroll.removeAllViews();
				
				for (int i = 0; i < deleteControls.size(); i++) {
					main.window.removeControl(deleteControls.get(i));
				}
				
				main.window.setM_Frame(gScroll);
								
				 
				scroll_index = main.myInfo.itemCaseList.size();
			
				main.window.AddStart(0, win_w,0,COL_GAP*(scroll_index-1)+COL_HEIGHT*scroll_index, 1006, (Drawable)null);
				
				// Same layout as the stone rows, using case images and tongstyle for the equip
				// check.
				for(int i =0; i<scroll_index; i++){
					ItemCaseInfo itemCaseInfo = main.myInfo.itemCaseList.get(i);
					
					main.window.AddStart(0, 571, COL_GAP*i+COL_HEIGHT*i, COL_GAP*i+COL_HEIGHT*(i+1), 110000+i,"images/loading/inventory/list_inventory");
					deleteControls.add(main.window.GetControl(110000+i));
							
						main.window.AddImageArr(22, 112,18,108, 200507, CRes.caseInventory,itemCaseInfo.itemcasetype);
						main.window.AddImageArr(133, 203, 54,104, 5, CRes.levelBox, itemCaseInfo.level);
						main.window.AddImage(133, 160, 20, 41, 5, "images/loading/inventory/lv"); 
						main.window.AddLabel(164, 234, 17,42,5,""+(itemCaseInfo.level+1),false, CRes.styleStoneLevel2);
						
						if(itemCaseInfo.level<9){
							main.window.AddButton(280, 427, 8, 108, 1400+i, "images/loading/inventory/btn_upgrade");
							deleteControls.add(main.window.GetControl(1400+i));
						}else{
							main.window.AddImage(280, 427, 8, 108, 5, "images/loading/inventory/img_max");
						}
						if(main.myInfo.tongstyle!=itemCaseInfo.itemcasetype){
							main.window.AddButton(451, 551, 6, 106, 160000+i, "images/loading/inventory/btn_setstone");
							deleteControls.add(main.window.GetControl(160000+i));
						}else{
							main.window.AddButton(451, 551, 6, 106, 5, "images/loading/inventory/img_set");
						}
						GLabel label = main.window.AddLabel(30, 280, 118, 153, 5, "획득기력 "+ ItemCasePriceInfo.getPointStr(ItemCasePriceInfo.getCurrentWinBonusPercent(itemCaseInfo.itemcasetype, itemCaseInfo.level + 1)), false, CRes.styleLevelupStone_L_28);
						String num = ItemCasePriceInfo.getPointStr(ItemCasePriceInfo.getCurrentWinBonusPercent(itemCaseInfo.itemcasetype, itemCaseInfo.level + 1));
						String str = "<font color=#EBBCA3>▶&nbsp;획득기력&nbsp;</font><font color=#EB4848>+number</font>";        
						label.setText(gatHtmlText(str, num));
						// The second value comes from getCurrentLoseSalePercent but is shown with
						// a "+" sign, unlike the stone branch's "-".
						label = main.window.AddLabel(280, 530, 118, 153, 5, "연승기력 "+ ItemCasePriceInfo.getPointStr(ItemCasePriceInfo.getCurrentLoseSalePercent(itemCaseInfo.itemcasetype, itemCaseInfo.level + 1)), false, CRes.styleLevelupStone_L_28);
						num = ItemCasePriceInfo.getPointStr(ItemCasePriceInfo.getCurrentLoseSalePercent(itemCaseInfo.itemcasetype, itemCaseInfo.level + 1));
						str = "<font color=#EBBCA3>▶&nbsp;연승보너스&nbsp;</font><font color=#EB4848>+number</font>";    
						label.setText(gatHtmlText(str, num));
					main.window.AddEnd();
				}
				
				main.window.AddEnd(1007);
				
				// Restores the offset saved by ProcessGUIEvent, as in the stone branch.
				final ScrollView v = (ScrollView) gScroll.GetView();
				v.post(new Runnable() {
					@Override
					public void run() {
						v.scrollTo(v.getLeft(), main.scrolledPos);
						main.scrolledPos = 0;
					}
				});
				
			}break;
			
		}
	
		return alist;
		
	}
	
	
/**
 * Substitutes value for every "number" placeholder, so "+number" with value "12" becomes "+12";
 * Html.fromHtml then turns the font tags into colored spans.
 */
private Spanned gatHtmlText(String orgStr, String value) {
		
		String result = orgStr;
		
		result = result.replaceAll("number", value);

		return Html.fromHtml(result);
	}

}
