/*
 * Drives the main menu screen, whose content depends on the phase. Phase 2 shows the player's
 * profile card. Phases 400–402 show global ranking boards and 500–502 show friend ranking boards,
 * while every layout shares the play buttons, the top menu and a hidden ticker. CreateWindow
 * builds the fixed frame, including an empty vertical scroll 1102. CreateAnimation then fills that
 * scroll with one row per entry of the matching myInfo list, first removing the rows it added last
 * time, which are tracked in deleteControls. ProcessGUIEvent turns control ids into state or
 * substate changes, and RefreshState copies current myInfo values into controls the window already
 * has.
 */
package com.zalterel.android.game.omok.free.state;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.Toast;

import com.zalterel.android.game.omok.animation.Anims;
import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.data.RankingInfo;
import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.util.GamePreferenceManager;
import com.zalterel.util.Util;
import com.zalterel.util.UtlDate;

import java.util.ArrayList;

import ss.pchj.glib.GControl;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimation;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.action.PlaySoundAnim;
import ss.pchj.glib.action.RunAnimAnim;
import ss.pchj.glib.action.SetIntAnim;
import ss.pchj.glib.action.SetStrAnim;
import ss.pchj.glib.action.VisibleAnim;
import ss.pchj.glib.action.WaitAnim;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GImageArr;
import ss.pchj.glib.ctrl.GLabel;
import ss.pchj.glib.ctrl.GProgress;
import ss.pchj.glib.ctrl.GVScroll;
import ss.pchj.utils.LogUtil;

public class StateMenu extends State
{
	/**
	 * HTML template for the player's own line on a ranking board. The literal words nickname and
	 * stage are placeholders that the two helpers below substitute as plain text. The name is
	 * coloured orange and the stage part white, preceded by a non-breaking space.
	 */
	final String MYRANK_INFO = "<font color=#F66B03>nickname</font><font color=#FFFFFF>&nbsp;stage</font>";

	/**
	 * Fills both placeholders. For nickname "kim" with 12 wins and 5 losses it returns the
	 * template with kim and "(12/5)". Callers pass the result through Html.fromHtml and then
	 * concatenate it with "", which calls toString on the Spanned, so the label gets the plain
	 * text "kim (12/5)" and the colours are dropped.
	 */
	private String getHtmlRankingData()
	{
		String tmp = MYRANK_INFO;
		// Appending "" means a null nickname becomes the text "null" instead of causing an
		// exception in replace.
		tmp = tmp.replace("nickname", main.myInfo.nickname + "");
		// replaceAll takes a regex, but "stage" has no metacharacters. The replacement holds only
		// parentheses, digits and a slash, which are not special in a replacement string, so this
		// acts like a plain replace.
		return tmp.replaceAll("stage", "(" + main.myInfo.totalwin + "/" + main.myInfo.totallose + ")");
	}

	/**
	 * Substitutes only the name. The word stage in the second font tag is left as it is in the
	 * returned string.
	 */
	private String getHtmlRankingData2()
	{
		String tmp = MYRANK_INFO;
		return tmp.replace("nickname", main.myInfo.nickname + "");
	}

	/**
	 * Row height and gap of the ranking scroll, in the window's layout units. Each ranking phase
	 * sets them to 72 and 0 before building rows, so row i starts at 72*i.
	 */
	int		ROW_GAP, ROW_HEIGHT;
	int		COL_WIDTH, COL_GAP;
	/**
	 * Holds the number of rows in the list currently shown, not a position. It is set from the
	 * list size in CreateAnimation.
	 */
	int		scroll_index;
	/**
	 * Every row container, score label, heart image and heart button that CreateAnimation adds to
	 * main.window for ranking rows. The next ranking fill removes each of them from the window
	 * before it builds new rows with the same ids.
	 */
	protected ArrayList<GControl>	deleteControls	= new ArrayList<GControl>();
	/**
	 * Kept only when the phase-2 profile card is built. RefreshState looks the bar up again by id
	 * 200003 instead of using this field.
	 */
	private GProgress levelProgressBar;

	/**
	 * Maps a clicked control id to a state or substate change on main. Ids that match no branch
	 * change nothing beyond the MainStateCheck call.
	 */
	@Override
	public void ProcessGUIEvent(int id)
	{
		// While the window manager does not report isDone, every click is dropped here, before
		// MainStateCheck runs.
		if (!main.getWinManager().isDone()) return;
		main.MainStateCheck();

		// Ids 140–143 come from the left tab strip built in CreateWindow. The other ids in this
		// chain come from buttons in that layout or from the shared parts added by main.
		if (id == 106)
		{
			main.ChangeSubState(23, 1);
		} else if (id == 105)
		{
			main.ChangeSubState(2010, 1);
		} else if (id == 107)
		{
			main.ChangeSubState(1020, 305);
		} else if (id == 110)
		{
			main.ChangeSubState(25, 1);
		} else if (id == 140)
		{
			// The only branch that changes the whole state rather than a substate. It asks for
			// phase 2, which CreateWindow lays out as the profile card.
			main.ChangeState(3, 2);
		} else if (id == 141)
		{
			main.ChangeSubState(2012, 1);
		} else if (id == 142)
		{
			main.ChangeSubState(2050, 1);
		} else if (id == 143)
		{
			// The message is stored on main before the substate change so the popup substate has
			// text to show.
			main.popupMessage = "준비중입니다.";
			main.ChangeSubState(1019, 1);
		} else if (id == 700)
		{
			// Ids 700–702 select the global ranking list by offset: 700 gives selectRankPhase 0,
			// 701 gives 1 and 702 gives 2. Each also opens its own substate.
			main.selectRankPhase = id - 700;
			main.ChangeSubState(2012, 1);
		} else if (id == 701)
		{
			main.selectRankPhase = id - 700;
			main.ChangeSubState(2013, 1);
		} else if (id == 702)
		{
			main.selectRankPhase = id - 700;
			main.ChangeSubState(2014, 1);
		} else if (id == 800)
		{
			// Same scheme for ids 800–802: the offset from 800 gives selectRankPhase 0 to 2,
			// paired with substates 2050 to 2052.
			main.selectRankPhase = id - 800;
			main.ChangeSubState(2050, 1);
		} else if (id == 801)
		{
			main.selectRankPhase = id - 800;
			main.ChangeSubState(2051, 1);
		} else if (id == 802)
		{
			main.selectRankPhase = id - 800;
			main.ChangeSubState(2052, 1);
		} else if (id >= 26000 && id < 26000 + 999)
		{
			// 친구랭킹 하트 보내기 버튼
			int select = id - 26000;
			// Heart buttons have id 26000+i, where i is the row's position in the list. That
			// allows up to 999 rows. The list is chosen from the current phase: phase 500 gives 0,
			// 501 gives 1 and 502 gives 2. Any other phase reaches the default case and does
			// nothing.
			int rankingphase = main.getPhase() - 500;

			// The heart image for the same row has id 27000+i. CreateAnimation adds it together
			// with the button, so a clickable button implies this image exists. Its index comes
			// from getHeartType.
			GImageArr imageArr = (GImageArr) main.window.GetControl(select + 27000).GetView();

			switch (rankingphase)
			{
			case 0:
				// The index is valid only while friendRankingInfo1 still holds the entries the
				// rows were built from, because the row ids were taken from list positions.
				RankingInfo r = main.myInfo.friendRankingInfo1.get(select);

				// Image index 1 means a heart went to this user less than 8 hours ago by server
				// time. In that case the user only gets a long toast: the remaining time from
				// getHeartSendAbleTime, followed by a notice that sending is possible again after
				// it.
				if (imageArr.getImageIndex() == 1)
				{
					Toast.makeText(main, getHeartSendAbleTime(r.userid) + "이후에 다시 보낼 수 있습니다.", Toast.LENGTH_LONG).show();
				} else
				{
					// The ranking phase and the target userid are left in myInfo before substate
					// 2055 is entered, so they are available after the change.
					main.myInfo.tempRankingphase = rankingphase;
					main.myInfo.tempHeartSendUserid = r.userid;
					main.ChangeSubState(2055, 1);
				}
				break;
			case 1:
				r = main.myInfo.friendRankingInfo2.get(select);

				if (imageArr.getImageIndex() == 1)
				{
					Toast.makeText(main, getHeartSendAbleTime(r.userid) + "이후에 다시 보낼 수 있습니다.", Toast.LENGTH_LONG).show();
				} else
				{
					main.myInfo.tempRankingphase = rankingphase;
					main.myInfo.tempHeartSendUserid = r.userid;
					main.ChangeSubState(2055, 1);
				}
				break;
			case 2:
				r = main.myInfo.friendRankingInfo3.get(select);

				if (imageArr.getImageIndex() == 1)
				{
					Toast.makeText(main, getHeartSendAbleTime(r.userid) + "이후에 다시 보낼 수 있습니다.", Toast.LENGTH_LONG).show();
				} else
				{
					main.myInfo.tempRankingphase = rankingphase;
					main.myInfo.tempHeartSendUserid = r.userid;
					main.ChangeSubState(2055, 1);
				}
				break;
			default:
				break;
			}
		} else if (id == 331)
		{
			main.ChangeSubState(1020, 304);
		} else if (id == 327)
		{
			main.ChangeSubState(1062, 1);
		} else if (id == 109)
		{
			main.ChangeSubState(2021, 1);
		} else if (id == 329)
		{
			main.ChangeSubState(1020, 305);
		} else if (id == 330)
		{
			main.ChangeSubState(1020, 306);
		} else if (id == 200026)
		{
			main.ChangeSubState(2063, 1);
		} else if (id == 200027)
		{
			main.ChangeSubState(2067, 1);
		} else if (id == 102 || id == 96)
		{
			main.ChangeSubState(1020, 301);
		} else if (id == 103 || id == 97)
		{
			main.ChangeSubState(1020, 300);
		} else if (id == 94 || id == 95)
		{
			main.ChangeSubState(1020, 302);
		} else if (id == 200009)
		{
			main.ChangeSubState(3020, 1);
		} else if (id == 200010)
		{
			// The multiplayer start needs at least one heart. With heartcount 0 the code opens
			// substate 1038 instead of 2001.
			if (main.getMyInfo().heartcount < 1)
			{
				main.ChangeSubState(1038, 1);
			} else
			{
				main.ChangeSubState(2001, 1);
			}
		} else if (id == 200011)
		{
			main.ChangeSubState(2003, 1);
		} else if (id == 200013)
		{
			main.ChangeSubState(2074, 1);
		} else if (id == 200012)
		{
			main.ChangeSubState(2004, 1);
		} else if (id == 108)
		{
			// Both history fields are reset to 0 before substate 2057 is opened.
			main.cur_history_phase = 0;
			main.is_return_history = 0;
			main.ChangeSubState(2057, 1);
		} else if (id == 49000)
		{
			main.ChangeSubState(1038, 1);
		}
	}

