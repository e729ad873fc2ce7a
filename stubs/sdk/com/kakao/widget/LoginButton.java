/*
 * Stand-in for the Kakao SDK's login button (inflated from layouts): a "log in with Kakao" button;
 * a tap opens the session (see the Session stand-in for the account it signs in) and tells the
 * callback set with setLoginSessionCallback.
 */
package com.kakao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kakao.Session;
import com.kakao.SessionCallback;

public class LoginButton extends FrameLayout {

	private SessionCallback sessionCallback;

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TextView label = new TextView(context);
		label.setText("카카오 계정으로 로그인");
		label.setGravity(Gravity.CENTER);
		label.setTextColor(0xFF3C1E1E);
		label.setBackgroundColor(0xFFFFEB00);
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		label.setPadding(padding, padding, padding, padding);
		addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Session.open(getContext(), sessionCallback);
			}
		});
	}

	public void setLoginSessionCallback(SessionCallback callback) {
		this.sessionCallback = callback;
	}
}
