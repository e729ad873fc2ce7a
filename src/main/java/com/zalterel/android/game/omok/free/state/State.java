/*
 * Abstract state base; setContext stores the MainActivity in main for subclasses.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.MainActivity;

public abstract class State implements IState {
	public MainActivity main;

	
	public void setContext(MainActivity context) {
		main = context;
	}

	
}
