/*
 * Sends one user-info request as soon as the activity is created and then moves the user on to one
 * of two screens chosen by subclasses. Only a successful answer leads to the main screen, after
 * the profile has been written to the cache. Not being signed up, a closed session and any other
 * failure all lead back to login.
 */
package com.kakao.template.loginbase;

import android.app.Activity;
import android.os.Bundle;

import com.kakao.APIErrorResult;
import com.kakao.MeResponseCallback;
import com.kakao.UserManagement;
import com.kakao.UserProfile;

/**
 * 로그인 후 사용자 정보를 요청하는 기본 액티비티 클래스.
 * Asks Kakao for the signed-in user, caches the profile (the game reads it back with
 * UserProfile.loadFromCache) and goes on to the main screen; without a valid session it goes back
 * to the login screen. Subclasses say where those screens are.
 */
public abstract class SampleSignupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, so a configuration change such as a rotation sends the request
        // again.
        requestMe();
    }

    private void requestMe() {
        UserManagement.requestMe(new MeResponseCallback() {
            @Override
            protected void onSuccess(final UserProfile userProfile) {
                // Saved before redirecting, so the next screen can already read the profile from
                // the cache.
                userProfile.saveUserToCache();
                redirectMainActivity();
            }

            @Override
            protected void onNotSignedUp() {
                redirectLoginActivity();
            }

            @Override
            protected void onSessionClosedFailure(final APIErrorResult errorResult) {
                redirectLoginActivity();
            }

            @Override
            protected void onFailure(final APIErrorResult errorResult) {
                redirectLoginActivity();
            }
        });
    }

    /**
     * Called from inside the request callback for every outcome except success; the subclass
     * decides where to go and whether this activity closes.
     */
    protected abstract void redirectLoginActivity();

    protected abstract void redirectMainActivity();
}
