/*
 * Stand-in for the IGAWorks SDK's reward listener: the two callbacks the in-tree AdPopcornSdk
 * fragment makes.
 */
package com.igaworks.interfaces;

public interface IgawRewardItemEventListener {

	void onDidGiveRewardItemResult(boolean success, String message, int errorCode, String rewardKey);

	void onGetRewardInfo(boolean complete, String rewardKey, IgawRewardItem[] rewardItemList);
}
