/*
 * Static helpers that turn a long money amount into display text, pad time numbers to two digits,
 * add thousands separators, and check user-entered emails, passwords, nicknames and room names
 * against patterns. Each money formatter peels units off the amount from largest to smallest
 * (10^16 경, 10^12 조, 10^8 억, 10^4 만, 10^3 천) using division and remainder. A counter stops output
 * after two parts, so only the two most significant parts appear. The methods share no state and
 * may be called in any order.
 */
package com.zalterel.util;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ss.pchj.utils.LogUtil;

public class Util
{

	/**
	 * 설명: 돈의 단위를 한글로 출력
	 * @param 금액
	 * @return 한글 금액 단위
	 */
	public static String MoneyStr(long money)
	{
		// Example: 123456789 passes the 억 test, giving " 1억" with 23456789 left and i=1. The 만
		// test then gives " 2345만" and i=2, so the 6789 is dropped and the result is " 1억 2345만냥",
		// including the leading space.
		String s = "";
		// A negative amount prints the same "0냥" as zero rather than a signed value.
		if(money < 0)
		{
			s += "0냥";
		}
		else if(money == 0)
		{
			s += money + "냥";
		}
		else
		{
			int i = 0;
			
			// A long holds at most about 9.22×10^18, so the 경 quotient here is at most 922.
			if(money > 9999999999999999L)
			{
				s += " " + (money/10000000000000000L) + "경";
				money = money % 10000000000000000L;
				i++;
			}
			// Each tier runs only while fewer than two parts have been written, which caps the
			// output at two unit groups.
			if(i < 2)
			{
				if(money > 999999999999L)
				{
					s += " " + (money/1000000000000L) + "조";
					money = money % 1000000000000L;
					i++;
				}
			}

			if(i < 2)
			{				
				if(money > 99999999)
				{
					s += " " + (money/100000000l) + "억";
					money = money % 100000000;
					i++;
				}
			}
			
			if(i < 2)
			{
				if(money > 9999)
				{
					s += " " + (money/10000l) + "만";
					money = money % 10000;
					i++;
				}
			}
			
			if(i < 2)
			{
				if(money >999)
				{
					s += " " + (money/1000) + "천";
					money = money % 1000;
					i++;
				}
			}
			
			if(i < 2)
			{
				if(money > 0)
				{
					s += " " + (money);
				}
			}
			
			// A positive amount always writes at least one part before i reaches 2, so s is
			// non-empty here and the 냥 suffix is always added.
			if(s.length() > 0)
			{
				s += "냥";
			}
		}
		
		return s;
	}
	/**
	 * 설명: 돈의 단위를 한글로 출력
	 * @param 금액
	 * @return 한글 금액 단위
	 */
	public static String MoneyStr2(long money)
	{
		// Same as MoneyStr but with no 천 tier, so a remainder below 10000 is printed as plain
		// digits; 12345 becomes " 1만 2345냥".
		String s = "";
		if(money < 0)
		{
			s += "0냥";
		}
		else if(money == 0)
		{
			s += money + "냥";
		}
		else
		{
			int i = 0;
			
			if(money > 9999999999999999L)
			{
				s += " " + (money/10000000000000000L) + "경";
				money = money % 10000000000000000L;
				i++;
			}
			if(i < 2)
			{
				if(money > 999999999999L)
				{
					s += " " + (money/1000000000000L) + "조";
					money = money % 1000000000000L;
					i++;
				}
			}

			if(i < 2)
			{				
				if(money > 99999999)
				{
					s += " " + (money/100000000l) + "억";
					money = money % 100000000;
					i++;
				}
			}
			
			if(i < 2)
			{
				if(money > 9999)
				{
					s += " " + (money/10000l) + "만";
					money = money % 10000;
					i++;
				}
			}
			
			if(i < 2)
			{
				if(money > 0)
				{
					s += " " + (money);
				}
			}
			
			if(s.length() > 0)
			{
				s += "냥";
			}
		}
		
		return s;
	}	
	/**
	 * 설명: 돈의 단위를 한글로 출력, 5단위
	 * @param 금액
	 * @return 한글 금액 단위
	 */
	public static String MoneyStr3(long money)
	{
		String s = "";
		if(money < 0)
		{
			s += "0냥";
		}
		else if(money == 0)
		{
			s += money + "냥";
		}
		else
		{
			int i = 0;
			
			if(money > 9999999999999999L)
			{
				
				// A unit quotient above 999 is split into thousands plus a remainder, and a zero
				// remainder is left off. For example, 5000 gives "5천" and 1234 gives "1천234".
				long ival = money/10000000000000000L;
				String sval="";
				if(ival>999)
				{
					if(ival%1000==0)
						sval = ""+(ival/1000)+"천";
					else
						sval =""+(ival/1000)+"천"+(ival%1000);
					s += " " + sval + "경";
				}
				else
				{
					s += " " + (ival) + "경";
				}
				money = money % 10000000000000000L;
				i++;
			}
			if(i < 2)
			{
				if(money > 999999999999L)
				{
					// Example: 123400000000 gives ival 1234, so the text becomes " 1천234억". The
					// remainder is 0, so nothing more is written.
					long ival = money/1000000000000L;
					String sval="";
					if(ival>999)
					{
						if(ival%1000==0)
							sval = ""+(ival/1000)+"천";
						else
							sval =""+(ival/1000)+"천"+(ival%1000);
						s += " " + sval + "조";
					}
					else
					{
						s += " " + (ival) + "조";
					}
					money = money % 1000000000000L;
					i++;
				}
			}
			
			if(i < 2)
			{				
				if(money > 99999999)
				{
					long ival = money/100000000l;
					String sval="";
					if(ival>999)
					{
						if(ival%1000==0)
							sval = ""+(ival/1000)+"천";
						else
							sval =""+(ival/1000)+"천"+(ival%1000);
						s += " " + sval + "억";
					}
					else
					{
						s += " " + (ival) + "억";
					}
					money = money % 100000000;
					i++;
				}
			}
			
			if(i < 2)
			{
				if(money > 9999)
				{
					// Example: for 123456789, the 억 tier writes " 1억" and leaves 23456789. Here
					// ival is 2345, which is written as " 2천345만", giving " 1억 2천345만냥".
					long ival = money/10000l;
					String sval="";
					if(ival>999)
					{
						if(ival%1000==0)
							sval = ""+(ival/1000)+"천";
						else
							sval =""+(ival/1000)+"천"+(ival%1000);
						s += " " + sval + "만";
					}
					else
					{
						s += " " + (ival) + "만";
					}
					money = money % 10000;
					i++;
				}
			}
			
			if(i < 2)
			{
				if(money >999)
				{
					s += " " + (money/1000) + "천";
					money = money % 1000;
					i++;
				}
			}
			
			if(i < 2)
			{
				if(money > 0)
				{
					s += " " + (money);
				}
			}
			
			if(s.length() > 0)
			{
				s += "냥";
			}
		}
		
		return s;
	}
	/**
	 * 설명: 돈의 단위를 한글로 출력, 5단위, 공백없음
	 * @param 금액
	 * @return 한글 금액 단위
	 */
	public static String MoneyStr4(long money)
	{
		// Same splitting as MoneyStr3, but parts are joined with no spaces; 123456789 becomes
		// "1억2천345만냥".
		String s = "";
		if(money < 0)
		{
			s += "0냥";
		}
		else if(money == 0)
		{
			s += money + "냥";
		}
		else
		{
			int i = 0;
			
			if(money > 9999999999999999L)
			{
				
				long ival = money/10000000000000000L;
				String sval="";
				if(ival>999)
				{
					if(ival%1000==0)
						sval = ""+(ival/1000)+"천";
					else
						sval =""+(ival/1000)+"천"+(ival%1000);
					s += sval + "경";
				}
				else
				{
					s += "" + (ival) + "경";
				}
				money = money % 10000000000000000L;
				i++;
			}
			if(i < 2)
			{
				if(money > 999999999999L)
				{
					long ival = money/1000000000000L;
					String sval="";
					if(ival>999)
					{
						if(ival%1000==0)
							sval = ""+(ival/1000)+"천";
						else
							sval =""+(ival/1000)+"천"+(ival%1000);
						s += sval + "조";
					}
					else
					{
						s += "" + (ival) + "조";
					}
					money = money % 1000000000000L;
					i++;
				}
			}
			
			if(i < 2)
			{				
				if(money > 99999999)
				{
					long ival = money/100000000l;
					String sval="";
					if(ival>999)
					{
						if(ival%1000==0)
							sval = ""+(ival/1000)+"천";
						else
							sval =""+(ival/1000)+"천"+(ival%1000);
						s += sval + "억";
					}
					else
					{
						s += "" + (ival) + "억";
					}
					money = money % 100000000;
					i++;
				}
			}
			
			if(i < 2)
			{
				if(money > 9999)
				{
					long ival = money/10000l;
					String sval="";
					if(ival>999)
					{
						if(ival%1000==0)
							sval = ""+(ival/1000)+"천";
						else
							sval =""+(ival/1000)+"천"+(ival%1000);
						s += sval + "만";
					}
					else
					{
						s += "" + (ival) + "만";
					}
					money = money % 10000;
					i++;
				}
			}
			
			if(i < 2)
			{
				if(money >999)
				{
					s += (money/1000) + "천";
					money = money % 1000;
					i++;
				}
			}
			
			if(i < 2)
			{
				if(money > 0)
				{
					s += (money);
				}
			}
			
			if(s.length() > 0)
			{
				s += "냥";
			}
		}
		
		return s;
	}
	/**
	 * The Korean unit words are replaced by single marker characters: * for 경, x for 조, a comma
	 * for 억, a period for 만 and - for 천, with + as the terminator. A negative amount yields an
	 * empty string and zero yields "0+".
	 */
	public static String MoneyStr4GNumber(long money)
	{
		String s = "";
		if(money < 0)
		{
			// 음수는 빈 문자열
		}
		else if(money == 0)
		{
			s += "0"+"+";
		}
		else
		{
			int i = 0;
			
			// Example: 123456789 gives "1," with 23456789 left, then "2345.". That makes two
			// parts, so the final result is "1,2345.+".
			if(money > 9999999999999999L)
			{
				s += (money/10000000000000000L) +"*";
				money = money % 10000000000000000L;
				i++;
			}
			if(i < 2)
			{
				if(money > 999999999999L)
				{
					s += (money/1000000000000L) +"x";
					money = money % 1000000000000L;
					i++;
				}
			}

			if(i < 2)
			{				
				if(money > 99999999)
				{
					s += (money/100000000l) +",";
					money = money % 100000000;
					i++;
				}
			}
			
			if(i < 2)
			{
				if(money > 9999)
				{
					s += (money/10000l) +".";
					money = money % 10000;
					i++;
				}
			}
			
			if(i < 2)
			{
				if(money >999)
				{
					s += (money/1000) +"-";
					money = money % 1000;
					i++;
				}
			}
			
			if(i < 2)
			{
				if(money > 0)
				{
					s += (money);
				}
			}
			
			// The length is never negative, so this test always passes and every positive amount
			// ends with +.
			if(s.length() >= 0)
			{
				s += "+";
			}
		}
		
		return s;
	}
	public static String MoneyStr4GNumberSimple(long money)
	{
		String s = "";
		if(money < 0)
		{
			// 음수는 빈 문자열
		}
		else if(money == 0)
		{
			s += "0"+"+";
		}
		else
		{
			// i stays 0 throughout this else-if chain, so every i<2 test is true. Only the single
			// largest unit is written, followed directly by +.
			int i = 0;
			
			// 가장 큰 단위 하나만 표시
			if(money > 9999999999999999L)
			{
				// Example: 123456789 stops after "1," and returns "1,+", discarding the rest.
				s += (money/10000000000000000L) +"*";
				money = money % 10000000000000000L;
				s += "+";
				i++;
			}
			else if(i < 2 && money > 999999999999L)
			{
				s += (money/1000000000000L) +"x";
				money = money % 1000000000000L;
				s += "+";
				i++;
			}
			else if(i < 2 && money > 99999999)
			{
				s += (money/100000000l) +",";
				money = money % 100000000;
				s += "+";
				i++;
			}
			else if(i < 2 && money > 9999)
			{
				s += (money/10000l) +".";
				money = money % 10000;
				s += "+";
				i++;
			}
			else if(i < 2 && money > 999)
			{
				s += (money/1000) +"-";
				money = money % 1000;
				s += "+";
				i++;
			}
			else
			{
				// This branch is reached only when the amount is 1 to 999. It returns the digits
				// plus +, so 500 gives "500+". It is the only branch that writes the debug log.
				if(i < 2)
				{
					if(money > 0)
					{
						s += (money);
					}
				}
				
				if(s.length() >= 0)
				{
					s += "+";
				}
				LogUtil.debug("####### MoneyStr4GNumberSimple money:"+money+" , s:"+s);
			}
		}
		
		return s;
	}
	/**
	 * Like MoneyStr4GNumber but without the - tier, so a remainder below 10000 is written as raw
	 * digits; 12345 gives "1.2345+".
	 */
	public static String MoneyStr4GNumber2(long money)
	{
		String s = "";
		if(money < 0)
		{
			// 음수는 빈 문자열
		}
		else if(money == 0)
		{
			s += "0"+"+";
		}
		else
		{
			int i = 0;
			
			if(money > 9999999999999999L)
			{
				s += (money/10000000000000000L) +"*";
				money = money % 10000000000000000L;
				i++;
			}
			if(i < 2)
			{
				if(money > 999999999999L)
				{
					s += (money/1000000000000L) +"x";
					money = money % 1000000000000L;
					i++;
				}
			}

			if(i < 2)
			{				
				if(money > 99999999)
				{
					s += (money/100000000l) +",";
					money = money % 100000000;
					i++;
				}
			}
			
			if(i < 2)
			{
				if(money > 9999)
				{
					s += (money/10000l) +".";
					money = money % 10000;
					i++;
				}
			}
			
			
			if(i < 2)
			{
				if(money > 0)
				{
					s += (money);
				}
			}
			
			if(s.length() >= 0)
			{
				s += "+";
			}
		}
		
		return s;
	}
	/**
	 * Same markers and two-part limit as MoneyStr4GNumber, but a positive amount gets no trailing
	 * +. For example, 1500 gives "1-500", while zero still returns "0+".
	 */
	public static String MoneyStr4GNumber3(long money)
	{
		String s = "";
		if(money < 0)
		{
			// 음수는 빈 문자열
		}
		else if(money == 0)
		{
			s += "0"+"+";
		}
		else
		{
			int i = 0;
			
			if(money > 9999999999999999L)
			{
				s += (money/10000000000000000L) +"*";
				money = money % 10000000000000000L;
				i++;
			}
			if(i < 2)
			{
				if(money > 999999999999L)
				{
					s += (money/1000000000000L) +"x";
					money = money % 1000000000000L;
					i++;
				}
			}

			if(i < 2)
			{				
				if(money > 99999999)
				{
					s += (money/100000000l) +",";
					money = money % 100000000;
					i++;
				}
			}
			
			if(i < 2)
			{
				if(money > 9999)
				{
					s += (money/10000l) +".";
					money = money % 10000;
					i++;
				}
			}
			
			if(i < 2)
			{
				if(money >999)
				{
					s += (money/1000) +"-";
					money = money % 1000;
					i++;
				}
			}
			
			if(i < 2)
			{
				if(money > 0)
				{
					s += (money);
				}
			}
			
			
		}
		
		return s;
	}
	
