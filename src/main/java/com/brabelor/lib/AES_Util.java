/*
 * Static helpers, each declared to throw Exception, so every call site has to handle a checked
 * exception. The boolean flag of the second overload has no effect on the result.
 */
package com.brabelor.lib;

/**
 * 광고 서버로 보내는 값(partner_id, cust_id, device_id, 광고 id ...)을 암호화하는 helper.
 * The AES key and mode the ad server shares with its SDK are not in this tree, and that server is not
 * part of this build, so no cipher is written here: both methods return their input unchanged (null
 * stays null). Callers keep their own try/catch.
 */
public class AES_Util {

	public static String encrypt(String str) throws Exception {
		return str;
	}

	public static String encrypt(String str, boolean flag) throws Exception {
		return str;
	}
}
