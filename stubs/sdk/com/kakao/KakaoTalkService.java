/*
 * Stand-in for the Kakao SDK's KakaoTalkService: the KakaoTalk profile is the signed-in account's
 * cached profile (country from the device's locale); without a signed-in account the handler hears
 * onHttpSessionClosedFailure. Answers come on the main thread.
 */
package com.kakao;

import java.util.Locale;

public class KakaoTalkService {

	public static void requestProfile(final KakaoTalkHttpResponseHandler<KakaoTalkProfile> handler) {
		Session.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				UserProfile profile = UserProfile.loadFromCache();
				if (profile == null) {
					handler.onHttpSessionClosedFailure(new APIErrorResult(-401, "session is closed"));
					return;
				}
				handler.onHttpSuccess(new KakaoTalkProfile(profile.getNickname(), profile.getThumbnailImagePath(), Locale.getDefault().getCountry()));
			}
		});
	}
}
