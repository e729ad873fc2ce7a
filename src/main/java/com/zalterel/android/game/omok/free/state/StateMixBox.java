/*
 * Shows a screen for combining two top-level items of the same grade: stones in phase 300 and
 * cases in phase 301, picked with two tabs. CreateWindow lays out the fixed frame, the tabs, two
 * pick slots, a result slot and the mix control. CreateAnimation then fills a vertical scroll list
 * from the player's items and adds animations that reveal the filled slots. ProcessGUIEvent turns
 * taps into changes of check_index1, check_index2 and check_grade, and each change asks main for
 * state 1053 again so both builders run with the new picks. The mix button copies the two item
 * types and the grade into myInfo, clears the picks and hands off to a follow-up sub-state.
 */
package com.zalterel.android.game.omok.free.state;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;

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
import ss.pchj.glib.action.SetIntAnim;
import ss.pchj.glib.action.VisibleAnim;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GLabel;
import ss.pchj.glib.ctrl.GVScroll;

public class StateMixBox extends State
{	
	/**
	 * Index of the first pick in maxStoneInfo1 or maxCaseInfo1 (the unfiltered list), or -1 when
	 * nothing is picked.
	 */
	int check_index1 = -1;
	/**
	 * Index of the second pick in maxStoneInfo2 or maxCaseInfo2, the list filtered to the first
	 * pick's grade, or -1 when unset; only a set value turns the mix image into a real button.
	 */
	int check_index2 = -1;
	/**
	 * Grade of the first pick, used to filter the second list and to index COMPOSE_PRICE;
	 * ResetItem leaves it untouched, so it only means something while check_index1 is set.
	 */
	int check_grade = -1;
	
	/**
	 * Controls added to main.window for the previous list; CreateAnimation removes them from the
	 * window before it builds new rows.
	 */
	protected ArrayList<GControl> deleteControls = new ArrayList<GControl>();	
	
	/**
	 * 아래는 스크롤 용도
	 */
	int Y,B,L,H;
	
	/**
	 * Player items with level 9 or more whose grade is not 3, rebuilt on each CreateAnimation for
	 * phase 300; check_index1 points into this list.
	 */
	ArrayList<ItemStoneInfo> maxStoneInfo1;
	ArrayList<ItemCaseInfo> maxCaseInfo1;
	/**
	 * Rows actually shown: the same list object as maxStoneInfo1 while nothing is picked,
	 * otherwise a new list holding only check_grade items; row event ids and check_index2 index
	 * into it.
	 */
	ArrayList<ItemStoneInfo> maxStoneInfo2;
	ArrayList<ItemCaseInfo> maxCaseInfo2;
	
	/**
	 * Scroll view made by CreateWindow; CreateAnimation empties it and adds rows to it, so
	 * CreateWindow has to run first.
	 */
	GVScroll gScroll;
	
	int U_MG,D_MG;
	/**
	 * Size of the scroll area; with these values AddVScroll gets x from 45 to 619 and y from 566
	 * to 1096.
	 */
	int win_w = 574;
	int win_h = 530;
	
	int COL_GAP = 0;
	/**
	 * Height of one list row; with COL_GAP 0, row i spans 165*i to 165*(i+1), so the third row
	 * (i=2) spans 330 to 495.
	 */
	int COL_HEIGHT = 165;
	
	int ROW_WEIDTH = 290;
	int ROW_GAP = 0;
	
	int max_count;
	/**
	 * Reused as a running count: first the size of the raw item list, then the size of the first
	 * filtered list, and finally the number of rows drawn.
	 */
	int scroll_index;	
	
	
	
