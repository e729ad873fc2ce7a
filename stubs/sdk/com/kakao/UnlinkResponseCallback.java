/*
 * Stand-in for the Kakao SDK's unlink (leave the app) callback.
 */
package com.kakao;

public abstract class UnlinkResponseCallback {

	protected abstract void onSuccess(long userId);

	protected abstract void onSessionClosedFailure(APIErrorResult errorResult);

	protected abstract void onFailure(APIErrorResult errorResult);
}
