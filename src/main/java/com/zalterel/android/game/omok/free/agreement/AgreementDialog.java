/*
 * Shows the consent screen for the terms of use and the privacy policy. It has two check boxes,
 * two links that open the full texts in a viewer app, and an OK button that closes the screen with
 * RESULT_OK only when both boxes are checked.
 */
package com.zalterel.android.game.omok.free.agreement;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.zalterel.android.game.omok.free.R;

/**
 * 이용약관 / 개인정보 취급방침 동의 화면. SampleLoginActivity opens it for result 777.
 * OK with both boxes checked returns RESULT_OK; leaving any other way (Back) returns
 * RESULT_CANCELED, and the login screen then closes.
 */
public class AgreementDialog extends Activity {
	private CheckBox check1;
	private CheckBox check2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.agreementdialog);

		check1 = (CheckBox) findViewById(R.id.agreement_check1);
		check2 = (CheckBox) findViewById(R.id.agreement_check2);

		// 약관 전문 보기
		findViewById(R.id.agreementText2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showUrl(getString(R.string.agreement1_url));
			}
		});
		findViewById(R.id.agreementText4).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showUrl(getString(R.string.agreement2_url));
			}
		});

		findViewById(R.id.ok_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both boxes are required; with either unchecked the screen stays open, no result
				// is set, and a toast asks for full consent.
				if (check1.isChecked() && check2.isChecked()) {
					setResult(RESULT_OK);
					finish();
				} else {
					Toast.makeText(AgreementDialog.this, "약관에 모두 동의해 주세요.", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	private void showUrl(String url) {
		// Hands the URL from string resources to whichever activity handles ACTION_VIEW for it.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
