/*
 * Stand-in for the Kakao SDK's KakaoLink (KakaoTalk messages). Messages are built and checked, but
 * KakaoTalk is not reached from here, so sending tells the user that the message could not be
 * sent.
 */
package com.kakao;

import android.content.Context;
import android.widget.Toast;

public class KakaoLink {

	public static KakaoLink getKakaoLink(Context context) throws KakaoParameterException {
		return new KakaoLink();
	}

	public KakaoTalkLinkMessageBuilder createKakaoTalkLinkMessageBuilder() {
		return new KakaoTalkLinkMessageBuilder();
	}

	/**
	 * Toast only; the Kakao SDK opens KakaoTalk with the message.
	 */
	public void sendMessage(String linkMessage, Context context) {
		Toast.makeText(context, "카카오톡 메시지를 보낼 수 없습니다.", Toast.LENGTH_SHORT).show();
	}
}
