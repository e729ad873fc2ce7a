/*
 * Defines a fixed catalogue of fourteen stone types, each with a grade, a level cap of 10,
 * per-level win and lose rate rows and a level-up price row chosen by grade. The static getters
 * take a type from 1 to 14 plus a level, reach the entry at type minus one, and index its row by
 * that level. The "current" getters use level minus one, while the "levelup" getters use the level
 * itself to look one step ahead. getTypeToGrade and getNameColor map types to grades and grades to
 * name styles.
 */
package com.zalterel.android.game.omok.free.data;

import com.zalterel.android.game.omok.free.info.CRes;

import ss.pchj.types.GStyle;
import ss.pchj.utils.LogUtil;

public class ItemStonePriceInfo 
{
	public int itemstonetype;
	public String name;
	public int grade;
	public int maxlevel;
	public int level;
	public float[] winbounsrate;	//배팅하고 승리했을때 추가로 획득하는 갯수 비율
	public float[] losesalerate;	//배팅하고 패배했을때 손실로 계산되는 갯수 비율
	public int[] levelupprice;
	
	/**
	 * Each row is a linear ladder of ten rates, with entry i belonging to level i+1. Row 14 climbs
	 * 0.2, 0.4 up to 2.0, so rates above 1.0 are possible. Row 0 is all zeros, giving no change at
	 * any level.
	 */
	private static float[][] BONUS_RATE = 
		{
			{0, 0, 0 , 0, 0, 0, 0, 0, 0, 0},//기본
			{0.01f, 0.02f, 0.03f, 0.04f, 0.05f, 0.06f, 0.07f, 0.08f, 0.09f, 0.1f},//1 5%
			{0.02f, 0.04f, 0.06f, 0.08f, 0.1f, 0.12f, 0.14f ,0.16f, 0.18f, 0.2f},//2 10%
			{0.03f, 0.06f, 0.09f, 0.12f, 0.15f, 0.18f, 0.21f, 0.24f, 0.27f, 0.30f},//3 15%
			{0.04f, 0.08f, 0.12f, 0.16f, 0.2f, 0.24f, 0.28f, 0.32f, 0.36f, 0.4f},//4 20%
			{0.05f, 0.1f, 0.15f, 0.2f, 0.25f, 0.3f, 0.35f, 0.4f, 0.45f, 0.5f},//5 25%
			{0.06f, 0.12f, 0.18f, 0.24f, 0.3f, 0.36f, 0.42f, 0.48f, 0.54f, 0.6f},//6 30%
			{0.07f, 0.14f, 0.21f, 0.28f, 0.35f, 0.42f, 0.49f ,0.56f, 0.63f, 0.7f},//7 35%
			{0.08f, 0.16f, 0.24f, 0.32f, 0.4f, 0.48f, 0.56f, 0.64f, 0.72f, 0.8f},//8 40%
			{0.09f, 0.18f, 0.27f, 0.36f, 0.45f, 0.54f, 0.63f, 0.72f, 0.81f, 0.9f},//9 45%
			{0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f ,0.8f, 0.9f, 1.0f},//10 50%
			{0.11f, 0.22f, 0.33f, 0.44f, 0.55f, 0.66f, 0.77f, 0.88f, 0.99f, 1.1f},//11 55%
			{0.12f, 0.24f, 0.36f, 0.48f, 0.6f, 0.72f, 0.84f ,0.96f, 1.08f, 1.20f},//12 60%
			{0.15f, 0.30f, 0.45f, 0.60f, 0.75f, 0.90f, 1.05f, 1.20f, 1.35f, 1.5f},//13 75%
			{0.20f, 0.40f, 0.60f, 0.80f, 1.0f, 1.2f, 1.4f ,1.6f, 1.8f, 2.0f},//14 100%
			{0.23f, 0.46f, 0.69f, 0.92f, 1.15f, 1.38f, 1.61f, 1.84f, 2.07f, 2.3f},//15 115%
		};
	
	/**
	 * There are four grade rows of nine prices each. They are read at index currentLevel, so level
	 * 3 of grade 0 costs 19.
	 */
	private static int[][] LEVELUP_PRICE =
		{
			{16, 17, 18, 19, 20, 21, 22, 23, 24}, //grade 0
			{22, 24, 26, 28, 30, 32, 34, 36, 38},//grade 1
			{33, 36, 39, 42, 45, 48, 51, 54, 57},//grade 2
			{55, 60, 65, 70, 75, 80, 85, 90, 95},//grade 3
		}; 

	public static int RANDOM_ITEM1_PRICE = 20;
	public static int RANDOM_ITEM2_PRICE = 50;
	public static int[] COMPOSE_PRICE = {30, 100, 200};

