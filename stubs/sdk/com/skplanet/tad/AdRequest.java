/*
 * Stand-in for the T ad SDK's AdRequest, for its error codes: only "no ad" ever happens.
 */
package com.skplanet.tad;

public class AdRequest {

	public enum ErrorCode {
		NO_AD
	}
}
