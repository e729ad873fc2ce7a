/*
 * Shows the current notice text in a scrollable popup with a check box for hiding it for the day,
 * plus a close button. CreateWindow lays out the controls with label 146 left empty, and
 * CreateAnimation then fills that label from main.myInfo.currentNoticeInfo.noticedata. When the
 * close button (event 11) or event 9 arrives, ProcessGUIEvent reads check box 149. If it is
 * checked, it stores a preference keyed by today's date and the notice id, then restores the
 * previous state and hides mask image 8.
 */
package com.zalterel.android.game.omok.free.state.popup;

import android.util.Log;

import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;
import com.zalterel.util.GamePreferenceManager;
import com.zalterel.util.UtlDate;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.action.SetStrAnim;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GToggleButton;
import ss.pchj.utils.LogUtil;

public class StatePopupNoticeText extends State
{
	// 팝업창 크기
	int p_w = 655;
	int p_h = 1101;

	@Override
	public void ProcessGUIEvent(int event)
	{
		if (event == 11 || event == 9) {
			// 체크되어 있으면 오늘 이 공지를 본 것으로 저장
			boolean noticeCheck = ((GToggleButton) main.window.GetControl(149).GetView()).isChecked();
			if (noticeCheck) {
                // The key joins the prefix, today's date and the notice id, so each notice gets
                // its own flag for each day, e.g. notice_<date>_7 for notice 7.
                String saveNoticeId = "notice_" + UtlDate.getCurrentDate() + "_" + main.myInfo.currentNoticeInfo.id;
                GamePreferenceManager.saveBoolean(saveNoticeId, true);
				Log.d("MIN", "####### saveNoticeId1:" + saveNoticeId);
            }

			main.RestoreState(true);

			main.window.SetVisible(8, false);
		}
	}
	@Override
	public GWindow CreateWindow(int main_state)
	{
		GWindow gw = new GWindow();
		gw.setFull(false);
		gw.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0.0f));
		gw.AddImage(8, "images/loading/common/blackmask70");
		gw.AddStart(18, 703, 0, 1144, 1004, "images/loading/back/back_notice");
		gw.AddImage(51, 636, 113, 1008, 5, "images/loading/back/back_notice_black");
		// Scroll area 148 runs from x 60 to 595 (p_w - 60) and y 125 to 1000, and the label added
		// next lives inside it until AddVEnd(148) closes it.
		gw.AddVScroll(60, p_w - 60, 125, 1000, 148, 4.2f, true);
		// The label starts with empty text, and CreateAnimation sets its text through SetStrAnim
		// on id 146.
		gw.AddLabel(0, p_w - 60 - 60, 40, 915, 146, "", false, CRes.styleNotice_L_32);
		gw.AddVEnd(148);
		// 노티스 보고 나면 더이상 안나타나게
		gw.AddToggleButton(55, 292, 1033, 1076, 149,
				"images/loading/common/check_button_non",
				"images/loading/common/check_button");
		gw.AddClickButton(504, 640, 1016, 1097, 11, "images/loading/popup/popup_close_btn", GClickButton.ButtonAction.Shrink);

		gw.AddEnd(1005);

		return gw;
	}
	@Override
	public GAnimationList CreateAnimation(int main_state, int sub_state, int render_type)
	{
		LogUtil.debug("############## main.myInfo.currentNoticeInfo.noticedata:" + main.myInfo.currentNoticeInfo.noticedata);

		GAnimationList alist = new GAnimationList();
		// Two line breaks are added after the notice text, so the scrolled label ends with blank
		// lines below the last line of the notice.
		alist.Add(new SetStrAnim(146, main.myInfo.currentNoticeInfo.noticedata + "\n\n"));

		return alist;
	}
	@Override
	public void RefreshState()
	{

	}
}
