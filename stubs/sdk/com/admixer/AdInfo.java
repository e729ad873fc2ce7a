/*
 * Stand-in for the AdMixer SDK's AdInfo: the app code, test mode and close-ad texts matter only to a
 * real ad request, and none is made.
 */
package com.admixer;

public class AdInfo {

	public AdInfo(String appCode) {
	}

	public void setButtonText(String leftText, String rightText) {
	}

	public void setDescriptionText(String text) {
	}

	public void setTestMode(boolean testMode) {
	}
}
