/*
 * Checked exception for failing to build a request, made from a message or a wrapped cause.
 */
package com.brabelor.http.execption;

/**
 * 요청 생성 오류.
 */
public class RequestException extends Exception {
	public RequestException(String msg) {
		super(msg);
	}

	public RequestException(Exception e) {
		super(e);
	}
}
