/*
 * Stand-in for the InMobi SDK's banner error codes: only "no fill" (no ad available) ever happens.
 */
package com.inmobi.monetization;

public enum IMErrorCode {
	NO_FILL
}
