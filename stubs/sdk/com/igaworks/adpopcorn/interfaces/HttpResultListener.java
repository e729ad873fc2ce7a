/*
 * Stand-in for the IGAWorks Adpopcorn SDK's HTTP result listener (obfuscated there as
 * interfaces.a). The in-tree cores.a.HttpRequestManager keeps one per request type; the result
 * of a request is handed to it on the main thread.
 */
package com.igaworks.adpopcorn.interfaces;

import com.igaworks.adpopcorn.cores.a.HttpResult;

public interface HttpResultListener {

	void onResult(int requestType, HttpResult result);
}
