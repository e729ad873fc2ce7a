/*
 * Lists the integer message codes exchanged with the game server, plus its address and port.
 * REQUEST_TYPE codes sit in the 100s, 200s and 1001 to 1023, while PUSH_TYPE codes occupy 2001 to
 * 2012, so the two groups never share a value. The int fields are compile-time constants that
 * callers inline, so changing one needs its users recompiled; SERVER_IP is not, and reading it
 * initializes the interface.
 */
package com.zalterel.android.game.omok.free.server;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.R;

public interface OmokTranTypeIf {
	/**
	 * Read from the server_ip_online resource through GameApplication.getInstance() at interface
	 * initialization, so that instance must exist before SERVER_IP is first read.
	 */
	public final static String SERVER_IP = GameApplication.getInstance().getApplicationContext().getString(R.string.server_ip_online);
	public final static int SERVER_PORT = 8080;

	public final static int REQUEST_TYPE_LOGIN_CREATE = 101;
	public final static int REQUEST_TYPE_DROP = 104;

	/**
	 * Match and in-game codes run from 1001 to 1023; 1002 and 1012 have no constant in this
	 * interface.
	 */
	public final static int REQUEST_TYPE_GAME_REQUEST_NORMAL = 1001;
	public final static int REQUEST_TYPE_GAME_REQUEST_NORMAL_CONTINUE_OK = 1003;
	public final static int REQUEST_TYPE_GAME_REQUEST_NORMAL_CONTINUE_CANCEL = 1004;
	public final static int REQUEST_TYPE_GAME_DATA = 1005;
	public final static int REQUEST_TYPE_GAME_ITEM_UNDO = 1006;
	
	public final static int REQUEST_TYPE_GAME_REQUEST_RETRY = 1007;
	public final static int REQUEST_TYPE_GAME_GIVEUP = 1008;
	public final static int REQUEST_TYPE_GAME_RETRY_OK = 1009;
	public final static int REQUEST_TYPE_GAME_RETRY_CANCEL = 1010;
	public final static int REQUEST_TYPE_DUMMY_GAME_RESULT_UPDATE = 1011;
	public final static int REQUEST_TYPE_MULTI_GAME_RESULT_UPDATE = 1013;
	public final static int REQUEST_TYPE_DUMMY_GAME_END = 1014;
//	1014	더미대전 게임 끝났을때
	public final static int REQUEST_TYPE_PLAYING_LIST = 1015;
//	1015	진행중인 게임에 보내는 플레이어 정보 받을때
	public final static int REQUEST_TYPE_GAMEROOM_JOIN = 1016;
//	1016	게임방에 들어간다.
	public final static int REQUEST_TYPE_GAMEROOM_OUT = 1017;
//	1017	게임방에 나간다.
	public final static int REQUEST_TYPE_FRIEND_PLAYING_LIST = 1018;
	public final static int REQUEST_TYPE_FRIEND_PLAYING_MAKE = 1019;
	public final static int REQUEST_TYPE_FRIEND_PLAYING_MAKE_CANCEL = 1020;
	public final static int REQUEST_TYPE_FRIEND_GAMEROOM_JOIN = 1021;
	public final static int REQUEST_TYPE_FRIEND_GAMEROOM_OUT = 1022;
	public final static int REQUEST_TYPE_GAME_DATA_DUMMY = 1023;
	
	/**
	 * Friend rankings use 231 to 233, apart from the general RANKING1 to RANKING3 codes at 108 to
	 * 110.
	 */
	public final static int REQUEST_TYPE_FRIEND_RANKING1 = 231;
	public final static int REQUEST_TYPE_FRIEND_RANKING2 = 232;
	public final static int REQUEST_TYPE_FRIEND_RANKING3 = 233;
	public final static int REQUEST_TYPE_VIDEO_REWARD = 224;
	/**
	 * Avatar and membership codes interleave: avatar takes the even values 218, 220, 222 and
	 * membership the odd 219, 221, 223, for list, buy and change in that order.
	 */
	public final static int REQUEST_TYPE_AVATAR_LIST = 218;
	public final static int REQUEST_TYPE_AVATAR_BUY = 220;
	public final static int REQUEST_TYPE_AVATAR_CHANGE = 222;
	public final static int REQUEST_TYPE_MEMBERSHIP_LIST = 219;
	public final static int REQUEST_TYPE_MEMBERSHIP_BUY = 221;
	public final static int REQUEST_TYPE_MEMBERSHIP_CHANGE = 223;

	public final static int REQUEST_TYPE_RANKING1 = 108;
	public final static int REQUEST_TYPE_RANKING2 = 109;
	public final static int REQUEST_TYPE_RANKING3 = 110;

