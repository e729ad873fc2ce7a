/*
 * Mutable settings for one SDK instance: free-form parameters in a map plus a few dedicated
 * fields. The hash key lives only in the map. The app key is copied into mediaKey whenever it is
 * set as a parameter, so both setMediaKey and setParameter change what getMediaKey returns.
 */
package com.igaworks.adpopcorn.cores;

import com.igaworks.adpopcorn.interfaces.AdPopcornSettings;

import java.util.HashMap;

/**
 * Settings of one AdPopcornSdk: media (app) key, hash key, user number, market and the other
 * parameters set through onConfigChanged.
 */
public class AdPopcornConfig implements AdPopcornSettings {
	private HashMap<String, String> parameters = new HashMap<String, String>();
	private String mediaKey;
	/**
	 * usn and market start as empty strings, so callers building request text get an empty value
	 * rather than "null" before they are set.
	 */
	private String usn = "";
	private String market = "";
	private String adid;

	public void setMediaKey(String mediaKey) {
		this.mediaKey = mediaKey;
	}

	public String getMediaKey() {
		return mediaKey;
	}

	/**
	 * Null until "igaworks_hash_key" has been set through setParameter.
	 */
	public String getHashKey() {
		return parameters.get("igaworks_hash_key");
	}

	public String getUsn() {
		return usn;
	}

	public void setUsn(String usn) {
		this.usn = usn;
	}

	public void setMarket(String market) {
		this.market = market;
	}

	/**
	 * An empty string counts as absent, so both "" and null return false.
	 */
	public boolean hasAdid() {
		return adid != null && adid.length() > 0;
	}

	public String getAdid() {
		return adid;
	}

	/**
	 * The key must not be null, because key.equals would throw NullPointerException; a later value
	 * for the same key replaces the earlier one.
	 */
	public void setParameter(String key, String value) {
		parameters.put(key, value);
		if (key.equals("igaworks_app_key")) {
			mediaKey = value;
		}
	}

	// The offerwall page itself is the ad network's and is not rebuilt; nothing to prepare here.
	public void prepareAdPage() {
	}
}
