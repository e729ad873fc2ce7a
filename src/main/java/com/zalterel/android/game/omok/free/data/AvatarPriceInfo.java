/*
 * Static avatar catalog: itemInfo gives each avatar's numeric settings, and simple, simple2 and
 * detail hold display text at the same positions. Entries line up by array index, which is
 * avatartype minus one for every current row.
 */
package com.zalterel.android.game.omok.free.data;

public class AvatarPriceInfo {

	/**
	 * Nine rows with avatartype 1 through 9 in order, so avatartype 4 sits at itemInfo[3] and its
	 * text at simple[3], simple2[3] and detail[3]. Every row carries the same numbers: price1 300,
	 * price2 1450, savedate1 1, savedate2 5, score rates 1 and 0.5, times 5 and 10, and state 0.
	 */
	public static final AvatarPriceInfo[] itemInfo = {
			new AvatarPriceInfo(1, "백현", 300, 1450, 1, 5, 1f, 0.5f, 5, 10, 0),
			new AvatarPriceInfo(2, "찬열", 300, 1450, 1, 5, 1f, 0.5f, 5, 10, 0),
			new AvatarPriceInfo(3, "첸", 300, 1450, 1, 5, 1f, 0.5f, 5, 10, 0),
			new AvatarPriceInfo(4, "디오", 300, 1450, 1, 5, 1f, 0.5f, 5, 10, 0),
			new AvatarPriceInfo(5, "카이", 300, 1450, 1, 5, 1f, 0.5f, 5, 10, 0),
			new AvatarPriceInfo(6, "레이", 300, 1450, 1, 5, 1f, 0.5f, 5, 10, 0),
			new AvatarPriceInfo(7, "세훈", 300, 1450, 1, 5, 1f, 0.5f, 5, 10, 0),
			new AvatarPriceInfo(8, "수호", 300, 1450, 1, 5, 1f, 0.5f, 5, 10, 0),
			new AvatarPriceInfo(9, "시우민", 300, 1450, 1, 5, 1f, 0.5f, 5, 10, 0),

	};

	/**
	 * Newline-separated text, one entry per avatar; the order must match itemInfo or the text
	 * lands on the wrong avatar.
	 */
	public static final String[] simple = {
			"변백현 , BAEK HYUN\n출생  1992년 05월 06일\n경기 부천시",
			"박찬열 , CHAN YEOL\n출생  1992년 11월 27일\n서울",
			"김종대 , CHEN\n출생  1992년 09월 21일\n대전",
			"도경수 , D.O.\n출생  1993년 01월 12일\n경기 고양시",
			"김종인 , KAI\n출생  1994년 01월 14일\n전남 순천시",
			"LAY , 張藝興\n출생  1991년 10월 07일\n중국 창사",
			"오세훈 , SE HUN\n출생  1994년 04월 12일\n서울",
			"김준면 , SUHO\n출생  1991년 05월 22일\n서울",
			"김민석 , XIUMIN\n출생  1990년 03월 26일\n경기 구리시" };

	/**
	 * Each entry is the matching simple entry with its last line dropped, in the same order.
	 */
	public static final String[] simple2 = {
			"변백현 , BAEK HYUN\n출생  1992년 05월 06일",
			"박찬열 , CHAN YEOL\n출생  1992년 11월 27일",
			"김종대 , CHEN\n출생  1992년 09월 21일",
			"도경수 , D.O.\n출생  1993년 01월 12일",
			"김종인 , KAI\n출생  1994년 01월 14일", "LAY , 張藝興\n출생  1991년 10월 07일",
			"오세훈 , SE HUN\n출생  1994년 04월 12일",
			"김준면 , SUHO\n출생  1991년 05월 22일",
			"김민석 , XIUMIN\n출생  1990년 03월 26일" };

	/**
	 * Longer newline-separated text, again one entry per itemInfo row in the same order.
	 */
	public static final String[] detail = {
			"직업  가수, 뮤지컬배우\n소속 그룹 EXO, EXO-K\n데뷔  2012년 EXO-K 싱글 앨범 'What Is Love'",
			"직업  가수\n소속 그룹 EXO, EXO-K\n데뷔  2012년 EXO-K 싱글 앨범 'What Is Love'",
			"직업  가수\n소속 그룹 EXO, 에스엠 더 발라드, EXO-M\n데뷔  2012년 EXO-M 싱글 앨범 'What Is Love'",
			"직업  가수\n소속 그룹 EXO, EXO-K\n데뷔  2012년 EXO-K 싱글 앨범 'What Is Love'",
			"직업  가수\n소속 그룹 EXO, EXO-K\n데뷔  2012년 EXO-K 싱글 앨범 'What Is Love'",
			"직업  가수\n소속 그룹 EXO, EXO-M\n데뷔  2012년 EXO-M 싱글 앨범 'What Is Love'",
			"직업  가수\n소속 그룹 EXO, EXO-K\n데뷔  2012년 EXO-K 싱글 앨범 'What Is Love'",
			"직업  가수\n소속 그룹 EXO, EXO-K\n신체  혈액형 AB형\n데뷔  2012년 EXO-K 싱글 앨범 'What Is Love'",
			"직업  가수\n소속 그룹 EXO, EXO-M\n데뷔  2012년 EXO-M 싱글 앨범 'What Is Love'" };

	public int avatartype;
	public String name;
	public int price1;
	public int price2;
	public int savedate1;
	public int savedate2;
	public float bonusquizscorerate1;
	public float bonusgamescorerate1;
	public int bonusquiztime1;
	public int bonusgametime1;
	public int state;

	/**
	 * Copies every argument into its field with no checks, so each table row must list its values
	 * in this parameter order.
	 */
	public AvatarPriceInfo(int avatartype, String name, int price1, int price2,
			int savedate1, int savedate2, float bonusquizscorerate1,
			float bonusgamescorerate1, int bonusquiztime1, int bonusgametime1,
			int state) {
		this.avatartype = avatartype;
		this.name = name;
		this.price1 = price1;
		this.price2 = price2;
		this.savedate1 = savedate1;
		this.savedate2 = savedate2;
		this.bonusquizscorerate1 = bonusquizscorerate1;
		this.bonusgamescorerate1 = bonusgamescorerate1;
		this.bonusquiztime1 = bonusquiztime1;
		this.bonusgametime1 = bonusgametime1;
		this.state = state;
	}

}