	@Override
	public void ProcessGUIEvent(int eventId)
	{
		
		// Input is ignored until the window manager reports done.
		if(main.getWinManager().isDone())
		{
			// 11 is the close button made in CreateWindow; the picks are cleared so the next visit
			// starts empty, then the earlier state is restored and sub-state 1054 is shown at the
			// current tab's phase.
			if(eventId == 11)
			{
				ResetItem();
				main.RestoreState(true);
				main.ChangeSubState(1054, main.myInfo.tempMixPhase+300);	
			}
			else if(eventId == -99)
			{
				// -99 takes the same exit path as the close button.
				ResetItem();
				main.RestoreState(true);
				main.ChangeSubState(1054, main.myInfo.tempMixPhase+300);	
			}
			
			
			else if(eventId == 1200)
			{
				// The tab buttons carry ids 1200 and 1201; the tab index becomes tempMixPhase and
				// the screen is requested at phase 300 or 301, with the picks cleared because the
				// old indexes point into the other tab's lists.
				ResetItem();
				main.myInfo.tempMixPhase = 0;
				main.ChangeState(1053,main.myInfo.tempMixPhase+300);
			}
			else if(eventId == 1201)
			{
				ResetItem();
				main.myInfo.tempMixPhase = 1;
				main.ChangeState(1053,main.myInfo.tempMixPhase+300);
			}
			else if(eventId == 200605)
			{
				// Mix button 200605; it is only a button while check_index2 is set, so both picks
				// and check_grade are expected to be set here.
				if(main.getPhase() == 300)
				{
					// When rubycount is below the price for the picked grade, sub-state 1036 is
					// shown and the picks are kept.
					if(main.getMyInfo().rubycount < ItemStonePriceInfo.COMPOSE_PRICE[check_grade])
					{
						//// 머니가 부족합니다. 창보여주고....
						main.ChangeSubState(1036,1);
					}
					else
					{
						// The types are copied before ResetItem clears the indexes they are read
						// through; the second type comes from maxStoneInfo2 because check_index2
						// indexes that filtered list.
						main.myInfo.tempMixItem1 = maxStoneInfo1.get(check_index1).itemstonetype;
						main.myInfo.tempMixItem2 = maxStoneInfo2.get(check_index2).itemstonetype;
						main.myInfo.tempMixGrade = check_grade;						
						ResetItem();						
						main.ChangeSubState(2071,1);					
					}
				}
				else
				{
					// The case path does the same check with ItemCasePriceInfo prices and goes to
					// sub-state 2072 instead of 2071.
					if(main.getMyInfo().rubycount < ItemCasePriceInfo.COMPOSE_PRICE[check_grade])
					{
						//// 머니가 부족합니다. 창보여주고....
						main.ChangeSubState(1036,1);
					}
					else
					{
						main.myInfo.tempMixItem1 = maxCaseInfo1.get(check_index1).itemcasetype;
						main.myInfo.tempMixItem2 = maxCaseInfo2.get(check_index2).itemcasetype;
						main.myInfo.tempMixGrade = check_grade;						
						ResetItem();						
						main.ChangeSubState(2072,1);					
					}
				}
			}
			else if(eventId == 200507)
			{				
				// 200507 is the first slot image and 200603 is its cancel button; both drop both
				// picks, since the second list was filtered by the first pick's grade.
				CancelItem1();
				
			}
			else if(eventId == 200603)
			{
				CancelItem1();
			}
			else if(eventId == 200508)
			{
				// 200508 and 200604 clear only the second pick.
				CancelItem2();
			}
			else if(eventId == 200604)
			{
				CancelItem2();
			}			
			else if(main.getPhase() == 300 && eventId >= (160000))
			{
				if(eventId >= (160000) && 
						eventId < (160000) + main.myInfo.itemStoneList.size())
				{
					// select is the row index within the list now shown, maxStoneInfo2.
					int select = eventId-(160000);
					
					// With no first pick, maxStoneInfo2 is the same list as maxStoneInfo1, so
					// select is valid for it as well; the stone now worn (alstyle) cannot be
					// picked and sub-state 3004 is shown instead.
					if(check_index1 == -1 && maxStoneInfo1.get(select).itemstonetype == main.myInfo.alstyle)
					{
						//// 현재 착용중인 돌은 수정할 수 없습니다.
						main.ChangeSubState(3004,1);
					}
					else if(check_index1 == -1)
					{
						SetItem1(select);
					}
					else if(maxStoneInfo2.get(select).itemstonetype == 
							maxStoneInfo1.get(check_index1).itemstonetype)
					{
						// Tapping any row of the first pick's type clears both picks.
						CancelItem1();
					}
					else if(check_index2 == -1 && maxStoneInfo2.get(select).itemstonetype == main.myInfo.alstyle)
					{
						//// 현재 착용중인 돌은 수정할 수 없습니다.
						main.ChangeSubState(3004,1);
					}
					else if(check_index2 == -1)
					{
						// The second pick is stored as an index into maxStoneInfo2.
						SetItem2(select);
					}
					else if(check_index2 == select)
					{
						// Tapping the current second pick again clears it.
						CancelItem2();
					}
					else
					{
						if(maxStoneInfo2.get(select).itemstonetype == main.myInfo.alstyle)
						{
							//// 현재 착용중인 돌은 수정할 수 없습니다.
							main.ChangeSubState(3004,1);
						}
						else
						{
							// Tapping another row while both picks are set makes that row the new
							// first pick and drops the second; the worn stone is still refused.
							SetItemChange(select);
						}						
					}
				}
				 
			}
			else if(main.getPhase() == 301 && eventId >= (160000))
			{
				if(eventId >= (160000) && 
						eventId < (160000) + main.myInfo.itemCaseList.size())
				{
					int select = eventId-(160000);
					
					// The case tab follows the stone branch, using tongstyle as the worn case and
					// sub-state 3014 for the refusal.
					if(check_index1 == -1 && maxCaseInfo1.get(select).itemcasetype == main.myInfo.tongstyle)
					{
						//// 현재 착용중인 통은 수정할 수 없습니다.
						main.ChangeSubState(3014,1);
					}
					else if(check_index1 == -1)
					{
						SetItem1(select);
					}
					else if(maxCaseInfo2.get(select).itemcasetype == 
							maxCaseInfo1.get(check_index1).itemcasetype)
					{
						CancelItem1();
					}
					else if(check_index2 == -1 && maxCaseInfo2.get(select).itemcasetype == main.myInfo.tongstyle)
					{
						//// 현재 착용중인 통은 수정할 수 없습니다.
						main.ChangeSubState(3014,1);
					}
					else if(check_index2 == -1)
					{
						SetItem2(select);
					}
					else if(check_index2 == select)
					{
						CancelItem2();
					}
					else
					{
						if(maxCaseInfo2.get(select).itemcasetype == main.myInfo.tongstyle)
						{
							//// 현재 착용중인 통은 수정할 수 없습니다.
							main.ChangeSubState(3014,1);
						}
						else
						{
							SetItemChange(select);
						}
						
					}
				}
			}		
		}
	}
	