	/**
	 * Builds a new window for the given phase. It adds the backgrounds and the top menu, then the
	 * block for that phase, then the phase tab row, the shared play buttons, the hidden ticker and
	 * finally main's tab buttons. A phase with no case of its own gets only the shared parts, plus
	 * the friend-ranking phase tab unless the phase is 2.
	 */
	@Override
	public GWindow CreateWindow(int phase)
	{
		GWindow win = new GWindow();

		win.AddImageOrg(0, 720, 0, 1200, 5, "images/loading/back/dummy_back1", false, false);
		win.AddImage(0, 720, 0, 1200, 5, "images/loading/back/back_main", false, false);
		win.AddImage(0, 720, 1100, 1200, 5, "images/loading/main/logobar");
		main.MainCreateTopMenu(win, true);

		// The 400 and 500 cases assign ROW_HEIGHT again. Phase 2 and phases with no case leave it
		// at whatever value it already had.
		ROW_GAP = 0;

		switch (phase)
		{
		case 2:// 내정보
			// Profile card container, opened with id 1008 and closed with 1009. Its labels 416,
			// 200016–200018 and 200025, the image array 200001 and the progress bar 200003 exist
			// only in this layout. RefreshState and CreateAnimation phase 3 update them by these
			// ids.
			win.AddStart(90, 688, 509, 948, 1008, "images/loading/main/myinfo/myinfo_card");

			win.AddLabel(269, 569, 135, 175, 416, main.myInfo.nickname + "", true, CRes.styleEditBlue_L_28);
			win.AddNetworkImage(38, 200, 130, 293, 200004, main.myInfo.photourl, GameApplication.getInstance().getImageLoader());
			win.AddImage(38, 200, 130, 293, 5, "images/loading/main/myinfo/profile_round");
			win.AddImageArr(212, 311, 40, 90, 200001, CRes.levelListMyinfo, main.getMyInfo().level);

			levelProgressBar = win.AddProgress(216, 455, 93, 112, 200003, "images/loading/main/myinfo/level_bar");
			// The bar gets leveluppercent directly. RefreshState and SetIntAnim on 200003 set the
			// same value later.
			levelProgressBar.setLevel(main.getMyInfo().leveluppercent);

			// Win and loss counts get the suffixes 승 and 패. The streak label 200018 is a bare
			// number.
			win.AddLabel(205, 325, 185, 265, 200016, main.myInfo.totalwin + "승", false, CRes.styleMyinfoWin_R_28);
			win.AddLabel(325, 445, 185, 265, 200017, main.myInfo.totallose + "패", false, CRes.styleMyinfoWin_R_28);
			win.AddLabel(440, 520, 185, 265, 200018, main.myInfo.successivevictories + "", false, CRes.styleMyinfoVictory_C_28);
			
			win.AddLabel(224, 374, 268, 308, 5, "한수무르기", false, CRes.styleMyinfo_L_28);
			win.AddLabel(320, 470, 268, 308, 200025, main.getMyInfo().undocount + "회", false, CRes.styleMyinfoWin_R_28);
			win.AddClickButton(491, 568, 252, 336, 331, "images/loading/main/myinfo/btn_undo", GClickButton.ButtonAction.Shrink);

			win.AddClickButton(34, 164, 333, 409, 330, "images/loading/main/myinfo/btn_boxshop", GClickButton.ButtonAction.Shrink);
			win.AddClickButton(167, 297, 333, 409, 329, "images/loading/main/myinfo/btn_stoneshop", GClickButton.ButtonAction.Shrink);
			win.AddClickButton(300, 430, 333, 409, 109, "images/loading/main/myinfo/btn_email", GClickButton.ButtonAction.Shrink);
			win.AddClickButton(433, 563, 333, 409, 327, "images/loading/main/myinfo/btn_freind", GClickButton.ButtonAction.Shrink);

			// Badge 167 is placed over the corner of the email button and shown only when the
			// application reports a new message. RefreshState applies the same rule again when it
			// finds the control.
			win.AddImage(294, 340, 305, 354, 167, "images/loading/main/new_icon");
			win.SetVisible(167, GameApplication.getInstance().getNewMessage());
			
			// Case and stone images are picked by tongstyle and alstyle. Their ids, 200027 and
			// 200026, are also click ids in ProcessGUIEvent, which opens substates 2067 and 2063
			// for them.
			win.AddImageArr(19, 107, 18, 104, 200027, CRes.caseMyinfo, main.myInfo.tongstyle, true);
			win.AddImageArr(491, 579, 18, 104, 200026, CRes.stoneMyinfo, main.myInfo.alstyle, true);
			
			win.AddEnd(1009);

			// Left tab strip. The active tab is drawn as a plain image with id 5, so it has no
			// click handler, and the other tabs are buttons. Id 5 is shared by many decorative
			// controls that the code never looks up.
			win.AddStart(0, 88, 509, 1084, 1002, "images/loading/common/dump_1");
			win.AddImage(0, 88, 0, 113, 5, "images/loading/main/lefttab/tab_0_on");
			win.AddClickButton(0, 88, 113, 226, 141, "images/loading/main/lefttab/tab_1", GClickButton.ButtonAction.None);
			win.AddClickButton(0, 88, 226, 339, 142, "images/loading/main/lefttab/tab_2", GClickButton.ButtonAction.None);
			win.AddClickButton(0, 88, 339, 452, 143, "images/loading/main/lefttab/tab_3", GClickButton.ButtonAction.None);
			win.AddEnd(1003);

			break;

		// Global ranking board. The header inside the 1008 container shows the player's own entry.
		// Scroll 1102 is created empty here and CreateAnimation fills it for the same phase.
		case 400:
			ROW_HEIGHT = 72;
			ROW_GAP = 0;

			win.AddStart(90, 690, 509, 944, 1008, (Drawable) null);

			win.AddImage(0, 600, 0, 435, 5, "images/loading/main/ranking/rank_board");

			// Ranks 1 to 3 map to rank_icon_0 to rank_icon_2 (rank 2 gives rank_icon_1). Any other
			// value, including 0 or a negative rank, is shown as a number label.
			if (main.myInfo.myRanking1 >= 1 && main.myInfo.myRanking1 <= 3)
			{
				win.AddImage(25, 70, 82, 125, 5, "images/loading/main/ranking/rank_icon_" + (main.myInfo.myRanking1 - 1));
			} else
			{
				win.AddLabel(25, 70, 70, ROW_HEIGHT + 70, 5, main.myInfo.myRanking1 + "", false, CRes.styleRankWhite_C_28);
			}

			win.AddImageArr(70, 134, 84, 117, 5, CRes.levelListRanking, main.myInfo.level);
			win.AddImageArr(134, 180, 82, 128, 5, CRes.stoneListRanking, main.myInfo.alstyle);

			win.AddNetworkImage(183, 233, 80, 130, 5, main.myInfo.photourl, GameApplication.getInstance().getImageLoader());
			win.AddImage(183, 233, 80, 130, 5, "images/loading/main/ranking/profile_round_mini");

			// Label 98 shows the plain text from getHtmlRankingData. RefreshState rewrites it by
			// this id.
			win.AddLabel(242, 482, 70, ROW_HEIGHT + 70, 98, Html.fromHtml(getHtmlRankingData()) + "", false, CRes.styleRankWhite_L_28);
			// The score column is levelscore formatted by Util.getMoneyPattern.
			win.AddLabel(30, 567, 70, ROW_HEIGHT + 70, 5, Util.getMoneyPattern(main.myInfo.levelscore) + "", false, CRes.styleRankWhite_R_28);
			win.AddEnd(1009);

			// Empty vertical scroll 1102, closed by AddVEnd(1103). Every ranking case in
			// CreateAnimation looks up this id and casts its view to GVScroll.
			win.AddVScroll(112, 670, 653, 917, 1102, 3.0f, true, false);

			win.AddVEnd(1103);

			win.AddStart(0, 88, 509, 1084, 1002, "images/loading/common/dump_1");
			// Ranking layouts highlight tab 1 and keep 140, 142 and 143 as buttons.
			win.AddClickButton(0, 88, 0, 113, 140, "images/loading/main/lefttab/tab_0", GClickButton.ButtonAction.None);
			win.AddImage(0, 88, 113, 226, 5, "images/loading/main/lefttab/tab_1_on");
			win.AddClickButton(0, 88, 226, 339, 142, "images/loading/main/lefttab/tab_2", GClickButton.ButtonAction.None);
			win.AddClickButton(0, 88, 339, 452, 143, "images/loading/main/lefttab/tab_3", GClickButton.ButtonAction.None);
			win.AddEnd(1003);
			break;
		// Same as 400 but based on myRanking2, with the right column showing total wins and the
		// suffix 승.
		case 401:
			ROW_HEIGHT = 72;
			ROW_GAP = 0;

			win.AddStart(90, 690, 509, 944, 1008, (Drawable) null);

			win.AddImage(0, 600, 0, 435, 5, "images/loading/main/ranking/rank_board");

			if (main.myInfo.myRanking2 >= 1 && main.myInfo.myRanking2 <= 3)
			{
				win.AddImage(25, 70, 82, 125, 5, "images/loading/main/ranking/rank_icon_" + (main.myInfo.myRanking2 - 1));
			} else
			{
				win.AddLabel(25, 70, 70, ROW_HEIGHT + 70, 5, main.myInfo.myRanking2 + "", false, CRes.styleRankWhite_C_28);
			}

			win.AddImageArr(70, 134, 84, 117, 5, CRes.levelListRanking, main.myInfo.level);
			win.AddImageArr(134, 180, 82, 128, 5, CRes.stoneListRanking, main.myInfo.alstyle);

			win.AddNetworkImage(183, 233, 80, 130, 5, main.myInfo.photourl, GameApplication.getInstance().getImageLoader());
			win.AddImage(183, 233, 80, 130, 5, "images/loading/main/ranking/profile_round_mini");

			win.AddLabel(242, 482, 70, ROW_HEIGHT + 70, 98, Html.fromHtml(getHtmlRankingData()) + "", false, CRes.styleRankWhite_L_28);
			// The header's right column shows wins only, matching the rows CreateAnimation builds
			// for phase 401.
			win.AddLabel(30, 567, 70, ROW_HEIGHT + 70, 5, main.myInfo.totalwin + "승", false, CRes.styleRankWhite_R_28);
			win.AddEnd(1009);

			win.AddVScroll(112, 670, 653, 917, 1102, 3.0f, true, false);

			win.AddVEnd(1103);

			win.AddStart(0, 88, 509, 1084, 1002, "images/loading/common/dump_1");
			win.AddClickButton(0, 88, 0, 113, 140, "images/loading/main/lefttab/tab_0", GClickButton.ButtonAction.None);
			win.AddImage(0, 88, 113, 226, 5, "images/loading/main/lefttab/tab_1_on");
			win.AddClickButton(0, 88, 226, 339, 142, "images/loading/main/lefttab/tab_2", GClickButton.ButtonAction.None);
			win.AddClickButton(0, 88, 339, 452, 143, "images/loading/main/lefttab/tab_3", GClickButton.ButtonAction.None);
			win.AddEnd(1003);
			break;
		// Same as 400 but based on myRanking3, with the right column showing games played.
		case 402:
			ROW_HEIGHT = 72;
			ROW_GAP = 0;

			win.AddStart(90, 690, 509, 944, 1008, (Drawable) null);

			win.AddImage(0, 600, 0, 435, 5, "images/loading/main/ranking/rank_board");

			if (main.myInfo.myRanking3 >= 1 && main.myInfo.myRanking3 <= 3)
			{
				win.AddImage(25, 70, 82, 125, 5, "images/loading/main/ranking/rank_icon_" + (main.myInfo.myRanking3 - 1));
			} else
			{
				win.AddLabel(25, 70, 70, ROW_HEIGHT + 70, 5, main.myInfo.myRanking3 + "", false, CRes.styleRankWhite_C_28);
			}

			win.AddImageArr(70, 134, 84, 117, 5, CRes.levelListRanking, main.myInfo.level);
			win.AddImageArr(134, 180, 82, 128, 5, CRes.stoneListRanking, main.myInfo.alstyle);

			win.AddNetworkImage(183, 233, 80, 130, 5, main.myInfo.photourl, GameApplication.getInstance().getImageLoader());
			win.AddImage(183, 233, 80, 130, 5, "images/loading/main/ranking/profile_round_mini");

			win.AddLabel(242, 482, 70, ROW_HEIGHT + 70, 98, Html.fromHtml(getHtmlRankingData()) + "", false, CRes.styleRankWhite_L_28);
			// Games played is wins plus losses: 12 wins and 5 losses give "17판".
			win.AddLabel(30, 567, 70, ROW_HEIGHT + 70, 5, (main.myInfo.totalwin + main.myInfo.totallose) + "판", false, CRes.styleRankWhite_R_28);
			win.AddEnd(1009);

			win.AddVScroll(112, 670, 653, 917, 1102, 3.0f, true, false);

			win.AddVEnd(1103);

			win.AddStart(0, 88, 509, 1084, 1002, "images/loading/common/dump_1");
			win.AddClickButton(0, 88, 0, 113, 140, "images/loading/main/lefttab/tab_0", GClickButton.ButtonAction.None);
			win.AddImage(0, 88, 113, 226, 5, "images/loading/main/lefttab/tab_1_on");
			win.AddClickButton(0, 88, 226, 339, 142, "images/loading/main/lefttab/tab_2", GClickButton.ButtonAction.None);
			win.AddClickButton(0, 88, 339, 452, 143, "images/loading/main/lefttab/tab_3", GClickButton.ButtonAction.None);
			win.AddEnd(1003);
			break;

		// Friend ranking board. It matches 400 except that the name and score labels end further
		// left: the name at 452 and the score at 517.
		case 500:
			ROW_HEIGHT = 72;
			ROW_GAP = 0;

			win.AddStart(90, 690, 509, 944, 1008, (Drawable) null);

			win.AddImage(0, 600, 0, 435, 5, "images/loading/main/ranking/rank_board");

			if (main.myInfo.myRanking1 >= 1 && main.myInfo.myRanking1 <= 3)
			{
				win.AddImage(25, 70, 82, 125, 5, "images/loading/main/ranking/rank_icon_" + (main.myInfo.myRanking1 - 1));
			} else
			{
				win.AddLabel(25, 70, 70, ROW_HEIGHT + 70, 5, main.myInfo.myRanking1 + "", false, CRes.styleRankWhite_C_28);
			}

			win.AddImageArr(70, 134, 84, 117, 5, CRes.levelListRanking, main.myInfo.level);
			win.AddImageArr(134, 180, 82, 128, 5, CRes.stoneListRanking, main.myInfo.alstyle);

			win.AddNetworkImage(183, 233, 80, 130, 5, main.myInfo.photourl, GameApplication.getInstance().getImageLoader());
			win.AddImage(183, 233, 80, 130, 5, "images/loading/main/ranking/profile_round_mini");

			// Narrower than in the 400 cases. The friend rows built in CreateAnimation also stop
			// short of x 503, where the heart control sits.
			win.AddLabel(242, 452, 70, ROW_HEIGHT + 70, 98, Html.fromHtml(getHtmlRankingData()) + "", false, CRes.styleRankWhite_L_28);
			win.AddLabel(-20, 517, 70, ROW_HEIGHT + 70, 5, Util.getMoneyPattern(main.myInfo.levelscore) + "", false, CRes.styleRankWhite_R_28);
			win.AddEnd(1009);

			win.AddVScroll(112, 670, 653, 917, 1102, 3.0f, true, false);

			win.AddVEnd(1103);

			win.AddStart(0, 88, 509, 1084, 1002, "images/loading/common/dump_1");
			win.AddClickButton(0, 88, 0, 113, 140, "images/loading/main/lefttab/tab_0", GClickButton.ButtonAction.None);
			// In friend layouts tab 1 uses id 700 instead of 141. ProcessGUIEvent sets
			// selectRankPhase to 0 for it and opens substate 2012, the same substate as 141. Tab 2
			// is the highlighted image here.
			win.AddClickButton(0, 88, 113, 226, 700, "images/loading/main/lefttab/tab_1", GClickButton.ButtonAction.None);
			win.AddImage(0, 88, 226, 339, 5, "images/loading/main/lefttab/tab_2_on");
			win.AddClickButton(0, 88, 339, 452, 143, "images/loading/main/lefttab/tab_3", GClickButton.ButtonAction.None);
			win.AddEnd(1003);
			break;
		// Same as 500 but based on myRanking2 and total wins.
		case 501:
			ROW_HEIGHT = 72;
			ROW_GAP = 0;

			win.AddStart(90, 690, 509, 944, 1008, (Drawable) null);

			win.AddImage(0, 600, 0, 435, 5, "images/loading/main/ranking/rank_board");

			if (main.myInfo.myRanking2 >= 1 && main.myInfo.myRanking2 <= 3)
			{
				win.AddImage(25, 70, 82, 125, 5, "images/loading/main/ranking/rank_icon_" + (main.myInfo.myRanking2 - 1));
			} else
			{
				win.AddLabel(25, 70, 70, ROW_HEIGHT + 70, 5, main.myInfo.myRanking2 + "", false, CRes.styleRankWhite_C_28);
			}

			win.AddImageArr(70, 134, 84, 117, 5, CRes.levelListRanking, main.myInfo.level);
			win.AddImageArr(134, 180, 82, 128, 5, CRes.stoneListRanking, main.myInfo.alstyle);

			win.AddNetworkImage(183, 233, 80, 130, 5, main.myInfo.photourl, GameApplication.getInstance().getImageLoader());
			win.AddImage(183, 233, 80, 130, 5, "images/loading/main/ranking/profile_round_mini");

			win.AddLabel(242, 452, 70, ROW_HEIGHT + 70, 98, Html.fromHtml(getHtmlRankingData()) + "", false, CRes.styleRankWhite_L_28);
			win.AddLabel(-20, 517, 70, ROW_HEIGHT + 70, 5, main.myInfo.totalwin + "승", false, CRes.styleRankWhite_R_28);
			win.AddEnd(1009);

			win.AddVScroll(112, 670, 653, 917, 1102, 3.0f, true, false);

			win.AddVEnd(1103);

			win.AddStart(0, 88, 509, 1084, 1002, "images/loading/common/dump_1");
			win.AddClickButton(0, 88, 0, 113, 140, "images/loading/main/lefttab/tab_0", GClickButton.ButtonAction.None);
			win.AddClickButton(0, 88, 113, 226, 700, "images/loading/main/lefttab/tab_1", GClickButton.ButtonAction.None);
			win.AddImage(0, 88, 226, 339, 5, "images/loading/main/lefttab/tab_2_on");
			win.AddClickButton(0, 88, 339, 452, 143, "images/loading/main/lefttab/tab_3", GClickButton.ButtonAction.None);
			win.AddEnd(1003);
			break;
		// Same as 500 but based on myRanking3 and games played.
		case 502:
			ROW_HEIGHT = 72;
			ROW_GAP = 0;

			win.AddStart(90, 690, 509, 944, 1008, (Drawable) null);

			win.AddImage(0, 600, 0, 435, 5, "images/loading/main/ranking/rank_board");

			if (main.myInfo.myRanking3 >= 1 && main.myInfo.myRanking3 <= 3)
			{
				win.AddImage(25, 70, 82, 125, 5, "images/loading/main/ranking/rank_icon_" + (main.myInfo.myRanking3 - 1));
			} else
			{
				win.AddLabel(25, 70, 70, ROW_HEIGHT + 70, 5, main.myInfo.myRanking3 + "", false, CRes.styleRankWhite_C_28);
			}

			win.AddImageArr(70, 134, 84, 117, 5, CRes.levelListRanking, main.myInfo.level);
			win.AddImageArr(134, 180, 82, 128, 5, CRes.stoneListRanking, main.myInfo.alstyle);

			win.AddNetworkImage(183, 233, 80, 130, 5, main.myInfo.photourl, GameApplication.getInstance().getImageLoader());
			win.AddImage(183, 233, 80, 130, 5, "images/loading/main/ranking/profile_round_mini");

			win.AddLabel(242, 452, 70, ROW_HEIGHT + 70, 98, Html.fromHtml(getHtmlRankingData()) + "", false, CRes.styleRankWhite_L_28);
			win.AddLabel(-20, 517, 70, ROW_HEIGHT + 70, 5, (main.myInfo.totalwin + main.myInfo.totallose) + "판", false, CRes.styleRankWhite_R_28);
			win.AddEnd(1009);

			win.AddVScroll(112, 670, 653, 917, 1102, 3.0f, true, false);

			win.AddVEnd(1103);

			win.AddStart(0, 88, 509, 1084, 1002, "images/loading/common/dump_1");
			win.AddClickButton(0, 88, 0, 113, 140, "images/loading/main/lefttab/tab_0", GClickButton.ButtonAction.None);
			win.AddClickButton(0, 88, 113, 226, 700, "images/loading/main/lefttab/tab_1", GClickButton.ButtonAction.None);
			win.AddImage(0, 88, 226, 339, 5, "images/loading/main/lefttab/tab_2_on");
			win.AddClickButton(0, 88, 339, 452, 143, "images/loading/main/lefttab/tab_3", GClickButton.ButtonAction.None);
			win.AddEnd(1003);
			break;
		}

		// Phases 400–499 get main's ranking phase tab row. Every other phase except 2 gets the
		// friend-ranking tab row, including phases that have no case above.
		if (phase != 2)
		{
			if (phase >= 400 && phase <= 499)
			{
				main.MainCreateRankingPhaseTab(win);
			} else
			{
				main.MainCreateFriendRankingPhaseTab(win);
			}
		}

		// Shared start buttons and their counters. Ids 200014, 200015, 200019 and 200020 are
		// present in every layout and are refreshed by CreateAnimation phase 3 and by
		// RefreshState.
		win.AddButton(37, 358, 70, 326, 200009, "images/loading/main/btn_start_single");
		win.AddLabel(140, 290, 232, 268, 200014, main.myInfo.singlewin + "", false, CRes.styleMenuGrayCount_R_32);
		win.AddLabel(140, 290, 270, 306, 200015, main.myInfo.singlelose + "", false, CRes.styleMenuGrayCount_R_32);
		win.AddButton(363, 684, 70, 326, 200010, "images/loading/main/btn_start_multi");
		win.AddLabel(450, 620, 232, 268, 200019, main.myInfo.connectioncount + "", false, CRes.styleMenuGrayCount_R_32);
		win.AddLabel(450, 620, 270, 306, 200020, main.myInfo.playingcount + "", false, CRes.styleMyinfoVictory_R_32);
		win.AddButton(38, 248, 331, 500, 200011, "images/loading/main/btn_start_observe");
		win.AddButton(254, 466, 331, 501, 200013, "images/loading/main/btn_start_quiz");
		win.AddButton(472, 682, 331, 500, 200012, "images/loading/main/btn_start_friend");

		// 티커 메시지 (처음에는 숨김)
		win.AddImage(18, 701, 60, 150, 200021, "images/loading/omokgame/notice_back");
		win.AddLabel(18, 701, 60, 150, 200022, "상대방이 재시작요청을 수락했습니다.!!!", false, CRes.styleLobbyTicker);
		// The ticker background 200021 and label 200022 stay hidden until CreateAnimation phase 4
		// shows them. The text set here is replaced by main.tickerMessage before they appear.
		win.SetVisible(200021, false);
		win.SetVisible(200022, false);

		main.MainCreateTabBtn(win);
		return win;
	}

