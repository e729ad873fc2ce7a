/*
 * Plays an ImageList as a frame-by-frame animation by changing the view's background on each
 * animation step. SetParams builds a linear Animation lasting time seconds, with that time split
 * evenly over the frames from start_idx onward. Start resets cur_idx and runs the animation; Stop
 * clears it and hides the view. At the end of a pass, the view's id goes to SetEventId, and with
 * bHide the view is then stopped. SetParams must run before Start, because Start uses anim.
 */
package ss.pchj.glib.ctrl;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import ss.pchj.glib.GBase;
import ss.pchj.types.ImageList;

public class GGifImage extends View implements IControlView
{
	public boolean bActive = true;
	public ImageList images = null;
	/**
	 * Offset from start_idx of the frame now shown. The value -1 means none, so the first step of
	 * a run always sets a background.
	 */
	public int cur_idx = -1;
	public Animation anim = null;
	/**
	 * First image index that is played; images before it are never shown.
	 */
	public int start_idx;
	
	public GGifImage()
	{
		super(GBase.getActivity());
	}
	
	public void SetParams(ImageList textures, final float time, final boolean bRepeat)
	{
		SetParams(textures, time, bRepeat, false, 0);
	}
	
	public void SetParams(ImageList textures, final float time, final boolean bRepeat, final boolean bHide, final int startidx)
	{
		start_idx = startidx;
		images = textures;
		
		anim = new Animation(){
			
			@Override
			public void initialize(int width, int height, int parentWidth, int parentHeight) {
				super.initialize(width, height, parentWidth, parentHeight);
				
				// Converts seconds to milliseconds, e.g. 1.5 becomes 1500. It is set in
				// initialize, so it takes effect when the animation starts on this view.
				setDuration((long)(time*1000));
				setInterpolator(new LinearInterpolator());
			}

			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) 
			{
				// pick the last frame whose start time has been reached
				for(int i = images.size()-1-start_idx; i >= 0; i--)
				{
					
					// With n = images.size()-start_idx frames, frame i begins at i/n of the run.
					// For example, 5 images with start_idx 1 give n=4, and interpolatedTime 0.6
					// picks i=2 (start 0.5), which shows image 3.
					if(interpolatedTime >= (float)i/(images.size()-start_idx))
					{
						// The drawable is only replaced when the frame actually changes, not on
						// every step.
						if(i != cur_idx)
						{
							setBackgroundDrawable(images.get(start_idx+i));
							cur_idx = i;
						}
						break;
					}
				}
			}
			

		};
		
		anim.setAnimationListener(new Animation.AnimationListener(){

			@Override
			public void onAnimationStart(Animation animation) {
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				GBase.getActivity().SetEventId(getId());
				
				if(bHide)
					Stop();
			}
		});
		
		// Without this block the animation plays once and onAnimationEnd fires after that single
		// pass.
		if(bRepeat){
			anim.setRepeatMode(Animation.RESTART);
			anim.setRepeatCount(Animation.INFINITE);
		}
	}
	
	public View GetView(){
		return this;
	}
	
	public void SetActive(boolean b){
		bActive = true;
	}
	
	public void Start(){
		if(bActive)
		{
			setVisibility(View.VISIBLE);
			// Reset so the first step draws frame 0 even if the last run ended on the same index.
			cur_idx = -1;
			startAnimation(anim);
		}
			
	}
	
	
	
	public void Stop()
	{
		clearAnimation();
		setVisibility(View.INVISIBLE);
	}

	@Override
	public void destroy() 
	{
		super.destroyDrawingCache();
		
		// Releases the list and drops anim, so SetParams must be called again before Start.
		if(images != null)
			images.destory();
		images = null;
		
		anim = null;
	}
}
