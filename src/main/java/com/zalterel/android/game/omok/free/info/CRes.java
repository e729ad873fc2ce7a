/*
 * Holds the app's shared drawing resources as static fields: color constants, font sizes, image
 * sets, Drawable number lists, one typeface, many text styles, and a lookup from common-sound
 * index to file path. LoadAll fills them in three steps: images from asset path prefixes, then the
 * main font, then the styles built from that font. Every image, font and style field stays null
 * until LoadAll, or the matching Load or Make method, has run. Other code reads the fields
 * directly after loading. tipCount is filled separately, when the class is first initialized.
 */
package com.zalterel.android.game.omok.free.info;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.R;

import java.util.ArrayList;

import ss.pchj.glib.GUtils;
import ss.pchj.types.GStyle;
import ss.pchj.types.ImageList;

/**
 * All members are static, so each field is one value shared by every caller; calling a load method
 * again replaces the objects for all of them at once.
 */
public class CRes
{
	/**
	 * ARGB colors with full alpha in the top byte. RED and NTPINK are equal (0xFFF361DC), so a
	 * style using either draws the same color. Several styles below write these same values as
	 * literals, and those styles do not change when a constant is edited.
	 */
	public static final int	BLACK		= 0xFF000000;
	public static final int	RED			= 0xFFF361DC;
	public static final int	NTRED		= 0xFFF15052;
	public static final int	WHITE		= 0xFFFFFFFF;
	public static final int	YELLOW		= 0xFFF87104;
	public static final int	YELLOW2		= 0xFFFFF612;
	public static final int	BLUE		= 0xFF00FFFF;
	public static final int	NTBLUE		= 0xFF6B66FF;
	public static final int	NTFONT		= 0xFF7C3F3F;
	public static final int	NTGRAY		= 0xFFB9B9B9;
	public static final int	NTPINK		= 0xFFF361DC;
	public static final int	PURPLE		= 0xFF430976;
	public static final int	SKY			= 0xFF00B7F7;
	public static final int	NTSKY		= 0xFF009DF3;

	/**
	 * Size values that MakeStyles passes as the fourth GStyle argument, either through these names
	 * or as equal literals such as 28 or 36.
	 */
	public static final int	DEFAULT_FONTSIZE				= 24;

	/**
	 * BIG_FONTSIZE equals FONTSIZE_30, but MakeStyles uses the FONTSIZE_ names, so editing
	 * BIG_FONTSIZE leaves those styles unchanged.
	 */
	public static final int	BIG_FONTSIZE				= 30;
	public static final int	SMALL_FONTSIZE				= 21;

	/**
	 * Each constant is named by its own value. Editing one changes every style built from it, but
	 * not styles that pass the same number as a literal; styleMenuGray_L_34, for example, passes
	 * 34 directly.
	 */
	public static final int	FONTSIZE_22				= 22;
	public static final int	FONTSIZE_26				= 26;
	public static final int	FONTSIZE_28				= 28;
	public static final int	FONTSIZE_30				= 30;
	public static final int	FONTSIZE_32				= 32;
	public static final int	FONTSIZE_34				= 34;
	public static final int	FONTSIZE_36				= 36;
	public static final int	FONTSIZE_38				= 38;
	public static final int	FONTSIZE_40				= 40;
	public static final int	FONTSIZE_45				= 45;
	public static final int	FONTSIZE_50				= 50;
	public static final int	FONTSIZE_54				= 54;
	public static final int	FONTSIZE_70				= 70;

	public static final int	SSMALL_FONTSIZE				= 16;
	public static final int	SSSMALL_FONTSIZE				= 14;

	/**
	 * Evaluated once during class initialization, which can happen before LoadAll runs.
	 * GameApplication.getInstance() must already return the application, and the tip_count string
	 * must parse as a decimal int. Otherwise Integer.parseInt throws NumberFormatException and the
	 * class fails to initialize.
	 */
	public static int tipCount = Integer.parseInt(GameApplication.getInstance().getString(R.string.tip_count));

	/**
	 * Image sets assigned by LoadImages; each stays null until that method runs.
	 */
	public static ImageList texTip2, texPageCount, texTutorial;
	public static ImageList	 texLoading, texInviteSend, levelListMyinfo, levelListRanking, texMap_Backcolor, texMap_Island_0, texMap_Island_1;
	public static ImageList	resultIcons, watchingResultIcons, questionResultIcons, scoreMark, autoGameOutTimerNumber, autoGameOutTimerNumber2;	
	public static ImageList	stoneList, stoneListQuestion, levelTextList1;
	public static ImageList startInfoBack, questionAl, FriendImgList;
	public static ImageList historyLock;
	/**
	 * These are plain Drawable lists returned by GUtils.LoadImages, not ImageList objects, so
	 * callers index them as lists.
	 */
	public static ArrayList<Drawable> texNumStep, gameResultNumber, myTimerNumber, otherTimerNumber;