	/**
	 * Returns the animations for a phase change. Except in phase 4, the first entry is always an
	 * update of the heart counter 100. For ranking phases it also rebuilds the scroll rows
	 * directly on main.window, so that work happens at once, and the list it returns holds only
	 * the heart update.
	 */
	@Override
	public GAnimationList CreateAnimation(int phase, int old_state, int old_phase)
	{
		GAnimationList alist = new GAnimationList();
		GAnimation anims;
		String str;
		RankingInfo r;

		/* 하트정보 갱신 */
		str = String.format("%02d", main.myInfo.heartcount);
		alist.Add(new SetStrAnim(100, str));

		switch (phase)
		{
		// Phase 3 builds no controls. It only groups text and value updates for the profile and
		// start-button ids, so those controls must already exist in the current window.
		case 3: // 내정보
			anims = new GAnimation();
			anims.Add(new SetStrAnim(200014, main.getMyInfo().singlewin + ""));
			anims.Add(new SetStrAnim(200015, main.getMyInfo().singlelose + ""));
			anims.Add(new SetStrAnim(200016, main.getMyInfo().totalwin + "승"));
			anims.Add(new SetStrAnim(200017, main.getMyInfo().totallose + "패"));
			anims.Add(new SetStrAnim(200018, main.getMyInfo().successivevictories + ""));
			
			anims.Add(new SetStrAnim(200025, main.getMyInfo().undocount + "회"));
			
			anims.Add(new SetStrAnim(200019, main.getMyInfo().connectioncount + ""));
			anims.Add(new SetStrAnim(200020, main.getMyInfo().playingcount + ""));
			anims.Add(new SetIntAnim(200001, main.getMyInfo().level));
			anims.Add(new SetIntAnim(200003, main.getMyInfo().leveluppercent));
			alist.Add(anims);
			break;
		case 4: // 티커 메시지
			// Replacing the list drops the heart-counter update queued above, so phase 4 plays
			// only the ticker sequence.
			alist = new GAnimationList();
			alist.Add(new PlaySoundAnim("sounds/effect/ticker.ogg"));
			alist.Add(new VisibleAnim(200021, 200022, true));
			// The message is copied into the SetStrAnim now, before the field is cleared on the
			// next line, so the queued text is kept and main.tickerMessage is left empty.
			alist.Add(new SetStrAnim(200022, main.tickerMessage));
			main.tickerMessage = "";
			// The label fades in over 0.5 s, stays for 2.5 s and hides over 0.5 s, followed by a
			// final 0.5 s wait. The hide step receives both ticker controls.
			alist.Add(new RunAnimAnim(200022, Anims.showHottimeMessage(0.5f)));
			alist.Add(new WaitAnim(2.5f));
			alist.Add(new RunAnimAnim(200022, Anims.hideHottimeMessage(0.5f, main.window.GetControl(200021), main.window.GetControl(200022))));
			alist.Add(new WaitAnim(0.5f));
			break;
		case 400:
			((GVScroll) main.window.GetControl(1102).GetView()).removeAllViews();

			for (int l = 0; l < deleteControls.size(); l++)
			{
				main.window.removeControl(deleteControls.get(l));
			}

			// scroll_index becomes the row count. An empty list adds only the outer container with
			// height 0.
			scroll_index = main.myInfo.rankingInfo1.size();
			ROW_HEIGHT = 72;
			ROW_GAP = 0;

			// The scroll view 1102 is handed to setM_Frame before any of the row controls below
			// are added to main.window.
			main.window.setM_Frame((GVScroll) main.window.GetControl(1102).GetView());

			// Container height is ROW_GAP*(n-1) + ROW_HEIGHT*n. With gap 0 and 10 entries this is
			// 720.
			main.window.AddStart(0, 558, 0, ROW_GAP * (scroll_index - 1) + ROW_HEIGHT * scroll_index, 1006, (Drawable) null);

			for (int i = 0; i < scroll_index; i++)
			{
				r = main.myInfo.rankingInfo1.get(i);

				// Row i spans from 72*i to 72*(i+1), so row 3 spans 216 to 288. Its container id
				// 22000+i is recorded for removal in the next fill.
				main.window.AddStart(0, 558, (ROW_GAP * i) + (ROW_HEIGHT * i), (ROW_GAP * i) + (ROW_HEIGHT * (i + 1)), 22000 + i, (Drawable) null);
				deleteControls.add(main.window.GetControl(22000 + i));

				// The displayed rank comes from list position, not from a field of RankingInfo.
				// Positions 0 to 2 use rank_icon_0 to rank_icon_2, and position 3 shows "4".
				if (i >= 0 && i <= 2)
				{
					main.window.AddImage(0, 45, 10, 53, 5, "images/loading/main/ranking/rank_icon_" + i);
				} else
				{
					main.window.AddLabel(0, 45, 0, ROW_HEIGHT + 0, 5,
							(i + 1) + "", false, CRes.styleRankWhite_C_20);
				}

				// level is cast to int because AddImageArr takes an int index.
				main.window.AddImageArr(45, 109, 14, 47, 5, CRes.levelListRanking, (int) r.level);
				main.window.AddImageArr(110, 156, 12, 58, 5, CRes.stoneListRanking, r.alstyle);
				main.window.AddNetworkImage(158, 208, 10, 60, 5, r.photourl, GameApplication.getInstance().getImageLoader());
				main.window.AddImage(158, 208, 10, 60, 5, "images/loading/main/ranking/profile_round_mini");
				main.window.AddLabel(215, 455, 0, ROW_HEIGHT, 5, r.nickname + " (" + r.totalwin + "/" + r.totallose + ")", false, CRes.styleRankWhite_L_28);
				// The right column reuses the header's score formatting. Only this label and the
				// row container are tracked, not the decorative id-5 controls.
				main.window.AddLabel(0, 548, 0, ROW_HEIGHT, 23000 + i, Util.getMoneyPattern(r.levelscore) + "", false, CRes.styleRankWhite_R_28);
				deleteControls.add(main.window.GetControl(23000 + i));

				// AddEnd with no id closes the row container, and AddEnd(1007) after the loop
				// closes the list container 1006.
				main.window.AddEnd();
			}

			main.window.AddEnd(1007);
			break;
		// Same rebuild as 400 using rankingInfo2, with the right column showing wins plus 승.
		case 401:
			((GVScroll) main.window.GetControl(1102).GetView()).removeAllViews();

			for (int l = 0; l < deleteControls.size(); l++)
			{
				main.window.removeControl(deleteControls.get(l));
			}

			scroll_index = main.myInfo.rankingInfo2.size();
			ROW_HEIGHT = 72;
			ROW_GAP = 0;

			main.window.setM_Frame((GVScroll) main.window.GetControl(1102).GetView());

			main.window.AddStart(0, 558, 0, ROW_GAP * (scroll_index - 1) + ROW_HEIGHT * scroll_index, 1006, (Drawable) null);

			for (int i = 0; i < scroll_index; i++)
			{
				r = main.myInfo.rankingInfo2.get(i);

				main.window.AddStart(0, 558, (ROW_GAP * i) + (ROW_HEIGHT * i), (ROW_GAP * i) + (ROW_HEIGHT * (i + 1)), 22000 + i, (Drawable) null);
				deleteControls.add(main.window.GetControl(22000 + i));

				if (i >= 0 && i <= 2)
				{
					main.window.AddImage(0, 45, 10, 53, 5, "images/loading/main/ranking/rank_icon_" + i);
				} else
				{
					main.window.AddLabel(0, 45, 0, ROW_HEIGHT + 0, 5, (i + 1) + "", false, CRes.styleRankWhite_C_20);
				}

				main.window.AddImageArr(45, 109, 14, 47, 5, CRes.levelListRanking, (int) r.level);
				main.window.AddImageArr(110, 156, 12, 58, 5, CRes.stoneListRanking, r.alstyle);
				main.window.AddNetworkImage(158, 208, 10, 60, 5, r.photourl, GameApplication.getInstance().getImageLoader());
				main.window.AddImage(158, 208, 10, 60, 5, "images/loading/main/ranking/profile_round_mini");
				main.window.AddLabel(215, 455, 0, ROW_HEIGHT, 5, r.nickname + " (" + r.totalwin + "/" + r.totallose + ")", false, CRes.styleRankWhite_L_28);
				main.window.AddLabel(0, 548, 0, ROW_HEIGHT, 23000 + i, r.totalwin + "승", false, CRes.styleRankWhite_R_28);
				deleteControls.add(main.window.GetControl(23000 + i));

				main.window.AddEnd();
			}

			main.window.AddEnd(1007);
			break;
		// Same rebuild using rankingInfo3, with the right column showing wins plus losses and the
		// suffix 판.
		case 402:
			((GVScroll) main.window.GetControl(1102).GetView()).removeAllViews();

			for (int l = 0; l < deleteControls.size(); l++)
			{
				main.window.removeControl(deleteControls.get(l));
			}

			scroll_index = main.myInfo.rankingInfo3.size();
			ROW_HEIGHT = 72;
			ROW_GAP = 0;

			main.window.setM_Frame((GVScroll) main.window.GetControl(1102).GetView());

			main.window.AddStart(0, 558, 0, ROW_GAP * (scroll_index - 1) + ROW_HEIGHT * scroll_index, 1006, (Drawable) null);

			for (int i = 0; i < scroll_index; i++)
			{
				r = main.myInfo.rankingInfo3.get(i);

				main.window.AddStart(0, 558, (ROW_GAP * i) + (ROW_HEIGHT * i), (ROW_GAP * i) + (ROW_HEIGHT * (i + 1)), 22000 + i, (Drawable) null);
				deleteControls.add(main.window.GetControl(22000 + i));

				if (i >= 0 && i <= 2)
				{
					main.window.AddImage(0, 45, 10, 53, 5, "images/loading/main/ranking/rank_icon_" + i);
				} else
				{
					main.window.AddLabel(0, 45, 0, ROW_HEIGHT + 0, 5, (i + 1) + "", false, CRes.styleRankWhite_C_20);
				}

				main.window.AddImageArr(45, 109, 14, 47, 5, CRes.levelListRanking, (int) r.level);
				main.window.AddImageArr(110, 156, 12, 58, 5, CRes.stoneListRanking, r.alstyle);
				main.window.AddNetworkImage(158, 208, 10, 60, 5, r.photourl, GameApplication.getInstance().getImageLoader());
				main.window.AddImage(158, 208, 10, 60, 5, "images/loading/main/ranking/profile_round_mini");
				main.window.AddLabel(215, 455, 0, ROW_HEIGHT, 5, r.nickname + " (" + r.totalwin + "/" + r.totallose + ")", false, CRes.styleRankWhite_L_28);
				main.window.AddLabel(0, 548, 0, ROW_HEIGHT, 23000 + i, (r.totalwin + r.totallose) + "판", false, CRes.styleRankWhite_R_28);
				deleteControls.add(main.window.GetControl(23000 + i));

				main.window.AddEnd();
			}

			main.window.AddEnd(1007);
			break;

		// Friend rows use friendRankingInfo1 and are built as in 400 with narrower labels. Each
		// row except the player's own also gets a heart control.
		case 500:
			((GVScroll) main.window.GetControl(1102).GetView()).removeAllViews();

			for (int l = 0; l < deleteControls.size(); l++)
			{
				main.window.removeControl(deleteControls.get(l));
			}

			scroll_index = main.myInfo.friendRankingInfo1.size();
			ROW_HEIGHT = 72;
			ROW_GAP = 0;

			main.window.setM_Frame((GVScroll) main.window.GetControl(1102).GetView());

			main.window.AddStart(0, 558, 0, ROW_GAP * (scroll_index - 1) + ROW_HEIGHT * scroll_index, 1006, (Drawable) null);

			for (int i = 0; i < scroll_index; i++)
			{
				r = main.myInfo.friendRankingInfo1.get(i);

				main.window.AddStart(0, 558, (ROW_GAP * i) + (ROW_HEIGHT * i), (ROW_GAP * i) + (ROW_HEIGHT * (i + 1)), 22000 + i, (Drawable) null);
				deleteControls.add(main.window.GetControl(22000 + i));

				if (i >= 0 && i <= 2)
				{
					main.window.AddImage(0, 45, 10, 53, 5, "images/loading/main/ranking/rank_icon_" + i);
				} else
				{
					main.window.AddLabel(0, 45, 0, ROW_HEIGHT + 0, 5, (i + 1) + "", false, CRes.styleRankWhite_C_20);
				}

				main.window.AddImageArr(45, 109, 14, 47, 5, CRes.levelListRanking, (int) r.level);
				main.window.AddImageArr(110, 156, 12, 58, 5, CRes.stoneListRanking, r.alstyle);
				main.window.AddNetworkImage(158, 208, 10, 60, 5, r.photourl, GameApplication.getInstance().getImageLoader());
				main.window.AddImage(158, 208, 10, 60, 5, "images/loading/main/ranking/profile_round_mini");
				main.window.AddLabel(215, 425, 0, ROW_HEIGHT, 5, r.nickname + " (" + r.totalwin + "/" + r.totallose + ")", false, CRes.styleRankWhite_L_28);
				main.window.AddLabel(0, 498, 0, ROW_HEIGHT, 23000 + i, Util.getMoneyPattern(r.levelscore) + "", false, CRes.styleRankWhite_R_28);
				deleteControls.add(main.window.GetControl(23000 + i));

				// The player's own row gets neither the heart image nor the button, so no 26000+i
				// click can target myInfo.userid.
				if (r.userid != main.myInfo.userid)
				{
					// Image 27000+i shows frame 0 or 1 of CRes.texInviteSend, chosen by
					// getHeartType at build time. It is not updated again until the rows are
					// rebuilt.
					main.window.AddImageArr(503, 552, 10, 56, 27000 + i, CRes.texInviteSend, getHeartType(r.userid));
					deleteControls.add(main.window.GetControl(27000 + i));

					// An invisible button covers the same area as the heart image. ProcessGUIEvent
					// turns its id 26000+i back into the row index.
					main.window.AddButton(503, 552, 10, 56, 26000 + i, (Drawable) null);
					deleteControls.add(main.window.GetControl(26000 + i));
				}

				main.window.AddEnd();
			}

			main.window.AddEnd(1007);
			break;
		// Same as 500 with friendRankingInfo2 and total wins in the right column.
		case 501:
			((GVScroll) main.window.GetControl(1102).GetView()).removeAllViews();

			for (int l = 0; l < deleteControls.size(); l++)
			{
				main.window.removeControl(deleteControls.get(l));
			}

			scroll_index = main.myInfo.friendRankingInfo2.size();
			ROW_HEIGHT = 72;
			ROW_GAP = 0;

			main.window.setM_Frame((GVScroll) main.window.GetControl(1102).GetView());

			main.window.AddStart(0, 558, 0, ROW_GAP * (scroll_index - 1) + ROW_HEIGHT * scroll_index, 1006, (Drawable) null);

			for (int i = 0; i < scroll_index; i++)
			{
				r = main.myInfo.friendRankingInfo2.get(i);

				main.window.AddStart(0, 558, (ROW_GAP * i) + (ROW_HEIGHT * i), (ROW_GAP * i) + (ROW_HEIGHT * (i + 1)), 22000 + i, (Drawable) null);
				deleteControls.add(main.window.GetControl(22000 + i));

				if (i >= 0 && i <= 2)
				{
					main.window.AddImage(0, 45, 10, 53, 5, "images/loading/main/ranking/rank_icon_" + i);
				} else
				{
					main.window.AddLabel(0, 45, 0, ROW_HEIGHT + 0, 5, (i + 1) + "", false, CRes.styleRankWhite_C_20);
				}

				main.window.AddImageArr(45, 109, 14, 47, 5, CRes.levelListRanking, (int) r.level);
				main.window.AddImageArr(110, 156, 12, 58, 5, CRes.stoneListRanking, r.alstyle);
				main.window.AddNetworkImage(158, 208, 10, 60, 5, r.photourl, GameApplication.getInstance().getImageLoader());
				main.window.AddImage(158, 208, 10, 60, 5, "images/loading/main/ranking/profile_round_mini");
				main.window.AddLabel(215, 425, 0, ROW_HEIGHT, 5, r.nickname + " (" + r.totalwin + "/" + r.totallose + ")", false, CRes.styleRankWhite_L_28);
				main.window.AddLabel(0, 498, 0, ROW_HEIGHT, 23000 + i, r.totalwin + "승", false, CRes.styleRankWhite_R_28);
				deleteControls.add(main.window.GetControl(23000 + i));

				if (r.userid != main.myInfo.userid)
				{
					main.window.AddImageArr(503, 552, 10, 56, 27000 + i, CRes.texInviteSend, getHeartType(r.userid));
					deleteControls.add(main.window.GetControl(27000 + i));

					main.window.AddButton(503, 552, 10, 56, 26000 + i, (Drawable) null);
					deleteControls.add(main.window.GetControl(26000 + i));
				}

				main.window.AddEnd();
			}

			main.window.AddEnd(1007);
			break;
		// Same as 500 with friendRankingInfo3 and games played in the right column.
		case 502:
			((GVScroll) main.window.GetControl(1102).GetView()).removeAllViews();

			for (int l = 0; l < deleteControls.size(); l++)
			{
				main.window.removeControl(deleteControls.get(l));
			}

			scroll_index = main.myInfo.friendRankingInfo3.size();
			ROW_HEIGHT = 72;
			ROW_GAP = 0;

			main.window.setM_Frame((GVScroll) main.window.GetControl(1102).GetView());

			main.window.AddStart(0, 558, 0, ROW_GAP * (scroll_index - 1) + ROW_HEIGHT * scroll_index, 1006, (Drawable) null);

			for (int i = 0; i < scroll_index; i++)
			{
				r = main.myInfo.friendRankingInfo3.get(i);

				main.window.AddStart(0, 558, (ROW_GAP * i) + (ROW_HEIGHT * i), (ROW_GAP * i) + (ROW_HEIGHT * (i + 1)), 22000 + i, (Drawable) null);
				deleteControls.add(main.window.GetControl(22000 + i));

				if (i >= 0 && i <= 2)
				{
					main.window.AddImage(0, 45, 10, 53, 5, "images/loading/main/ranking/rank_icon_" + i);
				} else
				{
					main.window.AddLabel(0, 45, 0, ROW_HEIGHT + 0, 5, (i + 1) + "", false, CRes.styleRankWhite_C_20);
				}

				main.window.AddImageArr(45, 109, 14, 47, 5, CRes.levelListRanking, (int) r.level);
				main.window.AddImageArr(110, 156, 12, 58, 5, CRes.stoneListRanking, r.alstyle);
				main.window.AddNetworkImage(158, 208, 10, 60, 5, r.photourl, GameApplication.getInstance().getImageLoader());
				main.window.AddImage(158, 208, 10, 60, 5, "images/loading/main/ranking/profile_round_mini");
				main.window.AddLabel(215, 425, 0, ROW_HEIGHT, 5, r.nickname + " (" + r.totalwin + "/" + r.totallose + ")", false, CRes.styleRankWhite_L_28);
				main.window.AddLabel(0, 498, 0, ROW_HEIGHT, 23000 + i, (r.totalwin + r.totallose) + "판", false, CRes.styleRankWhite_R_28);
				deleteControls.add(main.window.GetControl(23000 + i));

				if (r.userid != main.myInfo.userid)
				{
					main.window.AddImageArr(503, 552, 10, 56, 27000 + i, CRes.texInviteSend, getHeartType(r.userid));
					deleteControls.add(main.window.GetControl(27000 + i));

					main.window.AddButton(503, 552, 10, 56, 26000 + i, (Drawable) null);
					deleteControls.add(main.window.GetControl(26000 + i));
				}

				main.window.AddEnd();
			}

			main.window.AddEnd(1007);
			break;
		}

		return alist;
	}