	/**
	 * Position must match the type, since lookups use itemInfo[type-1]. Type 13 pairs win row 15
	 * with lose row 0, and type 14 pairs win row 14 with lose row 3. Shared row arrays mean an
	 * edit to one entry's rates reaches every entry using that row.
	 */
	public static final ItemStonePriceInfo[] itemInfo = 
	{
		new ItemStonePriceInfo(1, "베어알", 0, 10, BONUS_RATE[5], BONUS_RATE[2], LEVELUP_PRICE[0]),
		new ItemStonePriceInfo(2, "한우알", 0, 10, BONUS_RATE[7], BONUS_RATE[0], LEVELUP_PRICE[0]),
		new ItemStonePriceInfo(3, "삐약알", 0, 10, BONUS_RATE[4], BONUS_RATE[3], LEVELUP_PRICE[0]),
		new ItemStonePriceInfo(4, "도르알", 0, 10, BONUS_RATE[3], BONUS_RATE[4], LEVELUP_PRICE[0]),
		new ItemStonePriceInfo(5, "달빛알", 0, 10, BONUS_RATE[6], BONUS_RATE[1], LEVELUP_PRICE[0]),

		new ItemStonePriceInfo(6, "크라운알", 1, 10, BONUS_RATE[10], BONUS_RATE[0], LEVELUP_PRICE[1]),
		new ItemStonePriceInfo(7, "도치알", 1, 10, BONUS_RATE[7], BONUS_RATE[3], LEVELUP_PRICE[1]),
		new ItemStonePriceInfo(8, "팬더알", 1, 10, BONUS_RATE[6], BONUS_RATE[4], LEVELUP_PRICE[1]),
		new ItemStonePriceInfo(9, "개미알", 1, 10, BONUS_RATE[8], BONUS_RATE[2], LEVELUP_PRICE[1]),

		new ItemStonePriceInfo(10, "음양알", 2, 10, BONUS_RATE[12], BONUS_RATE[3], LEVELUP_PRICE[2]),
		new ItemStonePriceInfo(11, "불꽃알", 2, 10, BONUS_RATE[11], BONUS_RATE[4], LEVELUP_PRICE[2]),
		new ItemStonePriceInfo(12, "야옹알", 2, 10, BONUS_RATE[13], BONUS_RATE[0], LEVELUP_PRICE[2]),
	   
		new ItemStonePriceInfo(13, "캡틴알", 3, 10, BONUS_RATE[15], BONUS_RATE[0], LEVELUP_PRICE[3]),
		new ItemStonePriceInfo(14, "배트알", 3, 10, BONUS_RATE[14], BONUS_RATE[3], LEVELUP_PRICE[3]),
	};
	

	public ItemStonePriceInfo(int itemstonetype, String name, int grade, int maxlevel, float[] winbounsrate, float[] losesalerate, int[] levelupprice)
	{
		this.itemstonetype = itemstonetype;
		this.name = name;
		this.grade = grade;
		this.maxlevel = maxlevel;
		this.winbounsrate = winbounsrate;
		this.losesalerate = losesalerate;
		this.levelupprice = levelupprice;
	}
	
	/**
	 * Looks one level ahead. For example, type 14 at level 5 reads row 14 index 5, giving 1.2,
	 * while its current rate is 1.0. At the cap of 10 there is no next level, so it returns 0.
	 */
	public static float getLevelupWinBonusPercent(int altype, int currentLevel)
	{
		if(currentLevel==10)
		{
			return 0.0f;
		}
		else
		{
			return itemInfo[altype-1].winbounsrate[currentLevel];
		}
	}

	/**
	 * Valid for levels 1 to 10; level 1 reads index 0, the first step.
	 */
	public static float getCurrentWinBonusPercent(int altype, int currentLevel)
	{
		return itemInfo[altype-1].winbounsrate[currentLevel-1];
	}

	/**
	 * Type 7 at level 1 returns 0.06, the next step on row 3, while its current value is 0.03. At
	 * level 10 it returns 0.
	 */
	public static float getLevelupLoseSalePercent(int altype, int currentLevel)
	{
		if(currentLevel==10)
		{
			return 0.0f;
		}
		else
		{
			return itemInfo[altype-1].losesalerate[currentLevel];
		}
	}

	public static float getCurrentLoseSalePercent(int altype, int currentLevel)
	{
		return itemInfo[altype-1].losesalerate[currentLevel-1];
	}

	/**
	 * For example, type 13 at level 4 uses the grade-3 row and returns index 4, which is 75.
	 */
	public static int getCurrentLevelupPrice(int altype, int currentLevel)
	{
		return itemInfo[altype-1].levelupprice[currentLevel];
	}
	
	/**
	 * The cast truncates toward zero after scaling by 100, so only whole percents appear. For
	 * example, 1.0f gives "100%".
	 */
	public static String getPointStr(float point)
	{
		LogUtil.debug("########## getPointStr point:"+point);
		
		String result = String.valueOf((int)(point*100));
		result+="%";
		LogUtil.debug("########## getPointStr result:"+result);
		return result;
	}
	
	/**
	 * The switch uses the argument, not the grade field. Any value other than 1, 2 or 3 yields the
	 * grade-0 style.
	 */
	public GStyle getNameColor(int grade)
	{
		GStyle style = CRes.styleStoneName_0;
		switch(grade)
		{
			case 0: style = CRes.styleStoneName_0; 
				break;
			case 1: style = CRes.styleStoneName_1; 
				break;
			case 2: style = CRes.styleStoneName_2; 
				break;
			case 3: style = CRes.styleStoneName_3; 
				break;
			default: 
				break;
		}
		return style;
	}
	
	/**
	 * Must stay in step with the grade column of itemInfo. Types outside 1 to 14 return 0.
	 */
	public static int getTypeToGrade(int type)
	{
		int grade = 0;
		switch(type)
		{
			case 1:  
			case 2:  
			case 3:  
			case 4:  
			case 5: grade=0;
				break;
			case 6:  
			case 7:  
			case 8: 
			case 9:	grade=1;
				break;
			case 10:  
			case 11:  
			case 12: grade=2;
				break;
			case 13:  
			case 14: grade=3;
				break;
			default: 
				break;
		}
		return grade;
	}
}