	public final static int REQUEST_TYPE_NOTICE = 105;
	public final static int REQUEST_TYPE_COUPON = 205;
	public final static int REQUEST_TYPE_BILLING = 114;
	public final static int REQUEST_TYPE_MESSAGE_LIST = 206;
	public final static int REQUEST_TYPE_MESSAGE_UPDATE = 207;
	public final static int REQUEST_TYPE_MESSAGE_UPDATE_ALL = 208;
	public final static int REQUEST_TYPE_SETTING_SAVE = 209;
	public final static int REQUEST_TYPE_REVIEW_UPDATE = 210;
	public final static int REQUEST_TYPE_HEART_BUY = 211;
	public final static int REQUEST_TYPE_UNDO_BUY = 212;
	public final static int REQUEST_TYPE_ADREMOVE = 213;

	/**
	 * Codes here are not in numeric order: HISTORY_SAVE is 255 yet sits between the history and AL
	 * groups, so scan the whole interface before picking a new value.
	 */
	public final static int REQUEST_TYPE_SINGLE_GAME_RESULT_UPDATE = 238;
	public final static int REQUEST_TYPE_HISTORY_LIST = 239;
	public final static int REQUEST_TYPE_HISTORY_LOCK = 240;
	public final static int REQUEST_TYPE_HISTORY_ADD = 241;
	public final static int REQUEST_TYPE_DISCONNECT_UPDATE = 244;
	public final static int REQUEST_TYPE_INVITE_SEND = 237;
	public final static int REQUEST_TYPE_HEART_SEND = 236;
	public final static int REQUEST_TYPE_HISTORY_BUY = 242;
	public final static int REQUEST_TYPE_HISTORY_LIST_OTHER = 243;
	public final static int REQUEST_TYPE_HISTORY_SAVE = 255;
	/**
	 * AL and TONG use parallel operation sets: list, buy, change and levelup at 245 to 248 and 249
	 * to 252, with compose at 253 and 254 respectively.
	 */
	public final static int REQUEST_TYPE_AL_LIST = 245;
	public final static int REQUEST_TYPE_AL_BUY  = 246;
	public final static int REQUEST_TYPE_AL_CHANGE = 247;
	public final static int REQUEST_TYPE_AL_LEVELUP = 248;
	public final static int REQUEST_TYPE_TONG_LIST = 249;
	public final static int REQUEST_TYPE_TONG_BUY  = 250;
	public final static int REQUEST_TYPE_TONG_CHANGE = 251;
	public final static int REQUEST_TYPE_TONG_LEVELUP = 252;
	public final static int REQUEST_TYPE_AL_COMPOSE = 253;
	public final static int REQUEST_TYPE_TONG_COMPOSE = 254;
	/**
	 * Codes 256 to 261 continue after HISTORY_SAVE and are the highest REQUEST_TYPE values below
	 * the 1000 range.
	 */
	public final static int REQUEST_TYPE_QUESTION_LIST = 256;
	public final static int REQUEST_TYPE_NEXTSTAGE = 257;
	public final static int REQUEST_TYPE_PENCIL_BUY = 258;
	public final static int REQUEST_TYPE_QUESTION_JOIN = 259;
	public final static int REQUEST_TYPE_QUESTION_RESULT_WIN = 260;
	public final static int REQUEST_TYPE_QUESTION_ITEM_BUY = 261;
	

	/**
	 * Several PUSH_TYPE names mirror a match request, e.g. GAME_GIVEUP is request 1008 and push
	 * 2004, and GAME_RETRY_OK is request 1009 and push 2007.
	 */
	public final static int PUSH_TYPE_GAME_START = 2001;
	public final static int PUSH_TYPE_REGAME_CANCEL = 2002;
	public final static int PUSH_TYPE_GAME_DATA = 2003;
	public final static int PUSH_TYPE_GAME_GIVEUP = 2004;
	public final static int PUSH_TYPE_GAME_ITEM_UNDO = 2005;
	public final static int PUSH_TYPE_GAME_RETRY = 2006;
	public final static int PUSH_TYPE_GAME_RETRY_OK = 2007;
	public final static int PUSH_TYPE_GAME_RETRY_CANCEL = 2008;
	public final static int PUSH_TYPE_GAME_DISCONNECT = 2009;
	public final static int PUSH_TYPE_GAME_DATA_GUEST = 2010;
	public final static int PUSH_TYPE_GAME_OVER_GUEST = 2011;
	public final static int PUSH_TYPE_GAME_UNDO_GUEST = 2012;
}