	/**
	 * Stone image sets. All except selectBox, levelBox and gradeShop pass 15 as the ImageList
	 * count.
	 */
	public static ImageList	selectBox, levelBox, gradeShop, selectStone, mixStone, stoneMyinfo, stoneListRanking, stoneMixBox;
	public static ImageList	selectCase, mixCase, caseMyinfo, caseInventory, caseMixBox, caseListRanking;
	
	public static GStyle	stylePopup, stylePopup_L, stylePopup_L2, styleSetting_L, styleSetting_R, styleSetting_R_30,
	styleStoneLevel, styleStoneLevel2, styleStoneName_0, 
		styleStoneName_1, styleStoneName_2, styleStoneName_3, styleLevelupStone_L_28, styleLevelupStone_L_22, 
		styleLevelupRuby_C_22, stylePopupTitle_C_40,
		styleStepFirendName_L_32, styleStepFirendStep_C_32;
	public static GStyle	styleResultText_C, styleResultText_L, styleResultText_R, styleResultText_Red_L, styleResultText_Red_R, styleLucky_White, styleLucky_yellow;
	public static GStyle	styleEdit_C_32;
	public static GStyle	styleLegendGray_C_28, styleFriendList_L_26, styleFriendCount_L_30, styleBlack_L_30; 
	public static GStyle	styleWhite_L_30, styleWhite_C_30, stylePopup_C_28, styleMembershipName_L_36, styleMembershipName_C_50, styleHeartBonus_C_45, styleNotice_L_32, styleNotice_C_36;
	public static GStyle	styleMenuBlack_L_36, styleMenuBlack_C_36, styleMenuGray_C_30, styleMenuGray_L_30, 
		styleMenuGray_R_30, styleMenuYellow_L_36, styleMenuYellow_R_30, styleMenuGray_C_38, styleMenuGray_L_34, styleMenuGray_L_28, styleWhite_C_36;
	public static GStyle	styleNTFONT_L_34, styleNTPINK_L_34, styleEditBlue_C_28;
	public static GStyle	styleMenuMyInfo, styleMenuMyInfo_R;
	public static GStyle	styleQuestion, stylePopupM_C_28, stylePopupM_C_32, stylePopupM_C_32_LEFT, styleQuestionAlTimer, styleQuestionAlCount;
	public static GStyle	styleAvatarBlack_L_26, styleAvatarWhite_L_22, styleAvatarBlack_L_22, styleAvatarName_L_36, styleAvatarSimple_L_28,
	styleAvatarSimple_L_30_RED, styleAvatarDetail_L_28, stylePopupT_C_38;
	public static GStyle styleRankWhite_L_28, styleRankWhite_R_28, styleRankWhite_C_28, styleRankWhite_C_20,
	styleUndoCount1, styleUndoCount2, styleListWhite_L_36, styleListWhite_R_36, styleWatchingCount, styleWatchingCountLeft,
	styleTitle,
	styleEditInput_C_34, styleExample_Black, styleExample_White, styleExample_Black_38, styleExample_White_45, styleBoxTitle_C_36,
	stylePOPUPBLUE_C_34, styleEditBlue_L_28, styleRetryPopupTitle, 
	styleMyinfo_L_28, styleMyinfoWin_R_28, styleMyinfoVictory_C_28, styleMyinfoVictory_R_32, 
			styleListBlack_L_36, styleListWhite_R_30, styleMenuGrayCount_R_32, styleHistoryStateLeft, styleHistoryStateRight, styleHistoryNickname,
			styleShopProduct_L_36, styleShopNum_L_34, styleShopNum_L_40, styleListMessage_L_32, styleLobbyTicker,
styleGameResultWinCount, styleGameResultContinueWinCount, styleGameResultLevelScore, styleGameResultMessage, styleRemoveAd_L_40, styleRemoveAd_L_45, styleGameResultWatchNickname,
styleShopPrice_L_32,
styleUserWinStartBoard, styleUserNameStartBoard, styleUserNameStartBoardLeft, styleContinueStartBoardRight,
stylePOPUPBLUE_L_34, stylePOPUPRED_C_40, stylePOPUPBLUE_R_45,
styleListRoom_Nick_L_26, styleListRoom_Count_C_30, styleListRoom_Yellow_C_30, styleListRoom_Time_C_26, styleNTRED_C_28, styleEdit_C_40, 
styleFailBlue_L_30,styleFailBlue_R_30,
styleListRoom_Nick_L_28, styleListRoom_Time_C_22, styleRoomTitle_C_32, styleStageName, styleStageName_White, styleStepName_White, 
styleStoneText_C_36;
	
