/*
 * Stand-in for the Kakao SDK's UserManagement. The signed-in user is the account the Session
 * stand-in stores at login: requestMe answers with its profile; unlink and logout close the session
 * and forget the account. Answers come through the callback on the main thread; without a
 * signed-in account they are session-closed failures.
 */
package com.kakao;

public class UserManagement {

	public static void requestMe(final MeResponseCallback callback) {
		Session.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				UserProfile profile = UserProfile.loadFromCache();
				if (profile == null) {
					callback.onSessionClosedFailure(new APIErrorResult(-401, "session is closed"));
					return;
				}
				callback.onSuccess(profile);
			}
		});
	}

	public static void requestUnlink(final UnlinkResponseCallback callback) {
		Session.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				UserProfile profile = UserProfile.loadFromCache();
				if (profile == null) {
					callback.onSessionClosedFailure(new APIErrorResult(-401, "session is closed"));
					return;
				}
				Session.close();
				callback.onSuccess(profile.getId());
			}
		});
	}

	public static void requestLogout(final LogoutResponseCallback callback) {
		Session.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				UserProfile profile = UserProfile.loadFromCache();
				if (profile == null) {
					callback.onFailure(new APIErrorResult(-401, "session is closed"));
					return;
				}
				Session.close();
				callback.onSuccess(profile.getId());
			}
		});
	}
}
