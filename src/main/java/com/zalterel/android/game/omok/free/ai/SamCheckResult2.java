package com.zalterel.android.game.omok.free.ai;

/**
 * 더미의 삼삼 체크용 
 */
public class SamCheckResult2
{
	/**
	 * 삼여부
	 */
	public boolean isSam = false;
	/**
	 * 해당좌표의 놓았을경우 삼삼인 위치정보
	 */
	public StonePoint samPoint;
}