	/**
	 * 설명: 천단위 콤마 붙여서 출력 10000 -> 10,000
	 * @param 금액
	 * @return 금액
	 */
	public static String NumberStrWithComma(int money)
	{
		  // The %,d format uses the default locale's grouping separator, so 10000 gives "10,000"
		  // only where that separator is a comma.
		  return String.format("%,d", money);
	}
	public static String NumberStrWithComma(long money)
	{
		  return String.format("%,d", money);
	}
	
	public static String TimeSecond(int sec)
	{
		String s = "";
		// Turns elapsed seconds into the seconds left in a 60-second count ending at 0. For
		// example, sec=55 gives 4, which is shown as "04". An input above 59 gives a negative
		// value, which is also under 10, so 60 yields "0-1".
		sec = 60 - 1 - sec;
		
		if(sec < 10)
		{
			s += "0";
			s += sec;
		}
		else
		{
			s += sec;
		}
		
		return s;
	}
	public static String Time2Digit(int time)
	{
		String s = "";

		// Pads values under 10 with a leading zero, so 7 gives "07". Negative inputs are also
		// padded.
		if(time < 10)
		{
			s += "0";
			s += time;
		}
		else
		{
			s += time;
		}
		
		return s;
	}

	public static boolean isValidEmail(String email)
	{
		boolean isValid = true;

		String regex = "^[_a-z0-9-]+(.[_a-z0-9-]+)*@(?:\\w+\\.)+\\w+$";

		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(email);

		if (!m.matches())
		{
			isValid = false;
		}

		return isValid;
	}

