/*
 * Runs the shop popup of the game, with seven tabs (phases 300 to 306) for diamonds, hearts,
 * pencils, offerwalls, undo moves, stones and cases. CreateWindow builds the fixed frame for a
 * phase: the mask, the background, the close button, the tab strip and an empty scroll control
 * with id 1104. For phases 305 and 306 it also adds a description label and the random-buy
 * buttons. CreateAnimation then clears and refills that scroll with the phase's product rows or
 * grid, and records what it added in deleteControls. ProcessGUIEvent maps button ids back to tab
 * switches, purchase confirmations, offerwall launches or item selection, using state kept in
 * main.myInfo and in the selectStone and selectCase fields.
 */
package com.zalterel.android.game.omok.free.state.popup;

import android.graphics.drawable.Drawable;

import com.brabelor.lib.BrabelorSession;
import com.igaworks.adpopcorn.IgawAdpopcorn;
import com.zalterel.android.game.omok.free.data.ItemCasePriceInfo;
import com.zalterel.android.game.omok.free.data.ItemStonePriceInfo;
import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.pay.ProductType2;
import com.zalterel.android.game.omok.free.state.State;
import com.zalterel.util.Util;
import com.nextapps.naswall.NASWall;
import com.tnkfactory.ad.TnkSession;

import java.util.ArrayList;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GControl;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.action.SetStrAnim;
import ss.pchj.glib.action.VisibleAnim;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GHScroll;
import ss.pchj.glib.ctrl.GVScroll;
import ss.pchj.utils.LogUtil;

/**
 * Layout fields are shared mutable state: CreateWindow and each CreateAnimation branch overwrite
 * them before use, so their initial values matter only until the first call.
 */
public class StatePopupShop extends State {
	int win_w = 656;
	int win_h = 830;

	int COL_HEIGHT = 161;
	int COL_GAP = 6;
	int ROW_WEIDTH = 104;
	int ROW_GAP = 0;
	/**
	 * Number of item rows per grid column in phases 305 and 306; it is set to 2 there and stays 0
	 * until then.
	 */
	int COL_COUNT = 0;
	/**
	 * Number of grid columns (two cells each) in phases 305 and 306, derived from the item count
	 * by ceiling division.
	 */
	int ROW_COUNT = 0;
	/**
	 * Holds the number of entries in the list being built, not a scroll position.
	 */
	int scroll_index = 0;

	/**
	 * itemWidth, itemHeight and itemPitch are assigned per phase in CreateWindow, then reassigned
	 * in CreateAnimation; only itemWidth feeds button widths in the list rows.
	 */
	int itemWidth;
	int itemHeight;
	int itemPitch;

	protected ArrayList<GControl> deleteControls = new ArrayList<GControl>();// 목록을 다시 그릴 때 제거할 컨트롤들

