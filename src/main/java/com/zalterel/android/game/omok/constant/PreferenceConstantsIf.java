package com.zalterel.android.game.omok.constant;

/**
 *
 * Preference 처리를 위한 Constant 관리. Key 값을 중복되지 않도록 관리.
 *
 */
public interface PreferenceConstantsIf {

	String SAVED_NOTIFICATION = "notification_id";
	String WIDGETTRANSPARENT = "widgettransparent";
	String WIDGETSIZE = "widgetsize";
	String WIDGETONLYHOME = "widgetonlyhome";
	String WIDGETINDEX = "widgetindex";
	String VIDEOADVIEWTIME = "videoadviewtime";
	String PUSHYN = "pushyn";
	String AGREEMENT = "agreement";
	String QUIZ_STEP_RETRY_COUNT = "quizstepretrycount";
}
