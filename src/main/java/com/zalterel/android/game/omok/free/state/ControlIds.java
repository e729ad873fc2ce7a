/*
 * Holds integer identifiers for controls, popups, tabs, buttons and text fields as interface
 * constants. Interface fields are implicitly public, static and final, so an implementing class
 * reads them by bare name and a switch can use them as case labels. Values are grouped loosely by
 * screen: low hundreds for menu buttons and tabs, the 5000s for in-game controls, and the 200000s
 * for item, history and lobby views. Some entries are bases spaced a fixed step apart rather than
 * single controls, and a few are built from other constants and folded at compile time.
 */
package com.zalterel.android.game.omok.free.state;

public interface ControlIds {
	int IDAVATAR_BTN = 316;
	int IDDETAIL1_BUY = 16;
	int IDDETAIL2_BUY = 17;
	int IDCANCLE = 7;
	int IDSHOP_TAB = 107;
	int IDTIP = 600;
	int IDGAMESTART_TAB = 104;
	
	int IDHEART_TEXT = 100; // my heart count
    int IDSCORE_TEXT = 101; // my score text
    int IDMYRANKING_TEXT = 98; // my ranking text
    int IDMYRANKING_TEXT2 = 99; // my ranking text
    
    
    
    int IDADDHEART_BTN = 102;
    int IDADDCASH_BTN = 103;
    
    int IDPLUSHEART = 96;
    int IDPLUSCASH = 97;
    
    int IDCASH_TEXT = 110; // my cash count
    
    int IDMYINFO_PROFILEIMG = 200002; // my profile image
    
    /**
     * The my-info entries and IDPROFILE_IMG fill 200001 to 200004 with no gaps, so a new one in
     * this run must start at 200005 or elsewhere.
     */
    int IDMYINFO_LEVEL = 200001;
    int IDMYINFO_LEVELBAR = 200003;
    
    int IDPROFILE_IMG = 200004;
    
    
    int IDLIST_BACKGROUND = 200200;
    
	  
	  int IDIMAGEVIEW =147; 
	  
	  //@@@ view ID
	  int IDINVENTORY_STONE = 200532;
	  int IDINVENTORY_CASE = 200542; 
	  /**
	   * The random stones 200530 and 200531 sit just below IDINVENTORY_STONE (200532) and
	   * IDSHOP_STONE (200533), and IDMIX_STONE takes 200534, forming one run of stone views.
	   */
	  int IDRANDOM_STONE1 = 200530;
	  int IDRANDOM_STONE2 =200531;
	  
	  
	  /**
	   * These are the case counterparts of the stone run: 200540 and 200541 here, then
	   * IDINVENTORY_CASE 200542, IDSHOP_CASE 200543 and IDMIX_CASE 200544.
	   */
	  int IDRANDOM_CASE1 =200540;
	  int IDRANDOM_CASE2 =200541;
	  
	  
	  int IDMIX_BTN =200605; 
      
	  
	  int IDMIX_STONE =200534; 
      int IDITEM1_CANCEL =200603; 
      int IDITEM2_CANCEL =200604; 
      
      /**
       * Items (200507 to 200509), masks (200510 to 200512) and lights (200513 to 200515) each take
       * three consecutive values, so entry i of a group is its first value plus i, e.g. light 3 is
       * 200513 + 2.
       */
      int IDSELECT_MASK1 =200510; 
      int IDSELECT_MASK2 =200511; 
      int IDSELECT_MASK3 =200512; 
      
      int IDSHOP_STONE =200533; 
      int IDITEM1 = 200507;
      int IDITEM2 = 200508;
      int IDITEM3 = 200509;
      int IDSELECT_LIGHT1 = 200513; 
      int IDSELECT_LIGHT2 = 200514; 
      int IDSELECT_LIGHT3 = 200515; 
      int IDSELECT_TEXT = 200516;  
      
      int IDTEXT_BONUS_1 = 200518; 
      int IDTEXT_BONUS_2 = 200519; 
    
	  
	  int IDEFFECT_FLOWER = 200517; 
	  
	  /**
	   * Grade levels 200600 to 200602 run straight into the item cancels (200603, 200604) and
	   * IDMIX_BTN (200605).
	   */
	  int IDGRADE_LEVEL1 = 200600; 
      int IDGRADE_LEVEL2 =200601; 
      int IDGRADE_LEVEL3 = 200602; 
      
