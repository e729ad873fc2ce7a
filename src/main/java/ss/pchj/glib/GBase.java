/*
 * Static holder for the running GActivity, its top FrameLayout and its AssetManager;
 * GActivity.onCreate fills them through Init, and the getters return null until then.
 */
package ss.pchj.glib;

import android.content.res.AssetManager;
import android.widget.FrameLayout;

public final class GBase {
	// Animation Configuration
	public static enum GDirection {
		None, Top2Bottom, Bottom2Top, Left2Right, Right2Left,
	}

	public static enum GAlign {
		Left, Center, Right,
	}

	private static GActivity m_Activity = null;
	private static FrameLayout m_TopFrame = null;

	private static AssetManager m_AssetManager = null;

	/**
	 * Also runs GScreen.Init, so screen scaling is set up in the same step; calling it again
	 * replaces every reference.
	 */
	public static void Init(GActivity activity, FrameLayout topFrame) {
		m_Activity = activity;
		m_TopFrame = topFrame;

		m_AssetManager = activity.getAssets();

		GScreen.Init(m_Activity);
	}

	public static GActivity getActivity() {
		return m_Activity;
	}

	public static FrameLayout getTopFrame() {
		return m_TopFrame;
	}

	public static AssetManager getAssetManager() {
		return m_AssetManager;
	}
}
