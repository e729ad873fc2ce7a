/*
 * Stand-in for the Kakao SDK's custom login button (inflated from layouts): a button with the Kakao
 * login look whose tap is left to the owner's click listener.
 */
package com.kakao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CustomLoginButton extends FrameLayout {

	public CustomLoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TextView label = new TextView(context);
		label.setText("카카오 계정으로 로그인");
		label.setGravity(Gravity.CENTER);
		label.setTextColor(0xFF3C1E1E);
		label.setBackgroundColor(0xFFFFEB00);
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		label.setPadding(padding, padding, padding, padding);
		addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
}
