/*
 * Wraps a billing response code and a message that gets the code appended. Only IabHelper's OK
 * constant counts as success.
 */
package com.zalterel.android.game.omok.free.google.util;

/**
 * Result of an in-app billing operation: a response code (the store's codes, or IabHelper's own
 * negative ones) and a message. 0 is success.
 */
public class IabResult {
	int mResponse;
	String mMessage;

	public IabResult(int response, String message) {
		mResponse = response;
		// Example: code 3 with message "Query failed" is stored as "Query failed (response: 3)".
		mMessage = message + " (response: " + response + ")";
	}

	public boolean isSuccess() {
		return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "IabResult: " + mMessage;
	}
}