	/**
	 * Indices for GetSoundPathOfCommon. Only indices below SOUND_COMMON_MAX resolve, so
	 * SOUND_TOUCH_MOVE (0) yields a path and SOUND_SCROLLING (1) yields null.
	 */
	public static final int SOUND_SCROLLING = 1;
	public static final int SOUND_TOUCH_MOVE = 0;
	public static final int SOUND_COMMON_MAX = 1;


	/**
	 * Null until LoadFonts runs. MakeStyles passes it into every style, so it must be loaded
	 * before styles are built.
	 */
	public static Typeface fntMain = null;

	/**
	 * Runs the three loaders in the only order the styles allow.
	 */
	public static void LoadAll()
	{
		// Images come first; LoadImages reads neither fntMain nor any style.
		LoadImages();
		LoadFonts();
		// Must follow LoadFonts. Java passes fntMain's current value into each GStyle, so running
		// this earlier would hand every style a null typeface.
		MakeStyles();
	}

	/**
	 * Assigns a new object to each image field on every call, building each from an asset path
	 * prefix. ImageList is given either one count or two numbers, and GUtils.LoadImages returns
	 * Drawable lists.
	 */
	public static void LoadImages() {
		// texTip2 and texTutorial share the same folder prefix and differ only in their numeric
		// arguments (0, 5 versus 1, 4).
		texTip2 = new ImageList("images/loading/help/tip/", 0, 5);
		texPageCount = new ImageList("images/loading/help/page_select_", 2);
		texTutorial = new ImageList("images/loading/help/tip/", 1, 4);
		texLoading = new ImageList("images/progress/loader_", 12);
		texInviteSend = new ImageList("images/loading/popup/invite/send_",2);
		levelListMyinfo = new ImageList("images/loading/level/myinfo/", 34);
		levelListRanking = new ImageList("images/loading/level/ranking/", 34);
		
		resultIcons = new ImageList("images/loading/omokgame/resultpopup/result_icon/", 3);
		watchingResultIcons = new ImageList("images/loading/omokgame/resultpopup_watch/stone/", 3);
		questionResultIcons = new ImageList("images/loading/omokgame/question/result_al/", 4);
		scoreMark = new ImageList("images/loading/omokgame/resultpopup/score_mark/", 2);
		autoGameOutTimerNumber = new ImageList("images/loading/omokgame/resultpopup/timer_number/", 10);
		autoGameOutTimerNumber2 = new ImageList("images/loading/omokgame/resultpopup/timer_number2/", 5);
		

		stoneList = new ImageList("images/loading/omokgame/stone/", 20);
		stoneListQuestion = new ImageList("images/loading/omokgame/question/stone/", 20);
		
		levelTextList1 = new ImageList("images/loading/omokgame/leveltext/", 27);
		startInfoBack = new ImageList("images/loading/omokgame/startinfo/", 2);
		  
		  questionAl = new ImageList("images/loading/omokgame/question/al/", 2);
		  // These three sets go through GUtils.LoadImages into ArrayList<Drawable>, matching the
		  // field types declared above, rather than through ImageList.
		  gameResultNumber = GUtils.LoadImages("images/loading/omokgame/resultpopup/timer_number3/", 10);
		  myTimerNumber = GUtils.LoadImages("images/loading/omokgame/mycount/", 10);
		  otherTimerNumber = GUtils.LoadImages("images/loading/omokgame/othercount/", 10);
		  
		  FriendImgList = new ImageList("images/loading/popup/invite/profile_", 1);
		  historyLock =  new ImageList("images/loading/history/lock_", 2);
		  
		  selectBox = new ImageList("images/loading/shop/stone/box_", 3);
  		  levelBox = new ImageList("images/loading/stone/level/", 10);
  		  gradeShop = new ImageList("images/loading/stone/grade/", 4);
  		  selectStone = new ImageList("images/loading/stone/select/", 15);
  		  mixStone = new ImageList("images/loading/stone/mix/", 15);
  		  stoneMyinfo = new ImageList("images/loading/stone/myinfo/", 15);
  		  stoneListRanking = new ImageList("images/loading/stone/ranking/", 15);
  		  stoneMixBox = new ImageList("images/loading/stone/mixbox/", 15);
  		  
  		  selectCase = new ImageList("images/loading/case/select/", 15);
  		  mixCase = new ImageList("images/loading/case/mix/", 15);
  		  caseMyinfo = new ImageList("images/loading/case/myinfo/", 15);
  		  caseInventory = new ImageList("images/loading/case/inventory/", 15);
  		  caseMixBox = new ImageList("images/loading/case/mixbox/", 15);
  		  
  		   // texNumStep is also a Drawable list from GUtils.LoadImages, loaded together with the
  		   // map ImageList sets below it.
  		   texNumStep = GUtils.LoadImages("images/loading/map/num/", 10);
  		   texMap_Backcolor = new ImageList("images/loading/map/backcolor/", 4);
  		   texMap_Island_0 = new ImageList("images/loading/map/island_0/", 5);
  		   texMap_Island_1 = new ImageList("images/loading/map/island_1/", 3);
	}