	@Override
	public void ProcessGUIEvent(int eid)
	{
		// Ignores every event while the window manager reports it is not done, for example during
		// a transition, so taps cannot start a second state change.
		if( main.getWinManager().isDone() == false )
			return;
		// Id 11 is the close button added in CreateWindow; it leaves the popup.
		if( eid == 11 )
		{
			main.RestoreState(false);
		}
		else if( eid >= 1200				&&  eid  < 1200 + 99)
		{
			// Tab buttons use ids 1200+i for tab i, so subtracting 1200 gives the tab index, and
			// the phase passed on is 300+i. For example, eid 1203 opens phase 303.
			int select_index = eid - 1200;

			LogUtil.debug("event:" + eid  + " , select:" + select_index);

			main.RestoreState(false);
			main.ChangeSubState(1020, select_index + 300);

		}
		else if( main.getPhase() == 300 )
		{
			// In the diamond tab, list buttons use ids 1400+i for row i. The index is stored for
			// the later confirmation state. No balance check is made here because the price label
			// is shown in won.
			if( eid >= 1400					&&  eid  < 1400 + ProductType2.RubyShopCounts.length )
			{
				int select2_index = eid - 1400;
				main.myInfo.tempSelectRubyShopIndex = select2_index;

				main.popupMessage = "다이아 " + ProductType2.RubyShopCounts[main.myInfo.tempSelectRubyShopIndex] + "개를\n구매하시겠습니까?";
				main.ChangeSubState(1027, 2002);
			}
			else if( eid == 14								)
			{
				main.popupMessage = "[스페셜다이아 20 X 30일]\n5,500 원\n구매하시겠습니까?";
				main.ChangeSubState(1049, 4000);
			}
			else if( eid == 15									)
			{
				main.popupMessage = "[스페셜다이아 50 X 30일]\n9,900 원\n구매하시겠습니까?";
				main.ChangeSubState(1049, 4001);
			}
		}
		else if( main.getPhase() == 301 )
		{
			// Hearts cost diamonds. The confirmation opens only if rubycount covers
			// HeartShopPrices at the chosen index; otherwise sub state 1036 is shown instead.
			if( eid >= 1400					&&  eid  < 1400 + ProductType2.HeartShopCounts.length )
			{
				int select2_index = eid - 1400;
				main.myInfo.tempSelectHeartShopIndex = select2_index;

				if (main.myInfo.rubycount >= ProductType2.HeartShopPrices[main.myInfo.tempSelectHeartShopIndex]) {
					main.popupTitle = "하트구매";
					main.popupMessage = "하트 " + ProductType2.HeartShopCounts[select2_index] + "개를\n구매하시겠습니까?";
					main.ChangeSubState2(1019, 2002, 2025);
				} else {
					main.ChangeSubState(1036, 3001);
				}
			}
		}
		else if( main.getPhase() == 302 )
		{
			// Same flow as hearts, using the pencil arrays and a different third argument to
			// ChangeSubState2.
			if( eid >= 1400					&&  eid  < 1400 + ProductType2.pencilShopCounts.length )
			{
				int select2_index = eid - 1400;
				main.myInfo.tempSelectPencilShopIndex = select2_index;

				if (main.myInfo.rubycount >= ProductType2.pencilShopPrices[main.myInfo.tempSelectPencilShopIndex]) {
					main.popupTitle = "연필구매";
					main.popupMessage = "연필 " + ProductType2.pencilShopCounts[select2_index] + "개를\n구매하시겠습니까?";
					main.ChangeSubState2(1019, 2002, 2076);
				} else {
					main.ChangeSubState(1036, 3001);
				}
			}
		}
		else if( main.getPhase() == 303 )
		{
			// The four offerwall rows have ids 1400 to 1403, matching scroll_index = 4 in
			// CreateAnimation's 303 branch; each opens a different ad SDK's list.
			if( eid == 1400 )
			{
				TnkSession.showAdList(main);
			}
			else if( eid == 1401 )
			{
				IgawAdpopcorn.openOfferWall(main);
			}
			else if( eid == 1402 )
			{
				NASWall.open(main, main.createRewardId());
			}
			else if( eid == 1403 )
			{
				BrabelorSession.showAdsyncList(main, "포인트충전");
			}
		}
		else if( main.getPhase() == 304 )
		{
			// Undo purchases follow the heart pattern: a diamond balance check, then either the
			// confirmation or sub state 1036.
			if( eid >= 1400					&&  eid  < 1400 + ProductType2.UndoShopCounts.length )
			{
				int select2_index = eid - 1400;
				main.myInfo.tempSelectUndoShopIndex = select2_index;

				if( main.myInfo.rubycount >= ProductType2.UndoShopPrices[main.myInfo.tempSelectUndoShopIndex] )
				{
					main.popupTitle = "한수무르기 구매";
					main.popupMessage = "한수무르기 " + ProductType2.UndoShopCounts[select2_index] + "개를\n구매하시겠습니까?";
					main.ChangeSubState2(1019, 2002, 2026);
				}
				else
				{
					main.ChangeSubState(1036, 3001);
				}
			}
		}
		else if(main.getPhase() == 305)
		{
			// Tapping a stone cell records it in selectStone and re-enters phase 305.
			// CreateAnimation's 305 branch reads selectStone to show the highlight and the
			// description text.
			if( eid >= 1400					&&  eid < 1400 + ItemStonePriceInfo.itemInfo.length  )
			{
				selectStone = eid - 1400;
				main.ChangePhase(305);
			}
			else if(eid == 200530)
			{
				// tempAlBuyType records which random-stone button was pressed: 0 for id 200530 and
				// 1 for id 200531. Both then open the same sub state.
				main.myInfo.tempAlBuyType = 0;
				main.ChangeSubState(3000, 1);
			}
			else if(eid == 200531)
			{
				main.myInfo.tempAlBuyType = 1;
				main.ChangeSubState(3000, 1);
			}
			else if(eid == 200532)
			{
				main.ChangeSubState(2063, 1);
			}
		}
		else if( main.getPhase() == 306)
		{
			// Mirrors the stone tab for cases. The index goes to selectCase, the buy type goes to
			// tempTongBuyType, and ids 200540 to 200542 are used.
			if( eid >= 1400					&&  eid < 1400 + ItemCasePriceInfo.itemInfo.length  )
			{
				selectCase = eid - 1400;
				main.ChangePhase(306);
			}
			else if(eid == 200540)
			{
				main.myInfo.tempTongBuyType = 0;
				main.ChangeSubState(3010, 1);
			}
			else if(eid == 200541)
			{
				main.myInfo.tempTongBuyType = 1;
				main.ChangeSubState(3010, 1);
			}
			else if(eid == 200542)
			{
				main.ChangeSubState(2067, 1);
			}
		}
	}
	@Override
	public void RefreshState() {

	}

