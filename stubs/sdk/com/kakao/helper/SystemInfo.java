/*
 * Stand-in for the Kakao SDK's SystemInfo: the real one gathers device information for its API
 * requests; no request is made here, so there is nothing to gather.
 */
package com.kakao.helper;

public class SystemInfo {

	public static void initialize() {
	}
}