      /**
       * History bases are multiples of 10000, not single controls; a base plus an offset below
       * 10000 stays under the next base, e.g. 180000 + 25 = 180025.
       */
      int IDBASE_HISTORY_ATTENTION        = 190000; // 대국주의
      int IDBASE_HISTORY_MYHISTORY        = 180000; // 자신의 대국 기록.
      int IDBASE_HISTORY_FRIEND           = 200000; // 친구 상태 기록.
      
      
      int IDBASE_HISTORY_LOCK             = 220000; // 유료
      
      int IDBASE_HISTORY_BUY              = 230000; // 구매 
      
      int IDBASE_HISTORY_SHOW             = 240000; // 공개 
      
      int IDBASE_HISTORY_SHOW_FRIEND      = 250000; // 친구에게 공개 
      
      
      /**
       * The home play buttons fill 200101 to 200106, but not in declaration order: history play is
       * 200106 and movie show is 200101.
       */
      int IDBTN_HISTORY_PLAY = 200106;
      int IDBTN_DOUBLE_PLAY = 200105;
      int IDBTN_SINGLE_PLAY = 200102;
      int IDBTN_MOVIE_SHOW = 200101;
      int IDBTN_HEART_SHOP = 200103;
      int IDBTN_FREE_CHARGE = 200104;
      
      /**
       * The three history tabs take 200301 to 200303, followed by the add button at 200304 and the
       * two count texts at 200305 and 200306.
       */
      int IDTAB_HISTORY = 200301;
      int IDTAB_HISTORY2 = 200302;
      int IDTAB_HISTORY3 = 200303;
      int IDCHECK_ITEM = 200401;
      
      int IDBTN_ADD_HISTORY =200304;
     
      int IDHISTORY_COUNT_TEXT = 200305; // 대국기록 개수 TEXT
      
      int IDHISTORY_LOCK_COUNT_TEXT = 200306; // 대국기록 잠금 기록 TEXT 
      


      int IDTUTORIAL_START_BTN = 112;
	  
	
	
	
	//@@@ handler
    int IDLOGOUT_BTN =402; // 로그 아웃 버튼.
    /**
     * Push settings use 404 to 408 as a button plus on/off latch and on/off button pairs; the
     * effect toggles below repeat this layout at 409 to 413.
     */
    int IDEMAIL_BTN =401; // 답변글 
    int IDPUSH_BTN =404; 
    int IDPUSH_LATCH_OFF =406;
    int IDPUSH_LATCH_ON =405;
    int IDPUSH_BTN_ON =407;
    int IDPUSH_BTN_OFF =408;
    
    int IDBUTTON_INQUIRY = 122;
    int IDBUTTON_LOGOUT = 123;
    int IDBUTTON_KAKAO_INVITE_SEND = 124;
    int IDBUTTON_KAKAO_RANKING_SEND = 161;
    
    
    //@@@ 이펙트 
    int IDEFFECT_BTN = 409;
    int IDEFFECT_LATCH_ON =410;
    int IDEFFECT_LATCH_OFF =411;
    int IDEFFECT_BTN_ON =412;
    int IDEFFECT_BTN_OFF =413;
      
    /**
     * Main tabs are spread over 104 to 111 across this file: game start 104, notice 105, setting
     * 106, shop 107, history 108, message 109, help 110, minigame 111.
     */
    int IDMESSAGE_TAB = 109;
    int IDNOTICE_TAB = 105;
    int IDSETTING_TAB = 106;
    int IDHISTORY_TAB = 108;
    
    
    
      //@@@ 광고 제거 
    int IDADREMOVE_BTN =420; // 광고 제거 버튼.
    int IDADREMOVE_TEXT =4100; // 광고 가격 
	
    int IDSPLASH = 3001; // splash 
    
    int IDCOUPON_BTN =403; // 쿠폰 버튼. 
    
    
    //@@@ Stage Box  
    int IDSTAGE_BASE = 2000;
    /**
     * The stage and step bases are 100 apart, so an offset of 0 to 99 from IDSTAGE_BASE stays
     * below IDSTEP_BASE.
     */
    int IDSTEP_BASE = 2100;
    int IDBOX1 = 200501;
    int IDBOX2 = 200502;
    int IDBOX3 = 200503;
    
