/*
 * Stand-in for the AdMixer SDK's AdMixerManager: no ad network is ever contacted, so the adapter
 * app codes are not needed.
 */
package com.admixer;

public class AdMixerManager {

	private static AdMixerManager instance;

	public static AdMixerManager getInstance() {
		if (instance == null) {
			instance = new AdMixerManager();
		}
		return instance;
	}

	public void setAdapterDefaultAppCode(String adapterName, String appCode) {
	}
}
