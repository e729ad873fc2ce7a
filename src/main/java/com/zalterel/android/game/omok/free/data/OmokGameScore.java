package com.zalterel.android.game.omok.free.data;

public class OmokGameScore {
	/****************************************************************************
	 * 점수 계산 규칙
	 * 
	 * 1. 기본값 : 100점
	 * 2. 레벨 보너스 가산
	 *    - 본인보다 레벨이 높을 때마다 : +10점
	 * 3. 연승 보너스
	 *    - 1승 : +10점
	 *    - 2승 : +25점
	 *    - 3승 : +45점
	 *    - 4승 : +70점
	 *    - 5승 : +100점
	 *    - 6승 : +150점
	 *    - 7승 : +200점
	 *    - 8승 : +250점
	 *    - 9승 : +300점
	 *    - 10승 이후 부터는 9승까지의 연승 보너스를 10승 단위로 반복 적용
	 *    
	 * 각 레벨별 패배 감점 점수
	 * 1 레벨 : -5점
	 * 2 레벨 : -5점
	 * 3 레벨 : -5점
	 * 4 레벨 : -5점
	 * 5 레벨 : -5점
	 * 6 레벨 : -5점
	 * 7 레벨 : -5점
	 * 8 레벨 : -5점
	 * 9 레벨 : -5점
	 * 10 레벨 : -7점
	 * 11 레벨 : -7점
	 * 12 레벨 : -7점
	 * 13 레벨 : -7점
	 * 14 레벨 : -7점
	 * 15 레벨 : -7점
	 * 16 레벨 : -7점
	 * 17 레벨 : -7점
	 * 18 레벨 : -7점
	 * 19 레벨 : -10점
	 * 20 레벨 : -10점
	 * 21 레벨 : -10점
	 * 22 레벨 : -10점
	 * 23 레벨 : -10점
	 * 24 레벨 : -10점
	 * 25 레벨 : -12점
	 * 26 레벨 : -15점
	 * 27 레벨 : -20점
	 * 28 레벨 : -30점
	 * 29 레벨 : -30점
	 * 30 레벨 : -40점
	 * 31 레벨 : -40점
	 * 32 레벨 : -40점
	 * 33 레벨 : -50점
	 * 34 레벨 : -50점
	 * 35 레벨 : -50점
	 * 36 레벨 : -60점
	 ****************************************************************************/
	// 기본 획득 점수
	private static int BASIC_WIN_SCORE = 100;
	// 기본 패배 감소 점수 
	private static int BASIC_LOSE_SCORE = -100 + 20;
	
	// 레벨 갭에 따른 패배 점수 차감
	public static int[] levelGapLoseMinus = { -5, -5, -5, -5, -5, -5, -5, -5, -5,   // 1 ~ 9 레벨
			-7, -7, -7, -7, -7, -7, -7, -7, -7,		// 10 ~ 18 레벨
			-10, -10, -10, -10, -10, -10,			// 19 ~ 24 레벨
			-12, -15, -20, -30, -30, -40, -40, -40, // 25 ~ 32 레벨
			-50, -50, -50,							// 33 ~ 35 레벨
			-60										// 36 레벨
			}; 
	
	// 연승시 보너스 점수
	public static int[] continueBonusScores = { 0, 10, 25, 45, 70, 100, 150, 200, 250, 300 };
	
	// 레벨업 점수
	public static int[] levelupScores = { 300, 				// 1 레벨 레벨업 점수
										400, 				// 2
										500,				// 3
										600,				// 4
										700,				// 5
										800,				// 6
										900,				// 7
										1000,				// 8
										1200,				// 9
										1400,				// 10
										1600,				// 11
										1800,				// 12
										2000,				// 13
										2200,				// 14
										2400,				// 15
										2600,				// 16
										2800,				// 17
										5000,				// 18
										10000,				// 19
										16000,				// 20
										26000,				// 21
										40000,				// 22
										60000,				// 23
										90000,				// 24
										120000,				// 25
										160000,				// 26
										210000,				// 27
										270000,				// 28
										340000,				// 29
										420000,				// 30
										510000,				// 31
										610000,				// 32
										1000000,			// 33
										};
	