    /**
     * Each cover is its box plus 3: 200501 + 3 = 200504. The covers therefore fill 200504 to
     * 200506, ending just below IDITEM1 (200507).
     */
    int IDBOX1_COVER = IDBOX1+3; // 커버 
    int IDBOX2_COVER = IDBOX2+3; // 커버 
    int IDBOX3_COVER = IDBOX3+3; // 커버 
    
    //@@@ Bonus Popup 
    int IDPOPUP_BACK = 13;
    
    int IDBGMASK = 8;
    int IDBGMASK2 = 18;
    
    /**
     * The popup buttons take 9 to 15 around IDPOPUP_BACK (13), and the detail buy buttons continue
     * at 16 and 17.
     */
    int IDPOPUP_OK = 9;
    int IDPOPUP_CANCEL = 10;
    int IDPOPUP_CLOSE = 11;
    int IDPOPUP_MOVE = 12;
    int IDPOPUP_EVENT1_BUY = 14;
    int IDPOPUP_EVENT2_BUY = 15;
    
    
    /**
     * This base anchors derived ids: 1400 + 598 = 1998 for IDPOPUP_START, 1400 + 599 = 1999 for
     * IDPOPUP_END, and 1400 + 101 = 1501 for IDPOPUP_WIDGET_SETTING.
     */
    int IDPOPUP_SHOP_BASE = 1400;
    int IDPOPUP_SHOP_TAB = 1200;
    int IDCONNECTION_COUNT = 200019; // 접속 횟수 
  //@@@ Shop Popup
	int IDPOPUP_START = IDPOPUP_SHOP_BASE + 598;
	
	
	int IDPOPUP_END = IDPOPUP_SHOP_BASE + 599;
	
    /**
     * This start and end pair differ by one, like the other START/END pairs in this file.
     */
    int IDPOPUP_SHOP_LIST_START = 1300;
    int IDPOPUP_SHOP_LIST_END = 1301;
    int IDPOPUP_WIDGET_SETTING = IDPOPUP_SHOP_BASE + 101;
    
    /**
     * The two seekbar ids are 100 apart, leaving 4300 to 4399 before the second one.
     */
    int IDWIDGET_SETTING_SEEKBAR1 = 4300;
    int IDWIDGET_SETTING_SEEKBAR2 = 4400;
   
    int IDDELETE = 300;
     
    //@@@ OK box 
    int IDOKBOX = 302;
    
    
    int IDTIMER_NUM =301;
    int IDHINT_TEXT = 303;
    int IDCLEARCOUNT_TEXT = 310;
    
    int IDBUTTON_FAILEDVIEW =315;
    int IDBUTTON_NEXT =311;
    int IDBUTTON_RETRY =312;
    int IDBUTTON_MENU =313;
    int IDRESULT_LEGEND =314;
    
    //@@@ GUI 
    
    
    int IDWEBVIEW =145;
  	int IDTEXTVIEW =146;  
    int IDYOUTUBE = 127;
    int IDTEXTSCROLL = 148;
    
    int IDTEXTHTML = 163;
    
    int IDNEW_ICON = 167;
    int IDNEW_STORE_ICON = 168;
    
    int IDRANKING_INIT_TIME = 162;
    
    int IDPREV_BTN = 601;
    int IDNEXT_BTN = 602;
    
    int IDFIRST_START = 139;
    
    int IDMESSAGE_ALL = 164;
    int IDNOTICE_CHECK = 149;
    
    int IDHEARTJACKPOT2 = 150;
    
    
    // 통계 (대국별) 
    int IDSINGLE_WIN = 200014;
    int IDSINGLE_LOSE = 200015;
    
    int IDMULTI_WIN = 200016;
    int IDMULTI_LOSE = 200017;
    
    
    /**
     * IDSCRATCH_TOUCHDOWN (50001) sits one above IDSCRATCHVIEW (50000).
     */
    int IDSCRATCH_DEFALT =151;
    int IDSCRATCH_TOUCHDOWN =50001;
    
    
    int IDEDIT_TEXT = 202;
    int IDBTN_GAME_START =500;
    
    int IDBTN_GAME_RESTART =501;
    
    int IDBTN_GAME_CLOSE =502;
    
    /**
     * The test ids are spaced 1000 apart: 47000, 48000, 49000.
     */
    int IDTEST_ROULETTE =47000;
    int IDTEST_LUCKY_BTN =48000;
    int IDTEST_MODE_BTN =49000;

    int IDSCRATCHVIEW =50000;
    
