/*
 * Shows a popup listing the player's contacts, each row with an invite button, above a progress
 * display driven by the size of the invite friend list. CreateWindow builds the frame and leaves
 * the vertical scroll empty; CreateAnimation then fills it from contactList and records every
 * added control so the next call can remove them first. When an invite button is pressed,
 * ProcessGUIEvent stores the scroll offset in main.scrolledPos and the chosen phone number before
 * changing sub-state, and the next CreateAnimation scrolls back to that offset.
 */
package com.zalterel.android.game.omok.free.state.popup;

import android.graphics.drawable.Drawable;
import android.widget.ScrollView;

import com.zalterel.android.game.omok.free.data.Contact;
import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import java.util.ArrayList;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GControl;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GVScroll;

public class StatePopupInviteFriend extends State {
	int win_w = 571, win_h = 624;
	int p_w = 571, p_h = 620;
	/**
	 * Every row control added in CreateAnimation is collected here so the next rebuild can remove
	 * it from main.window.
	 */
	protected ArrayList<GControl> deleteControls = new ArrayList<GControl>();
	/**
	 * Starting value only; CreateAnimation overwrites it with the contact count before using it.
	 */
	int scroll_index = 6;

	/**
	 * Row height in pixels; with COL_GAP at 0, row i spans 112*i to 112*(i+1).
	 */
	int COL_HEIGHT = 112;
	int COL_GAP = 0;

	GVScroll gScroll;

	int U_MG;
	int D_MG;

	int L;
	int H;
	int Y;
	int B;

	@Override
	public void RefreshState() {
	}

