package ss.pchj.glib.action;

import android.util.Log;

import ss.pchj.glib.GActivity;
import ss.pchj.glib.GBase;
import ss.pchj.glib.GWindow;

/**
 * Activity whose screens are driven by (state, phase) pairs; each change builds a window and an
 * animation list through the two abstract factories and hands them to the window manager.
 */
public abstract class GActivity2 extends GActivity {
	public static final int EXIT	= 0;
	
	/**
	 *  Window Manager
	 */
	protected GWindowManager mWinManager = new GWindowManager(this);

	
	public GActivity2() {
		super();
	}
	
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	
	@Override
	protected void OnIdle() {
		// Idle work is skipped while the window manager reports paused.
		if( !mWinManager.isPaused() ) {
			super.OnIdle();
		}
	}
	
	@Override
	protected void onDestroy() {
		mWinManager.destroy();
		
		super.onDestroy();
	}
	
	/**
	 * Draw GUI 
	 */
	@Override
	public final void OnGUI() {
		// Draws and advances animations only in the normal or paused state; any other state ends
		// the current animation instead of drawing.
		if( mWinManager.isNormal() || mWinManager.isPaused() ) {
			mWinManager.RunAnimation();
			super.OnGUI();
		} else {
			mWinManager.OnAnimEnd();
		}
	}
	
	/**
	 * Draw Background GUI 
	 */
	@Override
	public final void OnGUIBack( GAnimationList animationList ) {
		// Background animations run before the base class draws the background.
		mWinManager.RunAnimation( animationList );		
		super.OnGUIBack( animationList );
	}
	
	/**
	 * Change state
	 * @param new_state
	 * @param new_phase
	 */
	public void ChangeState( int new_state, int new_phase ) {
		Log.d("MIN", "########### ChangeState start new_state:" + new_state + " , new_phase:" + new_phase);
		// Previous values must be saved before overwriting so CreateAnimation can build the
		// transition from old to new.
		old_state = state;
		old_phase = phase;
		state = new_state;
		phase = new_phase;
		// ChangeWindow replaces the current window, unlike ChangeSubState which stacks a new one.
		window = CreateWindow( state, phase );
		mWinManager.ChangeWindow( window );
		mWinManager.SetAnimation( CreateAnimation( state, phase, old_state, old_phase ) );
	}
	
	/**
	 * Change sub state
	 * @param new_state
	 * @param new_phase
	 */
	public void ChangeSubState( int new_state, int new_phase ) {
		Log.d("MIN", "########### ChangeSubState new_state:" + new_state + " , new_phase:" + new_phase);
		/* Store current (state,phase) to the stack */
		stack.push( new GActivity.MenuState(state, phase) );
		
		/* Create new state */
		old_state = state;
		// The state pushed above is what RestoreState pops to return here.
		old_phase = phase;
		state = new_state;
		phase = new_phase;
		window = CreateWindow( state, phase );
		// AddWindow keeps the previous window underneath so RestoreState can go back to it.
		mWinManager.AddWindow( window );
		mWinManager.SetAnimation( CreateAnimation( state, phase, old_state, old_phase ) );
	}

	
	/**
	 * Restore previous sub state
	 */
	public void RestoreState( boolean useAnimate ) {
		GActivity.MenuState st = null;
		
		// With an empty stack nothing changes and no window is removed.
		if( stack.size() > 0 ) {
			st = stack.pop(); /* Get previous (state,phase) from the stack */
		}
		
		if( st ==null )
			return;
		
		/* Restore current state information */
		old_state = state;
		old_phase = phase;
		state = st.state;
		phase = st.phase;
		
		/* Destroy current state */
		mWinManager.RemoveWindow( useAnimate );
		// After removal the window below becomes current; no new window or animation is created
		// here.
		window = mWinManager.getCurrentWindow();
		RefreshState();
	}
	

	/**
	 * Change phase
	 * @param new_phase
	 */
	public void ChangePhase( int new_phase ) {
		old_phase = phase;
		phase = new_phase;
		
		// Only the phase changes, so the same state is passed as both old and new and the window
		// is kept.
		mWinManager.SetAnimation( CreateAnimation( state, phase, state, old_phase ) );
	}
	
	/**
	 * Change phase
	 * @param new_phase
	 */
	public void ChangePhaseAddon( int new_phase ) {
		old_phase = phase;
		phase = new_phase;
		
		// Adds to the running animations rather than replacing them as ChangePhase does.
		mWinManager.AddAnimation( CreateAnimation( state, phase, state, old_phase ) );
	}
	
	/**
	 * Change phase, only Animation
	 * @param new_phase
	 */
	public void ChangePhaseOnlyAnimation( int new_phase ) {
		// Neither phase nor old_phase is updated, so later transitions still start from the
		// current phase.
		mWinManager.SetAnimation3( CreateAnimation( state, new_phase, state, phase ) );
	}
	
	
	
	
	
	/**
	 * Update current state (child class will be overridden)
	 */
	public void RefreshState() { 
		// Clears any pending event id; subclasses that override this should keep that reset.
		GBase.getActivity().SetEventId( 0 );
	}
	

	/**
	 * Create window ( It will be overridden )
	 * @param state 
	 * @param phase
	 * @return
	 */
	public abstract GWindow CreateWindow( int state, int phase );

	
	/**
	 * @param new_state
	 * @param new_phase
	 * @param old_state
	 * @param old_phase
	 * @return
	 */
	public abstract GAnimationList CreateAnimation( int new_state, int new_phase, int old_state, int old_phase );

	public GWindowManager getWinManager() {
		return mWinManager;
	}

}
