/*
 * Draws a horizontal bar from a drawable clipped from the left; its ClipDrawable level, from 0 to
 * 10000, sets how much of it shows. StartAnim shows the view and animates the level linearly from
 * start_level down to 0 over total_time seconds. When that finishes it calls Stop, which restores
 * level 10000 and hides the view, and then reports the view's id to SetEventId. SetParams must run
 * first, since the other methods use backimage.
 */
package ss.pchj.glib.ctrl;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import ss.pchj.glib.GBase;
import ss.pchj.utils.LogUtil;

public class GProgress extends View  implements IControlView
{
	public boolean bActive = true;
	public ClipDrawable backimage = null;
	private boolean isWarning;
	
	public GProgress()
	{
		super(GBase.getActivity());
	}
	
	public void SetParams(Drawable d)
	{
		// LEFT gravity with HORIZONTAL keeps the left part visible and trims from the right as the
		// level falls.
		backimage = new ClipDrawable(d, Gravity.LEFT, ClipDrawable.HORIZONTAL);
		
		setBackgroundDrawable(backimage);
	}
	
	public void StartAnim(float total_time){
		// 10000 is the full ClipDrawable level, so the bar starts full.
		StartAnim(total_time, 10000);
	}
	
	public void setLevel(int level) {
		backimage.setLevel(level);
	}
	
	public void StartAnim(final float total_time, final int start_level)
	{
		if(bActive){
			Animation anim = new Animation()
			{
				
				@Override
				public void initialize(int width, int height, int parentWidth, int parentHeight) 
				{
					super.initialize(width, height, parentWidth, parentHeight);
					
					setDuration((long)(total_time*1000));
					// Keeps the end state after the run rather than snapping back.
					setFillAfter(true);
					setInterpolator(new LinearInterpolator());
	
				}
	
				@Override
				protected void applyTransformation(float interpolatedTime, Transformation t) 
				{	
					// For example, start_level 8000 at the halfway point gives 4000, and at the
					// end gives 0.
					backimage.setLevel(Math.round(start_level * (1 - interpolatedTime)));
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
					LogUtil.debug("######## GProgress.onAnimationEnd() getId():" + getId());
					
					// Stop runs first, so the bar is already reset and hidden when the event id is
					// set.
					Stop();
					
					GBase.getActivity().SetEventId(getId());
				}
			});
			
			// Sets the starting level before the first frame so an older level never shows.
			backimage.setLevel(start_level);
			
			setVisibility(View.VISIBLE);
			startAnimation(anim);
		}

	}
	
	public View GetView(){
		return this;
	}
	
	public void SetActive(boolean b){ bActive = b;}
	
	public void Stop(){
		LogUtil.debug("######## GProgress Stop() getId():" + getId());
		
		try {
			if(backimage != null)
				backimage.setLevel(10000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		clearAnimation();
		setVisibility(INVISIBLE);
		
		invalidate();
	}
	
	public void Pause(){
		// Stops level updates and leaves the current level showing; unlike Stop, it neither resets
		// nor hides the bar.
		clearAnimation();
	}
	
	
	/**
	 * Reads the level from backimage, so SetParams must have run.
	 */
	public int GetLevel(){
		return backimage.getLevel();
	}

	@Override
	public void destroy() {
		super.destroyDrawingCache();
		
		backimage  = null;
	}


	private CountDownTimer soundTimer=null;
	public void setSound(boolean isSound) {
		this.isSound = isSound;
	}
	
	private boolean isSound;

}
