/*
 * Builds the level-up popup for the item case at main.myInfo.tempSelectListIdx and handles its
 * buttons. CreateWindow shows that case's current bonuses and, below stored level 9, the
 * next-level bonuses and ruby price; ProcessGUIEvent acts on the button ids given there. Both
 * methods index itemCaseList with the same tempSelectListIdx, so it must stay valid from creation
 * to button press. Levels are stored zero-based and shown plus one, so stored 9 is the displayed
 * Lv10 cap.
 */
package com.zalterel.android.game.omok.free.state.popup;

import android.text.Html;
import android.text.Spanned;

import com.zalterel.android.game.omok.free.data.ItemCaseInfo;
import com.zalterel.android.game.omok.free.data.ItemCasePriceInfo;
import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GLabel;

public class StatePopupLevelUpCase extends State{

	/**
	 * Popup width and height in pixels, passed to AddStart with the 0.5, 0.5 anchor so the panel
	 * is centred.
	 */
	int p_w = 580;
	int p_h = 655;
	
	
	@Override
	public void RefreshState() {	
	}

	@Override
	public void ProcessGUIEvent(int ph) {
		// Input is ignored until the window manager reports done, so presses during the opening
		// transition do nothing.
		if(main.getWinManager().isDone()){
			// Id 9 is the level-up button added in CreateWindow; it is only added below level 9,
			// but the level is checked again here before any price lookup.
			if(ph == 9){
				ItemCaseInfo itemInfo = main.myInfo.itemCaseList.get(main.myInfo.tempSelectListIdx);
				if(itemInfo.level < 9){
					// Price uses the stored zero-based level, the same call CreateWindow uses for
					// the price label, so the shown price is the one compared here.
					int levelPrice = ItemCasePriceInfo.getCurrentLevelupPrice( itemInfo.itemcasetype, itemInfo.level );
					
					// A ruby balance below the price goes to one sub-state and an equal or larger
					// balance to another; with a price of 30, 29 rubies fails and 30 passes.
					if( main.myInfo.rubycount < levelPrice ){
						main.ChangeSubState(1036, 3002);	
					}else{
						main.ChangeSubState(2070, 1);	
					}
				}else{
					// At stored level 9 (shown as Lv10) the max-level text is put in
					// main.popupMessage before the sub-state change.
					main.popupMessage = "현재 최대레벨 입니다.\n레벨업은 10레벨까지 가능합니다.";
					main.ChangeSubState(1019, 1);
				}				
			}else if(ph == 10 || ph == 11 || ph == -99){
				main.RestoreState(true);
				main.ChangeState(1054, 301);
			}
		}        
	}
	
