/*
 * Stand-in for the Kakao SDK's KakaoTalk response handler.
 */
package com.kakao;

public abstract class KakaoTalkHttpResponseHandler<T> {

	protected abstract void onHttpSuccess(T result);

	protected abstract void onHttpSessionClosedFailure(APIErrorResult errorResult);

	protected abstract void onNotKakaoTalkUser();

	protected abstract void onFailure(APIErrorResult errorResult);
}
