/*
 * A button that plays a short press effect before it reports a click. SetParams stores the
 * drawables and the effect kind, resets the button and installs a touch listener. Lifting a finger
 * on an active, unclicked button calls SetClicked(true), which plays the sound and starts the
 * effect; when the effect ends, OnClickEnd restores the look and reports the view id as the event
 * id.
 */
package ss.pchj.glib.ctrl;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;

import ss.pchj.glib.GBase;
import ss.pchj.glib.action.AnimatedScaleDrawable;
import ss.pchj.utils.SoundPlayer;

public class GClickButton extends GButton implements IControlView {
	/**
	 * ChangeImage swaps to d1 for a moment; Shrink, Expand and DownScale briefly scale the view;
	 * None reports the click at once.
	 */
	public static enum ButtonAction {
		ChangeImage,
		Shrink,
		Expand,
		DownScale,
		None,
	};
	
	/**
	 * Effect length in seconds: the ChangeImage timer lasts 200 ms and each scale animation runs
	 * for half of that, 100 ms.
	 */
	public static final float tInterval = 0.2f;   

	/**
	 * Built only by the SetParams overloads that take a ButtonAction, and only when that action is
	 * Shrink; it is shown and started while the finger is down.
	 */
	private AnimatedScaleDrawable scaleDrawable;   
	
	/**
	 * When true, an inactive button keeps its clickability and reports a lifted touch as a negated
	 * id.
	 */
	private boolean isDisableEventOk;
	
	
	/**
	 * Set while a press effect runs; a release starts no new click until OnClickEnd clears it.
	 */
	public boolean bClicked; 
	
	public ButtonAction action;
	/**
	 * d0 is the normal background, d1 the pressed image for ChangeImage, and d2 the image shown
	 * while inactive.
	 */
	public Drawable d0;
	public Drawable d1;
	public Drawable d2;
	
	public GClickButton() {
		super();
		
		bClicked = false;
		
		action = ButtonAction.Shrink;
		
		d0 = null;
		d1 = null;
		d2 = null;
	}
	
	public void SetParams( Drawable d0, Drawable d1 ) {
		action = ButtonAction.ChangeImage;		
		this.d0 = d0;
		this.d1 = d1;
		// Resetting the click state here also shows d0 as the background, provided the button is
		// active.
		SetClicked( false );
		SetClickListener();		
	}
	
	public void SetParams( Drawable d0, ButtonAction action ) {
		this.d0 = d0;
		this.d1 = null;
		this.action = action;
		
		if(action == ButtonAction.Shrink)
		{
			scaleDrawable = new AnimatedScaleDrawable(d0);
			// A CycleInterpolator with half a cycle and an inverted transformation over 800 ms;
			// the three-argument overload uses a bounce over 500 ms instead.
			scaleDrawable.setInterpolator(new CycleInterpolator(0.5f));
            scaleDrawable.setInvertTransformation(true);
            scaleDrawable.setDuration(800);
		}
		
		SetClicked( false );
		SetClickListener();
	}
	
	public void SetParams( Drawable d0, Drawable d2, ButtonAction action ) {
		this.d0 = d0;
		this.d1 = null;
		this.d2 = d2;
		this.action = action;
		
		if(action == ButtonAction.Shrink)
		{
			scaleDrawable = new AnimatedScaleDrawable(d0);
			scaleDrawable.setInterpolator( new BounceInterpolator() );
            scaleDrawable.setInvertTransformation(true);
            scaleDrawable.setDuration(500);
		}
		
		SetClicked( false );
		SetClickListener();
	}
	
