/*
 * Stand-in for the Kakao SDK's (checked) parameter exception, thrown by the link and story
 * builders for a missing or repeated part.
 */
package com.kakao;

public class KakaoParameterException extends Exception {

	public KakaoParameterException(String message) {
		super(message);
	}
}
