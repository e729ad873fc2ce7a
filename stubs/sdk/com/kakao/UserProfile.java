/*
 * Stand-in for the Kakao SDK's UserProfile: the signed-in account (id, nickname, thumbnail image),
 * cached in the Session stand-in's SharedPreferences when the login opens the session.
 */
package com.kakao;

import android.content.SharedPreferences;

public class UserProfile {

	private final long id;
	private final String nickname;
	private final String thumbnailImagePath;

	UserProfile(long id, String nickname, String thumbnailImagePath) {
		this.id = id;
		this.nickname = nickname;
		this.thumbnailImagePath = thumbnailImagePath;
	}

	/** The cached profile of the signed-in account, or null when nobody is signed in. */
	public static UserProfile loadFromCache() {
		SharedPreferences cache = Session.cache();
		if (cache == null || !cache.contains("id")) {
			return null;
		}
		return new UserProfile(cache.getLong("id", 0), cache.getString("nickname", null), cache.getString("thumbnailImagePath", null));
	}

	public long getId() {
		return id;
	}

	public String getNickname() {
		return nickname;
	}

	public String getThumbnailImagePath() {
		return thumbnailImagePath;
	}

	/** Caches this profile as the signed-in account's. */
	public void saveUserToCache() {
		Session.cache().edit()
				.putLong("id", id)
				.putString("nickname", nickname)
				.putString("thumbnailImagePath", thumbnailImagePath)
				.commit();
	}

	/** (helper) Forgets the cached profile. */
	static void clearCache() {
		SharedPreferences cache = Session.cache();
		if (cache != null) {
			cache.edit().clear().commit();
		}
	}
}
