/*
 * Gates login behind an agreement screen, then hands an open Kakao session on to signup. On
 * create, exactly one of two buttons is shown, chosen by whether GameApplication records
 * agreement: the Kakao login button or a custom button. The custom button opens AgreementDialog
 * for a result, and an OK result records agreement and swaps the buttons. On resume, the Kakao
 * session is initialised with the shared callback. Once the session is open, SampleSignupActivity
 * is started and this activity finishes.
 */
package com.kakao.template.loginbase;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.kakao.Session;
import com.kakao.SessionCallback;
import com.kakao.exception.KakaoException;
import com.kakao.view.CustomLoginButton;
import com.kakao.widget.LoginButton;
import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.R;
import com.zalterel.android.game.omok.free.agreement.AgreementDialog;

import ss.pchj.utils.NetworkUtil;

/**
 * 로그인 버튼이 포함된 기본적인 액티비티 클래스
 */
public class SampleLoginActivity extends Activity {

    private LoginButton loginButton;
    private CustomLoginButton loginButton2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kakao_login);
        this.loginButton = (LoginButton) findViewById(R.id.com_kakao_login);
        // The callback is attached before onResume runs, so session events from the login button
        // reach the same handler that onResume passes to Session.
        this.loginButton.setLoginSessionCallback(mySessionCallback);
        
        
        this.loginButton2 =  (CustomLoginButton) findViewById(R.id.com_normal_kakao);
        
        this.loginButton2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The agreement screen is opened only when NetworkUtil reports a usable
				// connection; otherwise the tap does nothing.
				if( NetworkUtil.isNetworkStat(SampleLoginActivity.this) )
				{
					Intent intent = new Intent(SampleLoginActivity.this, AgreementDialog.class);
					// Request code 777 is the value onActivityResult checks to recognise the
					// agreement result.
					startActivityForResult(intent, 777);
				}
			}
		});
        
        // Agreement already given shows the Kakao button; otherwise only the agreement button is
        // visible, so login cannot start before agreement.
        if( GameApplication.getInstance().isAgreement() )
        {
        	this.loginButton2.setVisibility(View.GONE);
        	this.loginButton.setVisibility(View.VISIBLE);
        }else {
        	this.loginButton2.setVisibility(View.VISIBLE);
        	this.loginButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 세션 초기화를 시도하고, 이미 열린 세션이면 바로 다음 화면으로 이동.
        if (Session.initializeSession(this, mySessionCallback)) {
            loginButton.setVisibility(View.GONE);
        } else if (Session.getCurrentSession().isOpened()) {
            onSessionOpened();
        }
    }

    private class MySessionStatusCallback implements SessionCallback {
        @Override
        public void onSessionOpened() {
            SampleLoginActivity.this.onSessionOpened();
        }

        @Override
        public void onSessionClosed(final KakaoException exception) {
        	
            // The login button is restored so the user can try again after the session closes or
            // fails.
            loginButton.setVisibility(View.VISIBLE);
            
            NetworkUtil.isNetworkStat(SampleLoginActivity.this);
        }
    }

    private final SessionCallback mySessionCallback = new MySessionStatusCallback();

    // 로그인에 성공한 상태
    protected void onSessionOpened() {
        // finish() removes the login screen, so Back from signup does not return here.
        Intent intent = new Intent(this, SampleSignupActivity.class);
        startActivity(intent);
        finish();
    }

    protected void setBackground(Drawable drawable) {
        final View v = findViewById(android.R.id.content);
        // View.setBackground exists from API 16; older devices use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            v.setBackground(drawable);
        } else {
            v.setBackgroundDrawable(drawable);
        }
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if( requestCode == 777 )
		{
			// RESULT_OK stores agreement, marks first start and swaps to the Kakao button. Any
			// other result, including a cancelled dialog, closes this activity.
			if( resultCode == RESULT_OK )
			{
				GameApplication.getInstance().setAgreement( true );
				GameApplication.getInstance().isFirstStart = true;
				this.loginButton2.setVisibility(View.GONE);
	        	this.loginButton.setVisibility(View.VISIBLE);

			}else {
				//권한 거부한 경우...
				finish();
			}
		}
	}
    
    
}
