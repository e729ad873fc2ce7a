/*
 * Stand-in for the Kakao SDK's KakaoTalk profile (nickname, profile image, country).
 */
package com.kakao;

public class KakaoTalkProfile {

	private final String nickName;
	private final String profileImageURL;
	private final String countryISO;

	KakaoTalkProfile(String nickName, String profileImageURL, String countryISO) {
		this.nickName = nickName;
		this.profileImageURL = profileImageURL;
		this.countryISO = countryISO;
	}

	public String getProfileImageURL() {
		return profileImageURL;
	}

	public String getNickName() {
		return nickName;
	}

	public String getCountryISO() {
		return countryISO;
	}
}
