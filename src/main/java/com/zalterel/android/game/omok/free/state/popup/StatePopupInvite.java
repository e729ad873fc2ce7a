/*
 * Shows a modal invite popup over a black mask and routes its button events while the window
 * manager reports it is done. The close button (event 9) and events 10, 11 and -99 call
 * RestoreState(true), and the two share buttons (events 113 and 114) move to sub-states 1024 and
 * 1025. CreateWindow nests a popup image inside an outer centred container, and each AddStart is
 * closed by an AddEnd in reverse order.
 */
package com.zalterel.android.game.omok.free.state.popup;

import android.graphics.drawable.Drawable;

import com.zalterel.android.game.omok.free.R;
import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

public class StatePopupInvite extends State {

	/**
	 * Popup size in pixels; the close button and the image path below are derived from these
	 * values.
	 */
	int p_w = 538;
	int p_h = 725;
	int b_w;
	int t_h = 65;
	int u_t = 530, u_b = 580;
	int b_t = 590, b_b = 678;

	@Override
	public void RefreshState() {
	}

	@Override
	public void ProcessGUIEvent(int ev) {
		// While isDone() is false, every event, including the close button, is dropped without
		// effect.
		if (main.getWinManager().isDone()) {
			if (ev == 9 || ev == 10 || ev == 11 || ev == -99) {
				main.RestoreState(true);
			}
			else if (ev == 113) {
				//카카오톡
				main.ChangeSubState(1024, 1);
			}
			else if (ev == 114) {
				//카카오스토리
				main.ChangeSubState(1025, 1);
			}
		}
	}

	@Override
	public GWindow CreateWindow(int mode) {
		GWindow m_CWin = new GWindow();
		m_CWin.setFull(false);
		m_CWin.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0.00f));

		// blackWindow
		m_CWin.AddImage(8, "images/loading/common/blackmask70");

		// popup window
		m_CWin.AddStart(0.5f, 0.5f, p_w + 20, p_h, 1000, (Drawable) null);
		// The image path is built from the size, so 538 by 725 loads ".../win/538_725"; changing
		// p_w or p_h also changes which image is loaded.
		m_CWin.AddStart(0.5f, 0.5f, p_w, p_h, "images/loading/popup/win/" + p_w + "_" + p_h);

		// title label
		m_CWin.AddLabel(0, p_w, 0, t_h + 0, 5, "친구추천하기", false, CRes.stylePopupT_C_38);

		// message label
		m_CWin.AddLabel(0, p_w + 0, 100, 140, 5, "카톡으로 추천메세지 보내고!", false, CRes.stylePopupM_C_32);
		m_CWin.AddLabel(0, p_w + 0, 140, 180, 5, "친구에게 추천인 받으면 ", false, CRes.stylePopupM_C_32);
		// The reward text joins two string resources, the reward_invite amount and the item_name,
		// between fixed words.
		m_CWin.AddLabel(0, p_w + 0, 180, 220, 5, "1명당 "+main.getResources().getString(R.string.reward_invite)+main.getResources().getString(R.string.item_name)+" 지급!", false, CRes.stylePopupM_C_32);

		//btnKakaotalk
		m_CWin.AddClickButton(40, 489, 260, 355, 113, "images/loading/popup/popup_talk_btn", GClickButton.ButtonAction.Shrink);
		//btnKakaoStory
		m_CWin.AddClickButton(40, 489, 380, 475, 114, "images/loading/popup/popup_story_btn", GClickButton.ButtonAction.Shrink);
		//닫기버튼
		m_CWin.AddClickButton(p_w / 2 - 72, p_w / 2 + 72, b_t, b_b, 9, "images/loading/popup/popup_close_btn", GClickButton.ButtonAction.Shrink);

		// Closes the popup image group opened above; the close button is centred in it at p_w/2 ±
		// 72, from 197 to 341.
		m_CWin.AddEnd();

		// Closes the outer container opened with id 1000.
		m_CWin.AddEnd(1001);
		return m_CWin;
	}

	@Override
	public GAnimationList CreateAnimation(int mode, int prevState, int prevSubState) {
		// Returns no animation list for any mode.
		return null;
	}

}
