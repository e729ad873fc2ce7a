/*
 * Plain holder, filled field by field from a pending-reward answer and read back when the complete
 * request is built. Fields start as false, 0 and null. Nothing is reset between uses, so a field
 * that is not set again keeps its previous value.
 */
package com.igaworks.adpopcorn.cores.reward.request;

/**
 * Keeps the last pending-reward answer for the "complete" request that follows it.
 */
public class RewardStore {
	private boolean complete;
	private int resultCode;
	private String completeSetUrl;
	private String completeUrl;
	private String resultMessage;
	private String campaignKey;

	public boolean isComplete() { return complete; }
	public void setComplete(boolean complete) { this.complete = complete; }
	public void setResultCode(int resultCode) { this.resultCode = resultCode; }
	public String getCompleteSetUrl() { return completeSetUrl; }
	public void setCompleteSetUrl(String completeSetUrl) { this.completeSetUrl = completeSetUrl; }
	public String getCompleteUrl() { return completeUrl; }
	public void setCompleteUrl(String completeUrl) { this.completeUrl = completeUrl; }
	public String getResultMessage() { return resultMessage; }
	public void setResultMessage(String resultMessage) { this.resultMessage = resultMessage; }
	public String getCampaignKey() { return campaignKey; }
	public void setCampaignKey(String campaignKey) { this.campaignKey = campaignKey; }
}
