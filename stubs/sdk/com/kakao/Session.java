/*
 * Stand-in for the Kakao SDK's Session. There is no Kakao server: the login button opens the
 * session for the account that Java system properties name (kakao.id, default "1001",
 * kakao.nickname, default "tester", kakao.photo, default none) and keeps that
 * account in the app's SharedPreferences, which is also the user profile cache. A stored account
 * is a stored session: initializeSession reopens it. Logout and unlink close the session and clear
 * the store. Callbacks are delivered on the main thread.
 */
package com.kakao;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.kakao.exception.KakaoException;

public class Session {

	/** (helper) Main-thread handler every Kakao answer is posted to. */
	static final Handler mainHandler = new Handler(Looper.getMainLooper());

	private static Session currentSession;

	private final Context appContext;
	private SessionCallback callback;
	private boolean opened;
	private boolean opening;

	private Session(Context appContext) {
		this.appContext = appContext;
	}

	/**
	 * Returns true when a stored session is being opened; its callback then hears
	 * onSessionOpened. Returns false when the session is already open or there is none stored.
	 */
	public static boolean initializeSession(Context context, SessionCallback callback) {
		final Session session = current(context);
		session.callback = callback;
		if (session.opened || UserProfile.loadFromCache() == null) {
			return false;
		}
		if (!session.opening) {
			session.opening = true;
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					session.opening = false;
					session.opened = true;
					session.callback.onSessionOpened();
				}
			});
		}
		return true;
	}

	public static Session getCurrentSession() {
		return currentSession;
	}

	public boolean isOpened() {
		return opened;
	}

	/**
	 * (helper) What the login button does: opens the session for the account named by the system
	 * properties, caches its profile and tells the callback; a kakao.id that is not a number fails
	 * the login.
	 */
	public static void open(Context context, final SessionCallback callback) {
		final Session session = current(context);
		final String id = System.getProperty("kakao.id", "1001");
		long userId;
		try {
			userId = Long.parseLong(id.trim());
		} catch (NumberFormatException e) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					if (callback != null) {
						callback.onSessionClosed(new KakaoException("kakao.id is not a Kakao user id: " + id));
					}
				}
			});
			return;
		}
		new UserProfile(userId, System.getProperty("kakao.nickname", "tester"), System.getProperty("kakao.photo")).saveUserToCache();
		session.opened = true;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.onSessionOpened();
				}
			}
		});
	}

	/** (helper) Closes the session and forgets the stored account. */
	static void close() {
		if (currentSession != null) {
			currentSession.opened = false;
		}
		UserProfile.clearCache();
	}

	/** (helper) The store of the session's account (the app's SharedPreferences), null before any session. */
	static SharedPreferences cache() {
		if (currentSession == null) {
			return null;
		}
		return currentSession.appContext.getSharedPreferences("com.kakao.sdk.session", Context.MODE_PRIVATE);
	}

	/** The session belongs to the application; a new application (a new start) gets a new session. */
	private static Session current(Context context) {
		Context appContext = context.getApplicationContext();
		if (currentSession == null || currentSession.appContext != appContext) {
			currentSession = new Session(appContext);
		}
		return currentSession;
	}
}