	@Override
	public void ProcessGUIEvent(int ev) {
		if (main.getWinManager().isDone()) {
			if (ev == 11) {
				main.RestoreState(false);
			} else if (ev == -99) {
				main.RestoreState(false);
			} else if (ev >= 100000 && ev <= 109999) {
				// Row buttons use ids 100000 + index, so event 100003 selects contactList entry 3.
				int btnId = ev - 100000;//btnId : 해당 리스트의 index

				// The offset is saved before leaving so the list reopens at the same place.
				main.scrolledPos = this.gScroll.GetView().getScrollY();
				main.myInfo.tempInviteSendPhonenumber = main.myInfo.contactList.get(btnId).getPhonenum();
				main.ChangeSubState(2041, 1);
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
		m_CWin.AddStart(3, 718, 0, 1144, 1004, "images/loading/back/back_invitefriend");

		// scroll
		gScroll = null;
		// The scroll is closed right away, so it starts empty and its rows are added in
		// CreateAnimation.
		gScroll = m_CWin.AddVScroll(0 + 72, win_w + 72, 0+122, win_h+122, 1104, 3, true, false);
		m_CWin.AddVEnd(1105);

		//Windows Control 추가 
		int invitecount = main.myInfo.inviteFriendList.size();

		// Five badge images, ids 200401 to 200405, all hidden by the next call and then shown one
		// for every ten invites.
		m_CWin.AddImage(122,122+79,920,920+79, 200401, "images/loading/popup/invite/clear");
		m_CWin.AddImage(235,235+79,920,920+79, 200402, "images/loading/popup/invite/clear");
		m_CWin.AddImage(337,337+79,920,920+79, 200403, "images/loading/popup/invite/clear");
		m_CWin.AddImage(435,435+79,920,920+79, 200404, "images/loading/popup/invite/clear");
		m_CWin.AddImage(547,547+79,920,920+79, 200405, "images/loading/popup/invite/clear");
		m_CWin.SetVisible(200401,200405, false);
		// Capped at five badges; for example, 23 invites gives 2, showing 200401 and 200402, and
		// 80 invites gives 8, capped to 5.
		int count = invitecount/10;
		if(count>5){
			count = 5;
		}
		for(int i = 0; i<count; i++){
			m_CWin.SetVisible(200401+i, true);
		}
		// The bar count is capped at 50, so the bar container is at most 500 pixels wide, while
		// the label below shows the uncapped count.
		int tempCount = invitecount;      
		if(tempCount>50){
			tempCount = 50;
		}

		//카운트
		m_CWin.AddLabel(300, 500, 1050, 1050+38, 5, invitecount+"명", false, CRes.styleFriendCount_L_30);     

		//카운트바
		m_CWin.AddStart(78, 78 + tempCount*10, 1028, 1028+16, 1006, (Drawable) null);
		// The bar container is 78 + tempCount*10 wide, so 23 invites makes it 230 wide; the five
		// 95-pixel segments sit at 100-pixel steps inside it.
		m_CWin.AddImage(0, 95, 0, 16, 5, "images/loading/popup/invite/bar");
		m_CWin.AddImage(100, 195, 0, 16, 5, "images/loading/popup/invite/bar");
		m_CWin.AddImage(200, 295, 0, 16, 5, "images/loading/popup/invite/bar");
		m_CWin.AddImage(300, 395, 0, 16, 5, "images/loading/popup/invite/bar");
		m_CWin.AddImage(400, 495, 0, 16, 5, "images/loading/popup/invite/bar");
		m_CWin.AddEnd(1007);      

		m_CWin.AddImage(174, 174+304, 1028, 1028+16, 5, "images/loading/popup/invite/bar_c");

		//닫기버튼
		m_CWin.AddClickButton(634, 634+74, 4, 4+76, 11, "images/loading/common/close", GClickButton.ButtonAction.Shrink);

		m_CWin.AddEnd(1005);

		return m_CWin;
	}

	@Override
	public GAnimationList CreateAnimation(int mode, int prevState, int prevSubState) {
		GAnimationList alist = new GAnimationList();

		// Clears the old rows first, so that repeated calls do not stack duplicate rows in the
		// scroll.
		gScroll.removeAllViews();
		for (int i = 0; i < deleteControls.size(); i++)
			main.window.removeControl(deleteControls.get(i));

		// scroll
		scroll_index = main.myInfo.contactList.size();

		// Points main.window at gScroll so the rows built below are added to the scroll.
		main.window.setM_Frame(gScroll);

		// scroll window
		main.window.AddStart(0, win_w, 0, COL_GAP * (scroll_index - 1) + COL_HEIGHT * scroll_index, 1006, (Drawable) null);

		// The content height above is COL_GAP*(n-1) + COL_HEIGHT*n, so 4 contacts give 448 pixels;
		// each row is a container with a background, an invite button, a name label and an avatar.
		for (int i = 0; i < scroll_index; i++) {
			Contact c = main.myInfo.contactList.get(i);
			main.window.AddStart(0, 571, COL_GAP * i + COL_HEIGHT * i, COL_GAP * i + COL_HEIGHT * (i + 1), 110000 + i, (Drawable) null);
			deleteControls.add(main.window.GetControl(110000 + i));
			main.window.AddImage(0, 571, 0, 112, 5, "images/loading/popup/list_notice");
			deleteControls.add(main.window.GetControl(5));

			main.window.AddButton(429, 565, 14, 14+81, 100000 + i, "images/loading/popup/invite/btn_invitefriend");
			deleteControls.add(main.window.GetControl(100000 + i));
			// label
			main.window.AddLabel(110, 110+300, 0, COL_HEIGHT-5, 130000 + i, c.getName(), false, CRes.styleListMessage_L_32);
			deleteControls.add(main.window.GetControl(130000 + i));
			main.window.AddImageArr(25, 25+55, 27, 27+55, 5, CRes.FriendImgList, 0);
			deleteControls.add(main.window.GetControl(5));

			main.window.AddEnd();
		}

		main.window.AddEnd(1007);

		ScrollView scrollView = (ScrollView)gScroll.GetView(); 
		// The scroll is posted so it runs after the current UI work, once the new rows are in
		// place, and restores the offset saved in ProcessGUIEvent.
		scrollView.post(new Runnable(){
			public void run() {
				scrollView.scrollTo(scrollView.getLeft(), main.scrolledPos);
			}
		});    

		return alist;
	}
}
