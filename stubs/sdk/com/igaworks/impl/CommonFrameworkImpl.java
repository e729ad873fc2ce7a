/*
 * Stand-in for the IGAWorks SDK's framework core: the app registers no client reward listener, so
 * there is none to give.
 */
package com.igaworks.impl;

import com.igaworks.interfaces.IgawRewardItemEventListener;

public class CommonFrameworkImpl {

	public static IgawRewardItemEventListener getClientRewardListener() {
		return null;
	}
}
