/*
 * Builds and drives a vertically scrolling stage map of six sections, each 1725 units tall, with
 * section 0 at the bottom of the 10350-unit scroll area. CreateAnimation clears the previous map
 * and fills the scroll control with backgrounds, twenty step buttons per section, lock overlays
 * for unopened sections, friend photo windows and the player's own photo window. It then scrolls
 * to the current step. Each clickable id encodes a section and a step, and ProcessGUIEvent decodes
 * it into myInfo.currentStage and currentStep before changing state. RefreshState updates three
 * counter texts.
 */
package com.zalterel.android.game.omok.free.state;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ScrollView;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.data.RankingInfo;
import com.zalterel.android.game.omok.free.data.StageStepManager;
import com.zalterel.android.game.omok.free.info.CRes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GControl;
import ss.pchj.glib.GScreen;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.action.StartAnim;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GVScroll;

public class StateMap extends State {
	private GVScroll gScroll;
	private ArrayList<GControl> deleteControls = new ArrayList<GControl>();
	private boolean testReset;
	private int stage_Num = 6; // 스테이지 개수
	private int win_H = 1725; // 항목별 표시길이
	/**
	 * With 1725 per section and 6 sections this is 10350; section i starts at win_Full - win_H *
	 * (i + 1), so section 0 covers 8625 to 10350 and section 5 covers 0 to 1725.
	 */
	private int win_Full = win_H * stage_Num;

	/**
	 * Top-left corner of each of the twenty step buttons inside one section, indexed by step, with
	 * y measured from the section's top edge.
	 */
	private int buttonPositions[][] = { { 585, 1588 }, { 470, 1459 }, { 321, 1434 }, { 203, 1330 },
			{ 43, 1330 },
			{ 116, 1160 }, { 40, 1060 }, { 122, 931 }, { 273, 837 }, { 436, 768 }, { 580, 652 }, { 499, 493 },
			{ 338, 575 }, { 159, 574 }, { 49, 443 },
			{ 40, 276 }, { 130, 140 }, { 283, 98 }, { 448, 153 }, { 580, 65 } }; // 버튼위치

	/**
	 * Player photo window corners, indexed by step like buttonPositions; friend windows use the
	 * matching row of friendPhotoPositions.
	 */
	private int myPhotoPositions[][] = { { 568, 1652 }, { 453, 1523 }, { 304, 1498 }, { 186, 1394 },
			{ 26, 1394 }, { 99, 1224 }, { -3, 1042 }, { 105, 995 }, { 256, 901 }, { 419, 832 }, { 563, 716 },
			{ 577, 449 }, { 321, 639 }, { 142, 638 }, { 32, 507 },
			{ -3, 258 }, { 113, 204 }, { 266, 162 }, { 431, 217 }, { 563, 129 } }; // 내사진창위치
	private int friendPhotoPositions[][] = { { 634, 1652 }, { 519, 1523 }, { 370, 1498 }, { 252, 1394 },
			{ 92, 1394 }, { 165, 1224 }, { -3, 1110 }, { 171, 995 }, { 322, 901 }, { 485, 832 }, { 629, 716 },
			{ 577, 516 }, { 387, 639 }, { 208, 638 }, { 98, 507 },
			{ -3, 326 }, { 179, 204 }, { 332, 162 }, { 497, 217 }, { 629, 129 } }; // 친구사진창위치

	private int friend_PhotoStartPos_Y = 7;
	private int friend_PhotoStartPos_X = 7;
	
	private int friendPos_X = 3; // 표시할 친구 사진 최대 개수

	/**
	 * Shifts a friend window by 7 for each place before the last: with three friends total is 2,
	 * so friends 0, 1 and 2 get offsets 14, 7 and 0 and form a diagonal stack.
	 */
	private int GetFriendPosX(int pos, int k, int total) {
		return (pos + (total * friend_PhotoStartPos_X - k * friend_PhotoStartPos_X));
	}

	/**
	 * The same offset rule on the y axis, so each earlier friend also moves 7 further along y.
	 */
	private int GetFriendPosY(int pos, int k, int total) {
		return pos + (total * friend_PhotoStartPos_Y - k * friend_PhotoStartPos_Y);
	}

	private int buttonSize[][] = { { 102, 102 } };
	private int myprofileSize[][] = { { 55, 55 } }; // 내 프로파일 사진크기
	private int windowSize[][] = { { 72, 73 } }; // 사진창 크기
	private int profileSize[][] = { { 55, 55 } }; // 친구 프로파일 사진크기

