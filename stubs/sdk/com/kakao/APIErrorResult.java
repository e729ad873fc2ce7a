/*
 * Stand-in for the Kakao SDK's API error result, given to the failure callbacks.
 */
package com.kakao;

public class APIErrorResult {

	private final int errorCode;
	private final String errorMessage;

	APIErrorResult(int errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	@Override
	public String toString() {
		return "APIErrorResult{errorCode=" + errorCode + ", errorMessage='" + errorMessage + "'}";
	}
}
