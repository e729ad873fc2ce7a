package com.zalterel.android.game.omok.free.ai;

import com.zalterel.android.game.omok.free.server.OmokTranTypeIf;

public class OmokConstants {

	/**
	 * The grid is COLUMN_COUNT x ROW_COUNT and indexed as [x][y], so x runs over columns.
	 */
	public static final int COLUMN_COUNT = 15;
	public static final int ROW_COUNT = 15;
	/**
	 * Opacity of a temporary stone that is shown but not yet placed.
	 */
	public static final float TEMP_STONE_ALPHA = 0.25f;
	/**
	 * 중앙점
	 */
	public static final int CENTER_X = 7;
	public static final int CENTER_Y = 7;
	/*
	 * 게임 모드 
	 */
	// 1인 게임
	public static final int GAME_MODE_SINGLE = 1;
	// 랭킹 더미봇전
	public static final int GAME_MODE_DUMMY = 2;
	// 멀티 모드
	public static final int GAME_MODE_MULTI = 3;
	
	/*
	 * 삼삼 체크 타입
	 */
	// 삼삼 적용안함
	public static final int SAMSAM_TYPE_ALL_NOTOK = 0;
	// 삼삼 시작점,  좌표 거리 2 이상인 경우 
	public static final int SAMSAM_TYPE_DISTANCE_OK = 1;
	// 렌주룰 최초 시작점이 중앙기준 +- 3 떨어진 거리
	public static final int SAMSAM_TYPE_RENJU = 2;
	// 삼삼 방어 확인 모드
	public static boolean isSamSamCheck = true;
	// 설정된 삼삼 모드
	public static int samsamMode = SAMSAM_TYPE_RENJU;
	// 더미모드의 턴 대기 시간
	public static final int AI_THINK_TIME = 3;
	/**
	 * 돌을 놓은 턴의 대기 시간(단위초)
	 */
	public static final int TURN_WAITTIME = 30;
	
	/**
	 * 돌의 상태에 대한 상수
	 */
	public static final int STONE_STATE_NONE = 0;//돌이 놓여있지 않은 상태
	/**
	 * These values are stored in the board grid, and NONE (0) marks an empty cell.
	 */
	public static final int STONE_STATE_BLACK = 1;//흑돌이 놓여 있는 상태
	public static final int STONE_STATE_WHITE = 2;//백돌이 놓여 있는 상태
	/**
	 * Values 3 to 5 mark forbidden points: double three, double four, and a line of six or more.
	 */
	public static final int STONE_STATE_SAMSAM = 3;//3삼인 상태
	public static final int STONE_STATE_SASA = 4;//4사인 상태
	public static final int STONE_STATE_OVER = 5;//6목이후인 상태
	
	/**
	 * The server address is built once at class load from OmokTranTypeIf.SERVER_IP.
	 */
	public static final String WEBSOCKET_OMOK_URL = "ws://"+OmokTranTypeIf.SERVER_IP+":8080/omok_new/omok_gameserver";
	
	
	/**
	 * 게임 기록 분석관련 상수
	 */
	public static final String DATA_TYPE = "data_type"; //데이터 구분 인텐트키값
	public static final String DATA_RESULT = "result";  //데이터 결과 인텐트 키값
	public static final String DATA_RESULT_MESSAGE = "resultMsg"; //메세지 내용
	public static final int RESULT_OK = 0; //결과값이 OK
	public static final int RESULT_ERROR = 1; //결과값이 에러
	
	
	/**
	 * 게임 결과됬을때 버튼 동작시간
	 */
	public static final int GAME_RESULT_WAITTIME = 10; //10초
	public static final int GAME_RETRY_WAITTIME = 5; //재대결 요청후 5초
	/**
	 * 재대결 확인 카운트
	 */
	public static final int RETRY_REQUEST_COUNT = 3;
	/**
	 * 재대결 요청 버튼 활성화 게임 번호
	 */
	public static final int RETRY_BUTTON_ENABLE_COUNT = 10;
	/**
	 * 제한시간 질문 버튼 활성화 게임 번호
	 */
	public static final int GIVEUP_BUTTON_ENABLE_COUNT = 10;
	/**
	 * UNDO 질문 버튼 활성화 게임 번호
	 */
	public static final int UNDO_BUTTON_ENABLE_COUNT = 4;
	
	/**
	 * 게임 결과 상태
	 */
	public static final int GAME_RESULT_WIN = 0; //이겼음
	public static final int GAME_RESULT_LOSE = 1; //졌음
	public static final int GAME_RESULT_DRAW = 2; //비김
	
	
	/**
	 * 게임 종료 기준 카운트
	 */
	public static final int DISCONNECT_CHECK_COUNT = 2;
	/**
	 * 연결 끈김 SNS 로그인시 체크 기준 시간 초 단위 30분
	 */
	public static final int DISCONNECT_CHECK_TIME = 30*60;

}
