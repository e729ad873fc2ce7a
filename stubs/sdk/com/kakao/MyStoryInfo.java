/*
 * Stand-in for the Kakao SDK's posted-story info. The KakaoStoryService stand-in posts nothing, so
 * none is ever handed out.
 */
package com.kakao;

public class MyStoryInfo {

	private String id;

	public String getId() {
		return id;
	}
}