	public void SetClicked( boolean b ) {
		// An inactive button ignores both pressing and resetting, so bClicked and the background
		// stay as they were.
		if(!bActive) return;

		this.bClicked = b;
		
		if( !bClicked ) {
			setBackgroundDrawable( d0 );
			return;
		}

		
		SoundPlayer.GetInstance().ButtionClick();
		
		switch( action ) {
            case ChangeImage:
                // bClicked is always true at this point, so d1 is the image that gets shown.
                setBackgroundDrawable( bClicked ? d1 : d0 );
                
                // One 200 ms countdown whose tick interval equals its length; only onFinish
                // matters, and it ends the click.
                new CountDownTimer( (long) ( tInterval * 1000.0f ), (long) ( tInterval * 1000.0f ) ) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        
                    }
                    
                    @Override
                    public void onFinish() {
                        OnClickEnd();
                    }
                }.start();
                break;
            case Shrink:
                // Scales to 90% around the view's centre over 100 ms, after which the end listener
                // resets the button and reports the click.
                ScaleAnimation anim = new ScaleAnimation( 1, 0.9f, 1, 0.9f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f );
                anim.setDuration((long) ( tInterval * 1000.0f / 2.0f ));
                anim.setRepeatMode(Animation.REVERSE);
                anim.setAnimationListener( new Animation.AnimationListener() {
                    @Override public void onAnimationStart(Animation animation) { }
                    @Override public void onAnimationRepeat(Animation animation) { }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        OnClickEnd();
                    }
                });
                startAnimation(anim);
                break;
            case Expand:
                ScaleAnimation anim2 = new ScaleAnimation( 1, 1.1f, 1, 1.1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f );
                anim2.setDuration((long) ( tInterval * 1000.0f / 2.0f ));
                anim2.setRepeatMode(Animation.REVERSE);
                anim2.setAnimationListener( new Animation.AnimationListener() {
                    @Override public void onAnimationStart(Animation animation) { }
                    @Override public void onAnimationRepeat(Animation animation) { }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        OnClickEnd();
                    }
                });
                startAnimation(anim2);
                break;
            case DownScale:
                ScaleAnimation anim3 = new ScaleAnimation( 1, 0.9f, 1, 0.9f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f );
                anim3.setDuration((long) ( tInterval * 1000.0f / 2.0f ));
                anim3.setRepeatMode(Animation.REVERSE);
                anim3.setAnimationListener( new Animation.AnimationListener() {
                    @Override public void onAnimationStart(Animation animation) { }
                    @Override public void onAnimationRepeat(Animation animation) { }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        OnClickEnd();
                    }
                });
                startAnimation(anim3);
                break;
            case None:
                OnClickEnd();
                break;
            default:
                OnClickEnd();
                break;
		}
	}
	
	@Override
	public View GetView() {
		return this;
	}
	
	@Override
	public void SetActive( boolean b ) {
		// SetClicked runs before bActive changes, so the reset only takes effect if the button was
		// active before this call.
		if( !b ) {
			SetClicked( false );
			
			if( d2 != null )
				setBackgroundDrawable( d2 );
		} else {
			SetClicked( false );
			
			if( d0 != null )
				setBackgroundDrawable( d0 );
		}
		
		// With disabled events allowed, only the flag changes and the view stays clickable;
		// otherwise GButton also turns clickability off.
		if( isDisableEventOk ) {
			bActive = b;
		} else {
			super.SetActive( b );
		}
	}

	@Override
	public void SetClickListener() {	
		setOnTouchListener(new OnTouchListener(){				
            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	// On press, a Shrink button swaps to the scaling drawable and starts it; the click
            	// itself is only taken on release.
            	if(event.getAction()==MotionEvent.ACTION_DOWN) {
            		if(bActive && !bClicked && action==ButtonAction.Shrink) {
                        setBackgroundDrawable(scaleDrawable);
                        scaleDrawable.start(); 
            		}
            	} else if(event.getAction()==MotionEvent.ACTION_UP) {
            		if(bActive) {
            			if(!bClicked) {
            		       	if(action==ButtonAction.Shrink) {
            		       		scaleDrawable.stop();
            		       	}
            				SetClicked(true);
            			}
            		} else {
            			// Inactive button reports a negated id when disabled events are allowed
            			if( isDisableEventOk ) {
	            			// Example: a disabled button with id 7 reports -7, so the handler can
	            			// tell disabled taps from real clicks.
	            			GBase.getActivity().SetEventId( -getId() );
            			}
            		}
            	}
            	// Returning false leaves the event unconsumed, so the view's own touch handling
            	// still runs.
            	return false;
			}        
		}); 
	}

	public void OnClickEnd() {
		SetClicked( false );
		// The id is reported only after the effect has finished, through the timer or the
		// animation's end listener.
		GBase.getActivity().SetEventId( getId() );
	}

	public void SetBg(Drawable texture) {
		d0 = texture;
		setBackgroundDrawable( d0 );
	}
	
	@Override
	public void destroy() {
		super.destroy();
		d0 = null;
		d1 = null;
	}

	public boolean isDisableEventOk() {
		return isDisableEventOk;
	}

	public void setDisableEventOk(boolean isDisableEventOk) {
		this.isDisableEventOk = isDisableEventOk;
	}
}
