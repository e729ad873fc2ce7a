/*
 * Static helpers for the wire form of user text. Both pass null through and return the input
 * unchanged if the codec throws.
 */
package com.zalterel.util;

import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 모  듈 : 유틸리티 Byte Class<br>
 * 내  용 : 서버와 주고받는 문자열(닉네임, 방 이름, 비밀번호, 설명)의 인코딩<br>
 * The text is carried as UTF-8 bytes in URL encoding, the same form the HTTP login uses for
 * nicknames, so getDecoding(getEncoding(s)) gives s back.
 */
public class UtlByte {

	/**
	 * 문자열을 UTF-8 URL 인코딩한다. null 은 그대로 돌려준다.
	 */
	public static String getEncoding(String str) {
		if (str == null) return null;
		try {
			// URLEncoder turns a space into "+" and every other special character into %XX per
			// UTF-8 byte, so "a b" becomes "a+b".
			return URLEncoder.encode(str, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
			return str;
		}
	}

	/**
	 * UTF-8 URL 인코딩된 문자열을 되돌린다. null 이나 인코딩 형식이 아닌 문자열은 그대로 돌려준다.
	 */
	public static String getDecoding(String str) {
		if (str == null) return null;
		try {
			return URLDecoder.decode(str, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
			return str;
		}
	}
}