	@Override
	public GWindow CreateWindow(int phase)
	{
		// Builds only the frame for the phase; list content is added later by CreateAnimation into
		// the scroll control with id 1104.
		GWindow win = new GWindow();

		win.setFull(false);
		win.setParam(new GWinParam( GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0.0f ));

		// A full-screen 70% mask sits under a 720x1200 container centred at (0.5, 0.5); the
		// remaining controls are placed inside it.
		win.AddImage(8, "images/loading/common/blackmask70");
		win.AddStart(0.5f, 0.5f, 720, 1200, 5, "images/loading/common/dump_1");

		win.AddImage(31, 692, 0, 1042, 5, "images/loading/back/back_shop2", false, false);

		win.AddButton(610, 684, 13,89,11, "images/loading/common/close");


		// ROW_WEIDTH is reset to 94 because the 305 and 306 animation branches set it to 215,
		// which would otherwise widen the tabs.
		ROW_WEIDTH = 94;
		ROW_GAP = 0;
		// The tab strip container spans y 117 to 214, directly above the scroll area that starts
		// at 215.
		win.AddStart(31 ,692, 117,214,1002,"images/loading/common/dump_1");
		// Tab i occupies x from 94*i to 94*(i+1); for example, tab 3 spans 282 to 376. The current
		// phase's tab gets the "_s" image and the others get "_n".
		for (int i=0;i<7;i++)
		{
			int phase_index = i;

			if( phase == 300+phase_index )
			{
				win.AddClickButton(0+ROW_WEIDTH*i +ROW_GAP*i,0+ROW_WEIDTH*(i+1)+ ROW_GAP*i,0,97,1200+i,"images/loading/shop/tab/tab_" + phase_index +"_s",GClickButton.ButtonAction.Shrink);
			}
			else
			{
				win.AddClickButton(0+ROW_WEIDTH*i +ROW_GAP*i,0+ROW_WEIDTH*(i+1)+ ROW_GAP*i,0,97,1200+i,"images/loading/shop/tab/tab_" + phase_index +"_n",GClickButton.ButtonAction.Shrink);
			}

		}
		win.AddEnd(1003);


		// Phases 300 to 304 use a vertical scroll (GVScroll) and phases 305 and 306 use a
		// horizontal one (GHScroll). CreateAnimation casts control 1104 to the matching type, so
		// the two switches must stay in step.
		switch(phase)
		{
			case 300:
				win.AddVScroll(31, 692, 215, 1015, 1104, 3.0F, true, false);
				win.AddVEnd(1105);
				break;
			case 301:
				itemWidth = 627;
				itemHeight = 160;
				itemPitch = 162;
				win.AddVScroll(31, 692, 215, 1015, 1104, 3.0F, true, false);
				win.AddVEnd(1105);
				break;
			case 302:
				itemWidth = 562;
				itemHeight = 156;
				itemPitch = 171;
				win.AddVScroll(31, 692, 215, 1015, 1104, 3.0F, true, false);
				win.AddVEnd(1105);
				break;
			case 303:
				itemWidth = 567;
				itemHeight = 161;
				itemPitch = 171;
				win.AddVScroll(31, 692, 215, 1015, 1104, 3.0F, true, false);
				win.AddVEnd(1105);
				break;
			case 304:
				itemWidth = 562;
				itemHeight = 156;
				itemPitch = 171;
				win.AddVScroll(31, 692, 215, 1015, 1104, 3.0F, true, false);
				win.AddVEnd(1105);
				break;
			case 305:
				// Clears any previous stone selection each time the window is built, so the
				// highlight and description start empty.
				selectStone = -1;
				win.AddImage(31,689, 215, 437, 5, "images/loading/shop/stone/stone_text");
				// Label 200518 overlays the text image and receives the selected item's
				// description through SetStrAnim in CreateAnimation.
				win.AddLabel(31,689, 215, 437, 200518, "", false, CRes.styleStoneText_C_36);
				win.AddHScroll(31,692, 453, 903, 1104, 3.0F, true);
				win.AddHEnd(1105);
				win.AddClickButton(50, 266, 923,1024, 200530, "images/loading/shop/stone/btn_random_stone1", GClickButton.ButtonAction.DownScale );
				win.AddLabel(150, 200,933, 965, 5, "" + ItemStonePriceInfo.RANDOM_ITEM1_PRICE, false, CRes.styleMyinfoWin_R_28);
				win.AddClickButton(276, 492, 923,1024, 200531, "images/loading/shop/stone/btn_random_stone2", GClickButton.ButtonAction.DownScale );
				win.AddLabel(376, 426, 933, 965, 5, "" + ItemStonePriceInfo.RANDOM_ITEM2_PRICE, false, CRes.styleMyinfoWin_R_28);
				win.AddClickButton(511, 680, 923,1023, 200532, "images/loading/shop/stone/btn_inventory_stone", GClickButton.ButtonAction.DownScale );

				break;
			case 306:
				// Same reset and layout as the stone tab, with case prices and case button ids.
				selectCase = -1;
				win.AddImage(31,689, 215, 437, 5, "images/loading/shop/stone/stone_text");
				win.AddLabel(31,689, 215, 437, 200518, "", false, CRes.styleStoneText_C_36);
				win.AddHScroll(31,692, 453, 903, 1104, 3.0F, true);
				win.AddHEnd(1105);
				win.AddClickButton(50, 266, 923,1024, 200540, "images/loading/shop/stone/btn_random_case1", GClickButton.ButtonAction.DownScale );
				win.AddLabel(150, 200,933, 965, 5, "" + ItemCasePriceInfo.RANDOM_ITEM1_PRICE, false, CRes.styleMyinfoWin_R_28);
				win.AddClickButton(276, 492, 923,1024, 200541, "images/loading/shop/stone/btn_random_case2", GClickButton.ButtonAction.DownScale );
				win.AddLabel(376, 426, 933, 965, 5, "" + ItemCasePriceInfo.RANDOM_ITEM2_PRICE, false, CRes.styleMyinfoWin_R_28);
				win.AddClickButton(511, 680, 923,1023, 200542, "images/loading/shop/stone/btn_inventory_stone", GClickButton.ButtonAction.DownScale );
				break;
		}


		win.AddEnd();

		return win;
	}

	public void setUiInfo() {
		
	}

