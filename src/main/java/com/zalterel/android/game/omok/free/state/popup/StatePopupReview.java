/*
 * Asks the player to leave a Google Play review, offering a reward whose amount and item name come
 * from string resources. All input is ignored until the window manager is done. Closing sets
 * nRewardPhase to 0 and saves a "review_" flag for today's date. The review button (event 9), or
 * event 147, sets nRewardPhase to 2 and opens the app's store page through an ACTION_VIEW intent.
 * Both paths restore the previous state and hide mask image 8 first.
 */
package com.zalterel.android.game.omok.free.state.popup;

import android.content.Intent;
import android.net.Uri;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.R;
import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;
import com.zalterel.util.GamePreferenceManager;
import com.zalterel.util.UtlDate;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

public class StatePopupReview extends State
{
	// 팝업창 크기
	int p_w = 720;
	int p_h = 551;

	/**
	 * m_t and m_b are the top and bottom of the message label, and b_t and b_b are the top and
	 * bottom of the button row, inside the 720 by 551 popup.
	 */
	int m_t = 140;
	int m_b = 380; 
	
	int b_t = 428;
	int b_b = 509;
	
	@Override
	public void ProcessGUIEvent(int event)
	{
		if (!main.getWinManager().isDone()) return;

		if (event == 11) {
			main.myInfo.nRewardPhase = 0;

			main.RestoreState(true);
			main.window.SetVisible(8, false);

            // The key holds only the date, so closing on two different days writes two separate
            // flags.
            String saveReviewId = "review_" + UtlDate.getCurrentDate();
            GamePreferenceManager.saveBoolean(saveReviewId, true);
		}
        else if (event == 9
                || event == 147) {

			main.myInfo.nRewardPhase = 2;

			main.RestoreState(true);
			main.window.SetVisible(8, false);

			Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
			marketLaunch.setData(Uri.parse("market://details?id=" + GameApplication.getInstance().getPackageName()));
			main.startActivity(marketLaunch);

		}
	}
	@Override
	public GWindow CreateWindow(int main_state)
	{
		GWindow gw = new GWindow();
		gw.setFull(false);
		gw.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0.0f));
		gw.AddImage(8, "images/loading/common/blackmask70");
		// The background path is built from p_h, which gives images/loading/back/back_551, so
		// changing p_h needs a matching image.
		gw.AddStart(0.5f, 0.5f, p_w, p_h, "images/loading/back/back_"+p_h);
		gw.AddLabel(140, p_w - 140, m_t, m_b, 5,
				"구글플레이에\n리뷰와 별점 5개를 달아주세요\n"
						+ main.getResources().getString(R.string.item_name) + " "
						+ main.getResources().getString(R.string.reward_review)
						+ "개를 즉시 드립니다.", false, CRes.stylePopupM_C_32);

		gw.AddClickButton(462, 598, b_t, b_b, 9, "images/loading/popup/popup_review_btn", GClickButton.ButtonAction.Shrink);

		gw.AddClickButton(570, 644, 23, 99, 11, "images/loading/common/close", GClickButton.ButtonAction.Shrink);

		gw.AddEnd();
		
		return gw;
	}
	@Override
	public GAnimationList CreateAnimation(int main_state, int sub_state, int render_type)
	{
		GAnimationList alist = new GAnimationList();
		
		return alist;
	}
	@Override
	public void RefreshState()
	{

	}
}