	public static void LoadFonts()
	{
		// The only typeface in the class. Every GStyle built in MakeStyles receives whatever this
		// call stores in fntMain.
		fntMain = GUtils.LoadFont("fonts/Roboto-Medium.ttf");
	}

	/**
	 * Builds every style from fntMain. Each call passes 31 first and fntMain second; the calls
	 * differ in the third argument (0 or 1), the size, the color and the last argument. Styles
	 * whose names end in _L, _C or _R mostly pass 19, 17 or 21 last. A new style can follow that
	 * pattern, but check the exceptions noted below.
	 */
	public static void MakeStyles()
	{
		// The two MyInfo styles pass the literal sizes 28 and 26 rather than FONTSIZE_ constants,
		// so editing those constants does not affect them.
		styleMenuMyInfo = new GStyle(31, fntMain, 0, 28, CRes.WHITE, 19);
		styleMenuMyInfo_R = new GStyle(31, fntMain, 0, 26, CRes.WHITE, 21);
		styleTitle = new GStyle(31, fntMain, 0, FONTSIZE_36, CRes.BLACK, 17);
		styleStageName = new GStyle(31, fntMain, 0, FONTSIZE_50, CRes.BLACK, 17);
		styleStageName_White = new GStyle(31, fntMain, 0, FONTSIZE_54, CRes.WHITE, 17);
		styleStepName_White = new GStyle(31, fntMain, 0, FONTSIZE_70, CRes.WHITE, 17);
		styleExample_White = new GStyle(31, fntMain, 0, FONTSIZE_50, CRes.WHITE, 17);
		styleExample_White_45 = new GStyle(31, fntMain, 0, FONTSIZE_45, CRes.WHITE, 17);
		styleResultText_C = new GStyle(31, fntMain, 0, FONTSIZE_40, CRes.WHITE, 17);
		// The left and right result-text styles pass 3 and 5 last, unlike the 19 and 21 that most
		// other _L and _R styles use.
		styleResultText_L = new GStyle(31, fntMain, 0, FONTSIZE_26, CRes.WHITE, 3);
		styleResultText_R = new GStyle(31, fntMain, 0, FONTSIZE_26, CRes.WHITE, 5);
		// Both Red result styles are drawn in YELLOW (0xFFF87104), whatever their names say.
		styleResultText_Red_L = new GStyle(31, fntMain, 0, FONTSIZE_36, CRes.YELLOW, 3);
		styleResultText_Red_R = new GStyle(31, fntMain, 0, FONTSIZE_36, CRes.YELLOW, 5);
		
		styleQuestion = new GStyle(31, fntMain, 0, 30, CRes.BLACK, 19);

		styleLucky_White = new GStyle(31, fntMain, 0, FONTSIZE_36, CRes.WHITE, 
				17);
		// Uses a literal color that no CRes constant holds, and the raw size 40.
		styleLucky_yellow = new GStyle(31, fntMain, 0, 40, 0xFFF3CE5A, 17);

		stylePopup = new GStyle(31, fntMain, 0, FONTSIZE_36, CRes.BLACK, 17);
		stylePopup_L = new GStyle(31, fntMain, 0, FONTSIZE_36, CRes.BLACK, 19);

		stylePopup_L2 = new GStyle(31, fntMain, 0, 23, CRes.BLACK, 19);		
		
		styleSetting_L = new GStyle(31, fntMain, 0, FONTSIZE_36, CRes.BLACK, 19);
		styleSetting_R = new GStyle(31, fntMain, 0, FONTSIZE_36, CRes.BLACK, 21);
		styleSetting_R_30 = new GStyle(31, fntMain, 0, FONTSIZE_30, CRes.BLACK, 21);

		styleMenuBlack_C_36 = new GStyle(31, fntMain, 0, FONTSIZE_36, CRes.BLACK, 17);
		styleMenuBlack_L_36 = new GStyle(31, fntMain, 0, FONTSIZE_36, CRes.BLACK, 19);
		styleMenuGray_C_30 = new GStyle(31, fntMain, 0, FONTSIZE_30, 0xFF555555, 17);
		styleMenuGray_L_30 = new GStyle(31, fntMain, 0, FONTSIZE_30, 0xFF555555, 19);
		// These two use the literal 0xFFF8BD36 and raw sizes 34 and 38, not the 0xFF555555 of the
		// other styleMenuGray styles.
		styleMenuGray_L_34 = new GStyle(31, fntMain, 0, 34, 0xFFF8BD36, 19);
		styleMenuGray_C_38 = new GStyle(31, fntMain, 0, 38, 0xFFF8BD36, 17);
		
		styleMenuGray_R_30 = new GStyle(31, fntMain, 0, FONTSIZE_30, 0xFF555555, 21);
		styleMenuYellow_L_36 = new GStyle(31, fntMain, 0, FONTSIZE_36, 0xFFF66B03, 19);
		styleMenuYellow_R_30 = new GStyle(31, fntMain, 0, FONTSIZE_30, 0xFFF66B03, 21);
		styleLegendGray_C_28 = new GStyle(31, fntMain, 0, FONTSIZE_28, 0xFFA3A3A3, 17);
		styleWhite_C_36 = new GStyle(31, fntMain, 0, FONTSIZE_36, CRes.WHITE, 17);
		styleBlack_L_30 = new GStyle(31, fntMain, 0, FONTSIZE_30, CRes.BLACK, 19);		
		
		styleMenuGray_L_28 = new GStyle(31, fntMain, 0, FONTSIZE_28, 0xFF555555, 
				19);
		styleNTFONT_L_34 = new GStyle(31, fntMain, 0, FONTSIZE_34, CRes.NTFONT, 19);
		styleNTPINK_L_34 = new GStyle(31, fntMain, 0, FONTSIZE_34, CRes.NTPINK, 19);
		styleWhite_L_30 = new GStyle(31, fntMain, 0, FONTSIZE_30, CRes.WHITE, 
				19);
		styleWhite_C_30 = new GStyle(31, fntMain, 0, FONTSIZE_30, CRes.WHITE, 17);
		
		// The literal color equals NTFONT, but this title does not follow edits to NTFONT, unlike
		// stylePopup_C_28 below, which uses the constant.
		stylePopupTitle_C_40 = new GStyle(31, fntMain, 0, FONTSIZE_40, 0xFF7C3F3F, 17);
		styleEdit_C_40 = new GStyle(31, fntMain, 0, FONTSIZE_40, CRes.WHITE, 17);
		styleNTRED_C_28 = new GStyle(31, fntMain, 0, FONTSIZE_28, CRes.NTRED, 17);
		stylePopup_C_28 = new GStyle(31, fntMain, 0, FONTSIZE_28, CRes.NTFONT, 17);
		
		styleExample_Black = new GStyle(31, fntMain, 0, FONTSIZE_50, CRes.BLACK, 17);
		styleExample_Black_38 = new GStyle(31, fntMain, 0, FONTSIZE_38, CRes.BLACK, 17);
		
		styleListWhite_L_36 = new GStyle(31, fntMain, 0, FONTSIZE_36, CRes.WHITE, 19);
		styleListWhite_R_36 = new GStyle(31, fntMain, 0, FONTSIZE_36, CRes.WHITE, 21);
		styleListWhite_R_30 = new GStyle(31, fntMain, 0, FONTSIZE_30, CRes.WHITE, 21);
		
		styleEditBlue_C_28 = new GStyle(31, fntMain, 0, FONTSIZE_28, CRes.NTBLUE, 17);
		styleEditBlue_L_28 = new GStyle(31, fntMain, 0, FONTSIZE_28, CRes.NTBLUE, 19);

		// All three styleRankWhite _28 styles use FONTSIZE_22; the number in their names does not
		// give the size.
		styleRankWhite_L_28 = new GStyle(31, fntMain, 0, FONTSIZE_22, CRes.WHITE, 19);
		styleRankWhite_R_28 = new GStyle(31, fntMain, 0, FONTSIZE_22, CRes.WHITE, 21);
		styleRankWhite_C_28 = new GStyle(31, fntMain, 0, FONTSIZE_22, CRes.WHITE, 17);
		// The only style using a size of 20.
		styleRankWhite_C_20 = new GStyle(31, fntMain, 0, 20, CRes.WHITE, 17);
		stylePopupT_C_38 = new GStyle(31, fntMain, 0, FONTSIZE_38, CRes.WHITE, 17);
			
		stylePopupM_C_28 = new GStyle(31, fntMain, 0, FONTSIZE_28, CRes.BLACK, 17);
		stylePopupM_C_32 = new GStyle(31, fntMain, 0, FONTSIZE_32, CRes.WHITE, 17);
		stylePopupM_C_32_LEFT = new GStyle(31, fntMain, 0, FONTSIZE_32, CRes.BLACK, 19);
		
		styleEditInput_C_34 = new GStyle(31, fntMain, 0, FONTSIZE_34, CRes.NTBLUE, 
				17);
		// 0xFFFFFFFF equals WHITE but is written out, so this style ignores edits to WHITE.
		styleBoxTitle_C_36 = new GStyle(31, fntMain, 0, FONTSIZE_36, 0xFFFFFFFF, 17);
		styleNotice_C_36 = new GStyle(31, fntMain, 0, FONTSIZE_36, CRes.WHITE, 17);
		styleNotice_L_32 = new GStyle(31, fntMain, 0, FONTSIZE_32, CRes.WHITE, 19);
		
		styleShopNum_L_34 = new GStyle(31, fntMain, 0, FONTSIZE_34, 
				CRes.BLACK, 19);
		
		styleShopNum_L_40 = new GStyle(31, fntMain, 0, FONTSIZE_40, 
				CRes.BLACK, 19);
		
		styleHeartBonus_C_45 = new GStyle(31, fntMain, 0, FONTSIZE_45, CRes.BLACK, 17);
		
		// Passes 17 last although the name ends in _L; 17 is the value the _C styles pass.
		// styleRemoveAd_L_45 does the same.
		styleRemoveAd_L_40 = new GStyle(31, fntMain, 0, FONTSIZE_40, CRes.WHITE, 
				17);		
	
		// From here on, many styles pass 1 as the third argument instead of 0. The colors of the
		// C_34 and L_34 styles equal NTBLUE, and the RED_C_40 color equals NTRED, but all three
		// are literals; the R_45 color matches no constant.
		stylePOPUPBLUE_C_34 = new GStyle(31, fntMain, 1, FONTSIZE_34, 0xFF6B66FF, 17);
		stylePOPUPBLUE_R_45 = new GStyle(31, fntMain, 1, FONTSIZE_45, 0xFF0100FF, 21);
		stylePOPUPBLUE_L_34 = new GStyle(31, fntMain, 1, FONTSIZE_34, 0xFF6B66FF, 19);		
		stylePOPUPRED_C_40 = new GStyle(31, fntMain, 1, FONTSIZE_40, 0xFFF15052, 17);		
		
		styleListBlack_L_36 = new GStyle(31, fntMain, 0, FONTSIZE_36, 0xFF000000, 19);
		
		// 0xFF009DF3 equals NTSKY but is not tied to it.
		styleFailBlue_L_30 = new GStyle(31, fntMain, 0, FONTSIZE_30, 0xFF009DF3, 19);
		styleFailBlue_R_30 = new GStyle(31, fntMain, 0, FONTSIZE_30, 0xFF009DF3, 21);
		
		// The literal color equals PURPLE.
		styleAvatarName_L_36 = new GStyle(31, fntMain, 1, FONTSIZE_36, 0xFF430976, 19);
		styleAvatarSimple_L_28 = new GStyle(31, fntMain, 0, FONTSIZE_28, 0xFFFFFFFF, 19);
		styleAvatarSimple_L_30_RED = new GStyle(31, fntMain, 1, FONTSIZE_30, 0xFFD99C13, 19);
		
		styleAvatarDetail_L_28 = new GStyle(31, fntMain, 0, FONTSIZE_28, 0xFFFFFFFF, 19);		
		
		styleAvatarBlack_L_26 = new GStyle(31, fntMain, 0, FONTSIZE_26, 0xFF000000, 19);
		styleAvatarWhite_L_22 = new GStyle(31, fntMain, 1, FONTSIZE_22, 0xFFFFFFFF, 
				19);
		styleAvatarBlack_L_22 = new GStyle(31, fntMain, 1, FONTSIZE_22, 0xFF000000, 
				19);
				
		// The L_36 color equals SKY. Both membership styles pass raw sizes, so the FONTSIZE_
		// constants do not govern them.
		styleMembershipName_L_36 = new GStyle(31, fntMain, 1, 
				36, 0xFF00B7F7, 19);
		styleMembershipName_C_50 = new GStyle(31, fntMain, 1, 
				50, 0xFFFFFFFF, 17);
		
		styleFriendList_L_26 = new GStyle(31, fntMain, 0, FONTSIZE_26, 0xFF844802, 19);
		styleFriendCount_L_30 = new GStyle(31, fntMain, 0, FONTSIZE_30, 0xFF593501, 19);
		
		// Game-result counters pass 21 last, the same value the _R styles use; the level-score
		// style is the only one here with size 27.
		styleGameResultWinCount = new GStyle(31, fntMain, 1, 30, 0xFFFFFFFF, 
				21);
		styleGameResultContinueWinCount = new GStyle(31, fntMain, 1, 30, 0xFFC5E300, 
				21);
		styleGameResultLevelScore = new GStyle(31, fntMain, 0, 27, 0xFFC5E300, 
				21);
		
		styleGameResultMessage = new GStyle(31, fntMain, 1, 32, 0xFFFFCCB1, 
				17);		
		styleGameResultWatchNickname = new GStyle(31, fntMain, 1, 30, 
				0xFFFFFFFF, 19);
		
		styleUserWinStartBoard = new GStyle(31, fntMain, 1, 30, 0xFF000000, 
				21);
		styleUserNameStartBoard = new GStyle(31, fntMain, 1, 30, 0xFFFFFFFF, 
				17);
		
		styleUserNameStartBoardLeft = new GStyle(31, fntMain, 1, 26, 0xFFFFFFFF, 
				19);		
		
		styleContinueStartBoardRight = new GStyle(31, fntMain, 1, 30, 0xFF558800, 
				21);
		styleRetryPopupTitle = new GStyle(31, fntMain, 1, 32, 0xFFEBBCA3, 
				17);	
		
		// styleUndoCount1 and styleUndoCount2 differ only in their last argument (17 versus 19).
		styleUndoCount1 = new GStyle(31, fntMain, 1, 22, 0xFFEBBCA3, 
				17);	
		styleUndoCount2 = new GStyle(31, fntMain, 1, 22, 0xFFEBBCA3, 
				19);	
		

		
		// The two watching-count styles likewise differ only in their last argument (21 versus
		// 19).
		styleWatchingCount = new GStyle(31, fntMain, 1, 22, 0xFF000000, 
				21);
		styleWatchingCountLeft = new GStyle(31, fntMain, 1, 22, 0xFF000000, 
				19);
		
		// The left and right history-state styles share size and color and differ only in their
		// last argument.
		styleHistoryStateLeft = new GStyle(31, fntMain, 1, 32, 0xFF2E8C1B, 
				19);
		styleHistoryStateRight= new GStyle(31, fntMain, 1, 32, 0xFF2E8C1B, 
				21);
		
		styleHistoryNickname = new GStyle(31, fntMain, 1, 32, 0xFF000000, 
				19);
		
		styleQuestionAlCount = new GStyle(31, fntMain, 1, 26, 0xFF3C2000, 
				17);
				
		styleQuestionAlTimer = new GStyle(31, fntMain, 1, 24, 0xFFFFFFFF, 
				21);
		
		styleMyinfoWin_R_28 = new GStyle(31, fntMain, 1, 28, 0xFFFFFFFF, 
				21);
		styleMyinfoVictory_C_28 = new GStyle(31, fntMain, 1, 28, 0xFF7DA80E, 
				17);
		styleMyinfoVictory_R_32 = new GStyle(31, fntMain, 1, 32, 0xFF7DA80E, 
				21);
		styleMyinfo_L_28 = new GStyle(31, fntMain, 1, 28, 0xFFFFFFFF, 
				19);
		
		styleMenuGrayCount_R_32 =  new GStyle(31, fntMain, 1, 32, 0xFFB76C38, 
				21);		
		
		styleShopProduct_L_36 = new GStyle(31, fntMain, 1, 36, 0xFF6A3906, 
				19);
		styleShopPrice_L_32 = new GStyle(31, fntMain, 1, 32, 0xFF6A3906, 
				19);
		// The color equals BLUE, written as a literal. It passes 17 last despite the _L name.
		styleRemoveAd_L_45 = new GStyle(31, fntMain, 0, FONTSIZE_45, 0xFF00FFFF, 17);		
		
		styleListMessage_L_32 = new GStyle(31, fntMain, 0, 32, 0xFFFFFFFF, 
				19);
		styleLobbyTicker = new GStyle(31, fntMain, 1, 30, 0xFFF0DAA8, 
				17);
		styleListRoom_Nick_L_26 = new GStyle(31, fntMain, 1, 26, 0xFF372011, 
				19);
		styleListRoom_Count_C_30 = new GStyle(31, fntMain, 1, 30, 0xFF372011, 
				17);
		styleListRoom_Yellow_C_30 = new GStyle(31, fntMain, 1, 30, 0xFFFFD400, 
				17);
		styleListRoom_Time_C_26 = new GStyle(31, fntMain, 1, 26, 0xFFFFFFFF, 
				17);
		// Same size, color and third argument as the other 32-size white styles, but built with
		// literal 32 rather than FONTSIZE_32.
		styleEdit_C_32 = new GStyle(31, fntMain, 0, 32, CRes.WHITE, 17);
		styleRoomTitle_C_32 = new GStyle(31, fntMain, 0, 32, 0xFFECBDA4, 17);
		
		styleListRoom_Nick_L_28 = new GStyle(31, fntMain, 1, 28, 0xFF372011, 
				19);
		styleListRoom_Time_C_22 = new GStyle(31, fntMain, 1, 22, 0xFFFFFFFF, 
				17);
		styleStoneText_C_36 = new GStyle(31, fntMain, 1, 36, 0xFFFFA028, 
				17);
		
		// The four stone-name styles share size 28, third argument 1 and last argument 17, and
		// differ only in color.
		styleStoneName_0 = new GStyle(31, fntMain, 1, 28, 0xFFFFB10A, 
				17);
		styleStoneName_1 = new GStyle(31, fntMain, 1, 28, 0xFF002400, 
				17);
		styleStoneName_2 = new GStyle(31, fntMain, 1, 28, 0xFFFFCC00, 
				17);
		styleStoneName_3 = new GStyle(31, fntMain, 1, 28, 0xFFFFBB33, 
				17);		
		
		
		// styleStoneLevel and styleStoneLevel2 differ in color and in their last argument (21
		// versus 19).
		styleStoneLevel = new GStyle(31, fntMain, 1, 22, 0xFFF2D818, 
				21);
		styleStoneLevel2 = new GStyle(31, fntMain, 1, 22, 0xFFEBBCA3, 
				19);
		
		styleLevelupStone_L_28 = new GStyle(31, fntMain, 1, 28, 0xFFEBBCA3, 
				19);
		styleLevelupStone_L_22 = new GStyle(31, fntMain, 1, 22, 0xFFEBBCA3, 
				19);
		styleLevelupRuby_C_22 = new GStyle(31, fntMain, 1, 22, 0xFFFFFFFF, 
				17);
		// Uses the FONTSIZE_32 constant with third argument 0, while the Step style below passes
		// literal 32 with third argument 1.
		styleStepFirendName_L_32 = new GStyle(31, fntMain, 0, FONTSIZE_32, 0xFFFFCCB1, 19);
		styleStepFirendStep_C_32 = new GStyle(31, fntMain, 1, 32, 0xFF3D6062, 
				17);
		
		
	}

	/**
	 * Builds a path by prefixing sounds/ to the table entry. Example: idx 0 passes the check (0 is
	 * at least 0 and below 1) and returns sounds/effect/card_bbegi.ogg; idx 1 or -1 fails the
	 * check, so callers must handle a null result.
	 */
	public static String GetSoundPathOfCommon(int idx)
	{
		// SOUND_COMMON_MAX is the number of entries in szSound_Commons
		if (idx >= 0 && idx < SOUND_COMMON_MAX)
			return "sounds/" + szSound_Commons[idx];
		// Out-of-range indices return null instead of reaching the array and throwing
		// ArrayIndexOutOfBoundsException.
		return null;
	}

	/**
	 * As a static final field, this array is filled when the class initializes, so declaring it
	 * after the method is harmless. Adding an entry also requires raising SOUND_COMMON_MAX,
	 * because the bounds check reads that constant, not the array length.
	 */
	public static final String[] szSound_Commons = {
			"effect/card_bbegi.ogg"
	};

}
