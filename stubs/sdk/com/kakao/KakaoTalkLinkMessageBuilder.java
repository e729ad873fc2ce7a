/*
 * Stand-in for the Kakao SDK's KakaoTalk link message builder: a message has at most one text, one
 * app link and one app button (a repeated or empty part throws), and build() gives the message as
 * a kakaolink URI.
 */
package com.kakao;

import android.net.Uri;

public class KakaoTalkLinkMessageBuilder {

	private String text;
	private String appLinkText;
	private String appButtonText;

	KakaoTalkLinkMessageBuilder() {
	}

	public KakaoTalkLinkMessageBuilder addText(String text) throws KakaoParameterException {
		this.text = part("text", this.text, text);
		return this;
	}

	public KakaoTalkLinkMessageBuilder addAppLink(String text) throws KakaoParameterException {
		this.appLinkText = part("app link", this.appLinkText, text);
		return this;
	}

	public KakaoTalkLinkMessageBuilder addAppButton(String text) throws KakaoParameterException {
		this.appButtonText = part("app button", this.appButtonText, text);
		return this;
	}

	public String build() throws KakaoParameterException {
		if (text == null && appLinkText == null && appButtonText == null) {
			throw new KakaoParameterException("the message is empty");
		}
		Uri.Builder uri = new Uri.Builder().scheme("kakaolink").authority("send");
		if (text != null) {
			uri.appendQueryParameter("text", text);
		}
		if (appLinkText != null) {
			uri.appendQueryParameter("applink", appLinkText);
		}
		if (appButtonText != null) {
			uri.appendQueryParameter("appbutton", appButtonText);
		}
		return uri.build().toString();
	}

	private static String part(String name, String current, String value) throws KakaoParameterException {
		if (current != null) {
			throw new KakaoParameterException("the " + name + " was already added");
		}
		if (value == null || value.length() == 0) {
			throw new KakaoParameterException("the " + name + " is empty");
		}
		return value;
	}
}