	@Override
	public GWindow CreateWindow(int ph)
	{
		// Builds the fixed frame for phase ph; the pick fields decide whether the mix control is a
		// plain image or a button with a price.
		GWindow win = new GWindow();
	
		win.setFull(false);
		win.setParam(new GWinParam(GWinParam.WindowTransition.Simple, 
				GBase.GDirection.None, 0));

		win.AddImage(8, "images/loading/common/blackmask70");
		win.AddStart(0.5f, 0.5f, 686, 1200, "images/loading/common/dump_1");
		win.AddImage(0, 686, 0, 1200, 5, "images/loading/back/back_mix", 
				false, false);
		
		// Tab i spans ROW_WEIDTH*i to ROW_WEIDTH*(i+1), so with ROW_GAP 0 tab 1 runs from 290 to
		// 580; the tab matching ph-300 gets the _s image and the other gets _n.
		ROW_WEIDTH  = 290;
		ROW_GAP = 0;
		win.AddStart(42, 622, 
					140, 220, 1002, "images/loading/common/dump_1");
		
		for(int i = 0; i < 2;i++)
		{
			if(ph-300 == i)
			{
				win.AddClickButton(ROW_WEIDTH*i+(ROW_GAP)*i,
						ROW_WEIDTH*(i+1)+(ROW_GAP)*i,
						0,97,
						i+1200, "images/loading/mix/tab_"+i+"_s",
						GClickButton.ButtonAction.Shrink);
			}
			else
			{
				win.AddClickButton(ROW_WEIDTH*i+(ROW_GAP)*i,
						ROW_WEIDTH*(i+1)+(ROW_GAP)*i,
						0,97,
						i+1200, "images/loading/mix/tab_"+i+"_n",
						GClickButton.ButtonAction.Shrink);
			}
		}
		win.AddEnd(1003);
		
		if(ph == 300)
		{

			// Before a second pick the mix control is added with AddImage rather than AddButton;
			// after it, a button is added along with a label showing COMPOSE_PRICE[check_grade],
			// which SetItem1 set earlier.
			if(check_index2 == -1)
			{
				win.AddImage(207,453,
						477,550,
						200605, "images/loading/mix/btn_mix_0",false);
			}
			else
			{
				
				win.AddButton(207,453,
						477,550,
						200605, "images/loading/mix/btn_mix_1");
				
				win.AddLabel(219, 269,
						509, 541,
						5, ""+ItemStonePriceInfo.COMPOSE_PRICE[check_grade], false, 
						CRes.styleMyinfoVictory_C_28 );			
						
			}

			// Slot one (200507) has grade badge 200600 and cancel 200603, slot two (200508) has
			// badge 200601 and cancel 200604, and the result image 200509 has badge 200602, which
			// later shows grade plus one.
			win.AddImageArr(51,163,
					347,459,
					200507,CRes.stoneMixBox,1,true);
			win.AddButton(134,179,
					333,378,
					200603, "images/loading/mix/mix_cancel");
			
			win.AddImageArr(42,86,
					334,379,
					200600,CRes.gradeShop,1,false);
			
			win.AddImageArr(272,384,
					347,459,
					200508,CRes.stoneMixBox,1,true);
			win.AddButton(354,399,
					333,378,
					200604, "images/loading/mix/mix_cancel");
			
			win.AddImageArr(262,306,
					334,379,
					200601,CRes.gradeShop,1,false);
			
			win.AddImage(495,607,
					347,459,
					200509, "images/loading/mix/random",false);
			
			win.AddImageArr(480,524,
					334,379,
					200602,CRes.gradeShop,2,false);
			// The slot controls start hidden; CreateAnimation shows them once picks exist.
			win.SetVisible(200507, 200602, false);		
			
		}
		else
		{
			// The case layout matches the stone one but uses caseMixBox images and
			// ItemCasePriceInfo prices.
			if(check_index2 == -1)
			{
				win.AddImage(207,453,
						477,550,
						200605, "images/loading/mix/btn_mix_0",false);
			}
			else
			{
				win.AddButton(207,453,
						477,550,
						200605, "images/loading/mix/btn_mix_1");
				
				win.AddLabel(219, 269,
						509, 541,
						5, ""+ItemCasePriceInfo.COMPOSE_PRICE[check_grade], false, 
						CRes.styleMyinfoVictory_C_28 );			
			}
			
			win.AddImageArr(51,163,
					347,459,
					200507,CRes.caseMixBox,1,true);
			win.AddButton(134,179,
					333,378,
					200603, "images/loading/mix/mix_cancel");
			
			win.AddImageArr(42,86,
					334,379,
					200600,CRes.gradeShop,1,false);	
			
			win.AddImageArr(272,384,
					347,459,
					200508,CRes.caseMixBox,1,true);
			win.AddButton(354,399,
					333,378,
					200604, "images/loading/mix/mix_cancel");
			
			win.AddImageArr(262,306,
					334,379,
					200601,CRes.gradeShop,1,false);	
			
			win.AddImage(495,607,
					347,459,
					200509, "images/loading/mix/random",false);
			
			win.AddImageArr(480,524,
					334,379,
					200602,CRes.gradeShop,2,false);
			win.SetVisible(200507, 200602, false);
		}
		
		// The scroll view is made again on each build, and CreateAnimation reads this field
		// afterwards.
		gScroll = null;
		
		gScroll = win.AddVScroll(45, win_w + 45, 
								566, win_h + 566, 
								1104, 3.0f, true, false);
		
		win.AddVEnd(1105);		
		
		win.AddClickButton(606,680,
				30,106,
				11, "images/loading/common/close", GClickButton.ButtonAction.Shrink);
		
		win.AddEnd();
		return win;
	}
	
