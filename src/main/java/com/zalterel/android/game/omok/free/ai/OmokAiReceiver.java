package com.zalterel.android.game.omok.free.ai;

/**
 * 오목 인공지능(OmokAI)의 착수를 받는 쪽. OmokAI calls both methods on the main thread, some
 * time after the call that asked for the move.
 */
public interface OmokAiReceiver {

	/**
	 * 인공지능이 돌을 놓았다. The point is in OmokBoardInfo.getOtherPosition().
	 */
	void onReceive();

	/**
	 * 더미봇 모드에서만 onReceive 바로 전에 같은 좌표로 불린다(서버로 보내기 위함).
	 */
	void onReceivePrev(int x, int y);
}
