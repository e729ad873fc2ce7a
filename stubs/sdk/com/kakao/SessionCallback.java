/*
 * Stand-in for the Kakao SDK's session callback: told when the session opens or fails to open.
 */
package com.kakao;

import com.kakao.exception.KakaoException;

public interface SessionCallback {

	void onSessionOpened();

	void onSessionClosed(KakaoException exception);
}
