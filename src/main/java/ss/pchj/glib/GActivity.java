package ss.pchj.glib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import java.util.Stack;

import ss.pchj.glib.action.GAnimationList;
import ss.pchj.utils.LogUtil;
import ss.pchj.utils.PlayerPrefs;

/**
 * Base activity that turns clicks, back presses, animation ends and idle ticks into integer event
 * ids, delivered to ProcessGUIEvent through a Handler.
 */
public abstract class GActivity extends Activity implements View.OnClickListener, Animation.AnimationListener {
	public static final int EVENT_NONE = 0;
	/**
	 * Event ids share one int space with view ids from onClick, so these are negative to stay
	 * apart from ordinary view ids.
	 */
	public static final int EVENT_ANIMEND = -2;
	public static final int EVENT_ESC = -99;

	public static final String PREFS_FILENAME = "prefs";

	protected int state;
	protected int phase;

	// previous state and phase
	protected int old_state;
	protected int old_phase;

	// subclass of GActivity can define variable about stack and phase
	public class MenuState {
		public int state;
		public int phase;

		public MenuState(int state, int phase) {
			this.state = state;
			this.phase = phase;
		}
	}

	@Override
	protected void onDestroy() {
		// idleTimer keeps ticking until cancelled, so it must be cancelled here or the ticks keep
		// calling OnIdle on a destroyed activity.
		idleTimer.cancel();
		idleTimer = null;
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requesting to turn the title OFF
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// making it full screen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Sound configuration
		setVolumeControlStream(android.media.AudioManager.STREAM_MUSIC);

		// wake lock for keeping the screen on
		mPm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mWakeLock = mPm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "hard_WakeAlways");

		m_TopFrame = new FrameLayout(this);
		addContentView(m_TopFrame, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		// Events are posted as messages rather than handled inline, so ProcessGUIEvent runs later
		// on the looper thread and never re-enters the caller.
		guiEventHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				ProcessGUIEvent(msg.what);
			}
		};

		// initialize PlayerPrefs
		PlayerPrefs.Init(this, PREFS_FILENAME);

		// init GBase
		GBase.Init(this, m_TopFrame);

		// The duration is effectively endless; the timer only serves as a 500 ms tick source that
		// sends EVENT_NONE through OnIdle, and stops sending once the activity is finishing.
		idleTimer = new CountDownTimer(1000000000000L, 500) {
		public void onFinish() {
		}
		public void onTick(long millisUntilFinished) {
			if (!isFinishing()) {
				OnIdle();
			}
		}
		};
		idleTimer.start();

		Log.d("GActivity.onCreate()", "success");
	}

	protected void OnIdle() {
		SetEventId(EVENT_NONE);
	}

	/**
	 * OnGUI runs synchronously before the event is queued, so it always sees the state from before
	 * ProcessGUIEvent handles the event.
	 */
	public final void SetEventId(int iEventId) {
		OnGUI();
		guiEventHandler.sendEmptyMessage(iEventId);
	}

	public void OnGUI() { 
	}

	/**
	 * This overload only calls OnGUIBack; iEventId is not posted and ProcessGUIEvent is not
	 * invoked.
	 */
	public final void SetEventId(int iEventId, GAnimationList action_list) {
		OnGUIBack(action_list);
	}

	public void OnGUIBack(GAnimationList action_list) { 
	}

	public abstract void ProcessGUIEvent(int iEventId);

	/**********************************************************************************************************************
	 * Event handling
	 *********************************************************************************************************************/
	protected PowerManager mPm;
	protected PowerManager.WakeLock mWakeLock;

	@Override
	public void onBackPressed() {
		LogUtil.debug("########## onBackPressed");
		SetEventId(EVENT_ESC);
	}

	protected Stack<MenuState> stack = new Stack<MenuState>();

	@Override
	public void onClick(View v) {
		SetEventId(v.getId());
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		SetEventId(EVENT_ANIMEND);
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	private CountDownTimer idleTimer = null;

	public GWindow window = null;
	protected FrameLayout m_TopFrame = null;
	private Handler guiEventHandler = null;
}
