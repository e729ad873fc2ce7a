/*
 * Stand-in for the Kakao SDK's KakaoStoryService. KakaoStory is not reached from here, so nothing is
 * uploaded or posted: with a signed-in account the handler hears onFailure, without one
 * onHttpSessionClosedFailure, on the main thread.
 */
package com.kakao;

import android.os.Bundle;

import java.io.File;
import java.util.List;

public class KakaoStoryService {

	public enum StoryType {
		PHOTO
	}

	public static void requestMultiUpload(KakaoStoryHttpResponseHandler<String[]> handler, List<File> files) {
		answer(handler);
	}

	public static void requestPost(StoryType storyType, KakaoStoryHttpResponseHandler<MyStoryInfo> handler, Bundle parameters) {
		answer(handler);
	}

	private static void answer(final KakaoStoryHttpResponseHandler<?> handler) {
		Session.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (UserProfile.loadFromCache() == null) {
					handler.onHttpSessionClosedFailure(new APIErrorResult(-401, "session is closed"));
				} else {
					handler.onFailure(new APIErrorResult(-500, "KakaoStory is not available"));
				}
			}
		});
	}
}
