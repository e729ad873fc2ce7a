/*
 * Static wrappers over one private SharedPreferences file. Every call fetches the file again
 * through the application instance. Each save is written with commit before it returns.
 */
package com.zalterel.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalterel.android.game.omok.free.GameApplication;

/**
 * 모  듈 : 게임 설정 저장<br>
 * 내  용 : 앱 전체에서 쓰는 SharedPreferences 읽기/쓰기<br>
 * Works from GameApplication.getInstance() alone, so it can be used from GameApplication.onCreate.
 */
public class GamePreferenceManager {

	private static final String PREF_NAME = "omok_preference";

	private static SharedPreferences getPreferences() {
		// Every read and write uses this one file name, so all callers share a single key space.
		// MODE_PRIVATE limits the file to this app.
		return GameApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return getPreferences().getBoolean(key, defValue);
	}

	/**
	 * 저장된 값이 없으면 0
	 */
	public static int getInt(String key) {
		return getPreferences().getInt(key, 0);
	}

	public static long getLong(String key, long defValue) {
		return getPreferences().getLong(key, defValue);
	}

	public static void saveBoolean(String key, boolean value) {
		// commit() writes synchronously, so the value is stored once this method returns.
		getPreferences().edit().putBoolean(key, value).commit();
	}

	public static void saveInt(String key, int value) {
		getPreferences().edit().putInt(key, value).commit();
	}

	public static void saveLong(String key, long value) {
		getPreferences().edit().putLong(key, value).commit();
	}

	/**
	 * 저장된 값을 모두 지운다 (회원 탈퇴)
	 */
	public static void removeAll() {
		getPreferences().edit().clear().commit();
	}
}
