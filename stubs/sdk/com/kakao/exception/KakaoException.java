/*
 * Stand-in for the Kakao SDK's exception, given to SessionCallback.onSessionClosed when a login
 * fails.
 */
package com.kakao.exception;

public class KakaoException extends RuntimeException {

	public KakaoException(String message) {
		super(message);
	}
}
