/*
 * Popup for making a friend-game room from a picked title and a password. Tapping the title box
 * (190) opens sub-state 1066, and RefreshState then writes G.RoomTitle[main.tempRoomTitle] into
 * label 189. Create (9) reads the title and the password, hides the soft keyboard and validates.
 * Any problem opens message sub-state 1019 with popupMessage set; otherwise it sets send type 1019
 * and sends it through the game client. CreateWindow resets tempRoomTitle to 0, the value treated
 * as no title chosen.
 */
package com.zalterel.android.game.omok.free.state.popup;

import android.view.inputmethod.InputMethodManager;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.info.G;
import com.zalterel.android.game.omok.free.state.State;
import com.zalterel.util.Util;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GEdit;
import ss.pchj.glib.ctrl.GLabel;

/**
 * @Desc : 친구와게임>친구와 대국하기>방만들기
 */
public class StatePopupFriendRoomCreate extends State{
	/**
	 * Panel size of the room-creation background.
	 */
	int p_w = 720;
	int p_h = 413;


	int m_t = 113;
	int m_b = 188;

	/**
	 * Vertical span of the password field.
	 */
	int u_t = 197;
	int u_b = 272;

	/**
	 * Vertical span of the create button.
	 */
	int b_t = 297;
	int b_b = 378;

	int b_w;
	@Override
	public void ProcessGUIEvent(int eventId) {
		if(main.getWinManager().isDone())
		{
			if(eventId==190)//방제목 선택
			{
				main.ChangeSubState(1066, 1);
			}
			else if(eventId==9)//만들기
			{
				// The title is read from label 189, which RefreshState fills, and the password
				// from edit 191; both are trimmed, so whitespace-only input counts as empty.
				main.edit_roomname = ((GLabel)main.window.GetControl(189).GetView()).GetText().trim();//방제목
				main.edit_password = ((GEdit)main.window.GetControl(191).GetView()).GetText().trim();//비밀번호

				try{
					// The keyboard is hidden before any message popup opens. A failure here is
					// only printed, so validation below still runs.
					InputMethodManager imm = (InputMethodManager) GameApplication.getInstance().getApplicationContext().getSystemService("input_method");
					imm.hideSoftInputFromWindow(((GEdit)main.window.GetControl(191).GetView()).getWindowToken(),0);
				}catch(Exception e)
				{
					e.printStackTrace();
				}

				// The label starts with placeholder text, so the empty check alone would pass an
				// unpicked title; tempRoomTitle == 0 catches that case.
				if(main.edit_roomname.equals("")||main.tempRoomTitle==0){
					main.popupMessage = "\ubc29\uc81c\ubaa9\uc744 \uc120\ud0dd\ud574\uc8fc\uc138\uc694";
					main.ChangeSubState(1019,1);
				}else{
					Util.isValidPassword(main.edit_password);
					// An empty password gets its own message before the format check is made.
					if(main.edit_password.equals("")){
						main.popupMessage = "\ube44\ubc00\ubc88\ud638\ub97c \uc785\ub825\ud574\uc8fc\uc138\uc694\n\u203b\uc601\ubb38,\uc22b\uc790 2\uc790\uc5d0\uc11c 10\uc790 \uc774\ub0b4\ub85c \uc785\ub825\ud574\uc8fc\uc138\uc694(\ud2b9\uc218\ubb38\uc790\uc81c\uc678)";
						main.ChangeSubState(1019,1);
					}
					else if(Util.isValidPassword(main.edit_password)==false ){ // 숫자,영문이아닌경우 아래분기로
						// A password that fails Util.isValidPassword is also cleared from the
						// field before the message shows.
						main.popupMessage = "\ube44\ubc00\ubc88\ud638\uc785\ub825 \uc624\ub958.\n\u203b\uc601\ubb38,\uc22b\uc790 2\uc790\uc5d0\uc11c 10\uc790 \uc774\ub0b4\ub85c \uc785\ub825\ud574\uc8fc\uc138\uc694(\ud2b9\uc218\ubb38\uc790\uc81c\uc678)";
						((GEdit)main.window.GetControl(191).GetView()).setText("");
						main.ChangeSubState(1019,1);
					}else
					{
						// The send type is stored first, and sendData receives the same value back
						// from getCurrentSendType.
						main.setCurrentSendType(1019);
						main.getGameClient().sendData(main.getCurrentSendType());// 서버에 방 생성 요청
					}
				}


			}
			else if(eventId==11)
			{
				try{
					// The keyboard is hidden on close as well, with the same print-only handling
					// of failures.
					InputMethodManager imm = (InputMethodManager) GameApplication.getInstance().getApplicationContext().getSystemService("input_method");
					imm.hideSoftInputFromWindow(((GEdit)main.window.GetControl(191).GetView()).getWindowToken(),0);
				}catch(Exception e)
				{
					e.printStackTrace();
				}
				// Close restores with false, while the other popups here pass true.
				main.RestoreState(false);
			}
		}
	}

	@Override
	public GWindow CreateWindow(int ph) {
		// Index 0 means no title picked; a reopened popup starts there.
		main.tempRoomTitle = 0;
		GWindow win = new GWindow();
		win.setFull(false);
		win.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0));

		// 배경
		win.AddImage(8, "images/loading/common/blackmask70");
		// Anchored at 0.25f vertically instead of the 0.5f other popups use.
		win.AddStart(0.5f, 0.25f, p_w, p_h, "images/loading/back/back_" + "create_room");

		// 방제목
		win.AddImage(58, 663, 112, 187,190,"images/loading/popup/text_box_big",false,true) ;
		win.AddLabel(58, 663, 112, 187, 189, "\ubc29\uc81c\ubaa9 \uc120\ud0dd", true, CRes.styleEdit_C_32);
		//방제목 선택

		// 비밀번호 EditText
		win.AddTextField(58, 663, u_t, u_b,191,"", "\ube44\ubc00\ubc88\ud638 \uc785\ub825", CRes.styleEdit_C_32,true,  "images/loading/popup/text_box_big",true,true);

		// Close icon, id 11, which hides the keyboard and restores.
		win.AddClickButton(645, 719, 10, 86,11, "images/loading/common/close", GClickButton.ButtonAction.Shrink);

		// 만들기 버튼
		win.AddClickButton(531, 667, b_t,b_b, 9, "images/loading/popup/popup_ok_btn", GClickButton.ButtonAction.Shrink);
		win.AddEnd();

		return win;
	}

	@Override
	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph) {
		return null;
	}
	/**
	 * @Desc : 방제 설정하기 위해
	 */
	@Override
	public void RefreshState() {
		((GLabel)main.window.GetControl(189).GetView()).setText(G.RoomTitle[main.tempRoomTitle]);
	}
}