	// 하트를 보낸 뒤 8시간(28800000ms)이 지나지 않았으면 1
	private int getHeartType(long userid)
	{
		// Starts at 0, which is also the result for a user with no entry in heartSendMap.
		int heartType = 0;

		if (main.myInfo.heartSendMap.containsKey(userid))
		{
			long sendtime = main.myInfo.heartSendMap.get(userid);
			// Elapsed time uses the server clock from myInfo, not the device clock, against the
			// send time stored in the map.
			long currentTime = main.myInfo.getServerTime();

			// The comparison is strict, so exactly 8 hours still counts as 1. A send 3 hours ago
			// (10,800,000 ms) also gives 1.
			heartType = ((currentTime - sendtime) > 28800000L) ? 0 : 1;
		}

		return heartType;
	}

	/**
	 * Returns the time left until a heart can be sent again. A send 3 hours ago leaves 28,800,000
	 * − 10,800,000 = 18,000,000 ms, which UtlDate.getRemaindTimeStr formats. With no map entry the
	 * result is "", and the toast then shows only its suffix.
	 */
	private String getHeartSendAbleTime(long userid)
	{
		String remaindTimeStr = "";

		if (main.myInfo.heartSendMap.containsKey(userid))
		{
			long sendtime = main.myInfo.heartSendMap.get(userid);
			// Once the 8 hours have passed, gap becomes zero or negative and is still passed on.
			long gap = 28800000L - (main.myInfo.getServerTime() - sendtime);

			remaindTimeStr = UtlDate.getRemaindTimeStr(gap);
		}

		return remaindTimeStr;
	}