    /**
     * In-game controls use 5001 to 5085 but are not declared in value order; for example, give up
     * is 5034, retry 5035 and undo 5036. When adding an entry, check the numbers, not the order.
     */
    int ID_MYTIMER_NUMBER = 5001;
    int ID_OTHERTIMER_NUMBER = 5002;    
    int ID_GIVEUP_BUTTON = 5034;
    int ID_UNDO_BUTTON = 5036;
    int ID_RETRY_BUTTON = 5035;
    int ID_SAVE_BUTTON = 5049;
    int ID_RESET_BUTTON = 5048;
    int ID_PLUS_BUTTON = 5031;
    int ID_MINUS_BUTTON = 5033;
    
    int ID_RETRY_TIMER = 5047;
    int ID_RETRY_POPUP = 5042;
    int ID_RETRY_OK = 5045;
    int ID_RETRY_CANCEL = 5046;
    
    /**
     * The question controls occupy 5077 to 5085 with no gaps.
     */
    int ID_QUESTION_ALTYPE = 5078;
    int ID_QUESTION_PROGRESS = 5079;
    int ID_QUESTION_PROGRESS_TEXT = 5080;
    int ID_QUESTION_ALCOUNT = 5077;
    int ID_QUESTION_BTN_ALPLUS = 5081;
    int ID_QUESTION_BTN_UNDO = 5082;
    int ID_QUESTION_BTN_STARTPOS = 5083;
    int ID_QUESTION_BTN_TIMEPLUS1 = 5084;
    int ID_QUESTION_BTN_TIMEPLUS2 = 5085;
    
    


    

	int ID_RETRY_POPUP_TITLE = 5043;
    int ID_RETRY_POPUP_MESSAGE = 5044;
    
    int ID_RESULT_POPUP_MESSAGE = 5061;
    int ID_RESULT_POPUP_LEVEL = 5062;
    
    
    
    int ID_USER_INFO_BACK = 5032;
    
    /**
     * The other player's fields mirror these, ten lower: win 5022 against 5012, lose 5023 against
     * 5013, level 5024 against 5014. The back panels are the exception, at 5004 and 5003.
     */
    int ID_START_MY_INFO_NICKNAME = 5025;
    int ID_START_MY_INFO_BACK_IMAGE = 5021;
    int ID_START_MY_INFO_WIN = 5022;
    int ID_START_MY_INFO_LOSE = 5023;
    int ID_START_MY_INFO_CONTINUE = 5026;
    int ID_START_MY_INFO_LEVEL = 5024;    
    int ID_START_MY_INFO_BACK = 5004;
    
    int ID_START_MY_UNDO_COUNT = 5027;
    
    int ID_START_OTHER_INFO_BACK = 5003;
    int ID_START_OTHER_INFO_BACK_IMAGE = 5011;
    int ID_START_OTHER_INFO_WIN = 5012;
    int ID_START_OTHER_INFO_LOSE = 5013;
    int ID_START_OTHER_INFO_CONTINUE = 5016;
    int ID_START_OTHER_INFO_LEVEL = 5014;    
    int ID_START_OTHER_INFO_NICKNAME = 5015;    
    
    int ID_GAMEROOM_OUT = 5067;

    int ID_OTHER_NICKNAME = 5038;
    int ID_OTHER_LEVEL = 5037;
    int ID_OTHER_WIN = 5039;
    int ID_OTHER_LOSE = 5040;
    int ID_OTHER_CONTINUE = 5041;

	/**
	 * Left and right are not mirrored in value: LEFTALL 5068, LEFT10 5069 and LEFT1 5070, but
	 * RIGHTALL 5071, RIGHT10 5072 and RIGHT1 5073.
	 */
	int ID_HISTORY_LEFTALL = 5068;
    int ID_HISTORY_LEFT10 = 5069;
    int ID_HISTORY_LEFT1 = 5070;
    int ID_HISTORY_RIGHT1 = 5073;
    int ID_HISTORY_RIGHT10 = 5072;
    int ID_HISTORY_RIGHTALL = 5071;
    int ID_HISTORY_CURRENT = 5074;
    int ID_HISTORY_MAX = 5075;
    