	// 레벨업을 위한 각 레벨별 누적 승리 점수
	public static int levelTotalScores[] = { 300,				// LV1
											700,				// LV2
											1200,				// LV3
											1800,				// LV4
											2500,				// LV5
											3300,				// LV6
											4200,				// LV7
											5200,				// LV8
											6400,				// LV9
											7800,				// LV10
											9400,				// LV11
											11200,				// LV12
											13200,				// LV13
											15400,				// LV14
											17800,				// LV15
											20400,				// LV16
											23200,				// LV17
											28200,				// LV18
											38200,				// LV19
											54200,				// LV20
											80200,				// LV21
											120200,				// LV22
											180200,				// LV23
											270200,				// LV24
											390200,				// LV25
											550200,				// LV26
											760200,				// LV27
											1030200,			// LV28
											1370200,			// LV29
											1790200,			// LV30
											2300200,			// LV31
											2910200,			// LV32
											3910200				// LV33
										};
	
	
	/**
	 * Win score is 100 plus a level term, with no streak bonus. Example: a level 5 beating a level
	 * 8 gets 100 + 3*10 = 130. A level 8 beating a level 5 gets 100 - 21 = 79.
	 */
	public static int calcLevelScore(int nMyLevel, int nEnemyLevel, boolean isWin) {
		int nAddScore = 0;
		int nLevelBonus = 0;
		
		// 승리했을 경우
		if(isWin) {
			int nLevelGap = nEnemyLevel - nMyLevel;		// 적 레벨과의 레벨 갭을 구한다.

			// 자신보다 적의 레벨이 높거나 같은 경우
			if(nLevelGap >= 0) {
				nLevelBonus = nLevelGap * 10; 		// 레벨 차이만큼 레벨 보너스 점수를 부여한다.
			}
			else if(nLevelGap < -9) 					//9레벨이 넘게 낮은경우 -70점의 페널티 부여 
				nLevelBonus = -70; 
			else 										// 그 외의 경우
			{
				nLevelBonus = nLevelGap * 7;			//레벨 차이마다 7점씩 페널티 부여
			}
				
			nAddScore = BASIC_WIN_SCORE + nLevelBonus;		// 최종 점수 계산	
		}
		else {
			// The loss base is -80, minus 8 per level the player is above the opponent. Example: a
			// level 10 losing to a level 7 gets -80 - 24 = -104.
			nAddScore = BASIC_LOSE_SCORE;
			int nLevelGap = nMyLevel - nEnemyLevel;
			if(nLevelGap > 0)
				nLevelBonus = nLevelGap * -8;
			
			nAddScore = BASIC_LOSE_SCORE + nLevelBonus;
		}

		return nAddScore;
	}
	
	
	/**
	 * Unlike the overload above, a lower-level opponent gives no win penalty, and the streak bonus
	 * is added.
	 */
	public static int calcLevelScore(int nMyLevel, int nEnemyLevel, int nCurrentWinCount, boolean isWin) {
		int nAddScore = 0;
		
		int nLevelBonus = 0;
		int nContinueBonus = 0;
		
		// 승리했을 경우
		if(isWin) {
			int nLevelGap = nEnemyLevel - nMyLevel;		// 적 레벨과의 레벨 갭을 구한다.

			// 자신보다 적의 레벨이 높은 경우
			if(nLevelGap > 0) {
				nLevelBonus = nLevelGap * 10;		// 레벨 차이만큼 레벨 보너스 점수를 부여한다.
			}
			
			// 연승 보너스 계산
			nContinueBonus = continueBonusScores[(nCurrentWinCount-1) % 10];
			
			nAddScore = BASIC_WIN_SCORE + nLevelBonus + nContinueBonus;		// 최종 점수 계산			
		}
		else {
			nAddScore = BASIC_LOSE_SCORE;
			int nLevelGap = nMyLevel - nEnemyLevel;
			if(nLevelGap > 0)
				nLevelBonus = nLevelGap * levelGapLoseMinus[nMyLevel];	// 레벨 차이만큼 레벨 페널티 점수를 차감한다.
			
			nAddScore = BASIC_LOSE_SCORE + nLevelBonus;
		}

		return nAddScore;
	}
	
	public static int getContinueWinBonus(int nCurrentWinCount) {
		// Same indexing as in calcLevelScore: 1 returns 0, 10 returns 300, and values below 1
		// throw.
		return continueBonusScores[(nCurrentWinCount-1) % 10];
	}
}
