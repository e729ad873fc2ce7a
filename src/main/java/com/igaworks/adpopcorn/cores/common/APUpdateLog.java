/*
 * Constant SDK version string, inlined at compile time into every class that reads it.
 */
package com.igaworks.adpopcorn.cores.common;

public class APUpdateLog {
	// The fragment does not say which SDK release it came from.
	public static final String SDK_VERSION = "unknown";
}
