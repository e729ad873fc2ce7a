/*
 * Builds the level-up popup for the stone at main.myInfo.tempSelectListIdx in itemStoneList and
 * handles its buttons. CreateWindow lays out the stone image, its displayed level, a Lv10 summary,
 * current win and loss rates and, below stored level 9, the next-level rates and the ruby price.
 * ProcessGUIEvent answers button 9 with a price check and the close ids by leaving the popup. Both
 * methods read the list at the same index, so the selection must not change while the popup is
 * open.
 */
package com.zalterel.android.game.omok.free.state.popup;

import android.text.Html;
import android.text.Spanned;

import com.zalterel.android.game.omok.free.data.ItemStoneInfo;
import com.zalterel.android.game.omok.free.data.ItemStonePriceInfo;
import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GLabel;

public class StatePopupLevelUpStone extends State {
	/**
	 * Panel size in pixels; AddStart centres it with the 0.5, 0.5 anchor.
	 */
	int p_w = 580;
	int p_h = 655;

	@Override
	public void RefreshState() {
	}

	@Override
	public void ProcessGUIEvent(int ph) {
		// Events are handled only once the window manager reports done, which drops presses made
		// mid-transition.
		if(main.getWinManager().isDone()){
			if(ph == 9){
				ItemStoneInfo itemInfo = main.myInfo.itemStoneList.get(main.myInfo.tempSelectListIdx);
				// Stored levels run from 0; 9 is displayed as Lv10 and cannot be raised, so the
				// price lookup is reached only for 0 to 8.
				if(itemInfo.level < 9){
					// Same zero-based level argument as the price label in CreateWindow, so the
					// player is charged-checked against the number shown.
					int levelPrice = ItemStonePriceInfo.getCurrentLevelupPrice( itemInfo.itemstonetype, itemInfo.level );
					
					// Fewer rubies than the price leads to one sub-state, enough rubies to
					// another; a price of 50 with a balance of exactly 50 takes the second path.
					if( main.myInfo.rubycount < levelPrice ){
						main.ChangeSubState(1036, 3002);	
					}else{
						main.ChangeSubState(2066, 1);	
					}
				}else{
					// The max-level message goes into main.popupMessage before the sub-state
					// switch that follows.
					main.popupMessage = "현재 최대레벨 입니다.\n레벨업은 10레벨까지 가능합니다.";
					main.ChangeSubState(1019, 1);
				}
			}else if(ph == 10 || ph == 11 || ph == -99){
				main.RestoreState(true);
				main.ChangeState(1054, 300);
			}
		}        
	}
	

	// replaces the "number" placeholder in the HTML template with the value
	private  Spanned gatHtmlText(String orgStr, String value) {
		String temp = orgStr;
		// The literal word number is replaced everywhere in the template by value before the HTML
		// is parsed into a coloured Spanned.
		return Html.fromHtml(temp.replaceAll("number", value));
	}

