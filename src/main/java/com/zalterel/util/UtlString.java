package com.zalterel.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.MessageFormat;
import java.util.Random;

/**
 * 모  듈 : 유틸리티 String Class<br>
 * 내  용 : 불필요한 문자제거 클래스<br>
 */
public class UtlString {
	/**
	 * <p>message format</p>
	 *
	 * @Method Name   : formatMessageString
	 * @Description   : message의 값을 format 변환
	 * @param strFormat
	 * @param args
	 * @return
	 */
	public static String formatMessageString(String strFormat, Object[] args) {
		MessageFormat mf = new MessageFormat(strFormat);

		return mf.format(args);
	}

	/**
	 * <p>오른쪽을 공백으로 채운다.</p>
	 *
	 * @Method Name   : formatString
	 * @Description   : 원하는 길이 만큼의 문자열을 계산하여 문자열을 처리한다.
	 * @param strTmpl 계산을 원하는 문자열
	 * @param leng    길이
	 * @return result 계산된 문자열
	 */
	public static String formatString(String strTmpl, int leng) {
		return formatString(strTmpl, leng, true);
	}

	/**
	 * <p>공백으로 채운다.</p>
	 *
	 * @Method Name   : formatString
	 * @Description   : 원하는 길이 만큼의 문자열을 계산하여 문자열을 처리한다.
	 * @param strTmpl 계산을 원하는 문자열
	 * @param leng    길이
	 * @param rspace    true면 오른쪽을, false면 왼쪽을 채움
	 * @return result 계산된 문자열
	 */
	public static String formatString(String strTmpl, int leng, boolean rspace) {
		return formatString(strTmpl, leng, rspace, ' ');
	}

	/**
	 * <p>@Method Name   : formatString
	 * @Description   : 원하는 길이 만큼의 문자열을 계산하여 문자열을 처리한다.
	 * @param strTmpl       계산을 원하는 문자열
	 * @param leng          길이
	 * @param rspace          true면 오른쪽을, false면 왼쪽을 채움
	 * @param addChar          채울 문자
	 * @return result 계산된 문자열</p>
	 */
	public static String formatString(String strTmpl, int leng, boolean rspace, char addChar) {
		// Negative lengths return an empty string before strTmpl is touched, so a null strTmpl
		// with a negative length returns "" without failing.
		if(leng < 0) return "";
		int result_len = 0;
		byte[] temp;
		StringBuffer temp_result;

		int strLen = 0;

		temp_result = new StringBuffer(leng);
		// Length is measured in bytes of the platform default charset, not in chars, so multi-byte
		// characters count more than once toward leng.
		temp = strTmpl.getBytes();
		strLen = temp.length;

		if (leng <= 0) return "";

		// N 바이트 이내에서 한글이 잘려 들어가는 경우 문자열 길이에 포함시키지 않아 strLen < leng 가 되어 공백이
		// 하나 더 추가 되는 경우 방지
		temp_result = null;

		if (strLen > leng) {
			String tmpSubstring = strTmpl;

			// Whole characters are dropped from the end, one at a time, until the byte length
			// fits. A multi-byte character is never split. If it would not fit, it is removed
			// entirely and the gap is padded instead. For example, with a two-byte-per-character
			// encoding, "가나" (4 bytes) at leng 3 becomes "가" plus one fill character.
			while(strLen > leng) {
				tmpSubstring = tmpSubstring.substring(0, tmpSubstring.length() - 1);
				strLen = tmpSubstring.getBytes().length;
				strTmpl = tmpSubstring;
			}

			if(rspace) {
				temp_result = new StringBuffer(leng);
				temp_result.append(strTmpl);
				// After truncation strLen can be below leng, so this loop adds the leftover bytes
				// as fill characters. Each addChar is assumed to take one byte.
				for (result_len = 0; result_len < leng - strLen; result_len++) {
					temp_result.append(addChar);
				}
			}
			else {
				temp_result = new StringBuffer(leng);
				for (result_len = 0; result_len < leng - strLen; result_len++) {
					temp_result.append(addChar);
				}
				temp_result.append(strTmpl);
			}
		}
		else if (strLen == leng) {
			// An exact byte-length match returns the input unchanged, with no copy.
			return strTmpl;
		}
		else {
			if (!rspace) {
				temp_result = new StringBuffer(leng);
				for (result_len = 0; result_len < leng - strLen; result_len++) {
					temp_result.append(addChar);
				}
				temp_result.append(strTmpl);
			}
			else {
				temp_result = new StringBuffer(leng);
				temp_result.append(strTmpl);
				for (result_len = 0; result_len < leng - strLen; result_len++) {
					temp_result.append(addChar);
				}

			}
		}
		String result = temp_result.toString();
		return result;
	}

