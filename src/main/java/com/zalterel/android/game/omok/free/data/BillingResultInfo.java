/*
 * Plain field holder for one billing result: user, order and market ids, amount, and the purchase
 * data with its signature.
 */
package com.zalterel.android.game.omok.free.data;

public class BillingResultInfo {
	public String userid;
	public String nickname;
	public String billingid;
	public String billingorderid;
	public String billingmarket;
	public int billingamount;
	public String purchaseData;
	public String dataSignature;
}
