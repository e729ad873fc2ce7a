/*
 * Defines a fixed table of four membership tiers, each with two prices, two matching durations,
 * quiz and game score multipliers, quiz and game time values and a state. A parallel list holds
 * one short description per tier. The file holds only these static tables and a positional
 * constructor.
 */
package com.zalterel.android.game.omok.free.data;

public class MembershipPriceInfo 
{
	public int membershiptype;
	public String name;
	
	public int price1;
	public int price2;
	
	public int savedate1;
	public int savedate2;
	
	public float bonusquizscorerate1;//퀴즈 보상 점수 배율
	public float bonusgamescorerate1;//게임 보상 점수 배율
	
	public int bonusquiztime1;//퀴즈 보상 시간 단축
	public int bonusgametime1;//게임 보상 시간 단축
	
	public int state;
	
	/**
	 * Arguments run in constructor order, so tier 1 has price1 500 with savedate1 5 and price2 950
	 * with savedate2 10. Entry k has membershiptype k+1.
	 */
	public static final MembershipPriceInfo[] itemInfo = 
	{
		new MembershipPriceInfo(1, "브론즈", 500, 950, 5, 10, 0.3f, 0.3f, 5, 5, 0),
		new MembershipPriceInfo(2, "실버", 1000, 1900, 5, 10, 0.3f, 0.5f, 5, 10, 0),
		new MembershipPriceInfo(3, "골드", 1500, 2800, 5, 10, 0.3f, 0.7f, 5, 20, 0),
		new MembershipPriceInfo(4, "핑크레이디", 3500, 6900, 5, 10, 0.5f, 1.0f, 10, 30, 0)
	};
	
	/**
	 * Holds one description per itemInfo entry, in the same order.
	 */
	public static final String[] simple = 
	{
		"가장 낮은 단계의 멤버쉽",
		"브론즈 다음 단계의 멤버쉽",
		"실버 다음 단계의 멤버쉽",
		"최상위 단계의 멤버쉽",
	};
	
	public MembershipPriceInfo(int membershiptype, String name, int price1, int price2, int savedate1, int savedate2, 
			float bonusquizscorerate1, float bonusgamescorerate1, int bonusquiztime1, int bonusgametime1, int state)
	{
		this.membershiptype = membershiptype;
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
