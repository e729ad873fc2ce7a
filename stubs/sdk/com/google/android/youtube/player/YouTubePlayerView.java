/*
 * Stand-in for the YouTube Android Player API's YouTubePlayerView: a plain, empty view (no player).
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout {

	public YouTubePlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
