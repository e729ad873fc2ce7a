/*
 * Single-method callback whose receivers must check whether the result is an Integer or a String
 * before casting it.
 */
package com.brabelor.lib;

import android.content.Context;

/**
 * BrabelorSession 비동기 API 결과 callback. result 는 Integer(status/point) 또는 String(ad_list/ad_info).
 */
public interface SessionCallback {
	void onResult(Context ctx, Object result);
}
