/*
 * Stand-in for the Kakao SDK's KakaoStory post parameter builder: collects the text and the app's
 * execute/market parameters into the post's Bundle.
 */
package com.kakao;

import android.os.Bundle;

public abstract class BasicKakaoStoryPostParamBuilder {

	private String content;
	private String androidExecuteParam;
	private String androidMarketParam;

	public BasicKakaoStoryPostParamBuilder setContent(String content) {
		this.content = content;
		return this;
	}

	public BasicKakaoStoryPostParamBuilder setAndroidExecuteParam(String param) {
		this.androidExecuteParam = param;
		return this;
	}

	public BasicKakaoStoryPostParamBuilder setAndroidMarketParam(String param) {
		this.androidMarketParam = param;
		return this;
	}

	public Bundle build() throws KakaoParameterException {
		Bundle parameters = new Bundle();
		if (content != null) {
			parameters.putString("content", content);
		}
		if (androidExecuteParam != null) {
			parameters.putString("android_exec_param", androidExecuteParam);
		}
		if (androidMarketParam != null) {
			parameters.putString("android_market_param", androidMarketParam);
		}
		return parameters;
	}
}
