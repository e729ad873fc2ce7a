/*
 * Shows a randomly chosen tip image with a touch prompt animated by Anims.TouchMeAnim. Tapping the
 * full-screen image initializes game data and resources, then moves to sub-state 2006.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.animation.Anims;
import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.info.Info;

import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.action.StartAnim;
import ss.pchj.utils.LogUtil;
import ss.pchj.utils.Rnd;

public class StateSplash extends State {
	@Override
	public void ProcessGUIEvent(int id) {
		LogUtil.debug(" StateSplash eventId:" + id);
		// No isDone check guards this tap; id 3001 is the full-screen tip image.
		if (id == 3001) {
			InitGame();
			main.ChangeSubState(2006, 1);
		}
	}

	@Override
	public void RefreshState() {
	}

	@Override
	public GWindow CreateWindow(int phase) {
		GWindow win = new GWindow();

		win.AddImage(0, 720, 0, 1200, 3001, "images/loading/help/tip/" + (Rnd.Range(4) + 1), false, true);

		win.AddImage(253, 467, 300, 354, 3002, "images/loading/help/splash_touch_text", false, false);
		return win;
	}

	@Override
	public GAnimationList CreateAnimation(int phase, int old_state, int old_phase) {
		GAnimationList alist = new GAnimationList();

		alist.Add(new StartAnim(3002, Anims.TouchMeAnim(0.8f)));

		return alist;
	}

	public void InitGame() {
		// Info.Init(main) runs before CRes.LoadAll(); StateTutorial.InitGame does the same two
		// steps.
		Info.Init(main);

		// 그림 등 자원 데이타 로딩
		CRes.LoadAll();
	}
}