	/**
	 * Index of the highlighted stone in ItemStonePriceInfo.itemInfo, or -1 when none is selected.
	 */
	int selectStone;
	/**
	 * Index of the highlighted case in ItemCasePriceInfo.itemInfo, or -1 when none is selected.
	 */
	int selectCase;
	@Override
	public GAnimationList CreateAnimation(int ph,int oldState,int oldPhase)
	{
		// Rebuilds the current phase's list inside scroll 1104 and returns animations; only the
		// 305 and 306 branches add any.
		GAnimationList alist = new GAnimationList();

		switch(ph)
		{
			case 300:
			{
				// Every list branch follows the same order: empty the scroll's views, remove the
				// recorded controls from the window, then make the scroll the current frame so the
				// following Add calls land inside it.
				GVScroll ScrollView = (GVScroll)main.window.GetControl(1104).GetView();
				ScrollView.removeAllViews();

				for (int l=0;l<deleteControls.size();l++)
				{
					GControl ctrl = deleteControls.get(l);
					main.window.removeControl(ctrl);
				}
				main.window.setM_Frame(ScrollView);

				scroll_index = ProductType2.RubyShopCounts.length;
				COL_HEIGHT = 134;
				COL_GAP = 4;
				itemWidth =658;
				itemHeight = 134;
				itemPitch = 134;

				// Content height is COL_GAP*(rows+1) + COL_HEIGHT*rows, with two extra rows during
				// a special event. For example, 5 products and no event give 4*6 + 134*5 = 694.
				main.window.AddStart(0,itemWidth ,0,COL_GAP*(scroll_index+1 + (main.isSpecialEvent? 2 : 0)) + COL_HEIGHT *(scroll_index + (main.isSpecialEvent? 2 : 0)),1006,(Drawable)null);

				int start_y = 0;
				if (main.isSpecialEvent) {
					for(int i=0;i<ProductType2.SpecialPrice.length+0;i++)
					{
						// Special rows take 138 units each (gap 4 plus height 134), with a
						// separator line on top and a button with id 14+i below it.
						main.window.AddStart(0, itemWidth, start_y+i*(0+COL_GAP+COL_HEIGHT), start_y+(i+1)*(0+COL_GAP+COL_HEIGHT), 5, (Drawable) null);
						deleteControls.add(main.window.GetControl(5));
						main.window.AddImage(0, itemWidth, 0, 0+COL_GAP, 5, "images/loading/shop/shop_list_line");
						main.window.AddButton(0,itemWidth,0+COL_GAP ,0+COL_GAP+COL_HEIGHT,14+i, "images/loading/shop/ruby/list_special_" + i);
						deleteControls.add(main.window.GetControl(14+i));
						main.window.AddEnd();
					}

					// 스페셜 상품 두 줄만큼 아래로 내림
					start_y = 276;
				}

				// Row i spans y from start_y+138*i to start_y+138*(i+1). Each row is a separator,
				// a product button with id 1400+i, an optional bonus badge, the diamond count and
				// the price formatted by Util.getMoneyPattern.
				for(int i=0;i<scroll_index;i++)
				{
					main.window.AddStart(0, 658, start_y+i*(0+COL_GAP+COL_HEIGHT), start_y+(i+1)*(0+COL_GAP+COL_HEIGHT), 5, (Drawable) null);
					deleteControls.add(main.window.GetControl(5));
					main.window.AddImage(0, 658, 0, 0+COL_GAP, 5, "images/loading/shop/shop_list_line");
					if( ProductType2.RubyShopBonus[i] != 0 )
					{
						main.window.AddButton(0,itemWidth,0+COL_GAP ,0+COL_GAP+COL_HEIGHT,1400+i, "images/loading/shop/ruby/list_ruby_1");
						deleteControls.add(main.window.GetControl(1400+i));
						main.window.AddImage(3,107,3,109,5,"images/loading/shop/bonus/"+ProductType2.RubyShopBonus[i]);
					}
					else
					{
						main.window.AddButton(0,itemWidth,0+COL_GAP ,0+COL_GAP+COL_HEIGHT,1400+i, "images/loading/shop/ruby/list_ruby_1");
						deleteControls.add(main.window.GetControl(1400+i));

					}

					main.window.AddLabel(157, 457,43,88,5,"다이아 "+ProductType2.RubyShopCounts[i],false,CRes.styleShopProduct_L_36);
					main.window.AddLabel(492, 792,45,85,5,""+Util.getMoneyPattern(ProductType2.RubyShopPrices[i]) + "원",false,CRes.styleShopPrice_L_32);
					main.window.AddEnd();

				}

				// Closes the list with one more separator under the last row, at y start_y +
				// n*138, 4 units thick.
				main.window.AddImage(0, 658, start_y+scroll_index*(COL_GAP+COL_HEIGHT), start_y+scroll_index*(COL_GAP+COL_HEIGHT)+COL_GAP, 5, "images/loading/shop/shop_list_line");

				main.window.AddEnd(1007);
			}
			break;
			case 301:
			{
				// Rebuilds the heart list in the same way; the prices have no currency suffix
				// because hearts are bought with diamonds.
				GVScroll ScrollView = (GVScroll)main.window.GetControl(1104).GetView();
				ScrollView.removeAllViews();

				for (int l=0;l<deleteControls.size();l++)
				{
					GControl ctrl = deleteControls.get(l);
					main.window.removeControl(ctrl);
				}
				main.window.setM_Frame(ScrollView);

				scroll_index = ProductType2.HeartShopCounts.length;
				COL_HEIGHT = 134;
				COL_GAP = 4;
				itemWidth =658;
				itemHeight = 134;
				itemPitch = 134;

				// With no special rows here, the height formula reduces to 4*(n+1) + 134*n.
				main.window.AddStart(0,itemWidth ,0,COL_GAP*(scroll_index+1) + COL_HEIGHT *scroll_index,1006,(Drawable)null);
				for(int i=0;i<scroll_index;i++)
				{
					main.window.AddStart(0, 658, i*(0+COL_GAP+COL_HEIGHT), (i+1)*(0+COL_GAP+COL_HEIGHT), 5, (Drawable) null);
					deleteControls.add(main.window.GetControl(5));
					main.window.AddImage(0, 658, 0, 0+COL_GAP, 5, "images/loading/shop/shop_list_line");
					if( ProductType2.HeartShopBonus[i] != 0 )
					{
						main.window.AddButton(0,itemWidth,0+COL_GAP ,0+COL_GAP+COL_HEIGHT,1400+i, "images/loading/shop/heart/list_heart_1");
						deleteControls.add(main.window.GetControl(1400+i));
						main.window.AddImage(3,107,3,109,5,"images/loading/shop/bonus/"+ProductType2.HeartShopBonus[i]);
					}
					else
					{
						main.window.AddButton(0,itemWidth,0+COL_GAP ,0+COL_GAP+COL_HEIGHT,1400+i, "images/loading/shop/heart/list_heart_1");
						deleteControls.add(main.window.GetControl(1400+i));

					}

					main.window.AddLabel(167, 467,43,88,5,"하트 "+ProductType2.HeartShopCounts[i] + "개",false,CRes.styleShopProduct_L_36);
					main.window.AddLabel(537, 837,45,85,5,""+ProductType2.HeartShopPrices[i] ,false,CRes.styleShopPrice_L_32);
					main.window.AddEnd();

				}

				main.window.AddImage(0, 658, scroll_index*(COL_GAP+COL_HEIGHT), scroll_index*(COL_GAP+COL_HEIGHT)+COL_GAP, 5, "images/loading/shop/shop_list_line");

				main.window.AddEnd(1007);
			}
			break;
			case 302:
			{
				// Same rebuild as hearts, driven by the pencil arrays and images.
				GVScroll ScrollView = (GVScroll)main.window.GetControl(1104).GetView();
				ScrollView.removeAllViews();

				for (int l=0;l<deleteControls.size();l++)
				{
					GControl ctrl = deleteControls.get(l);
					main.window.removeControl(ctrl);
				}
				main.window.setM_Frame(ScrollView);


				scroll_index = ProductType2.pencilShopCounts.length;
				COL_HEIGHT = 134;
				COL_GAP = 4;
				itemWidth =658;
				itemHeight = 134;
				itemPitch = 134;

				main.window.AddStart(0,itemWidth ,0,COL_GAP*(scroll_index+1) + COL_HEIGHT *scroll_index,1006,(Drawable)null);
				for(int i=0;i<scroll_index;i++)
				{
					main.window.AddStart(0, 658, i*(0+COL_GAP+COL_HEIGHT), (i+1)*(0+COL_GAP+COL_HEIGHT), 5, (Drawable) null);
					deleteControls.add(main.window.GetControl(5));
					main.window.AddImage(0, 658, 0, 0+COL_GAP, 5, "images/loading/shop/shop_list_line");
					if( ProductType2.pencilShopBonus[i] != 0 )
					{
						main.window.AddButton(0,itemWidth,0+COL_GAP ,0+COL_GAP+COL_HEIGHT,1400+i, "images/loading/shop/pencil/list_pencil_1");
						deleteControls.add(main.window.GetControl(1400+i));
						main.window.AddImage(3,107,3,109,5,"images/loading/shop/bonus/"+ProductType2.pencilShopBonus[i]);
					}
					else
					{
						main.window.AddButton(0,itemWidth,0+COL_GAP ,0+COL_GAP+COL_HEIGHT,1400+i, "images/loading/shop/pencil/list_pencil_1");
						deleteControls.add(main.window.GetControl(1400+i));

					}

					main.window.AddLabel(167, 467,43,88,5,"연필 "+ProductType2.pencilShopCounts[i]+"개",false,CRes.styleShopProduct_L_36);
					main.window.AddLabel(537, 837,45,85,5,""+ProductType2.pencilShopPrices[i] ,false,CRes.styleShopPrice_L_32);
					main.window.AddEnd();

				}

				main.window.AddImage(0, 658, scroll_index*(COL_GAP+COL_HEIGHT), scroll_index*(COL_GAP+COL_HEIGHT)+COL_GAP, 5, "images/loading/shop/shop_list_line");


				main.window.AddEnd(1007);
			}
			break;
			case 303:
			{
				GVScroll ScrollView = (GVScroll)main.window.GetControl(1104).GetView();
				ScrollView.removeAllViews();

				for (int l=0;l<deleteControls.size();l++)
				{
					GControl ctrl = deleteControls.get(l);
					main.window.removeControl(ctrl);
				}
				main.window.setM_Frame(ScrollView);


				// The offerwall tab has a fixed four rows whose button images are charge/button_0
				// to button_3, matching ids 1400 to 1403 in ProcessGUIEvent.
				scroll_index = 4;
				COL_HEIGHT = 134;
				COL_GAP = 4;
				itemWidth =658;
				itemHeight = 156;
				itemPitch = 156;

				main.window.AddStart(0,itemWidth ,0,COL_GAP*(scroll_index+1) + COL_HEIGHT *scroll_index,1006,(Drawable)null);
				for(int i=0;i<scroll_index;i++)
				{
					main.window.AddStart(0, 658, i*(0+COL_GAP+COL_HEIGHT), (i+1)*(0+COL_GAP+COL_HEIGHT), 5, (Drawable) null);
					deleteControls.add(main.window.GetControl(5));
					main.window.AddImage(0, 658, 0, 0+COL_GAP, 5, "images/loading/shop/shop_list_line");
					main.window.AddButton(0,itemWidth,0+COL_GAP ,0+COL_GAP+COL_HEIGHT,1400+i, "images/loading/shop/charge/button_" + i);
					deleteControls.add(main.window.GetControl(1400+i));
					main.window.AddEnd();
				}

				main.window.AddImage(0, 658, scroll_index*(COL_GAP+COL_HEIGHT), scroll_index*(COL_GAP+COL_HEIGHT)+COL_GAP, 5, "images/loading/shop/shop_list_line");


				main.window.AddEnd(1007);
			}
			break;
			case 304:
			{
				// Same rebuild sequence for the undo list, whose buttons use the undo images.
				GVScroll ScrollView = (GVScroll)main.window.GetControl(1104).GetView();
				ScrollView.removeAllViews();

				for (int l=0;l<deleteControls.size();l++)
				{
					GControl ctrl = deleteControls.get(l);
					main.window.removeControl(ctrl);
				}
				main.window.setM_Frame(ScrollView);


				scroll_index = ProductType2.HeartShopCounts.length;
				COL_HEIGHT = 134;
				COL_GAP = 4;
				itemWidth =658;
				itemHeight = 134;
				itemPitch = 134;

				main.window.AddStart(0,itemWidth ,0,COL_GAP*(scroll_index+1) + COL_HEIGHT *scroll_index,1006,(Drawable)null);
				for(int i=0;i<scroll_index;i++)
				{
					main.window.AddStart(0, 658, i*(0+COL_GAP+COL_HEIGHT), (i+1)*(0+COL_GAP+COL_HEIGHT), 5, (Drawable) null);
					deleteControls.add(main.window.GetControl(5));
					main.window.AddImage(0, 658, 0, 0+COL_GAP, 5, "images/loading/shop/shop_list_line");
					if( ProductType2.HeartShopBonus[i] != 0 )
					{
						main.window.AddButton(0,itemWidth,0+COL_GAP ,0+COL_GAP+COL_HEIGHT,1400+i, "images/loading/shop/undo/list_undo_1");
						deleteControls.add(main.window.GetControl(1400+i));
						main.window.AddImage(3,107,3,109,5,"images/loading/shop/bonus/"+ProductType2.UndoShopBonus[i]);
					}
					else
					{
						main.window.AddButton(0,itemWidth,0+COL_GAP ,0+COL_GAP+COL_HEIGHT,1400+i, "images/loading/shop/undo/list_undo_1");
						deleteControls.add(main.window.GetControl(1400+i));

					}

					// The count label starts at x 335 instead of 167 and is prefixed with "x ".
					main.window.AddLabel(335, 635,43,88,5,"x "+ProductType2.UndoShopCounts[i],false,CRes.styleShopProduct_L_36);
					main.window.AddLabel(537, 837,45,85,5,""+ProductType2.UndoShopPrices[i] ,false,CRes.styleShopPrice_L_32);
					main.window.AddEnd();

				}

				main.window.AddImage(0, 658, scroll_index*(COL_GAP+COL_HEIGHT), scroll_index*(COL_GAP+COL_HEIGHT)+COL_GAP, 5, "images/loading/shop/shop_list_line");


				main.window.AddEnd(1007);
			}
			break;
			case 305:
			{
				// Stones are laid out as a horizontal grid of columns, each holding up to
				// COL_COUNT cells of 215 with gaps of 15.
				scroll_index = ItemStonePriceInfo.itemInfo.length;
				this.COL_HEIGHT = 215;
				this.COL_GAP = 15;
				COL_COUNT = 2;
				ROW_WEIDTH = 215;
				ROW_GAP = 15;
				// Ceiling division: 5 items with COL_COUNT 2 give 2 + 1 = 3 grid columns.
				ROW_COUNT = scroll_index/COL_COUNT + (scroll_index % COL_COUNT != 0 ? 1 : 0);

				GHScroll ScrollView = (GHScroll)main.window.GetControl(1104).GetView();
				ScrollView.removeAllViews();
				for (int l=0;l<deleteControls.size();l++)
				{
					GControl ctrl = deleteControls.get(l);
					main.window.removeControl(ctrl);
				}
				main.window.setM_Frame(ScrollView);

				// Content width is ROW_COUNT*215 + (ROW_COUNT-1)*15 + 40, and height is 215*2 + 15
				// = 445. For 3 columns the width is 645 + 30 + 40 = 715.
				main.window.AddStart(0, ROW_COUNT*ROW_WEIDTH +(ROW_COUNT-1)*ROW_GAP+40, 0, COL_HEIGHT*COL_COUNT + (COL_COUNT-1)*COL_GAP ,1006,(Drawable)null);

				for(int rows=0;rows<ROW_COUNT;rows++)
				{
					// Grid column r starts at x 20 + 230*r; for example, r = 1 spans 250 to 465.
					// The 20 on the left and the 20 remaining of the extra 40 pad both ends.
					main.window.AddStart(20+ROW_GAP*rows+ROW_WEIDTH*rows, 20+ROW_GAP*rows+ROW_WEIDTH*(rows+1), 0, COL_HEIGHT*COL_COUNT + (COL_COUNT-1)*COL_GAP ,110000+rows,(Drawable)null);
					deleteControls.add(main.window.GetControl(110000+rows));
					for(int cols=0;cols<COL_COUNT;cols++)
					{
						// Cells fill top to bottom within a column. The break stops the last
						// column early when the item count is odd.
						int item_index = rows*COL_COUNT + cols;
						if(item_index >= scroll_index)
							break;
						ItemStonePriceInfo itemStonePriceInfo = ItemStonePriceInfo.itemInfo[item_index];
						// Cell c spans y from 230*c to 230*c + 215; for example, c = 1 gives 230
						// to 445.
						main.window.AddStart(0, ROW_WEIDTH, 0+cols*(COL_GAP+COL_HEIGHT), 0+cols*(COL_GAP+COL_HEIGHT)+COL_HEIGHT , 120000+cols,(Drawable)null);
						deleteControls.add(main.window.GetControl(120000+rows));
						// The cell button uses id 1400+item_index, which ProcessGUIEvent turns
						// back into selectStone.
						main.window.AddButton(0,ROW_WEIDTH,0 ,0+COL_HEIGHT,1400+item_index, "images/loading/stone/shop/"+itemStonePriceInfo.itemstonetype);
						deleteControls.add(main.window.GetControl(1400+item_index));
						main.window.AddLabel(9, 207, 6, 42, ""+itemStonePriceInfo.name, false, itemStonePriceInfo.getNameColor(itemStonePriceInfo.grade));
						main.window.AddImage(30,74,48,93,5,"images/loading/stone/grade/"+itemStonePriceInfo.grade);

						// 보유 목록은 인덱스가 아니라 itemstonetype 값으로 찾는다.
						int level = 0;
						for(int i=0;i<main.myInfo.itemStoneList.size();i++)
						{
							if(main.myInfo.itemStoneList.get(i).itemstonetype == itemStonePriceInfo.itemstonetype)
							{
								// Stored levels are shifted by one, so 0 means the stone is not
								// owned, and an owned stone at stored level 0 shows as "Lv1".
								level = main.myInfo.itemStoneList.get(i).level+1;
								break;
							}
						}
						// Stones that are not owned get a lock icon in the cell's bottom-right
						// corner instead of a level label.
						if(level == 0)
						{
							main.window.AddImage(151, 215, 151,215, 5,"images/loading/shop/stone/lock");
						}
						else
						{
							main.window.AddLabel(140, 210, 170,220, "Lv"+level, false, CRes.styleStoneLevel);
						}
						// Each cell has a selection overlay with id 170000+item_index, toggled by
						// the VisibleAnim entries returned below.
						main.window.AddImage(0, 215,0,215, 170000+item_index,"images/loading/shop/stone/select");

						deleteControls.add(main.window.GetControl(170000+item_index));
						main.window.AddEnd();
						//여기까지 프레임

					}
					main.window.AddEnd();
				}


				main.window.AddEnd(1007);


				// All overlays are hidden first, so at most one, the selected stone's, ends up
				// visible.
				for(int i=0;i<ItemStonePriceInfo.itemInfo.length;i++)
					alist.Add(new VisibleAnim(170000+i, false));
				if(selectStone != -1)
				{
					alist.Add(new VisibleAnim(170000+selectStone, true));
					ItemStonePriceInfo itemStonePriceInfo = ItemStonePriceInfo.itemInfo[selectStone];
					// When losesalerate[0] is 0, the description shows only the win bonus range
					// from level 1 to level 10; otherwise a second line adds the loss reduction
					// range.
					if(itemStonePriceInfo.losesalerate[0] == 0)
						alist.Add(new SetStrAnim(200518, "승리시 획득기력 "+
							ItemStonePriceInfo.getPointStr( ItemStonePriceInfo.getCurrentWinBonusPercent(itemStonePriceInfo.itemstonetype,  1) ) +" ~ "+
							ItemStonePriceInfo.getPointStr( ItemStonePriceInfo.getCurrentWinBonusPercent(itemStonePriceInfo.itemstonetype, 10) )+" 증가"));
					else
						alist.Add(new SetStrAnim(200518,
							"승리시 획득기력 "+
								ItemStonePriceInfo.getPointStr( ItemStonePriceInfo.getCurrentWinBonusPercent(itemStonePriceInfo.itemstonetype,  1) ) +" ~ "+
								ItemStonePriceInfo.getPointStr( ItemStonePriceInfo.getCurrentWinBonusPercent(itemStonePriceInfo.itemstonetype, 10) )+" 증가\n"+
								"패배시 차감기력 "+
								ItemStonePriceInfo.getPointStr( ItemStonePriceInfo.getCurrentLoseSalePercent(itemStonePriceInfo.itemstonetype, 1) ) +" ~ "+
								ItemStonePriceInfo.getPointStr( ItemStonePriceInfo.getCurrentLoseSalePercent(itemStonePriceInfo.itemstonetype,10) )+" 감소"));
				}
			}
			break;
			case 306:
			{
				// Same grid as stones, but built from ItemCasePriceInfo, with case images and the
				// owned list myInfo.itemCaseList.
				scroll_index = ItemCasePriceInfo.itemInfo.length;
				this.COL_HEIGHT = 215;
				this.COL_GAP = 15;
				COL_COUNT = 2;
				ROW_WEIDTH = 215;
				ROW_GAP = 15;
				ROW_COUNT = scroll_index/COL_COUNT + (scroll_index % COL_COUNT != 0 ? 1 : 0);

				GHScroll ScrollView = (GHScroll)main.window.GetControl(1104).GetView();
				ScrollView.removeAllViews();

				for (int l=0;l<deleteControls.size();l++)
				{
					GControl ctrl = deleteControls.get(l);
					main.window.removeControl(ctrl);
				}
				main.window.setM_Frame(ScrollView);

				main.window.AddStart(0, ROW_COUNT*ROW_WEIDTH +(ROW_COUNT-1)*ROW_GAP+40, 0, COL_HEIGHT*COL_COUNT + (COL_COUNT-1)*COL_GAP ,1006,(Drawable)null);

				for(int rows=0;rows<ROW_COUNT;rows++)
				{
					main.window.AddStart(20+ROW_GAP*rows+ROW_WEIDTH*rows, 20+ROW_GAP*rows+ROW_WEIDTH*(rows+1), 0, COL_HEIGHT*COL_COUNT + (COL_COUNT-1)*COL_GAP ,110000+rows,(Drawable)null);
					deleteControls.add(main.window.GetControl(110000+rows));
					for(int cols=0;cols<COL_COUNT;cols++)
					{
						int item_index = rows*COL_COUNT + cols;
						if(item_index >= scroll_index)
							break;
						ItemCasePriceInfo itemCasePriceInfo = ItemCasePriceInfo.itemInfo[item_index];
						main.window.AddStart(0, ROW_WEIDTH, 0+cols*(COL_GAP+COL_HEIGHT), 0+cols*(COL_GAP+COL_HEIGHT)+COL_HEIGHT , 120000+cols,(Drawable)null);
						deleteControls.add(main.window.GetControl(120000+rows));
						main.window.AddButton(0,ROW_WEIDTH,0 ,0+COL_HEIGHT,1400+item_index, "images/loading/case/shop/"+itemCasePriceInfo.itemcasetype);
						deleteControls.add(main.window.GetControl(1400+item_index));
						main.window.AddLabel(9, 207, 6, 42, ""+itemCasePriceInfo.name, false, itemCasePriceInfo.getNameColor(itemCasePriceInfo.grade));
						main.window.AddImage(30,74,48,93,5,"images/loading/stone/grade/"+itemCasePriceInfo.grade);
						// A level of 0 again means the case is not owned; an owned case shows its
						// stored level plus one.
						int level = 0;
						for(int i=0;i<main.myInfo.itemCaseList.size();i++)
						{
							if(main.myInfo.itemCaseList.get(i).itemcasetype == itemCasePriceInfo.itemcasetype)
							{
								level = main.myInfo.itemCaseList.get(i).level+1;
								break;
							}
						}
						if(level == 0)
						{
							main.window.AddImage(151, 215, 151,215, 5,"images/loading/shop/stone/lock");
						}
						else
						{
							main.window.AddLabel(140, 210, 170,220, "Lv"+level, false, CRes.styleStoneLevel);
						}

						main.window.AddImage(0, 215,0,215, 170000+item_index,"images/loading/shop/stone/select");

						deleteControls.add(main.window.GetControl(170000+item_index));
						main.window.AddEnd();
						//여기까지 프레임

					}
					main.window.AddEnd();
				}

				main.window.AddEnd(1007);


				// The overlays are hidden first, and then the one at selectCase is shown.
				for(int i=0;i<ItemCasePriceInfo.itemInfo.length;i++)
					alist.Add(new VisibleAnim(170000+i, false));
				if(selectCase != -1)
				{
					alist.Add(new VisibleAnim(170000+selectCase, true));
					ItemCasePriceInfo itemCasePriceInfo = ItemCasePriceInfo.itemInfo[selectCase];
					// The second line, shown only when losesalerate[0] is non-zero, is filled from
					// getCurrentLoseSalePercent for levels 1 and 10.
					if(itemCasePriceInfo.losesalerate[0] == 0)
						alist.Add(new SetStrAnim(200518,"승리시 획득기력 "+
							ItemCasePriceInfo.getPointStr( ItemCasePriceInfo.getCurrentWinBonusPercent(itemCasePriceInfo.itemcasetype,  1) )+" ~ "+
							ItemCasePriceInfo.getPointStr( ItemCasePriceInfo.getCurrentWinBonusPercent(itemCasePriceInfo.itemcasetype, 10) )+" 증가"));
					else
						alist.Add(new SetStrAnim(200518,
							"승리시 획득기력 " +
								ItemCasePriceInfo.getPointStr( ItemCasePriceInfo.getCurrentWinBonusPercent(itemCasePriceInfo.itemcasetype,  1) ) +" ~ "+
								ItemCasePriceInfo.getPointStr( ItemCasePriceInfo.getCurrentWinBonusPercent(itemCasePriceInfo.itemcasetype, 10) )+" 증가\n"+
								"연승 보너스 "+
								ItemCasePriceInfo.getPointStr( ItemCasePriceInfo.getCurrentLoseSalePercent(itemCasePriceInfo.itemcasetype, 1) ) +" ~ "+
								ItemCasePriceInfo.getPointStr( ItemCasePriceInfo.getCurrentLoseSalePercent(itemCasePriceInfo.itemcasetype,10) )+" 증가"));
				}
			}
			break;
		}

		return alist;
	}

	/**
	 * Caps the index at 2, so 0, 1 and 2 pass through unchanged and 5 becomes 2; negative values
	 * pass through unchanged.
	 */
	private int getHeartImageIndex(int i)
	{
		return (i > 2) ? 2 : i;
	}
}
