/*
 * A connecting state whose event and refresh handlers do nothing.
 */
package com.zalterel.android.game.omok.free.state;

public class StateEtConnecting extends StateConnecting {
	public void ProcessGUIEvent(int e) {
	}

	public void RefreshState() {
	}
}