    /**
     * The six effects follow the stone consecutively, so effect n is 5053 + n, e.g. effect 6 is
     * 5059.
     */
    int ID_LAST_STONE = 5053;
    int ID_LAST_STONE_EFFECT1 = 5054;
    int ID_LAST_STONE_EFFECT2 = 5055;
    int ID_LAST_STONE_EFFECT3 = 5056;
    int ID_LAST_STONE_EFFECT4 = 5057;
    int ID_LAST_STONE_EFFECT5 = 5058;
    int ID_LAST_STONE_EFFECT6 = 5059;

    int ID_MYTIMER_NUMBER_EFFECT = 5051;
    int ID_OTHERTIMER_NUMBER_EFFECT = 5052;
    
    int ID_WATCHING_RECV = 5063;
    int ID_WATCHING_END_RECV = 5064;
    int ID_WATCHING_UNDO_RECV = 5065;
    int ID_WATCHING_COUNT = 5066;
    
    int ID_TIMER_AUTOOUT = 5060;
    
    int ID_FRIEND_ROOM_WAITING = 5076;
    
    int IDFRIEND_INVITE_BTN = 327;
    
	/**
	 * Notice bases step by 10000 from 100000 to 150000, and the sub bases continue at 160000 and
	 * 170000. An offset below 10000 keeps each within its own block.
	 */
	int IDNOTICE_BASE_BUTTON	= 100000;
	int IDNOTICE_BASE_ROW		= 110000;
	int IDNOTICE_BASE_COL		= 120000;
	int IDNOTICE_BASE_TEXT		= 130000;
	int IDNOTICE_BASE_DATE		= 140000;	
	int IDNOTICE_BASE_LINE		= 150000;
	
	int IDSUB_BASE_BUTTON		= 160000;
	int IDSUB_BASE_IMG			= 170000;
	
	
	/**
	 * Message bases step by 1000 from 15000 to 20000, so an offset of 0 to 999 stays below the
	 * next base.
	 */
	int IDMESSAGE_BASE_BUTTON	= 15000;
	int IDMESSAGE_BASE_ROW		= 16000;
	int IDMESSAGE_BASE_TEXT		= 17000;
	int IDMESSAGE_BASE_DATE		= 18000;	
	int IDMESSAGE_BASE_LINE		= 19000;
	int IDMESSAGE_BASE_OPEN		= 20000;
	
	
	int IDQUESIONCOUNT		= 3400;
	
	int IDQUESTIONIMAGE 	= 165;
	int IDQUESTIONTEXT   	= 166;
	/**
	 * Ranking bases also step by 1000, from 21000 to 27000.
	 */
	int IDRANKING_BASE_BUTTON	= 21000;
	int IDRANKING_BASE_ROW		= 22000;
	int IDRANKING_BASE_DATE		= 23000;
	int IDRANKING_BASE_LINE		= 24000;
	int IDRANKING_BASE_NAME		= 25000;
	int IDRANKING_BASE_SEND_BTN		= 26000;
	int IDRANKING_BASE_SEND_IMG		= 27000;
	
	int IDPAGE_BTN				= 62000;
	int IDPAGE_POINT			= 61000;
	
	int IDKAKAO_INVITE_BTN		= 113;
	int IDKAKAO_STORY_BTN		= 114;
	
	
	/**
	 * The two ranking tab bases are 100 apart, allowing offsets of 0 to 99 below 800.
	 */
	int IDRANKING_TAB_BASE		= 700;
	int IDFRIENDRANKING_TAB_BASE	= 800;
	
	
	int IDROOM_EDITBOX			= 190;
	int IDPASS_EDITBOX			= 191;
    
	int IDTEXT_ROOMTITLE		= 189;
	
	
	int IDPOINT_LABEL			= 414;
	int IDINVITE_BTN			= 415;
	int IDNICKNAME_TEXT			= 416;
	
	int IDNICKNAME_BTN			= 417;
	int IDSPECIALINFO_BTN		= 418;
	
	int IDMEMBERSHIP_REMAINDATE = 419;
	
	
	
	int IDJACKPOT = 126;

	int IDBTN_LUCKY_START = 128;
	int IDBTN_LUCKY_ING = 129;
	int IDBTN_LUCKY_RETRY = 130;
	
	
	/**
	 * In each pair START is even and its END is START + 1, from 1000/1001 through 1008/1009.
	 */
	int IDSTART = 1000;
	int IDEND = 1001;
	int IDSTART1 = 1002;
	int IDEND1= 1003;
	
	int IDSTART2 = 1004;
	int IDEND2 = 1005;
	int IDSTART3 = 1006;
	int IDEND3 = 1007;
	
