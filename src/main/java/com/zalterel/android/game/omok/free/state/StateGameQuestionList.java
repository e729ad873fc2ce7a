/*
 * Shows the player's saved questions as a vertical scrolling column of tappable rows, one per
 * entry in main.myInfo.questionList. CreateWindow builds the fixed frame: background, the scroll
 * control 1104 and a back button. CreateAnimation rebuilds the scroll contents on each call. It
 * first clears the old views and row buttons, then adds one row per question, or a centred image
 * when the list is empty. Each row button gets id 100000 plus the list index, and ProcessGUIEvent
 * maps the id back to pick the question and open sub-state 3022.
 */
package com.zalterel.android.game.omok.free.state;

import android.graphics.drawable.Drawable;

import com.zalterel.android.game.omok.free.info.CRes;

import java.util.ArrayList;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GControl;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GVScroll;

public class StateGameQuestionList extends State {

	/**
	 * Width and height of the scroll viewport; the scroll control spans y 201 to 1100 (201 + 899).
	 */
	int win_w = 720;
	int win_h = 899;

	/**
	 * Each row is 139 px tall with a 1 px gap, so row i spans i*140 to (i+1)*140; row 2 spans 280
	 * to 420.
	 */
	int COL_HEIGHT = 139;
	int COL_GAP = 1;

	/**
	 * Row buttons are recorded here so the next CreateAnimation can remove them from the window
	 * before adding fresh ones.
	 */
	protected ArrayList<GControl> deleteControls = new ArrayList<GControl>();

	public StateGameQuestionList() {

	}

	@Override
	public void ProcessGUIEvent(int control_id) {
		// Both -99 and the back button's id 200201 return to the previous state.
		if (control_id == -99 || control_id == 200201) {
			main.RestoreState(false);
		} else if (control_id >= 100000 && control_id < 100199) {
			int k = control_id - 100000;
			main.myInfo.currentQuestion = main.myInfo.questionList.get(k);
			main.ChangeSubState(3022, 1);

		}
	}

	@Override
	public void RefreshState() {

	}

	@Override
	public GWindow CreateWindow(int pre_phase) {
		GWindow win = new GWindow();
		win.setFull(false);
		win.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0.0f));

		win.AddImageOrg(0, win_w, 0, 1200, 5, "images/loading/back/dummy_back1", false, false);
		win.AddImage(0, win_w, 0, 1200, 5, "images/loading/back/back_questionlist", false, false);

		win.AddVScroll(0, win_w, 201, win_h + 201, 1104, 3.0f, true, false);
		win.AddVEnd(1105);
		// back button
		win.AddClickButton(24, 84, 21, 81, 200201, "images/loading/common/list_back_btn", GClickButton.ButtonAction.Shrink);

		return win;
	}

	@Override
	public GAnimationList CreateAnimation(int phase, int pre_st, int pre_ph) {
		GAnimationList alist = new GAnimationList();

		((GVScroll) main.window.GetControl(1104).GetView()).removeAllViews();
		// Removes the earlier row buttons from the window's control set; removeAllViews above only
		// detaches their views from the scroll.
		for (int k = 0; k < deleteControls.size(); k++) {
			main.window.removeControl(deleteControls.get(k));
		}
		// Points the window's frame at the scroll view so the Add calls below place their controls
		// inside it.
		main.window.setM_Frame(((GVScroll) main.window.GetControl(1104).GetView()));

		int scroll_index = main.myInfo.questionList.size();

		// With no questions, only the placeholder image is added, and the method returns before
		// the row loop.
		if (scroll_index == 0) {
			main.window.AddStart(0, win_w, 0, win_h, 1006, (Drawable) null);
			main.window.AddImage(273, 447, 415, 552, 5, "images/loading/common/nolist");
			main.window.AddEnd(1007);
			return alist;
		}

		// Content height is count × 140, so 3 questions give a 420 px tall container starting at x
		// 4.
		main.window.AddStart(4, win_w, 0, (scroll_index) * (COL_HEIGHT + COL_GAP), 1006, (Drawable) null);
		for (int i = 0; i < scroll_index; i++) {
			// Each row is its own container (id 110000+i) at y i*140; the button and label inside
			// use row-relative coordinates 0 to 139.
			main.window.AddStart(0, win_w - 9, i * COL_HEIGHT + i * COL_GAP, (i + 1) * COL_HEIGHT + (i + 1) * COL_GAP, 110000 + i,
					"images/loading/back/question_bar");
			// A transparent button covers the whole row, so a tap anywhere on the bar reports id
			// 100000+i.
			main.window.AddButton(0, win_w - 9, 0, COL_HEIGHT, 100000 + i, (Drawable) null);
			deleteControls.add(main.window.GetControl(100000 + i));
			// The label text is a fixed prefix followed by the 1-based row number.
			main.window.AddLabel(0, win_w - 9, 0, COL_HEIGHT, 5, "\uc624\ubaa9\ubb38\uc81c " + (i + 1), false, CRes.stylePOPUPBLUE_C_34);
			main.window.AddEnd();
		}
		main.window.AddEnd(1007);

		return alist;
	}
}