	@Override
	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph)
	{
		GAnimationList alist = new GAnimationList();
		
		// Only phases 300 and 301 build rows; any other ph returns an empty list.
		switch(ph)
		{
			case 300:
			{
				// Old rows are removed from both the scroll view and the window, and the window's
				// frame is set to gScroll before new rows are added.
				gScroll.removeAllViews();
				for(int l =0;l<deleteControls.size();l++)
				{
					main.window.removeControl(deleteControls.get(l));
				}
				main.window.setM_Frame(gScroll);
				
				
						
				scroll_index = main.myInfo.itemStoneList.size();
				
				maxStoneInfo1 = new ArrayList<ItemStoneInfo>();
				
				// Only items with level 9 or more (shown as 10 or more, since the label adds 1)
				// and a grade other than 3 are listed for mixing.
				for(int i = 0;i<scroll_index;i++)
				{
					if(main.myInfo.itemStoneList.get(i).level >= 9)
					{
						if(ItemStonePriceInfo.getTypeToGrade(main.myInfo.itemStoneList.get(i).itemstonetype) != 3)
							maxStoneInfo1.add(main.myInfo.itemStoneList.get(i));
					}
				}
				scroll_index = maxStoneInfo1.size();
				
				// After a first pick the list narrows to items of check_grade; before it, both
				// fields share one list.
				if(check_index1 != -1)
				{
					maxStoneInfo2 = new ArrayList<ItemStoneInfo>();
					
					for(int i = 0;i<scroll_index;i++)
					{
						if(check_grade == -1 ||
						   ItemStonePriceInfo.getTypeToGrade(maxStoneInfo1.get(i).itemstonetype) == 
						  			check_grade)
						{
							maxStoneInfo2.add(maxStoneInfo1.get(i));
						}
					}
					scroll_index = maxStoneInfo2.size();
				}
				else
				{
					maxStoneInfo2 = maxStoneInfo1;
				}				
				
				// Content height is COL_GAP*(n-1)+COL_HEIGHT*n, so 4 rows give 0*3+165*4 = 660 and
				// no rows give 0.
				main.window.AddStart(0, win_w, 0, 
						((COL_GAP)*(scroll_index-1))+((COL_HEIGHT)*scroll_index), 
						1006,(Drawable)null);
				
				for(int i = 0;i< scroll_index;i++)
				{					
					ItemStoneInfo tempinfo = maxStoneInfo2.get(i);
					
					// Each row is a group with id 110000+i, and its full-size button without an
					// image sends 160000+i to ProcessGUIEvent.
					main.window.AddStart(0, 571, ((COL_GAP)*i)+((COL_HEIGHT)*i), 
							((COL_GAP)*i)+((COL_HEIGHT)*(i+1)), 110000+i, 
									"images/loading/inventory/list_inventory");
					
					deleteControls.add(main.window.GetControl(110000+i));
					
					main.window.AddButton(0,571,0,COL_HEIGHT, 
							160000+i, (Drawable)null);					
					
					deleteControls.add(main.window.GetControl(i+1400));						
					
					main.window.AddImageArr(22,112,
							18,108,
							200507,CRes.selectStone,tempinfo.itemstonetype);
					
					
					main.window.AddImageArr(133,203,
							54,104,
							5,CRes.levelBox,tempinfo.level);
					
					main.window.AddImage(133,160,
							20,41, 5, 
							"images/loading/inventory/lv");					
					
					main.window.AddLabel(164, 234,
							17, 42, 
							5, ""+(tempinfo.level+1), false, CRes.styleStoneLevel2 );
					
					if(tempinfo.level < 9)
					{
						main.window.AddButton(280, 427,
								8, 108,
								i+1400, "images/loading/inventory/btn_upgrade");
						
						deleteControls.add(main.window.GetControl(i+1400));
					}
					else
					{
						main.window.AddImage(280, 427,
								8, 108,
								5, "images/loading/inventory/img_max");
					}
					
					// The check mark is on for any row that has the first pick's type (matched by
					// type) and for the row at check_index2 (matched by index).
					if(check_index1 == -1)
					{
						main.window.AddImage(451,551,
								6,106,
								(170000)+i, "images/loading/mix/check_0");
					}
					else
					{
						if( maxStoneInfo1.get(check_index1).itemstonetype == tempinfo.itemstonetype || check_index2 == i)
						{
							main.window.AddImage(451,551,
									6,106,
									(170000)+i, "images/loading/mix/check_1");
						}
						else
						{
							main.window.AddImage(451,551,
									6,106,
									(170000)+i, "images/loading/mix/check_0");
						}
					}
					
					deleteControls.add(main.window.GetControl(170000+i));
					
					GLabel tempLabel;					
					
					// Both labels start with plain text and are then given HTML from gatHtmlText,
					// where the placeholder 'number' takes the formatted percent computed for
					// level+1.
					tempLabel = main.window.AddLabel(30, 280,
													118, 153,
													5, 
													"획득기력 "+ItemStonePriceInfo.getPointStr(ItemStonePriceInfo.getCurrentWinBonusPercent(tempinfo.itemstonetype, tempinfo.level+1)),
													false, CRes.styleLevelupStone_L_28);
					
					String stringTemp = ItemStonePriceInfo.getPointStr(ItemStonePriceInfo.getCurrentWinBonusPercent(tempinfo.itemstonetype, tempinfo.level+1));					
					tempLabel.setText(gatHtmlText(
							"<font color=#EBBCA3>▶&nbsp;획득기력&nbsp;</font><font color=#EB4848>+number</font>"					
							, stringTemp));					
					
					
					tempLabel = main.window.AddLabel(280, 530,
							118, 153,
							5, 
							"차감기력 "+ItemStonePriceInfo.getPointStr(ItemStonePriceInfo.getCurrentLoseSalePercent(tempinfo.itemstonetype, tempinfo.level+1)),
							false, CRes.styleLevelupStone_L_28);
					
					stringTemp = ItemStonePriceInfo.getPointStr(ItemStonePriceInfo.getCurrentLoseSalePercent(tempinfo.itemstonetype, tempinfo.level+1));					
					tempLabel.setText(gatHtmlText(
							"<font color=#EBBCA3>▶&nbsp;차감기력&nbsp;</font><font color=#EB4848>-number</font>"
									, stringTemp));
						
					main.window.AddEnd();				
				} 
				
				main.window.AddEnd(1007);
				
				// Shows slot one and sets its image to the picked type and its badge to the type's
				// grade.
				if(check_index1 != -1)
				{
					alist.Add(new VisibleAnim(200507,200600,true));
					alist.Add(new SetIntAnim(200507, maxStoneInfo1.get(check_index1).itemstonetype));
					alist.Add(new SetIntAnim(200600, 
							ItemStonePriceInfo.getTypeToGrade(maxStoneInfo1.get(check_index1).itemstonetype)));
				}
				// Shows slot two and the result; badge 200601 gets the first pick's grade, which
				// matches the second after filtering, and the result badge 200602 shows that grade
				// plus one, so two grade-1 picks show 2.
				if(check_index2 != -1)
				{
					alist.Add(new VisibleAnim(200508,200602,true));
					alist.Add(new SetIntAnim(200508, maxStoneInfo2.get(check_index2).itemstonetype));
					alist.Add(new SetIntAnim(200601, 
							ItemStonePriceInfo.getTypeToGrade(maxStoneInfo1.get(check_index1).itemstonetype)));
					alist.Add(new SetIntAnim(200602, 
							ItemStonePriceInfo.getTypeToGrade(maxStoneInfo1.get(check_index1).itemstonetype)+1));
				}
				
			}
			break;
			case 301:
			{
				// The case branch repeats the stone branch using itemCaseList, maxCaseInfo1/2 and
				// ItemCasePriceInfo.
				gScroll.removeAllViews();
				for(int l =0;l<deleteControls.size();l++)
				{
					main.window.removeControl(deleteControls.get(l));
				}
				main.window.setM_Frame(gScroll);
				
				
						
				scroll_index = main.myInfo.itemCaseList.size();
				
				maxCaseInfo1 = new ArrayList<ItemCaseInfo>();
				
				for(int i = 0;i<scroll_index;i++)
				{
					if(main.myInfo.itemCaseList.get(i).level >= 9)
					{
						if(ItemCasePriceInfo.getTypeToGrade(main.myInfo.itemCaseList.get(i).itemcasetype) != 3)
							maxCaseInfo1.add(main.myInfo.itemCaseList.get(i));
					}
				}
				scroll_index = maxCaseInfo1.size();
				
				if(check_index1 != -1)
				{
					maxCaseInfo2 = new ArrayList<ItemCaseInfo>();
					
					for(int i = 0;i<scroll_index;i++)
					{
						if(check_grade == -1 ||
						   ItemCasePriceInfo.getTypeToGrade(maxCaseInfo1.get(i).itemcasetype) == 
						  			check_grade)
						{
							maxCaseInfo2.add(maxCaseInfo1.get(i));
						}
					}
					scroll_index = maxCaseInfo2.size();
				}
				else
				{
					maxCaseInfo2 = maxCaseInfo1;
				}				
				
				main.window.AddStart(0, win_w, 0, 
						((COL_GAP)*(scroll_index-1))+((COL_HEIGHT)*scroll_index), 
						1006,(Drawable)null);
				
				for(int i = 0;i< scroll_index;i++)
				{					
					ItemCaseInfo tempinfo = maxCaseInfo2.get(i);
					
					main.window.AddStart(0, 571, ((COL_GAP)*i)+((COL_HEIGHT)*i), 
							((COL_GAP)*i)+((COL_HEIGHT)*(i+1)), 110000+i, 
									"images/loading/inventory/list_inventory");
					
					deleteControls.add(main.window.GetControl(110000+i));
					
					main.window.AddButton(0,571,0,COL_HEIGHT, 
							160000+i, (Drawable)null);					
					
					deleteControls.add(main.window.GetControl(i+1400));						
					
					main.window.AddImageArr(22,112,
							18,108,
							200507,CRes.selectCase,tempinfo.itemcasetype);
					
					
					main.window.AddImageArr(133,203,
							54,104,
							5,CRes.levelBox,tempinfo.level);
					
					main.window.AddImage(133,160,
							20,41, 5, 
							"images/loading/inventory/lv");					
					
					main.window.AddLabel(164, 234,
							17, 42, 
							5, ""+(tempinfo.level+1), false, CRes.styleStoneLevel2 );
					
					if(tempinfo.level < 9)
					{
						main.window.AddButton(280, 427,
								8, 108,
								i+1400, "images/loading/inventory/btn_upgrade");
						
						deleteControls.add(main.window.GetControl(i+1400));
					}
					else
					{
						main.window.AddImage(280, 427,
								8, 108,
								5, "images/loading/inventory/img_max");
					}
					
					if(check_index1 == -1)
					{
						main.window.AddImage(451,551,
								6,106,
								(170000)+i, "images/loading/mix/check_0");
					}
					else
					{
						if( maxCaseInfo1.get(check_index1).itemcasetype == tempinfo.itemcasetype || check_index2 == i)
						{
							main.window.AddImage(451,551,
									6,106,
									(170000)+i, "images/loading/mix/check_1");
						}
						else
						{
							main.window.AddImage(451,551,
									6,106,
									(170000)+i, "images/loading/mix/check_0");
						}
					}
					
					deleteControls.add(main.window.GetControl(170000+i));
					
					GLabel tempLabel;					
					
					tempLabel = main.window.AddLabel(30, 280,
							118, 153,
							5, 
							"획득기력 "+ItemCasePriceInfo.getPointStr(ItemCasePriceInfo.getCurrentWinBonusPercent(tempinfo.itemcasetype, tempinfo.level+1)),
							false, CRes.styleLevelupStone_L_28);

					String stringTemp = ItemCasePriceInfo.getPointStr(ItemCasePriceInfo.getCurrentWinBonusPercent(tempinfo.itemcasetype, tempinfo.level+1));					
					tempLabel.setText(gatHtmlText(
							"<font color=#EBBCA3>▶&nbsp;획득기력&nbsp;</font><font color=#EB4848>+number</font>"
							, stringTemp));
					
					
					tempLabel = main.window.AddLabel(280, 530,
							118, 153,
							5, 
							"차감기력 "+ItemCasePriceInfo.getPointStr(ItemCasePriceInfo.getCurrentLoseSalePercent(tempinfo.itemcasetype, tempinfo.level+1)),
							false, CRes.styleLevelupStone_L_28);
					
					stringTemp = ItemCasePriceInfo.getPointStr(ItemCasePriceInfo.getCurrentLoseSalePercent(tempinfo.itemcasetype, tempinfo.level+1));					
					tempLabel.setText(gatHtmlText(
							"<font color=#EBBCA3>▶&nbsp;연승보너스&nbsp;</font><font color=#EB4848>+number</font>"
									, stringTemp));
					
					main.window.AddEnd();				
				} 
				
				main.window.AddEnd(1007);
				
				if(check_index1 != -1)
				{
					alist.Add(new VisibleAnim(200507,200600,true));
					alist.Add(new SetIntAnim(200507, maxCaseInfo1.get(check_index1).itemcasetype));
					alist.Add(new SetIntAnim(200600, 
							ItemCasePriceInfo.getTypeToGrade(maxCaseInfo1.get(check_index1).itemcasetype)));
				}
				if(check_index2 != -1)
				{
					alist.Add(new VisibleAnim(200508,200602,true));
					alist.Add(new SetIntAnim(200508, maxCaseInfo2.get(check_index2).itemcasetype));
					alist.Add(new SetIntAnim(200601, 
							ItemCasePriceInfo.getTypeToGrade(maxCaseInfo1.get(check_index1).itemcasetype)));
					alist.Add(new SetIntAnim(200602, 
							ItemCasePriceInfo.getTypeToGrade(maxCaseInfo1.get(check_index1).itemcasetype)+1));
				}
				
			}
			break;
			
		}
		
		return alist;
	}
	
	@Override
	public void RefreshState() {
		
	}
	
	/**
	 * Each 'number' in orgStr is replaced by value, then the text is parsed as HTML for the font
	 * colours; replaceAll reads 'number' as a regex and value as a replacement string, in which $
	 * and \ have special meaning.
	 */
	private Spanned gatHtmlText(String orgStr, String value) {
		String result = orgStr;
		return Html.fromHtml(result.replaceAll("number", value));
	}
	
	/**
	 * Makes select the first pick, clears the second and takes check_grade from maxStoneInfo1 or
	 * maxCaseInfo1 by phase; callers pass a row index only while no first pick exists, when the
	 * shown list is that same list.
	 */
	public void SetItem1(int select)
	{
		check_index1 = select;
		check_index2 = -1;
		if(main.getPhase() == 300)
		{
			check_grade = ItemStonePriceInfo.getTypeToGrade(maxStoneInfo1.get(select).itemstonetype);
		}
		else
		{
			check_grade = ItemCasePriceInfo.getTypeToGrade(maxCaseInfo1.get(select).itemcasetype);
		}
		main.ChangeState(1053,main.myInfo.tempMixPhase+300);
		return;
	}
	/**
	 * Stores the second pick as an index into the filtered list and requests the screen again;
	 * check_grade stays as the first pick set it.
	 */
	public void SetItem2(int select)
	{	
		check_index2 = select;
		main.ChangeState(1053,main.myInfo.tempMixPhase+300);
		return;
	}
	
	/**
	 * Clears both picks; check_grade keeps its old value until the next SetItem1.
	 */
	public void CancelItem1()
	{
		ResetItem();
		main.ChangeState(1053,main.myInfo.tempMixPhase+300);
		return;
	}
	public void CancelItem2()
	{
		check_index2 = -1;
		
		main.ChangeState(1053,main.myInfo.tempMixPhase+300);
		return;
	}
	/**
	 * Finds the tapped row's type in maxStoneInfo1 or maxCaseInfo1, and since the loop has no
	 * break, the last match wins when types repeat; a match exists because the shown list is
	 * filtered from that list. It then clears the second pick and takes check_grade from the new
	 * first pick.
	 */
	public void SetItemChange(int select)
	{
		
		if(main.getPhase() == 300)
		{
			for(int i = 0;i < maxStoneInfo1.size();i++)
			{
				if(maxStoneInfo1.get(i).itemstonetype
						== maxStoneInfo2.get(select).itemstonetype)
				{
					check_index1 = i;						
				}
			}
		}
		else
		{
			for(int i = 0;i < maxCaseInfo1.size();i++)
			{
				if(maxCaseInfo1.get(i).itemcasetype
						== maxCaseInfo2.get(select).itemcasetype)
				{
					check_index1 = i;
				}
			}
		}
		
		
		check_index2 = -1;		
		if(main.getPhase() == 300)
		{
			check_grade = ItemStonePriceInfo.getTypeToGrade(maxStoneInfo1.get(check_index1).itemstonetype);
		}
		else
		{
			check_grade = ItemCasePriceInfo.getTypeToGrade(maxCaseInfo1.get(check_index1).itemcasetype);
		}
		
		main.ChangeState(1053,main.myInfo.tempMixPhase+300);
		return;
	}
	
	/**
	 * Clears only the two indexes; the lists and check_grade are replaced by the next build or the
	 * next SetItem1.
	 */
	public void ResetItem()
	{
		check_index1 = -1;
		check_index2 = -1;
	}
}
