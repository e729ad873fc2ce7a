/*
 * Handler bound to the looper passed in, so any message or runnable posted to it runs on that
 * looper's thread.
 */
package com.igaworks.adpopcorn.cores;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler on the given (main) looper for an AdPopcornSdk; no message is sent to it in this tree.
 */
public class ResponseHandler extends Handler {
	public ResponseHandler(AdPopcornSdk sdk, Looper looper) {
		super(looper);
	}
}