	/**
	 * Re-syncs the visible menu with myInfo without rebuilding the window. When arriving from
	 * certain earlier states, it first opens a one-time prompt or shows an ad.
	 */
	@Override
	public void RefreshState()
	{
		LogUtil.debug("########### StateMenu RefreshState state:" + main.getState() + " , old_state:" + main.getOldState());

		// The watch count is reset to 0 each time the menu is refreshed, whatever the previous
		// state was.
		main.getMyInfo().setWatchcount(0);

		// Only the seven listed previous states lead into the prompt or ad branch. For them the
		// opponent-disconnection flag is also cleared.
		if (main.getOldState() == 4 || main.getOldState() == 30 || main.getOldState() == 31 || main.getOldState() == 33
				|| main.getOldState() == 9 || main.getOldState() == 10 || main.getOldState() == 34)
		{
			
			main.isOtherDisconnection = false;
			// 대국종료시 광고
			String saveReviewId = "review_"+UtlDate.getCurrentDate();
			// The prompt substate is chosen only when all three conditions hold. nRewardPhase is
			// set to 1 first, so while it stays 1, later refreshes take the showAd branch.
			if(main.myInfo.reviewyn == 0 && main.myInfo.nRewardPhase == 0 && !GamePreferenceManager.getBoolean(saveReviewId, false)){
				main.myInfo.nRewardPhase = 1;
				main.ChangeSubState(1014, 1);
			}else{
				main.showAd();
			}
		}

		// Several of these controls exist only in the phase-2 layout. Any exception, such as a
		// null control's GetView or a failed cast, ends this block early and is printed, and the
		// rest of the method still runs.
		try
		{
			main.window.SetText(200014, main.getMyInfo().singlewin + "");
			main.window.SetText(200015, main.getMyInfo().singlelose + "");
			main.window.SetText(200016, main.getMyInfo().totalwin + "승");
			main.window.SetText(200017, main.getMyInfo().totallose + "패");
			main.window.SetText(200018, main.getMyInfo().successivevictories + ""); 
			
			main.window.SetText(200025, main.getMyInfo().undocount + "회");  
			
			main.window.SetText(200019, main.getMyInfo().connectioncount + "");
			main.window.SetText(200020, main.getMyInfo().playingcount + "");
			((GImageArr) main.window.GetControl(200001).GetView()).SetImage(main.getMyInfo().level);
			((GProgress) main.window.GetControl(200003).GetView()).setLevel(main.getMyInfo().leveluppercent);
		} catch (Exception e1)
		{
			e1.printStackTrace();
		}

		// Controls 167, 200026, 200027 and 416 are created only in the profile layout, hence the
		// null checks.
		if (main.window.GetControl(167) != null)
		{
			main.window.SetVisible(167, GameApplication.getInstance().getNewMessage());
		}

		GControl control = main.window.GetControl(200026);
		if (control != null)
		{
			((GImageArr) control.GetView()).SetImage(main.myInfo.alstyle);
		}

		control = main.window.GetControl(200027);
		if (control != null)
		{
			((GImageArr) control.GetView()).SetImage(main.myInfo.tongstyle);
		}

		GControl control1 = main.window.GetControl(416);
		if (control1 != null)
		{
			((GLabel) control1.GetView()).setText(main.myInfo.nickname);
		}

		try
		{
			// Top-bar counters 100, 110 and 93 use two-digit formatting. Label 98 is the own-entry
			// header of the ranking layouts.
			String str = String.format("%02d", main.myInfo.heartcount);
			main.window.SetText(100, str);
			str = String.format("%02d", main.myInfo.rubycount);
			main.window.SetText(110, str);
			str = String.format("%02d", main.myInfo.pencilcount);
			main.window.SetText(93, str);
			main.window.SetText(98, Html.fromHtml(getHtmlRankingData()) + "");
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Writes the given text into label 162 through SetText2 when GetControl finds it. When it is
	 * absent nothing happens, and any exception is printed and ignored.
	 */
	public void setRankingInitTimeStr(String refillUpdateTimeStr)
	{
		try
		{
			GControl control = main.window.GetControl(162);
			if (control != null)
			{
				((GLabel) control.GetView()).SetText2(refillUpdateTimeStr);
			}

		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