	/**
	 * <p>입력된 캐릭터가 한글인지 여부를 판별한다.</p>
	 *
	 * @Method Name   : isHangulChar
	 * @Description   : 입력된 캐릭터가 한글인지 여부를 판별한다.
	 * @param ch 판별할 문자 하나
	 * @return 판별한 값, 한글일 경우 true 아닌 경우 false
	 */
	public static boolean isHangulChar(char ch) {
		// The range 'A' to 'z' is rejected first. Only the precomposed syllable range U+AC00 to
		// U+D7A3 counts, so jamo return false here, unlike in isHangulString.
		if ((ch >= 'A') && (ch <= 'z')) return false;
		if ((ch >= '\uAC00') && (ch <= '\uD7A3')) return true;
		return false;
	}

	/**
	 * <p>입력된 문자열에 한글이 포함되어 있는지 검사한다.</p>
	 *
	 * @Method Name   : isHangulString
	 * @Description   : 입력된 문자열에 한글이 포함되어 있는지 검사한다.
	 * @param str 판별할 문자열
	 * @return 판별한 값, 한글일 포함 되어있다면 Y, 아닐 경우 N
	 */
	public static String isHangulString(String str) {
		boolean ishan;
		ishan = false;
		String bHangul = "N" ;
		for (int k = 0; k < str.length(); ++k) {
			Character.UnicodeBlock kArr = Character.UnicodeBlock.of(str.charAt(k));
			// Jamo and compatibility jamo count as Hangul here, as well as syllables. The scan
			// stops at the first match.
			if ((kArr == Character.UnicodeBlock.HANGUL_SYLLABLES) || (kArr == Character.UnicodeBlock.HANGUL_JAMO) || (kArr == Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO)) {
				ishan = true;
				break;
			}
		}
		if(ishan){
			bHangul ="Y";
		}else{
			bHangul ="N";
		}
		return bHangul;
	}

	/**
	 * <p>입력된 문자열의 왼쪽의 트림 문자를 트림한다.</p>
	 *
	 * @Method Name   : trimLeft
	 * @Description   : 입력된 문자열의 왼쪽의 트림 문자를 트림한다.</p>
	 * @param str 트림을 할 문자열
	 * @param trim 왼쪽으로 부터 트림할 문자
	 * @return 왼쪽으로부터 트림된 문자
	 */
	public static String trimLeft(String str, char trim) {
		// Only the emptiness test uses the whitespace-trimmed copy. The scan itself runs over the
		// original str, so leading spaces stop it unless trim is ' '. A string made only of
		// whitespace returns "".
		String s = str.trim();
		int leng = s.length();
		if (leng == 0) return "";
		for (int x = 0; x < str.length(); x++) {
			char ch1 = str.charAt(x);
			if (ch1 != trim) return str.substring(x);
		}
		return "";
	}
	/**
	 * <p>입력된 문자열의 맨끝의 트림 문자를 트림한다., 기본: 공백</p>
	 *
	 * @Method Name   : trimRight
	 * @Description   : 입력된 문자열의 오른쪽의 트림 문자를 트림한다.</p>
	 * @param str 트림을 할 문자열
	 * @param trim 오른쪽으로 부터 트림할 문자
	 * @return 오른쪽으로부터 트림된 문자
	 */
	public static String trimRight(String str, char trim) {
		String s = str;
		if (s.length() == 0) return s;
		int x = s.length();
		// Counts matching characters back from the end. x ends as the length of the kept prefix,
		// and is 0 when every character matches.
		for (int i = x - 1; i >= 0; i--) {
			char ch = s.charAt(i);
			if (ch == trim)
				x--;
			else
				break;
		}
		if (x == 0)
			s = "";
		else
			s = s.substring(0, x);
		return s;
	}
	/**
	 * <p>입력된 문자열의 오른쪽의 공백을 트림한다.</p>
	 *
	 * @Method Name   : trimRight
	 * @Description   : 입력된 문자열의 오른쪽 공백을 트림한다.</p>
	 * @param str 트림을 할 문자열
	 * @return 오른쪽으로부터 공백이 트림된 문자
	 */
	public static String trimRight(String str) {
		return trimRight(str, ' ');
	}