	@Override
	public GWindow CreateWindow(int ph) {
		GWindow mainwindow = new GWindow();// 준비
		mainwindow.setFull(false);
		mainwindow.setParam(new GWinParam(GWinParam.WindowTransition.Simple,
				GBase.GDirection.None, 0));
		{
			mainwindow
					.AddImage(8, "images/loading/common/blackmask70");

			mainwindow.AddStart(0.5f, 0.5f, p_w, p_h,
					"images/loading/back/back_levelup2");

			ItemStoneInfo itemInfo = main.myInfo.itemStoneList
					.get(main.myInfo.tempSelectListIdx);
			// Stone types start at 1, so the price table is read at type minus one; type 3 reads
			// itemInfo[2].
			ItemStonePriceInfo iInfo = ItemStonePriceInfo.itemInfo[itemInfo.itemstonetype - 1];
			
			boolean isLoseRateTextShow = true;
			// When the first lose-sale rate is 0.0 the loss-deduction rows are left out and the
			// single current win row sits at 300–335 instead of 280–315.
			if(iInfo.losesalerate[0] == 0.0d){
				isLoseRateTextShow = false;
			}
			
			mainwindow.AddImageArr(94, 184, 145, 235, 200507,
					CRes.selectStone, itemInfo.itemstonetype);

			mainwindow.AddImageArr(202, 272, 183, 233, 5, CRes.levelBox,
					itemInfo.level);

			mainwindow.AddImage(198, 225, 150, 171, 5,
					"images/loading/inventory/lv");

			// Displayed level is stored level plus one.
			mainwindow.AddLabel(230, 300, 147, 172, 5, ""
					+ (itemInfo.level + 1), false, CRes.styleStoneLevel2);

			// Rates for the summary are taken at level 10 regardless of the stone's level; the
			// rate lookups take one-based levels, so a stone at stored 9 shows the same numbers
			// here and in its current rows.
			mainwindow
					.AddLabel(310, 510, 136, 246, 5, "Lv10 달성시\n" + "획득기력 "
							+ ItemStonePriceInfo.getPointStr( ItemStonePriceInfo.getCurrentWinBonusPercent(itemInfo.itemstonetype, 10) ) + "증가"
							+ "\n" + "차감기력 "
							+ ItemStonePriceInfo.getPointStr( ItemStonePriceInfo.getCurrentLoseSalePercent(itemInfo.itemstonetype, 10) ) + "감소", false,
							CRes.styleLevelupStone_L_22);

			GLabel gLabel;
			if(isLoseRateTextShow){
				gLabel = mainwindow.AddLabel(118, 513, 280, 315, 5,
						"승리시 획득기력 "
								+ ItemStonePriceInfo.getPointStr( ItemStonePriceInfo.getCurrentWinBonusPercent(itemInfo.itemstonetype, itemInfo.level+1) )
								+ " 증가", false, CRes.styleLevelupStone_L_28);

				String percent = ItemStonePriceInfo.getPointStr( ItemStonePriceInfo.getCurrentWinBonusPercent(itemInfo.itemstonetype, itemInfo.level+1) );
				// setText overwrites the plain label text with the HTML form, keeping the label
				// position and style from AddLabel.
				gLabel.setText(
						gatHtmlText("<font color=#EBBCA3>▶&nbsp;승리시&nbsp;획득기력&nbsp;</font><font color=#EB4848>+number</font>", percent)
						);

				gLabel = mainwindow.AddLabel(118, 513, 320, 355, 5,
						"패배시 차감기력 "
								+ ItemStonePriceInfo.getPointStr( ItemStonePriceInfo.getCurrentLoseSalePercent(itemInfo.itemstonetype, itemInfo.level+1) )
								+ " 감소", false, CRes.styleLevelupStone_L_28);

				percent = ItemStonePriceInfo.getPointStr( ItemStonePriceInfo.getCurrentLoseSalePercent(itemInfo.itemstonetype, itemInfo.level+1) );
				// Loss rows show the value with a minus sign, while win rows use a plus sign.
				gLabel.setText(
						gatHtmlText("<font color=#EBBCA3>▶&nbsp;패배시&nbsp;차감기력&nbsp;</font><font color=#EB4848>-number</font>", percent)
						);				
				
				// Same element as itemInfo; below stored level 9 the next-level rates follow, at 9
				// a max-level notice fills the 430–465 band.
				if (main.myInfo.itemStoneList.get(main.myInfo.tempSelectListIdx).level < 9) {
					gLabel = mainwindow.AddLabel(118, 513, 410, 445, 5,
							"승리시 획득기력 "
									+ ItemStonePriceInfo.getPointStr( ItemStonePriceInfo.getLevelupWinBonusPercent(itemInfo.itemstonetype, itemInfo.level+1) )
									+ " 증가", false, CRes.styleLevelupStone_L_28);
					
					percent = ItemStonePriceInfo.getPointStr( ItemStonePriceInfo.getLevelupWinBonusPercent(itemInfo.itemstonetype, itemInfo.level+1) );
					gLabel.setText(
							gatHtmlText("<font color=#EBBCA3>▶&nbsp;승리시&nbsp;획득기력&nbsp;</font><font color=#EB4848>+number</font>", percent)
							);

					gLabel = mainwindow.AddLabel(118, 513, 450, 485, 5,
							"패배시 차감기력 "
									+ ItemStonePriceInfo.getPointStr( ItemStonePriceInfo.getLevelupLoseSalePercent(itemInfo.itemstonetype, itemInfo.level+1) )
									+ " 감소", false, CRes.styleLevelupStone_L_28);
					
					percent = ItemStonePriceInfo.getPointStr( ItemStonePriceInfo.getLevelupLoseSalePercent(itemInfo.itemstonetype, itemInfo.level+1) );
					gLabel.setText(
							gatHtmlText("<font color=#EBBCA3>▶&nbsp;패배시&nbsp;차감기력&nbsp;</font><font color=#EB4848>-number</font>", percent)
							);
				} else {
					mainwindow.AddLabel(118, 513, 430, 465, 5, "Max 레벨 입니다.",
							false, CRes.styleLevelupStone_L_28);
				}
				
			}else{
				gLabel = mainwindow.AddLabel(118, 513, 300, 335, 5,
						"승리시 획득기력 "
								+ ItemStonePriceInfo.getPointStr( ItemStonePriceInfo.getCurrentWinBonusPercent(itemInfo.itemstonetype, itemInfo.level+1) )
								+ " 증가", false, CRes.styleLevelupStone_L_28);

				String percent = ItemStonePriceInfo.getPointStr( ItemStonePriceInfo.getCurrentWinBonusPercent(itemInfo.itemstonetype, itemInfo.level+1) );
				gLabel.setText(
						gatHtmlText("<font color=#EBBCA3>▶&nbsp;승리시&nbsp;획득기력&nbsp;</font><font color=#EB4848>+number</font>", percent)
						);

				// Without loss rows only the next-level win row is added, in the 430–465 band used
				// by the max-level notice.
				if (main.myInfo.itemStoneList.get(main.myInfo.tempSelectListIdx).level < 9) {
					gLabel = mainwindow.AddLabel(118, 513, 430, 465, 5,
							"승리시 획득기력 "
									+ ItemStonePriceInfo.getPointStr( ItemStonePriceInfo.getLevelupWinBonusPercent(itemInfo.itemstonetype, itemInfo.level+1) )
									+ " 증가", false, CRes.styleLevelupStone_L_28);
					
					percent = ItemStonePriceInfo.getPointStr( ItemStonePriceInfo.getLevelupWinBonusPercent(itemInfo.itemstonetype, itemInfo.level+1) );
					gLabel.setText(
							gatHtmlText("<font color=#EBBCA3>▶&nbsp;승리시&nbsp;획득기력&nbsp;</font><font color=#EB4848>+number</font>", percent)
							);

				} else {
					mainwindow.AddLabel(118, 513, 430, 465, 5, "Max 레벨 입니다.",
							false, CRes.styleLevelupStone_L_28);
				}
			}

			

			// Button 9 and the price label are added only below stored level 9, matching the check
			// in ProcessGUIEvent.
			if (itemInfo.level < 9) {
				mainwindow.AddButton(343, 518, 520, 620, 9,
						"images/loading/inventory/btn_levelup");

				int upPrice = ItemStonePriceInfo.getCurrentLevelupPrice( itemInfo.itemstonetype, itemInfo.level );

				mainwindow.AddLabel(457, 515, 563, 591, 5, "" + upPrice, false,
						CRes.styleLevelupRuby_C_22);
			}

			mainwindow.AddClickButton(499, 573, 12, 88, 11,
					"images/loading/common/close",
					GClickButton.ButtonAction.Shrink);

		}
		mainwindow.AddEnd();

		return mainwindow;
	}

	@Override
	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph) {
		return null;
	}

}