	public static boolean isValidPassword(String password)
	{
		boolean isValid = true;

		// 허용:한글,영문,숫자 (공백,특수기호 금지)
		String regex = "[가-힣a-zA-Z0-9]{2,20}";

		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(password);

		if (!m.matches())
		{
			isValid = false;
		}

		return isValid;
	}

	public static boolean isValidNickname(String nickname)
	{
		boolean isValid = true;

		// 허용:한글,영문,숫자 (공백,특수기호 금지)
		String regex = "[가-힣a-zA-Z0-9]{2,12}";

		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(nickname);

		if (!m.matches())
		{
			isValid = false;
		}
		else
		{
			try
			{
				LogUtil.debug("######### isValidNickname nickname:" + nickname);
				LogUtil.debug("######### isValidNickname nickname len:" + nickname.length());
				// The same string is encoded three times here and below. The check only needs the
				// value assigned to len.
				LogUtil.debug("######### isValidNickname nickname byte len:" + nickname.getBytes("euc-kr").length);
				// EUC-KR 바이트 길이로 제한
				int len = nickname.getBytes("euc-kr").length;
				// A syllable that EUC-KR encodes takes two bytes, so seven Hangul syllables (14
				// bytes) fail here even though the pattern accepts up to 12 characters. If
				// encoding throws, the stack trace is printed and isValid stays true.
				if (len < 2 || len > 12)
					isValid = false;
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		return isValid;
	}
	
	public static boolean isValidRoomname(String roomname)
	{
		boolean isValid = true;

		// 허용:한글,영문,숫자,#!~
		String regex = "[가-힣a-zA-Z0-9#!~]{2,20}";

		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(roomname);

		if (!m.matches())
		{
			isValid = false;
		}
		else
		{
			try
			{
				LogUtil.debug("######### isValidNickname nickname:" + roomname);
				LogUtil.debug("######### isValidNickname nickname len:" + roomname.length());
				LogUtil.debug("######### isValidNickname nickname byte len:" + roomname.getBytes("euc-kr").length);
				// EUC-KR 바이트 길이로 제한
				int len = roomname.getBytes("euc-kr").length;
				// The byte limit matches the character limit, so with Hangul the effective limit
				// is about 10 syllables. An exception during encoding leaves the name accepted.
				if (len < 2 || len > 20)
					isValid = false;
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		return isValid;
	}	

	// 천단위 콤마 형식으로 출력
	public static String getMoneyPattern(long num)
	{
		// The ###,### pattern groups digits in threes using default-locale symbols, so 1234567
		// gives "1,234,567". Zero gives "0", and negatives keep their minus sign.
		DecimalFormat formatter = new DecimalFormat("###,###");
		String money = formatter.format(num);

		return money;
	}

	public static boolean getIntToBoolean(int temp)
	{
		boolean needCheck = false;
		// Any nonzero value, including negatives, maps to true; only 0 maps to false.
		if (temp != 0)
			needCheck = true;

		return needCheck;
	}
	
}