	/**
	 * <p>1바이트 데이터 내의 비트 값을 알아내기 위해 사용됨</p>
	 *
	 * @Method Name   : checkBit
	 * @Description   : 1바이트 데이터 내의 비트 값을 알아내기 위해 사용됨
	 * @param val 계산의 기본이 되는 값
	 * @param posit 계산의 포지션
	 * @return true, false
	 */
	public static boolean checkBit(int val, int posit) {
		// The mask is built as a long, so posit values from 32 to 63 are not wrapped back onto low
		// bits by int shift rules. For example, checkBit(5, 2) is true because 5 is binary 101.
		return ((val & (0x01L << posit)) != 0);
	}

	/**
	 * <p>이 함수는 16진수 0xFFFFFFFF 데이타 값에서 LSB 값만을 리턴한다.<p>
	 *
	 * @Method Name   : loByte
	 * @Description   : 이 함수는 16진수 0xFFFFFFFF 데이타 값에서 LSB 값만을 리턴한다. (0xYY 형태로 리턴..)
	 * @param val LSB 값만을 추출 할 대상 값
	 * @return LSB 값
	 */
	public static int loByte(int val) {
		return (val & 0x00FF);
	}

	/**
	 * <p>이 함수는 'val'의 하위 2byte 중 상위 바이트 값만을 리턴한다. (0xYY 형태로 리턴..)</p>
	 *
	 * @Method Name   : hiByte
	 * @Description   : 이 함수는 'val'의 하위 2byte 중 상위 바이트 값만을 리턴한다.
	 * @param val 대상 값
	 * @return 상위 바이트 값
	 */
	public static int hiByte(int val) {
		return ((val & 0xFF00) >>> 8);
	}

	/**
	 * <p>이 함수는 'val'에서 하위 2byte 부분만을 취하여 리턴한다.</p>
	 *
	 * @Method Name   : loWord
	 * @Description   : 이 함수는 'val'에서 하위 2byte 부분만을 취하여 리턴한다. (0xYYYY 형태로 리턴..)
	 * @param val 대상값
	 * @return LSB 값
	 */

	public static int loWord(int val) {
		return val & 0xffff;
	}

	/**
	 * <p>이 함수는 'val'에서 상위 2byte 부분만을 취하여 리턴한다.</p>
	 *
	 * @Method Name   : hiWord
	 * @Description   : 이 함수는 'val'에서 상위 2byte 부분만을 취하여 리턴한다. (0xYYYY 형태로 리턴..)
	 * @param val 대상값
	 * @return MSB 값
	 */
	public static int hiWord(int val) {
		// The unsigned shift keeps the result between 0 and 0xFFFF even when val is negative. For
		// example, 0x12345678 gives 0x1234.
		return (val & 0xFFFF0000) >>> 16;
	}

	/**
	 * <p>메모리에 string의 값을 복사한다.</p>
	 *
	 * @Method Name   : memcpy
	 * @Description   : 데이터를 메모리에 복사한다.
	 * @param b1 메모리에 대한 복사 대상이 되는 bytes
	 * @param b2 메모리에 대한 복사 되는 bytes
	 * @param start1 시작 위치
	 */
	public static void memcpy(byte[] b1, String b2, int start1) {
		int len = 0;
		byte[] b = b2.getBytes();
		len = b.length;
		// The copy length is the byte length of b2 in the default charset. b1 must have at least
		// start1 plus that many bytes.
		memcpy(b1, b, start1, len);
	}

	/**
	 * <p>메모리에 bytes의 값을 복사한다.</p>
	 *
	 * @Method Name   : memcpy
	 * @Description   : 데이터를 메모리에 복사한다.
	 * @param b1 메모리에 대한 복사 대상이 되는 bytes
	 * @param b2 메모리에 대한 복사 되는 bytes
	 * @param start1 시작 위치
	 */
	public static void memcpy(byte[] b1, byte[] b2, int start1) {
		int len = b2.length;
		// The copy length is the length of the source b2. b1 must have at least start1 plus
		// that many bytes.
		memcpy(b1, b2, start1, len);
	}

