/*
 * Shows a paged tutorial with a row of page dots. Page events move tipPosition, and RefreshState
 * marks the matching dot. Only the last page shows the start button, which initializes game data
 * and goes to sub-state 2006.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.R;
import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.info.Info;

import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.utils.LogUtil;

public class StateTutorial extends State {
	int touchCount = 1;
	/**
	 * Page count comes from the tutorial_count string resource; Integer.parseInt throws if it is
	 * not a plain integer.
	 */
	int tipCount = Integer.parseInt(GameApplication.getInstance().getString(R.string.tutorial_count));
	int tipPosition = 0;

	@Override
	public void ProcessGUIEvent(int id) {
		if (main.getWinManager().isDone()) {
			if (id == 112) {
				InitGame();

				main.ChangeSubState(2006, 1);
			} else if (id >= 600 && id < 700) {

				// Ids 600 to 699 are read as the page index id minus 600, so 603 means the fourth
				// page.
				tipPosition = id - 600;
				RefreshState();
			}
		}
	}

	@Override
	public void RefreshState() {
		// Every dot is set to 0 before the current one gets 1.
		for (int i = 0; i < tipCount; i++) {
			main.window.SetIntVisible(61000 + i, 0);
		}

		main.window.SetIntVisible(tipPosition + 61000, 1);
		LogUtil.debug("@@@@@ tipPosition : " + tipPosition + "  tipCount : " + tipCount);
		// With tipCount 5, the start button appears only at tipPosition 4.
		if (tipPosition == tipCount - 1) {
			LogUtil.debug("true");
			main.window.SetVisible(112, true);
		} else {
			main.window.SetVisible(112, false);
			LogUtil.debug("false");
		}
	}

	@Override
	public GWindow CreateWindow(int phase) {
		GWindow win = new GWindow();
		win.AddImage(0, 720, 0, 1200, 3001, "images/loading/common/dump_1", false, true);

		win.AddViewPager(0, 720, 0, 1200, 600, CRes.texTutorial);
		for (int i = 0; i < tipCount; i++) {
			// Dots are 25 wide, 32 apart and centred on the 348 to 373 slot; with tipCount 3 they
			// span 316 to 341, 348 to 373 and 380 to 405.
			win.AddImageArr(348 - (tipCount - 1) * 16 + i * 32, 373 - (tipCount - 1) * 16 + i * 32, 15, 40, 61000 + i, CRes.texPageCount, 0);
		}
		win.SetIntVisible(61000 + tipPosition, 1);

		win.AddClickButton(269, 451, 810, 918, 112, "images/loading/help/tutorial_start_btn", GClickButton.ButtonAction.Shrink);
		win.SetVisible(112, false);

		return win;
	}

	@Override
	public GAnimationList CreateAnimation(int phase, int old_state, int old_phase) {
		GAnimationList alist = new GAnimationList();
		return alist;
	}

	public void InitGame() {
		Info.Init(main);

		// 그림 등 자원 데이타 로딩
		CRes.LoadAll();
	}

}
