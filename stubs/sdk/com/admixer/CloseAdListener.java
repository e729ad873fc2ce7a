/*
 * Stand-in for the AdMixer SDK's close-ad listener. Left is the "yes" (leave) button, right the
 * "no" button of the close dialog.
 */
package com.admixer;

public interface CloseAdListener {

	void onCloseAdReceived(String adapterName, CloseAd closeAd);

	void onCloseAdFailedToReceive(int errorCode, String errorMsg, CloseAd closeAd);

	void onLeaveCloseAd(String adapterName, CloseAd closeAd);

	void onShowedCloseAd(String adapterName, CloseAd closeAd);

	void onLeftClicked(String adapterName, CloseAd closeAd);

	void onRightClicked(String adapterName, CloseAd closeAd);
}
