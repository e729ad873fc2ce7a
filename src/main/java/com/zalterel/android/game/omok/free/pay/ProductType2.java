/*
 * Holds the shop catalogue as public static tables: per-tier counts, prices and bonuses,
 * ad-removal and time-extension plans, item prices and HTML label templates. The tables of one
 * shop are parallel arrays read by the same index, so changing a tier means editing every array of
 * that shop. String resources are read through MainActivity.getInstance() when the class is first
 * initialized and again in ProductSetting, so both need that instance to exist. The arrays are
 * public and not final, so any caller can overwrite an entry.
 */
package com.zalterel.android.game.omok.free.pay;

import com.zalterel.android.game.omok.free.MainActivity;
import com.zalterel.android.game.omok.free.R;

public class ProductType2 {

	/**
	 * Placeholder codes "01" to "07" until ProductSetting replaces all seven with the
	 * GoogleItemSet0 to GoogleItemSet6 resource strings.
	 */
	public static String[] itemSetBuyCodes = new String[] {"01", "02", "03", "04","05","06","07"};
	/**
	 * ProductSetting overwrites both entries with the GoogleItemEvent1 and GoogleItemEvent2
	 * resources.
	 */
	public static String[] itemEventDiaCode = new String[] {"스페셜다이아5500", "스페셜다이아9900"};
	/**
	 * Index i of UndoShopCounts, UndoShopPrices and UndoShopBonus describes one package, e.g.
	 * index 1 is 11 undos for 60 with bonus 10.
	 */
	public static int[] UndoShopCounts = new int[] { 2, 11, 36, 70, 150, 510, 1000 };	
	public static int[] UndoShopPrices = new int[] { 12, 60, 180, 300, 600, 1800,3000 };
	public static int[] UndoShopBonus = new int[] { 0, 10, 20, 40, 50, 70, 100 };
	
	public static int[] HeartShopCounts = new int[] { 10, 33, 60, 140, 450, 850, 1800 };
	public static int[] HeartShopPrices = new int[] { 20, 60, 100, 200, 600, 1000, 1800 };
	public static int[] HeartShopBonus = new int[] { 0, 10, 20, 40, 50, 70, 100 };
	
	public static int[] pencilShopCounts = new int[] { 10, 33, 60, 140, 450, 850, 1800 };
	public static int[] pencilShopPrices = new int[] { 20, 60, 100, 200, 600, 1000, 1800 };
	public static int[] pencilShopBonus = new int[] { 0, 10, 20, 40, 50, 70, 100 };
	
	public static int[] RubyShopCounts = new int[] { 20, 66, 120, 280, 900, 1700, 3600 };
	public static int[] RubyShopPrices = new int[] { 1100, 3300, 5500, 11000, 33000, 55000, 99000 };
	public static int[] RubyShopBonus = new int[] { 0, 10, 20, 40, 50, 70, 100 };
	public final static String Test = "Test";
	public final static String LG   = "LG";
	public final static String SK   = "SK";
	public final static String KT   = "KT";
	public final static String NV   = "NV";
	public final static String Google = "Google";
	/**
	 * One entry per ruby tier, 0 to 6, matching the seven-entry RubyShop arrays index for index.
	 */
	public static int[] RubyShopServerIndex = new int[] { 0, 1, 2, 3, 4, 5, 6 };
	
	public final static String SPECIAL_EVENT1_BILLINGID = "omok_plus_event01";
	public final static String SPECIAL_EVENT2_BILLINGID = "omok_plus_event02";
	/**
	 * Evaluated during class initialization, so the first use of any non-constant member of this
	 * class needs MainActivity.getInstance() to be non-null.
	 */
	public static String GooglePublicKey    = MainActivity.getInstance().getString(R.string.GooglePublicKey); 
	public final static int NICKNAME_CHANGE_PRICE = 100;
	public final static int QUIZ_HINT_POINT = 60;
	
	/**
	 * 60*60*8*1000 = 28,800,000 ms, eight hours; the product is computed in int and fits before it
	 * is widened to long.
	 */
	public final static long HEART_SEND_TIME = 60*60*8*1000;
	
	public static int NEXTSTAGE_PRICE = 20;
	