    /**
     * <p>메모리에 bytes의 값을 복사한다.</p>
     *
     * @Method Name   : memcpy
     * @Description   : 데이터를 메모리에 복사한다.
     * @param b1 메모리에 대한 복사 대상이 되는 bytes
     * @param b2 메모리에 대한 복사 되는 bytes
     * @param start1 시작 위치
     * @param len 복사의 수
     */
    public static void memcpy(byte[] b1, byte[] b2, int start1, int len) {
        int i, j;
        // There are no bounds checks. An index past either array throws
        // ArrayIndexOutOfBoundsException after part of the copy has already been written.
        for (i = 0, j = start1; i < len; i++, j++)
            b1[j] = b2[i];
    }

	/**
	 * <p>데이터를 메모리에 채운다.</p>
	 *
	 * @Method Name   : memset
	 * @Description   : 데이터를 메모리에 채운다.
	 * @param b1 메모리에 대한 복사 대상이 되는 bytes
	 * @param ch 초기화 문자
	 * @param len 초기화할 크기
	 */
	public static void memset(byte[] b1, char ch, int len) {
		int i = 0;
		for (i = 0; i < len; i++) {
			// The char is narrowed to its low 8 bits. Only chars up to 0xFF keep their value.
			b1[i] = (byte) ch;
		}
	}