	public void ProcessGUIEvent(int id) {
		// Ids 2100 to 2219 are step buttons, 160000 to 160119 are friend photo windows and 2500
		// onward are section lock overlays, matching the ids given out in CreateAnimation.
		if ((id == 102) || (id == 96)) {
			// 소식
			main.ChangeSubState(1020, 301);
		} else if ((id == 103) || (id == 97)) {
			// 친구
			main.ChangeSubState(1020, 300);
		} else if ((id == 94) || (id == 95)) { // 설정
			main.ChangeSubState(1020, 302);
		} else if (id == 49000) {
			main.window.SetVisible(1004, 1005, true);
		} else if (id >= 2500 && id <= 2599) {
			// select is the section index of the tapped lock overlay.
			int select = id - 2500;
			boolean value = StageStepManager.isAllClearCurrentStage(main.myInfo, select);
			if (value) {
				// 현재 스테이지가 모두 클리어가 되었을때
				main.checkNextStageOpenPopup();
			} else {
				// 현재 스테이지가 클리어가 안되었을때
				main.popupMessage = "이전 단계를 모두 클리어해야\n다음행성으로 갈 수 있습니다.";
				main.ChangeSubState(1019, 1);
			}

		} else if (id >= 160000 && id < 160120){
			// Decodes the question number the friend window was created with: id 160045 gives 45,
			// which is stage 2, step 5.
			int select = id - 160000;
			main.myInfo.currentStage = select / 20;
			main.myInfo.currentStep = select % 20;

			main.ChangeSubState(3031, 1);
		} else if (id >= 2100 && id < 2220) {
			// Same decoding as for friend windows: id 2145 gives stage 2, step 5.
			int select = id - 2100;
			main.myInfo.currentStage = select / 20;
			main.myInfo.currentStep = select % 20;
			if (testReset) {
				main.myInfo.openstage = main.myInfo.currentStage;
				main.myInfo.openstep = main.myInfo.currentStep;
				testReset = false;
			} else {
				main.checkStepEnterPopup();

			}
		} else if (id == -99) {
			main.RestoreState(false);
		}
	}

