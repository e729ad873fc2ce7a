/*
 * Stand-in for the T ad SDK's ad listener.
 */
package com.skplanet.tad;

public interface AdListener {

	void onAdWillLoad();

	void onAdLoaded();

	void onAdExpanded();

	void onAdExpandClosed();

	void onAdResized();

	void onAdResizeClosed();

	void onAdFailed(AdRequest.ErrorCode errorCode);

	void onAdPresentScreen();

	void onAdDismissScreen();

	void onAdLeaveApplication();

	void onAdClicked();
}