	/**
	 * <p>데이터를 HEX STRING TRACE로 전환한다.</p>
	 *
	 * @Method Name   : changeTrace
	 * @Description   : 데이터를 HEX STRING TRACE로 전환한다.
	 * @param strBinary 스트링 버퍼(30 2D 2D 2D 2D 20 20 20  0-----   | 22)
	 * @param isFileTrace file trace
	 * @return HEX STRING TRACE
	 */
	public static String changeTrace(byte[] strBinary, boolean isFileTrace) {
		int i, k, m;
		int length = strBinary.length;
		StringBuffer data = new StringBuffer();
		byte str_byte[];
		// The text column holds 16 bytes per row. The extra slot takes the second byte of a
		// two-byte character that starts in column 15 and so overflows the row.
		str_byte = new byte[17]; // 한글일경우 문자가 완성되지 않기때문에 한 바이트 여유를 둔다
		int ch;
		try {
			String newLine = "\n";
			if (isFileTrace) {
				newLine = "\r\n";
			}
			// 트레이스를 하기위해서 문자를 컨버터.
			byte data_buf[] = codeConversionByTrace(strBinary);
			k = 0;
			boolean hangullSeparation = false;
			while (length > 0) {
				// hexaFormat returns "0x" plus 8 hex digits. Dropping the prefix leaves an offset
				// such as "00000010" for the second row.
				data.append(hexaFormat(k).substring(2)).append(" ");
				for (i = 0; i < 16; i++) {
					if (i >= length) {
						data.append("  ");
					}
					else {
						ch = strBinary[k + i];
						// Bytes are signed in Java, so negative values are shifted into the 0 to
						// 255 range before formatting as two uppercase hex digits.
						if (ch < 0) ch = 256 + ch;
						if (ch >= 0x10) {
							String tmp = Integer.toHexString(ch);
							data.append(tmp.toUpperCase());
						}
						else {
							data.append("0");
							String tmp = Integer.toHexString(ch);
							data.append(tmp.toUpperCase());
						}
					}
					if (((i + 1) % 4) == 0) data.append(" ");
				}
				data.append("  ");
				data.append("| ");
				// m is 16 after the hex loop, so the trailing number is the offset just past this
				// row, whether or not the row is full.
				m = i;
				// 이전 줄에서 한글이 넘어온 경우 첫 칸은 공백으로 두고 다음 칸부터 채운다.
				if (hangullSeparation == true) {
					str_byte[0] = 0x20;
				}
				for (i = hangullSeparation ? 1 : 0; i < 16; i++) {
					if (((k + i) >= data_buf.length)) {
						str_byte[i] = 0x20; // 데이터 길이를 넘어가면 공백으로 채운다
					}
					else {
						if (data_buf[k + i] < 0) {
							// A negative byte followed by another negative byte is kept as one
							// two-byte character. Any other negative byte is shown as two dots.
							if (((k + i) < data_buf.length - 1) && data_buf[k + i + 1] < 0) {
								str_byte[i] = data_buf[k + i];
								i++;
								str_byte[i] = data_buf[k + i];
							}
							else {
								str_byte[i++] = 0x2e;
								str_byte[i++] = 0x2e;
							}
						}
						else {
							str_byte[i] = data_buf[k + i];
						}
					}
				}
				// i past 16 means the last pair spilled into slot 16, so the next row must skip
				// its first slot. Otherwise slot 16 is blanked so a stale byte from an earlier row
				// does not print.
				if (i > 0x10) {
					hangullSeparation = true;
				}
				else {
					hangullSeparation = false;
					str_byte[16] = 0x20;
				}
				// The text column is decoded as EUC-KR, matching the two-negative-byte pairing
				// above. Any exception is printed and the partial trace is returned.
				String str_tmp = new String(str_byte, "euc-kr");
				data.append(str_tmp);
				data.append("  ");
				data.append("| ");
				data.append(Integer.toString(k + m));
				data.append(newLine);
				length -= 16;
				k += 16;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return data.toString();
	}

	/**
	 * <p>트레이스 출력을 위해 제어문자를 '.'으로 바꾼다.</p>
	 *
	 * @Method Name   : codeConversionByTrace
	 * @Description   : 트레이스 출력을 위해 제어문자를 '.'으로 바꾸고, 짝이 없는 마지막 한글 바이트도 '.'으로 바꾼다.
	 * @param b byte[]
	 * @return 변환된 byte[]
	 */
	public static byte[] codeConversionByTrace(byte[] b) {
		int i = 0;
		boolean hangulCount = false;
		byte[] byteBuffer = new byte[b.length];
		while (i < b.length) {
			// 음수 바이트는 한글로 보고 두 바이트를 그대로 둔다. 0~0x20 범위의 제어문자(일부 제외)는 "." 으로 처리한다
			if (((b[i] >= 0 && b[i] <= 0x20) && (b[i] != 0x1c && b[i] != 0x1e && b[i] != 0x1f && b[i] != 0x1a
					&& b[i] != 0x1b && b[i] != 0x12 && b[i] != (byte) 0x1d))) {
				byteBuffer[i] = 0x2e;
			}
			else {
				byteBuffer[i] = b[i];
				if (b[i] < 0) {
					hangulCount = true;
					// A negative byte takes the following byte with it unchanged, even when that
					// byte is a control code.
					if (i < b.length - 1) {
						i++;
						byteBuffer[i] = b[i];
						hangulCount = false;
					}
					else {
						break;
					}
				}
			}
			i++;
		}
		if (hangulCount == true) {
			// A lead byte in the last position has no partner, so it is replaced with '.'.
			byteBuffer[b.length - 1] = 0x2e;
		}
		return byteBuffer;
	}

	/**
	 * <p>트레이스를 하기위해서 문자를 컨버터.</p>
	 *
	 * @Method Name   : makeConversionChar
	 * @Description   : 트레이스를 하기위해서 문자를 컨버터.
	 * @param data 컨버터할 문자열
	 * @return byte[]
	 */
	public static byte[] makeConversionChar(String data){
		int i =0;
		int j = 0;
		int nLen = data.length();
		// Two input characters make one byte. An odd length throws StringIndexOutOfBoundsException
		// on the last pair. For example, "0AFF" gives {0x0A, (byte)0xFF}.
		byte byteData[] = new byte[nLen/2];
		for(j=0,i=0;i<nLen;j++,i+=2)
		{
			// The cast keeps the low 8 bits, so values from 0x80 to 0xFF become negative bytes.
			int result_len =   Integer.valueOf(formatString(data.substring(i,i+2),2,false,'0'),16);
			byteData[j]= (byte)result_len;
		}
		return byteData;
	}

	/**
	 * <p>두개의 byte 배열을 하나로 묶는다.</p>
	 *
	 * @Method Name   : combineByte
	 * @Description   : 두개의 byte 배열을 하나로 묶는다.
	 * @param data1    byte [] 배열
	 * @param data2    byte [] 배열
	 * @return combinebyte = data1 + data2
	 */
	public static byte[] combineByte(byte[] data1, byte[] data2) {
		byte[] combinebyte = new byte[data1.length + data2.length];
		for (int m = 0; m < combinebyte.length; m++) {
			combinebyte[m] = 0x00;
		}

		System.arraycopy(data1, 0, combinebyte, 0, data1.length);
		System.arraycopy(data2, 0, combinebyte, data1.length, data2.length);

		return combinebyte;
	}

	/**
	 * 정수값을 4byte Hexa 데이터로 리턴한다.
	 *
	 * @Method Name   : hexaFormat
	 * @Description   : 정수값을 4byte Hexa 데이터로 리턴한다.
	 * @param four    정수값
	 * @return result 16진수로 표현된값
	 */
	public static String hexaFormat(int four) {
		int one;
		StringBuffer sb = new StringBuffer("0x");

		try {
			one = hiByte(hiWord(four));
			// The output is always 8 digits, most significant first. For example, 17 gives
			// "0x00000011" and -1 gives "0xFFFFFFFF".
			sb.append("0123456789ABCDEF".charAt((one & 0xf0) >> 4));
			sb.append("0123456789ABCDEF".charAt(one & 0xf));
			one = loByte(hiWord(four));
			sb.append("0123456789ABCDEF".charAt((one & 0xf0) >> 4));
			sb.append("0123456789ABCDEF".charAt(one & 0xf));
			one = hiByte(loWord(four));
			sb.append("0123456789ABCDEF".charAt((one & 0xf0) >> 4));
			sb.append("0123456789ABCDEF".charAt(one & 0xf));
			one = loByte(loWord(four));
			sb.append("0123456789ABCDEF".charAt((one & 0xf0) >> 4));
			sb.append("0123456789ABCDEF".charAt(one & 0xf));
		}
		catch (StringIndexOutOfBoundsException se) {
		}
		return sb.toString();
	}

	/**
	 * <p>배열의 값들을 해당 길이 만큼 16진수로 변환 한다.</p>
	 *
	 * @Method Name   : getHexCodeTraceForamt
	 * @Description   : 배열의 값들을 해당 길이 만큼 16진수로 변환 한다.
	 * @param buffer [] 배열
	 * @return 16진수로 표현된값
	 */
	public static String getHexCodeTraceForamt(byte[] buffer) {
		StringBuffer data = new StringBuffer();
		int length = buffer.length;
		// Only the first 16 bytes are formatted, in lowercase. Shorter buffers are padded with
		// spaces so each group of four stays aligned.
		for (int k = 0; k < 16; k++) {
			if (k >= length) {
				data.append("  ");
			}
			else {
				int hex = buffer[k];

				if (hex < 0) {
					hex += 0x100;
				}
				if (hex >= 0x10) {
					data.append(Integer.toHexString(hex));
				}
				else {
					data.append("0" + Integer.toHexString(hex));
				}
			}
			if (((k + 1) % 4) == 0) {
				data.append(" ");
			}
		}

		return data.toString();
	}

	/**
	 * <p>바이트 값을 16진수로 변환 한다.</p>
	 *
	 * @Method Name   : getHexCodeTraceForamt
	 * @Description   : 바이트 값을 16진수로 변환 한다.
	 * @param buffer
	 * @return 16진수로 표현된값
	 */
	public static String getHexCodeTraceForamt(byte buffer) {
		StringBuffer data = new StringBuffer();

		int hex = buffer;

		if (hex < 0) {
			hex += 0x100;
		}
		if (hex >= 0x10) {
			data.append(Integer.toHexString(hex));
		}
		else {
			data.append("0" + Integer.toHexString(hex));
		}

		return data.toString();
	}

    public static int compare(String current, String expected) {
        // Two nulls, or a null and "", count as equal (0). A null against a non-empty string gives
        // -1 in both directions.
        int result = -1;

        if (current == null && expected == null) {
            result = 0;
        }
        else if (current != null && expected != null) {
            result = current.compareTo(expected);
        }
        else if (current == null && expected != null) {
            if (expected.equals("")) result = 0;
        }
        else if (current != null && expected == null) {
            if (current.equals("")) result = 0;
        }
        return result;
    }

    public static String splitLeft(String data, char ch, boolean isLeft) {
        int length = data.length();
        for (int i = 0; i < length; i++) {
            if (data.charAt(i) == ch) {
                if (isLeft)
                    data = data.substring(0, i);
                else
                    data = data.substring(i + 1, length);
                return data;
            }
        }
        // With no separator found, asking for the left part gives null and asking for the right
        // part gives the whole string.
        if (isLeft) data = null;
        return data;
    }

    public static String[] split(String data, String ch) {
        // String.split treats ch as a regular expression and drops trailing empty strings. Only a
        // one-element result is turned into a two-slot array. Otherwise every piece is returned,
        // which may be more than two.
        String result_tmp[] = data.split(ch);
        String result[] = new String[2];
        if (result_tmp.length == 1) {
            // indexOf > 0 means the separator follows some text, so that text is the left part. A
            // separator at position 0, or no separator, puts the text on the right.
            if (data.indexOf(ch) > 0) {
                result[0] = result_tmp[0];
                result[1] = null;
            }
            else {
                result[0] = null;
                result[1] = result_tmp[0];
            }
        }
        else {
            result = result_tmp;
        }
        return result;
    }

    public static String[] split(String data, char ch) {
        String result[] = new String[2];
        int length = data.length();
        for (int i = 0; i < length; i++) {
            if (data.charAt(i) == ch) {
                result[0] = data.substring(0, i);
                result[1] = data.substring(i + 1, length);
                return result;
            }
        }
        // No separator means no left part. The whole string is returned as the right part.
        result[0] = null;
        result[1] = data;
        return result;
    }

    public static String splitRight(String data, char ch, boolean isLeft) {
        int length = data.length();
        for (int i = length - 1; i >= 0; i--) {
            if (data.charAt(i) == ch) {
                if (isLeft)
                    data = data.substring(0, i);
                else
                    data = data.substring(i + 1, length);
                return data;
            }
        }
        if (isLeft) data = null;
        return data;
    }

    public static String[] splitLength(String text, int split) {
        // Rounds up so the last piece takes the remainder. For example, length 10 with split 4
        // gives pieces of 4, 4 and 2. A split of 0 throws ArithmeticException.
        int dataCount = text.length() / split;
        if (text.length() % split != 0) dataCount++;
        String[] datas = new String[dataCount];

        int offset = 0;
        for (int i = 0; i < dataCount; i++) {
            if (offset + split > text.length()) {
                datas[i] = text.substring(offset);
            }
            else {
                datas[i] = text.substring(offset, offset + split);
            }
            offset += split;
        }
        return datas;
    }

    public static final String getString(Object value) {
		String result = "";
		if (value instanceof byte[]) {
			result = new String((byte[])value);
		} else if (value instanceof String) {
			result = (String)value;
		} else if (value instanceof ByteBuffer) {
			ByteBuffer buffer = (ByteBuffer)value;
			((Buffer)buffer).flip();
			byte[] data = new byte[buffer.limit()];
			buffer.get(data);
			result = new String(data);
		}
		return result;
	}

	public static int countString(String stmp, String sinput) {
		int rtVal = 0, n = 0, c = sinput.length();

		if (stmp.indexOf(sinput) == -1)
			return rtVal;
		// Single-character matches step by 1, so they may overlap. Longer patterns step past the
		// whole match, so "aaaa" counts "aa" twice.
		if (c == 1) {
			while (true) {
				n = stmp.indexOf(sinput, n);

				if (n == -1)
					break;
				else {
					n++;
					rtVal++;
				}
			}
		}
		else {
			while (true) {
				n = stmp.indexOf(sinput, n);

				if (n == -1)
					break;
				else {
					n += c;
					rtVal++;
				}
			}
		}

		return rtVal;
	}

	public static String[] toArray(String stmp, String sinput) {
		// The array is sized to the match count plus one, so it holds the pieces between
		// separators.
		String[] rtVal = new String[countString(stmp, sinput) + 1];
		int i = 0, n = 0, c = sinput.length(), m = 0;

		n = stmp.indexOf(sinput);
		if (n == -1) {
			String[] tvalue = new String[1];
			tvalue[0] = stmp;
			return tvalue;
		}
		else if (c == 1) {
			// The text before the first separator is always the first element, and is "" when stmp
			// starts with sinput.
			rtVal[i++] = stmp.substring(0,n);
			while (true) {
				n = stmp.indexOf(sinput, n);
				if (n == -1)
					break;
				else {
					n++;
					m = stmp.indexOf(sinput, n);
					if (m == -1) {
						rtVal[i++] = stmp.substring(n);
						break;
					}
					else
					{
						rtVal[i++] = stmp.substring(n, m);
					}
				}
			}
		}
		else {
			rtVal[i++] = stmp.substring(0,n);
			while (true) {
				n = stmp.indexOf(sinput, n);
				if (n == -1) {
					break;
				}
				else {
					// The search for the next separator starts after the current match, so
					// separators never overlap.
					m = stmp.indexOf(sinput, n + c);
					if (m == -1) {
						rtVal[i++] = stmp.substring(n + c);
						break;
					}
					else {
						rtVal[i++] = stmp.substring(n + c, m);
						n += c;
					}
				}
			}
		}

		return rtVal;
	}

	/**
	 * <p>문자열을 지정한 문자열로 치환 한다.</p>
	 *
	 * @Method Name   : replace
	 * @Description   : 문자열을 지정한 문자열로 치환 한다.
	 * @param source 문자열
	 * @param destStr    지정 문자열
	 * @param replaceStr    대상 문자열
	 * @return result 치환된 문자열
	 */
	public static String replace(String source, String destStr, String replaceStr)
    {
		StringBuffer sb = new StringBuffer("");
        if (source == null) return "";
		if (destStr == null || replaceStr == null || destStr.length() == 0) return source;
        int len = destStr.length();

        try
        {
            int offset;
            while ((offset = source.indexOf(destStr)) > -1)
            {
                sb.append(source.substring(0, offset));
                sb.append(replaceStr);
                source = source.substring(offset + len);
            }
            sb.append(source);
            return sb.toString();
        }
        catch (RuntimeException e)
        {
            return source;
        }
    }

	/**
	 * <p>입력받은 바이트 배열이 XML 메시지 형식인지 검사한다.</p>
	 *
	 * @Method Name   : isXMLMessage
	 * @Description   : 입력받은 바이트 배열이 XML 메시지 형식인지 검사한다.
	 * @param data      입력받은 바이트 배열
	 * @return result 비교한 결과
	 */
	public static final boolean isXMLMessage(byte[] data)
	{
		String lowerStr = new String(data);
		return(isXMLMessage(lowerStr));
	}

	/**
	 * <p>입력받은 문자열이 XML 메시지 형식인지 검사한다.</p>
	 *
	 * @Method Name   : isXMLMessage
	 * @Description   : 입력받은 문자열이 XML 메시지 형식인지 검사한다.
	 * @param data      입력받은 문자열
	 * @return result 비교한 결과
	 */
	public static final boolean isXMLMessage(String data)
	{
		String lowerStr = data.toLowerCase();
		// This is a loose test. Both markers only need to appear somewhere in the text, in any
		// order and any case.
		if ((lowerStr.indexOf("<?xml") >= 0) &&
			(lowerStr.indexOf("version") >= 0))
		{
			return true;
		}
		return false;
	}

	/**
	 * <p>주어진 문자열의 첫 글자가 숫자인지 여부를 Boolean 값으로 반환한다.</p>
	 *
	 * @Method Name   : isNumeric
	 * @Description   : 주어진 문자열의 첫 글자가 숫자인지 여부를 Boolean 값으로 반환한다.
	 * @param data      비교할 문자열
	 * @return result 판별한 Boolean 값
	 */
	public static final boolean isNumeric(String data) {
		boolean result = false;

		if ((data != null) && (data.length() != 0)) {
			char firstChar = data.charAt(0);
	 		// Only the first character is checked. For example, "1abc" returns true, while null
	 		// and "" return false.
	 		if (firstChar >= '0' && firstChar <= '9') result = true;
		}
		return result;
	}

	/**
	 * <p>숫자와 소문자를 이용한 임의의 문자열을 만들기 위해 사용한다.</p>
	 *
	 * @Method Name   : randomString
	 * @Description   : 숫자와 소문자를 이용한 임의의 문자열을 만들기 위해 사용한다.
	 * @param len      만들 랜덤 문자열의 길이
	 * @return 랜덤 문자열
	 */
	public static String randomString(int len)
	{
		//숫자와 알파벳 소문자 "0 ... 9a ... z"
		String AB = "0123456789abcdefghijklmnopqrstuvwxyz";
		// java.util.Random is not a cryptographic generator, so the output is predictable.
		Random rnd = new Random();

		StringBuilder sb = new StringBuilder(len);
		for(int i = 0; i < len; i++ ){
			sb.append(AB.charAt(rnd.nextInt(AB.length())));
		}
		return sb.toString();
	}
}