	public GWindow CreateWindow(int ph) {
		GWindow win = new GWindow();

		// The scroll control gets id 1100, and CreateAnimation later looks it up by that id to
		// empty and refill it.
		gScroll = win.AddVScroll(0, 720, 0, 1200, 1100, 3.0f, true, false);
		win.AddVEnd(1101);

		// 상단메뉴 버튼 배너
		main.MainCreateTopMenu(win, true);

		return win;
	}

	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph) {
		GAnimationList alist = new GAnimationList();

		/**
		 * 이전에 있었던 맵 삭제
		 */
		ScrollView tempview = (ScrollView) main.window.GetControl(1100).GetView();
		tempview.removeAllViews();

		for (int i = 0; i < deleteControls.size(); i++) {
			main.window.removeControl(deleteControls.get(i));
		}

		main.window.setM_Frame((GVScroll) main.window.GetControl(1100).GetView());

		// Both blocks span the full map height; the two AddEnd calls near the end close them.
		main.window.AddStart(0, 720, 0, win_H * stage_Num, 1002, (Drawable) null);
		main.window.AddStart(0, 720, 0, win_H * stage_Num, 1006, (Drawable) null);

		/**
		 * 배경 출력
		 */
		for (int i = 0; i < stage_Num; i++) {
			// Each section gets a backdrop frame and an island frame from texture arrays; section
			// 5, for example, uses backdrop 2 and island 2.
			main.window.AddImageArr(0, 720, win_Full - win_H * (i + 1),
					win_Full - win_H * i, 5, CRes.texMap_Backcolor,
					getBackgroundImageIndex(i));
			main.window.AddImageArr(0, 720, win_Full - win_H * (i + 1),
					win_Full - win_H * i, 5, CRes.texMap_Island_0,
					getBackgroundLandImageIndex(i));
		}

		/**
		 * 스테이지 버튼
		 */
		int currentQuestionNumber, positionIndex;
		for (int i = 0; i < stage_Num; i++) {
			// 스테이지번호(20로매핑)
			for (int j = 0; j < 20; j++) {
				currentQuestionNumber = StageStepManager.getCurrentQuestionNumber(i, j);
				// Button id is 2100 + section * 20 + step. For section 1, step 0, the id is 2120
				// and the 102-square button spans x 585 to 687 and y 8488 to 8590 (6900 + 1588).
				// Its number label is centred on the button, 100 wide, runs from 32 above the
				// button top to 3 below it, and shows the question number plus one.
				positionIndex = j;

				// 문제버튼
				main.window.AddClickButton(buttonPositions[positionIndex][0], buttonPositions[positionIndex][0]
						+ buttonSize[0][0], win_Full - win_H * (i + 1) + buttonPositions[positionIndex][1], win_Full
						- win_H * (i + 1) + buttonPositions[positionIndex][1] + buttonSize[0][1], i * 20 + j + 2100,
						"images/loading/map/star/star_0" + getButtonNameEnd(i, j),
						GClickButton.ButtonAction.DownScale);
				// 문제표시번호
				main.window
						.AddNumber(buttonPositions[positionIndex][0] + buttonSize[0][0] / 2 - 50, buttonPositions[positionIndex][0]
								+ buttonSize[0][0] / 2 + 50, win_Full - win_H * (i + 1) + buttonPositions[positionIndex][1] - 32, win_Full
								- win_H * (i + 1) + buttonPositions[positionIndex][1] + 3, 5, GBase.GAlign.Center, ""
								+ (currentQuestionNumber + 1), CRes.texNumStep, 30, 35, 0);

				// 열리지 않은 스테이지는 가림
				if (j == 19 && !StageStepManager.isOpenStage(main.myInfo, i)) {
					// Runs once per section, after all twenty of its buttons: an unopened section
					// gets a full-section image and a button whose id, 2500 + section,
					// ProcessGUIEvent handles.
					main.window.AddImage(0, 720, win_Full - win_H * (i + 1), win_Full - win_H * (i), 5,
							"images/loading/map/map_c");
					main.window
							.AddButton(0, 720, win_Full - win_H * (i + 1), win_Full - win_H * (i), i
									+ 2500, (Drawable) null);
				}
			}
		}

		/**
		 * 친구사진창
		 */
		Set<Integer> mediaSet = main.myInfo.friendQuestionMap.keySet();
		int stageNumber = 0;
		// Each key is a question number, decoded into section and row: 45 puts the windows in
		// section 2 at row 5 of friendPhotoPositions.
		for (Iterator<Integer> iterator = mediaSet.iterator(); iterator.hasNext();) {

			stageNumber = iterator.next();
			ArrayList<RankingInfo> tempRankingList = main.myInfo.getQuestionFriendList(stageNumber);
			if (tempRankingList == null || tempRankingList.isEmpty())
				continue;

			int List_Size = tempRankingList.size();

			if (List_Size > friendPos_X) {
				List_Size = friendPos_X;
			}
			
			
			// tempSize is one less than the capped count, so the last drawn friend sits at the
			// base position and earlier ones are offset from it.
			int tempSize = List_Size - 1;
			int x = stageNumber / 20;
			int y = stageNumber % 20;
			RankingInfo rInfo;
			
			for (int l = 0; l < tempRankingList.size(); l++) {
				// At most three friends are drawn per step.
				if(l >= 3) break;
				rInfo = tempRankingList.get(l);
				// The 55-square photo is inset 8 inside the 72 by 73 window frame added after it;
				// that frame's id, 160000 + question number, leads to sub-state 3031.
				main.window.AddNetworkImage(GetFriendPosX(friendPhotoPositions[y][0], l, tempSize)+8, GetFriendPosX(friendPhotoPositions[y][0], l, tempSize)
						+ profileSize[0][0]+8, GetFriendPosY(friendPhotoPositions[y][1], l, tempSize) + win_Full - win_H
						* (x + 1)+8, GetFriendPosY(friendPhotoPositions[y][1], l, tempSize) + win_Full - win_H
						* (x + 1) + profileSize[0][1]+8, 5, rInfo.photourl,
						GameApplication.getInstance().getImageLoader());
				
				main.window.AddClickButton(GetFriendPosX(friendPhotoPositions[y][0], l, tempSize),
						GetFriendPosX(friendPhotoPositions[y][0], l, tempSize) + windowSize[0][0], GetFriendPosY(friendPhotoPositions[y][1], l, tempSize)
								+ win_Full - win_H * (x + 1), GetFriendPosY(friendPhotoPositions[y][1], l, tempSize) + win_Full - win_H * (x + 1)
								+ windowSize[0][1], 160000 + stageNumber,
						"images/loading/map/friend_window", GClickButton.ButtonAction.DownScale);
			}

		}

		// 내 사진창
		currentQuestionNumber = StageStepManager.getCurrentQuestionNumber(main.myInfo.openstage, main.myInfo.openstep);
		// A positive multiple of 20 is stepped back by one, so 40 becomes 39 and the photo goes to
		// position 19 of section 1 instead of position 0 of section 2.
		if (currentQuestionNumber > 0 && currentQuestionNumber % 20 == 0) {
			currentQuestionNumber--;
		}
		
		positionIndex = currentQuestionNumber % 20;
		int x = currentQuestionNumber / 20;
		// Same inset layout as the friend windows, placed with myPhotoPositions.
		main.window
				.AddNetworkImage(myPhotoPositions[positionIndex][0]+8,
						myPhotoPositions[positionIndex][0] + myprofileSize[0][0]+8,
						myPhotoPositions[positionIndex][1] + win_Full - win_H * (x + 1)+8, myPhotoPositions[positionIndex][1] + win_Full
								- win_H * (x + 1) + myprofileSize[0][1]+8, 5, main.myInfo.photourl,
						GameApplication.getInstance().getImageLoader());
		main.window.AddClickButton(myPhotoPositions[positionIndex][0], myPhotoPositions[positionIndex][0] + windowSize[0][0],
				myPhotoPositions[positionIndex][1] + win_Full - win_H * (x + 1), myPhotoPositions[positionIndex][1] + win_Full
						- win_H * (x + 1) + windowSize[0][1], 5, "images/loading/map/my_window",
				GClickButton.ButtonAction.DownScale);

		main.window.AddEnd(1007);
		main.window.AddEnd(1003);

		alist.Add(new StartAnim(2600, true));

		// 현재 스텝 위치로 스크롤
		final ScrollView scrollView = (ScrollView) gScroll.GetView();
		// The scroll is queued with post, so it runs later on the view's message queue and not
		// during this build. It puts the current step's button 700 units below the top of the
		// view, converted to screen pixels by GScreen.Y.
		scrollView.post(new Runnable() {
			@Override
			public void run() {
				scrollView.scrollTo(scrollView.getLeft(), (int) GScreen.Y(buttonPositions[main.myInfo.currentStep][1]
						- 700 + win_Full - win_H * (main.myInfo.currentStage + 1)));
			}
		});
		return alist;
	}

	public void RefreshState() {
		try {
			// %02d pads to two digits: 7 shows as 07, while 123 stays 123.
			String str = String.format("%02d", main.myInfo.heartcount);
			main.window.SetText(100, str);

			str = String.format("%02d", main.myInfo.rubycount);
			main.window.SetText(110, str);

			str = String.format("%02d", main.myInfo.pencilcount);
			main.window.SetText(93, str);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clips the bitmap to a rounded rectangle of radius 25: the opaque rectangle is drawn first,
	 * then SRC_IN keeps bitmap pixels only where it was drawn, leaving the corners transparent.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);
		final float roundPx = 25;

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}
	
	/**
	 * Backdrop frame per section: 0 for section 0, 1 for sections 1 to 4, 2 for section 5 and 3
	 * beyond that.
	 */
	private int getBackgroundImageIndex(int i) {
		if (i == 0) {
			return 0;
		} else if (i > 0 && i < 5) {
			return 1;
		} else if (i == 5) {
			return 2;
		}
		return 3;
	}

	/**
	 * The island frame is the section index for sections 0 to 4 and index % 3 otherwise, so
	 * section 5 gets frame 2.
	 */
	private int getBackgroundLandImageIndex(int i) {
		if (i >= 0 && i < 5) {
			return (i % 5);
		}
		return i % 3;
	}

	/**
	 * The last opened step is checked first, so it gets _o ahead of the open-question check; other
	 * open steps get _c and the rest get _cc.
	 */
	private String getButtonNameEnd(int currentStage, int currentStep) {
		String result;
		if (StageStepManager.isLastOpenStep(main.myInfo, currentStage, currentStep)) {
			result = "_o";
		} else if (StageStepManager.isOpenQuestion(main.myInfo, currentStage, currentStep)) {
			result = "_c";
		} else {
			result = "_cc";
		}

		return result;
	}
}