	public static int[] AdRemovePrices = { 60, 200, 1000};
	/**
	 * Parallel to AdRemovePrices and AdRemoveDateString; the third plan uses -1 as its day count
	 * where the others use 7 and 30.
	 */
	public static int[] AdRemoveDates = { 7, 30, -1};
	public static String[] AdRemoveDateString = new String[] { "7일", "30일", "평생"};
	
	public static int[] TimeIncreasePrices = { 200, 1100, 3800};
	public static int[] TimeIncreaseDates = { 1, 7, 30};
	
	public static int[] BuyAnswerPrices = { 50, 200};
	
	public static String[] TimeIncreaseDateString = new String[] { "1일", "7일", "30일"};
	
	public static int[] SpecialPrice = { 5500, 9900};
	public static int[] ItemPrices = { 20, 40, 40, 40, 120, 40};
	public static int[] QuizItemPrices = { 60, 20, 120, 40, 120, 120};
	/**
	 * Four rows of three ints; a reader picks a row then a column, e.g. EXPAND_HISTORY_LIST[1][2]
	 * is 35.
	 */
	public final static int[][] EXPAND_HISTORY_LIST = { { 50, 10, 20 }, { 100, 20, 35 }, { 200, 50, 65 }, { 500, 100, 99 } };
	
	public final static int BUY_HISTORY_PRICE = 20;
	/**
	 * The color markup and &nbsp; are HTML, so the text needs an HTML-aware renderer. The literal
	 * token "number" stays in the string as written.
	 */
	public final static String WIN_BONUS_RATE_SIMPLE = "<font color=#EBBCA3>▶&nbsp;획득기력&nbsp;</font><font color=#EB4848>+number</font>";	
	/**
	 * Same markup as WIN_BONUS_RATE_SIMPLE with a longer label; the LOSE constants below carry
	 * "-number" instead of "+number".
	 */
	public final static String WIN_BONUS_RATE_TEXT = "<font color=#EBBCA3>▶&nbsp;승리시&nbsp;획득기력&nbsp;</font><font color=#EB4848>+number</font>";
	
	public final static String LOSE_SALE_RATE_SIMPLE = "<font color=#EBBCA3>▶&nbsp;차감기력&nbsp;</font><font color=#EB4848>-number</font>";
	public final static String LOSE_SALE_RATE_TEXT = "<font color=#EBBCA3>▶&nbsp;패배시&nbsp;차감기력&nbsp;</font><font color=#EB4848>-number</font>";
	
	public final static String CONTINUE_BONUS_RATE_SIMPLE = "<font color=#EBBCA3>▶&nbsp;연승보너스&nbsp;</font><font color=#EB4848>+number</font>";	
	public final static String CONTINUE_BONUS_RATE_TEXT = "<font color=#EBBCA3>▶&nbsp;연승시&nbsp;획득기력&nbsp;</font><font color=#EB4848>+number</font>";
	
	public final static int ADGAP_Y  = 97;
	
	public static int[] QuestionItemPrices = { 20, 20, 20, 20, 20};
	
	/**
	 * Must run once MainActivity.getInstance() is available; it writes resource strings into
	 * indices 0 to 6 of itemSetBuyCodes and 0 to 1 of itemEventDiaCode, so both arrays keep their
	 * lengths.
	 */
	public static void ProductSetting() {
		itemSetBuyCodes[0] = MainActivity.getInstance().getString(R.string.GoogleItemSet0);
		itemSetBuyCodes[1] = MainActivity.getInstance().getString(R.string.GoogleItemSet1);
		itemSetBuyCodes[2] = MainActivity.getInstance().getString(R.string.GoogleItemSet2);
		itemSetBuyCodes[3] = MainActivity.getInstance().getString(R.string.GoogleItemSet3);
		itemSetBuyCodes[4] = MainActivity.getInstance().getString(R.string.GoogleItemSet4);
		itemSetBuyCodes[5] = MainActivity.getInstance().getString(R.string.GoogleItemSet5);
		itemSetBuyCodes[6] = MainActivity.getInstance().getString(R.string.GoogleItemSet6);
		
		itemEventDiaCode[0] = MainActivity.getInstance().getString(R.string.GoogleItemEvent1);
		itemEventDiaCode[1] = MainActivity.getInstance().getString(R.string.GoogleItemEvent2);
	}

}
