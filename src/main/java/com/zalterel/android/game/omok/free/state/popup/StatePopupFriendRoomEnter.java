/*
 * Shows a popup with one password field (control 191), a close button (11) and an enter button
 * (9), and handles their clicks. On enter, the trimmed text is stored in main.edit_password and
 * the soft keyboard is hidden. Then either an error message is shown in sub-state 1019, or send
 * type 1021 is set and sent through the game client. On close, the keyboard is hidden and the
 * previous state is restored.
 */
package com.zalterel.android.game.omok.free.state.popup;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;
import com.zalterel.util.Util;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GEdit;

public class StatePopupFriendRoomEnter extends State{
	int popupWidth = 580;
	int popupHeight = 413;
	
	int upperTop = 197;
	int upperBottom = 272;
	
	int buttonWidth;
	int buttonTop = 304;
	int buttonBottom = 385;
	
	@Override
	public void ProcessGUIEvent(int id) {
		// Clicks are ignored until the window manager reports done, so a press during the open
		// transition does nothing.
		if(main.getWinManager().isDone()){
			if(id == 9){
				GEdit editRoomPassword = (GEdit)main.window.GetControl(191).GetView();
				// Trimming turns input made only of spaces into an empty string, which takes the
				// empty-input branch below.
				main.edit_password = editRoomPassword.GetText().trim();
				
				// Any exception while hiding the keyboard only prints a trace, so the password
				// handling below still runs.
				try{
					InputMethodManager imm = (InputMethodManager) GameApplication.getInstance().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(((GEdit)main.window.GetControl(191).GetView()).getWindowToken(), 0);
		        }catch(Exception e){
		        	e.printStackTrace();
		        }
				
				if(main.edit_password.equals("")){
					main.popupMessage = "비밀번호를 입력해주세요\n※영문,숫자 4자에서 12자 이내로 입력해주세요";
					main.ChangeSubState(1019, 1);
				}else{
					boolean isvalid = Util.isValidPassword(main.edit_password);
					// The send type is set on main first because sendData is given main's current
					// send type.
					if(isvalid){
						main.setCurrentSendType(1021);
						main.getGameClient().sendData(main.getCurrentSendType());
					}else{
						main.popupMessage = "비밀번호입력 오류.\n※영문,숫자 4자에서 10자 이내로 입력해주세요";
						((GEdit)main.window.GetControl(191).GetView()).setText("");
						main.ChangeSubState(1019, 1);
					}
					
				}
			}else if(id == 11){
				// Closing hides the keyboard for the text controls before the previous state is
				// restored.
				try{
					InputMethodManager imm = (InputMethodManager) GameApplication.getInstance().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(((GEdit)main.window.GetControl(190).GetView()).getWindowToken(), 0);
					imm.hideSoftInputFromWindow(((GEdit)main.window.GetControl(191).GetView()).getWindowToken(), 0);
		        }catch(Exception e){
		        	e.printStackTrace();
		        }
				main.RestoreState(false);
			}
		}
	}

	@Override
	public GWindow CreateWindow(int currentPhase) {
		GWindow window = new GWindow();
		window.setFull(false);
		window.setParam(new GWinParam(GWinParam.WindowTransition.Simple, GBase.GDirection.None, 0.f));

		window.AddImage(8, "images/loading/common/blackmask70");
		window.AddStart(0.5f, 0.25f, popupWidth, popupHeight ,"images/loading/back/back_enter_room");
		
		// Id 191 is the field read in ProcessGUIEvent, so the two must stay in sync.
		window.AddTextField(57, 522, 157, 232, 191, "", "비밀번호 입력", CRes.styleEdit_C_32, true, "images/loading/popup/text_box",true,true);
		
		window.AddClickButton(505, 579, 10, 86, 11, "images/loading/common/close", GClickButton.ButtonAction.Shrink);
		// Id 9 is the enter action in ProcessGUIEvent; id 11 above is the close action.
		window.AddClickButton(388, 524, buttonTop,buttonBottom,9,"images/loading/friend/btn_enter", GClickButton.ButtonAction.Shrink);
		
		window.AddEnd();
		
		return window;
	}

	@Override
	public GAnimationList CreateAnimation(int currentPhase,
			int oldSubPhase, int oldPhase) {
		return null;
	}

	@Override
	public void RefreshState() {
	}

}
