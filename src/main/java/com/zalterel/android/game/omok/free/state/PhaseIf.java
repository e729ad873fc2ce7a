/*
 * Defines phase, game-type and event codes as interface constants, usable by bare name or as
 * switch labels in implementing classes. Codes group by range: single digits and teens for menu
 * and lucky phases, 300s to 600s for shop, login, rank and history, 996 to 999 for network, 2000s
 * for two-button choices, and 3000 to 3041 for in-game turns, results and popups.
 */
package com.zalterel.android.game.omok.free.state;

public interface PhaseIf {
	int PHASE_1 = 4000;
	int PHASE_2 = 4001;
	
	/**
	 * The game types run 100 to 104, with GAMETYPE_0 declared last at 100.
	 */
	int GAMETYPE_1 = 101;
	int GAMETYPE_2 = 102;
	int GAMETYPE_3 = 103;
	int GAMETYPE_4 = 104;

	int GAMETYPE_0 = 100;

	int RANK_PHASE = 400;
	int FRIEND_RANK_PHASE = 500;
	
	int HISTORY_PHASE = 600;
	int HISTORY_PHASE2 = 601;
	int HISTORY_PHASE3 = 602;
	
	int SHOP_PHASE = 300;
	int SHOP_PHASE2 = 301;
	int SHOP_PHASE3 = 302;
	int SHOP_PHASE4 = 303;
	int SHOP_PHASE5 = 304;
	int SHOP_PHASE6 = 305;
	int SHOP_PHASE7 = 306;
	
	int RESULT_PHASE = 402;
	int RESULT_OK = 401;

	int RESULT_NEXT = 502;
	
	int CONNECTING = 999;
	int CONNECTING2 = 998;
	
	int RECEIVE = 996;
	int SENDING = 997;
	int STONE_TOUCH = 3026;
	
	int MAIN_INFO_UPDATE = 3;
	int MY_INFO = 2;
	
	int LOGIN_START = 301;
	int LOGIN_ING = 302;
	
	int MENU_MESSAGE = 4;
	
	int DEFAULT = 1;
	
	int RANKING = 8;
	int RANKING2 = 9;
	
	int BTN_TWO_Y_N = 2002;
	int BTN_TWO_N_E = 2003;
	
	int LUCKY_FIRST = 15;
	int LUCKY_ING = 16;
	int LUCKY_END = 17;
	
	int SHUFFLE = 18;
	
	int SELECT = 19;
	
	int GAME_READY = 3003;
	int MY_TURN = 3004;
	int MY_TURN_FIRST = 3005;

	int OTHER_TURN = 3006;
	int OTHER_TURN_DISCONNECT = 3024;
	int OTHER_TURN_DISCONNECT_FIRST = 3025;
	
	int GAME_FRIEND_WAITING = 3023;
	
	int OTHER_TURN_FIRST = 3007;
	int OTHER_TURN_WAITING = 3008;
	
	
	int MY_WIN = 3009;
	int MY_LOSE = 3010;
	int MY_LOSE_TIMEOUT = 3011;
	

	int QUESTION_ITEM1 = 3028;
	int QUESTION_ITEM2 = 3029;
	int QUESTION_ITEM3 = 3030;
	int QUESTION_ITEM3_WAITING = 3041;
	
	int QUESTION_ITEM4 = 3031;
	int QUESTION_ITEM5 = 3032;
	
	int MY_DRAW = 3012;
	
	int GAME_INIT = 3013;
	int GAME_SENDING = 3014;
	
	int LAST_STONE_MARK = 3015;
	
	int GAME_RESULT = 3016;
	int SHOW_OTHER_INFO = 3017;
	int HIDE_OTHER_INFO = 3018;

	int SHOW_RETRY_POPUP = 3019;
	int HIDE_RETRY_POPUP = 3020;
	
	int GAME_MESSAGE = 3021;
	int HIDE_MESSAGE = 3022;
	
	int CHANGE_STATE = 3035;
	/**
	 * This holds 3035, the same value as CHANGE_STATE, so a comparison against either code matches
	 * both.
	 */
	int NETWORK_DISCONNECT_RESSULT = 3035;
	int NETWORK_DISCONNECT = 3032;
	int NETWORK_DISCONNECT_FAKE = 3036;
	
	int OTHER_DISCONNECT = 3033;	
	
	int HEART_NONE = 3031;	
	int LEVEL_CHANGE = 3034;	
	
	int PREV_STATE = 3000;
	int PREV_POPUP = 3001;
	int PREV_POPUP2 = 3002;

}
