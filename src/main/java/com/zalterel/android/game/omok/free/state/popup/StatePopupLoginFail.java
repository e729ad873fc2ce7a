/*
 * Shows a modal notice that a withdrawn account exists and that re-registration is possible 10
 * days after withdrawal, with one OK button whose id 9 makes ProcessGUIEvent call main.finish().
 */
package com.zalterel.android.game.omok.free.state.popup;

import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

public class StatePopupLoginFail extends State{
	/**
	 * Popup size; p_h also names the background, so 551 loads images/loading/back/back_551 and
	 * changing it changes the asset path.
	 */
	int p_w = 720;
	int p_h = 551;
	
	/**
	 * Top and bottom of the message band; b_t and b_b bound the OK button.
	 */
	int m_t = 140;
	int m_b = 380;

	int b_t = 428;
	int b_b = 509;	
	
	@Override
	public void RefreshState() {
		
	}

	@Override
	public void ProcessGUIEvent(int ph) {
		// Presses are dropped until the window transition is done.
		if(main.getWinManager().isDone() == false)return;
		
		if(ph == 9){
			main.finish();
		}
		
	}
	
	
	
	
	@Override
	public GWindow CreateWindow(int ph) {
		GWindow mainwindow = new GWindow();//준비 
		mainwindow.setFull(false);
		mainwindow.setParam(new GWinParam(GWinParam.WindowTransition.Simple,GBase.GDirection.None,0));
		{	
			mainwindow.AddImage(8,"images/loading/common/blackmask70");
			mainwindow.AddStart(0.5f, 0.5f, p_w, p_h, "images/loading/back/back_" + p_h);

			mainwindow.AddLabel(140,p_w-140, m_t, m_b, 5, "이전에 회원탈퇴한 정보가 존재합니다.\n※재가입은 회원탈퇴후 10일이후 가능합니다.", false, CRes.stylePopupM_C_32);
			mainwindow.AddClickButton( 462, 598, b_t,b_b, 9, "images/loading/popup/popup_ok_btn", GClickButton.ButtonAction.Shrink);
		}
		mainwindow.AddEnd();
							
		return mainwindow;
	}

	@Override
	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph) {
		return null;
	}

	

}
