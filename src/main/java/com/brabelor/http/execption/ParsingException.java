/*
 * Checked exception that wraps the cause of a failure to parse a server XML response.
 */
package com.brabelor.http.execption;

/**
 * 서버 응답(XML) 파싱 오류.
 */
public class ParsingException extends Exception {
	public ParsingException(Exception e) {
		super(e);
	}
}