	int IDSTART4 = 1008;
	int IDEND4 = 1009;
	
	
	int IDNEXT_OPEN = 2500;
	

    /**
     * Example buttons are spaced 100 apart; IDEXAMPLE_BUTTON_4 takes the next slot after _2, which
     * is 3800.
     */
    int IDEXAMPLE_BUTTON_0 = 3500;
    int IDEXAMPLE_BUTTON_1 = 3600;
    int IDEXAMPLE_BUTTON_2 = 3700;
    int IDEXAMPLE_BUTTON_4 = 3800;
    
    int IDANSWERBOX = 3900;
    int IDANSWERTEXT = 4000;
    
    int IDTIMEINCREASE_TEXT =4200;
    
	/**
	 * List ranges pair up as start/end at 1100/1101 (list room), 1102/1103 (rank), 1104/1105
	 * (list) and 1106/1107 (list2).
	 */
	int IDGPS_IMG			= 2600;
	int IDSTART_RANK		= 1102;
	int IDSTART_LIST		= 1104;
	int IDSTART_LIST2		= 1106;
	int IDEND_LISTROOM		= 1101;
	
	int IDSTART_LISTROOM		= 1100;
	
	int IDEND_LIST			= 1105;
	int IDEND_RANK			= 1103;
	int IDEND_LIST2			= 1107;

	int IDWIDGET_BTN			= 318;
	int IDMEMBERSHIP_BTN		= 317;
	
	int IDEXO_K_BTN				= 319;
	int IDEXO_M_BTN				= 320;
	int IDBUY_AVATAR			= 321;
	int IDBUY_MEMBERSHIP		= 322;

	int IDSET_AVATAR_BTN		= 323;
	int IDSET_MEMBERSHIP_BTN	= 324;

	int IDMEMBERSHIP_CARD		= 325;
	int IDMEMBERSHIP_CARD_BACK		= 326;

	int IDBOX_SHOP_BTN				= 330;
	
	int IDUNDO_SHOP_BTN				= 331;
	int IDTAB_MYINFO				= 140;
	int IDTAB_RANKING				= 141;
	int IDTAB_FRIENDRANKING				= 142;
	
	int IDHELP_TAB				= 110;
	int IDMINIGAME_TAB				= 111;

	int IDTAB_DAILYCHECH				= 143;
	
	int IDBAR_BACK				= 328;
	
	int IDSTONE_SHOP_BTN		= 329;
	
	
	int IDPENCIL_TEXT			= 93;
	int IDPLUSPENCIL_BTN			= 95;
	int IDADDPENCIL_BTN			= 94;
	
	
	int IDGAME_NOTICE_DATA		= 200024;	
	int IDGAME_NOTICE_BACK		= 200023;	
	int IDMENU_NOTICE_DATA		= 200022;	
	int IDMENU_NOTICE_BACK		= 200021;
	
	int IDMENU_UNDO_COUNT		= 200025;
	
	int IDMENU_STONE_MYINFO		= 200026;
	int IDMENU_CASE_MYINFO		= 200027;
	

	/**
	 * The start buttons fill 200009 to 200013, and the win/lose statistics continue at 200014 to
	 * 200017.
	 */
	int	IDBTN_START_SINGLE = 200009;
	int	IDBTN_START_MULTI = 200010;
	int	IDBTN_START_WATCHGAME = 200011;
	int	IDBTN_START_FRIENDGAME = 200012;
	int	IDBTN_START_QUIZ = 200013;
	
	int IDCONTINUE_WIN				= 200018;
	int IDPLAYING_COUNT				= 200020;
	/**
	 * At 100000000 this lies far above every other id here.
	 */
	int IDCONNECTING      = 100000000;
	
	/**
	 * IDESC is the only negative value; IDOK and IDNONE are the small values 6 and 5.
	 */
	int IDESC  = -99;
	int IDOK   = 6;
	int IDNONE = 5;
	
	
	/**
	 * The list buttons follow IDLIST_BACKGROUND (200200) at 200201 to 200203.
	 */
	int IDBTN_LIST_BACK = 200201;
	int IDBTN_LIST_REFRESH = 200202;
	int IDBTN_LIST_CREATE = 200203;
	
	int IDTEST_ROULETTE_START				= 3003;

	int IDTOUCH_ME = 3002;

	int IDMIX_CASE = 200544; 

	int IDSHOP_CASE = 200543; 
	
}
