/*
 * A blinking image view. SetParams sets the background and builds an endlessly repeating animation
 * that steps the background's alpha, Start shows the view and runs that animation, and Stop clears
 * it and hides the view. SetParams must run before Start, which needs both the built animation and
 * the background it fades.
 */
package ss.pchj.glib.ctrl;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import ss.pchj.glib.GBase;

public class GAlphaImage extends View implements IControlView {
	public boolean bActive;
    public Animation anim;
    
    public GAlphaImage() {
    	super( GBase.getActivity() );

    	bActive = true;
    	anim = null;
    }

	public void SetParams( Drawable d, final float time ) {
		setBackgroundDrawable( d );
        
        // The animation settings are applied in initialize, so each cycle lasts the time given
        // here in seconds; 1.5 becomes 1500 ms.
        anim = new Animation() {
            @Override
            public void initialize(int width, int height, int parentWidth,
                    int parentHeight) {
                super.initialize(width, height, parentWidth, parentHeight);
                setRepeatCount(Animation.INFINITE);
                setRepeatMode(Animation.RESTART);
                setDuration((long) (time * 1000.0f));
                setFillAfter(true);
                setInterpolator( new LinearInterpolator() );
            }
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // With a 1000 ms cycle the background sits at 128 from 0 to 125 ms, at full 255
                // until 675 ms, back at 128 until 800 ms, then at 80 to the end.
                int alpha = 0;
                
                // Blink the background with stepped alpha levels over one cycle
                if ( interpolatedTime < 0.125f ) {
                    alpha = 128;
                } else if ( interpolatedTime < 0.675f ) {
                    alpha = 255;
                } else if ( interpolatedTime < 0.8f ) {
                    alpha = 128;
                } else  {
                    alpha = 80;
                }
                
                getBackground().setAlpha(alpha);
            }
            
        };
        
	}

	@Override
	public View GetView() {
		return this;
	}

	@Override
	public void SetActive(boolean b) {
		bActive = b;
	}
	
	public void Start() {
    	if(!bActive) return;
    	
        setVisibility(View.VISIBLE);
        startAnimation(anim);
	}
	
	public void Stop() {
		clearAnimation();
        setVisibility(View.INVISIBLE);
        invalidate();
	}

	@Override
	public void destroy() {
		anim = null;
		destroyDrawingCache();
	}
}