	// replaces the "number" placeholder in the HTML template with the value
	private  Spanned gatHtmlText(String orgStr, String value) {
		String temp = orgStr;
		// replaceAll treats number as a regular expression, which here matches only that literal
		// word; Html.fromHtml then turns the font tags into coloured spans.
		return Html.fromHtml(temp.replaceAll("number", value));
	}
	
	
	@Override
	public GWindow CreateWindow(int ph) {
		GWindow mainwindow = new GWindow();//준비 
		mainwindow.setFull(false);
		mainwindow.setParam(new GWinParam(GWinParam.WindowTransition.Simple,GBase.GDirection.None,0));
		{
			mainwindow.AddImage(8,"images/loading/common/blackmask70");
				
			mainwindow.AddStart(0.5f, 0.5f, p_w, p_h, "images/loading/back/back_levelup2");		
			
			ItemCaseInfo itemInfo = main.myInfo.itemCaseList.get(main.myInfo.tempSelectListIdx);
			// Case types are one-based, so type 1 reads itemInfo[0] of the price table.
			ItemCasePriceInfo iInfo = ItemCasePriceInfo.itemInfo[itemInfo.itemcasetype-1];
			
			boolean isLoseRateTextShow = true;
			// A zero first lose-sale rate hides both streak-bonus rows; only the win-bonus rows
			// remain, and the current one moves down to the 300–335 band.
			if(iInfo.losesalerate[0] == 0.0d){
				isLoseRateTextShow = false;
			}
			
			
			mainwindow.AddImageArr(94,184, 145,235 ,200507, CRes.selectCase, itemInfo.itemcasetype);
			
			mainwindow.AddImageArr(202,272, 183,233 ,5, CRes.levelBox, itemInfo.level);
			
			mainwindow.AddImage(198,225, 150,171 ,5, "images/loading/inventory/lv");
			
			// Shows the stored level plus one, so stored 0 reads as 1 and stored 9 as 10.
			mainwindow.AddLabel(230,300, 147,172 ,5, "" + (itemInfo.level+1)  , false, CRes.styleStoneLevel2);
			
			
			// The summary always uses level 10, the cap, whatever the current level; the percent
			// lookups take one-based levels, unlike the zero-based price lookup.
			mainwindow.AddLabel(310,510, 136,246 ,5, 
					"Lv10 달성시\n" + 
					"획득기력 " + ItemCasePriceInfo.getPointStr( ItemCasePriceInfo.getCurrentWinBonusPercent(itemInfo.itemcasetype, 10) ) + "증가"+"\n" +
					"연승보너스 " + ItemCasePriceInfo.getPointStr( ItemCasePriceInfo.getCurrentLoseSalePercent(itemInfo.itemcasetype, 10) ) + "증가"  , false, CRes.styleLevelupStone_L_22);
			
			GLabel gLabel;
			
			if(isLoseRateTextShow){
				// The label is created with plain text and its style, then setText replaces that
				// text with the coloured HTML version of the same percentage.
				gLabel = mainwindow.AddLabel(118,513, 280,315 ,5, "승리시 획득기력 " + ItemCasePriceInfo.getPointStr( ItemCasePriceInfo.getCurrentWinBonusPercent(itemInfo.itemcasetype, itemInfo.level+1) )+ " 증가", 
						false, CRes.styleLevelupStone_L_28);
				
				String percent  = ItemCasePriceInfo.getPointStr( ItemCasePriceInfo.getCurrentWinBonusPercent(itemInfo.itemcasetype, itemInfo.level+1) );
				gLabel.setText(
						gatHtmlText("<font color=#EBBCA3>▶&nbsp;승리시&nbsp;획득기력&nbsp;</font><font color=#EB4848>+number</font>", percent)
						);
				
				gLabel = mainwindow.AddLabel(118,513, 320,355 ,5, "연승 보너스 " + ItemCasePriceInfo.getPointStr( ItemCasePriceInfo.getCurrentLoseSalePercent(itemInfo.itemcasetype, itemInfo.level+1) )+ " 증가", 
						false, CRes.styleLevelupStone_L_28);
				
				percent  = ItemCasePriceInfo.getPointStr( ItemCasePriceInfo.getCurrentLoseSalePercent(itemInfo.itemcasetype, itemInfo.level+1) );
				gLabel.setText(
						gatHtmlText("<font color=#EBBCA3>▶&nbsp;연승시&nbsp;획득기력&nbsp;</font><font color=#EB4848>+number</font>", percent)
						);
				
				
				
				// Reads the same list element as itemInfo: below 9 the next-level rows follow,
				// otherwise a max-level notice takes their place.
				if(main.myInfo.itemCaseList.get(main.myInfo.tempSelectListIdx).level < 9){
					//level Up 시
					gLabel = mainwindow.AddLabel(118,513, 410,445 ,5, "승리시 획득기력 " + 
 							ItemCasePriceInfo.getPointStr( ItemCasePriceInfo.getLevelupWinBonusPercent(itemInfo.itemcasetype, itemInfo.level+1) )+ " 증가", 
 							false, CRes.styleLevelupStone_L_28);
					
					percent  = ItemCasePriceInfo.getPointStr( ItemCasePriceInfo.getLevelupWinBonusPercent(itemInfo.itemcasetype, itemInfo.level+1) );
					gLabel.setText(
							gatHtmlText("<font color=#EBBCA3>▶&nbsp;승리시&nbsp;획득기력&nbsp;</font><font color=#EB4848>+number</font>", percent)
							);
					
					gLabel = mainwindow.AddLabel(118,513, 450,485 ,5, "연승 보너스 " + 
 							ItemCasePriceInfo.getPointStr( ItemCasePriceInfo.getLevelupLoseSalePercent(itemInfo.itemcasetype, itemInfo.level+1) )+ " 증가", 
 							false, CRes.styleLevelupStone_L_28);
					
					percent  = ItemCasePriceInfo.getPointStr( ItemCasePriceInfo.getLevelupLoseSalePercent(itemInfo.itemcasetype, itemInfo.level+1) );
					gLabel.setText(
							gatHtmlText("<font color=#EBBCA3>▶&nbsp;연승시&nbsp;획득기력&nbsp;</font><font color=#EB4848>+number</font>", percent)
							);
					
				}else{
					mainwindow.AddLabel(118,513, 430,465 ,5, "Max 레벨 입니다.", false, CRes.styleLevelupStone_L_28);
				}
				
			}else{
				gLabel = mainwindow.AddLabel(118,513, 300,335 ,5, "승리시 획득기력 " + 
						ItemCasePriceInfo.getPointStr( ItemCasePriceInfo.getCurrentWinBonusPercent(itemInfo.itemcasetype, itemInfo.level+1) ) + " 증가", 
						false, CRes.styleLevelupStone_L_28);
				
				String percent = ItemCasePriceInfo.getPointStr( ItemCasePriceInfo.getCurrentWinBonusPercent(itemInfo.itemcasetype, itemInfo.level+1) );
				gLabel.setText(
						gatHtmlText("<font color=#EBBCA3>▶&nbsp;승리시&nbsp;획득기력&nbsp;</font><font color=#EB4848>+number</font>", percent)
						);
				
				if(main.myInfo.itemCaseList.get(main.myInfo.tempSelectListIdx).level < 9){
					//level Up 시
					gLabel = mainwindow.AddLabel(118,513, 430,465 ,5, "승리시 획득기력 " + 
							ItemCasePriceInfo.getPointStr( ItemCasePriceInfo.getLevelupWinBonusPercent(itemInfo.itemcasetype, itemInfo.level+1) ) + " 증가", 
							false, CRes.styleLevelupStone_L_28);
					
					percent = ItemCasePriceInfo.getPointStr( ItemCasePriceInfo.getLevelupWinBonusPercent(itemInfo.itemcasetype, itemInfo.level+1) );
					gLabel.setText(
							gatHtmlText("<font color=#EBBCA3>▶&nbsp;승리시&nbsp;획득기력&nbsp;</font><font color=#EB4848>+number</font>", percent)
							);
				}else{
					mainwindow.AddLabel(118,513, 430,465 ,5, "Max 레벨 입니다.", false, CRes.styleLevelupStone_L_28);
				}				
			}
			
			
			

			// The level-up button (id 9) and its price label appear only below stored level 9, so
			// at the cap only the close button can be pressed.
			if(itemInfo.level < 9){
				mainwindow.AddButton(343,518, 520,620 ,9, "images/loading/inventory/btn_levelup" );
				
				int upPrice = ItemCasePriceInfo.getCurrentLevelupPrice( itemInfo.itemcasetype, itemInfo.level );
				
				mainwindow.AddLabel(457,515,563,591,5,"" + upPrice , false, CRes.styleLevelupRuby_C_22);
			}
			
			mainwindow.AddClickButton(499,573,12,88 ,11, "images/loading/common/close", GClickButton.ButtonAction.Shrink);
			
		}
		mainwindow.AddEnd();
							
		return mainwindow;
	}

	@Override
	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph) {
		return null;
	}

	

}
