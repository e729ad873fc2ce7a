/*
 * Base class for the connecting states. It builds a translucent overlay window with a loading
 * background and an animated image, and it shows or hides that overlay by phase. Entering phase
 * 999 or 998 makes control 8 visible and starts the animation, while phase 1 hides it and stops
 * the animation. Subclasses supply ProcessGUIEvent.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.CRes;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.action.VisibleAnim;
import ss.pchj.glib.ctrl.GGifImage;

public abstract class StateConnecting extends State
{
		
	/**
	 * CreateWindow assigns this field and CreateAnimation uses it, so the window must be built
	 * before an animation for phase 999, 998 or 1 is created.
	 */
	private GGifImage gifImage;
	

	@Override
	public GWindow CreateWindow(int ph)
	{
		GWindow win = new GWindow();
		win.setFull(false);
		win.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0));
		win.AddImage(8, "images/loading/common/blackmask70");

		win.AddImage(0.5f, 0.5f, 720,1200,  8, "images/progress/loading_background");
		// The animated image is added and hidden at once; its playback is then driven only by
		// Start and Stop in CreateAnimation.
		gifImage = win.AddGifImage(0.5f, 0.5f, 720,1200,  10000_0000,CRes.texLoading,1.0f,true);
		win.SetVisible(10000_0000,false);
		return win;
	}
	
	@Override
	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph)
	{
		GAnimationList alist = new GAnimationList();
		// Any other phase returns an empty list and leaves the animation running or stopped as it
		// was.
		if(ph == 999||ph == 998)
		{
			alist.Add(new VisibleAnim(8, true));
			gifImage.Start();
		}else if(ph == 1)
		{
			alist.Add(new VisibleAnim(8, false));
			gifImage.Stop();
		}
		
		return alist;
	}
}
