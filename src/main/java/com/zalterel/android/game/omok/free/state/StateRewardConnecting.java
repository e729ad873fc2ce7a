/*
 * Overrides both hooks, and ProcessGUIEvent checks the window manager but takes no action either
 * way.
 */
package com.zalterel.android.game.omok.free.state;

public class StateRewardConnecting extends StateConnecting {


	 @Override
	 public void ProcessGUIEvent(int event) {
		if (main.getWinManager().isDone()) {
				
		}
	}

	 @Override
	 public void RefreshState() {}
}
