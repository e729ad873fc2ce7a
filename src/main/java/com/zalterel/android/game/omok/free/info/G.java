/*
 * Holds compile-time constants: test and ad flags, a store label, stage and step sizes, notice
 * type codes, room title choices, a charge count and scratch thresholds. It has no state or
 * methods.
 */
package com.zalterel.android.game.omok.free.info;

public class G {
	
	public static final float PopupTime	= 0.0F;
	
	public final static String MarketCode = "Google";

	public static final boolean TestMode			= false;
	public static final boolean TestModeCpi			= false;
	public static final boolean TestNetwork			= true;
	public static final boolean TestDevice			= true;
	public static final boolean TestLogUtil			= true;
	public static final boolean TestReviewPopup		= false;
	public static final boolean TestUpdatePass		= false;
	
	public static final boolean isShowAd_Menu = false;
	public static final boolean isShowAd_Result = true;
	public static final boolean isScratchStartQuiz = true;

	public static final int login_platform			= 0;
	
	public static final int batteryWidget_Count = 9;
	
	/**
	 * MAX_STEP is 6*20 = 120. StageStepManager uses STEP_NUM as its stride and MAX_STEP-1 as its
	 * clamp, so changing either value shifts every flat question index.
	 */
	public static final int STAGE_NUM = 6;
	public static final int STEP_NUM = 20;
	
	public static final int MAX_STEP = STAGE_NUM * STEP_NUM;
	
	public static final int NOTICE_TYPE_TEXT	= 1;
	public static final int NOTICE_TYPE_HTML	= 2;
	public static final int NOTICE_TYPE_IMAGE	= 3;
	/**
	 * The notice codes are not contiguous, since 4 is not assigned here.
	 */
	public static final int NOTICE_TYPE_EVENT	= 5;
	public static final int NOTICE_TYPE_FREE_EVENT	= 6;
	
	public static final long VIDEO_AD_GAP	= 300000;
	
	/**
	 * Eight entries, at indexes 0 to 7; the first reads as a selection prompt and the rest as
	 * titles.
	 */
	public static final String[] RoomTitle = {
		"방제목 선택",
		"친구야 여기야",
		"기권은 하지말자",
		"오목두는사람 어디갔나",
		"친구야 그래서 승급하겟니",
		"내가 한수 알려주지",
		"우리반 내기오목 시작합니다",
		"긴장해라 내기오목이다",
	};
	
	public static final int CHARGENUM = 4;
	
	public static final int SCRATCHREVEAL = 120;
	public static final float SCRATCHPERCENT = 35.0f;
}
