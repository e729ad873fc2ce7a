/*
 * Plays the result of combining two case items. The two ingredient images on the left and right
 * fly toward the centre and fade out, the resulting item appears in the centre, a congratulation
 * line names it with its grade, and then an inventory button appears. CreateWindow reads the item
 * ids from main.myInfo's temp fields and hides the pieces. CreateAnimation reveals them in order,
 * and only for phase 18. Pressing the inventory button restores two states and requests sub-state
 * 2067.
 */
package com.zalterel.android.game.omok.free.state.popup;

import com.zalterel.android.game.omok.animation.Anims;
import com.zalterel.android.game.omok.free.data.ItemCasePriceInfo;
import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimation;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.action.MoveAlphaAnim;
import ss.pchj.glib.action.PlaySoundAnim;
import ss.pchj.glib.action.RunAnimAnim;
import ss.pchj.glib.action.SetStrAnim;
import ss.pchj.glib.action.VisibleAnim;
import ss.pchj.glib.action.WaitAnim;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.utils.LogUtil;
import ss.pchj.utils.Rnd;

public class StatePopupMixCase extends State {
	/**
	 * Slot 0 holds the result id and slots 1 and 2 hold the two ingredient ids, each used as a
	 * frame index into CRes.mixCase.
	 */
	int[] stoneId = new int[3];
	/**
	 * Set from Rnd.Range(3) on every window build.
	 */
	int real_pos;
	int real_StoneId;
	/**
	 * Records which of three positions (0 left, 1 centre, 2 right) was tapped during phase 18.
	 */
	int select;
	
	@Override
	public GWindow CreateWindow(int ph) {
		GWindow win = new GWindow();
		
		// real_StoneId is 1-based: CreateAnimation reads itemInfo[real_StoneId-1], so a value of 0
		// would index -1.
		real_StoneId = stoneId[0] = main.myInfo.tempItemCaseType;
		LogUtil.debug("######## myInfo.tempItemCaseType:"+main.myInfo.tempItemCaseType);
		real_pos = Rnd.Range(3);
		
		stoneId[1] = main.myInfo.tempMixItem1;
		stoneId[2] = main.myInfo.tempMixItem2;
		
		win.setFull(false);
		win.setParam(new GWinParam(GWinParam.WindowTransition.Simple,
				GBase.GDirection.None, 0));

		win.AddImage(8, "images/loading/shop/stone/select_mask");
		win.AddStart(0.5f, 0.5f, 720, 1200, "images/loading/common/dump_1");

		//--- left
		win.AddImageArr(46, 172, 405, 529, 200508, CRes.mixCase, stoneId[1]);//stone
		//--- right
		win.AddImageArr(546, 672, 405, 529, 200509, CRes.mixCase, stoneId[2]);// stone
		
		//기본레벨 이미지 빛 반사
		//--light
		win.AddImage(132, 590, 250, 705, 200513, "images/loading/shop/stone/light");
		// The light image stays hidden until the phase-18 list shows it and runs its effect.
		win.SetVisible(200513, false);
		//--- center
		win.AddImageArr(296, 422, 405, 529, 200507, CRes.mixCase, stoneId[0]);// stone
		
		// The stones start hidden so the animation can reveal the side stones first and the centre
		// result later.
		win.SetVisible(200507, 200509, false);

		// 합성 결과 텍스트
		win.AddLabel(10, 710, 800, 950, 200518, "",
				false, CRes.styleStoneText_C_36);

		// 확인
		win.AddClickButton(511, 680, 910, 1010, 200532,
				"images/loading/shop/stone/btn_inventory_stone",
				GClickButton.ButtonAction.DownScale);
		// The inventory button is hidden so it cannot be tapped before the result text is shown.
		win.SetVisible(200532, false);

		win.AddEnd();
		return win;
	}

	@Override
	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph) {
		// Any phase other than 18 gets an empty list.
		GAnimationList alist = new GAnimationList();

		switch (ph) {
		case 18:
			//s 양쪽 바둑알을 보여준다
			alist.Add(new WaitAnim(0f));
			// Timing runs as: wait 0 s and show the side stones; wait 0.1 s and start the 3 s
			// light effect; wait 0.3 s and fly and fade the sides; wait 1 s and show the result;
			// wait 0.5 s and show the text and button.
			GAnimation mix00 = new GAnimation();
			mix00.Add(new VisibleAnim(200508,200509, true));
			alist.Add(mix00);
			
			//빛 반사 연출
			alist.Add(new WaitAnim(0.1f));
			GAnimation mix01 = new GAnimation();
			mix01.Add(new VisibleAnim(200513, true));
			mix01.Add(new RunAnimAnim(200513, Anims.MixLightEffect(3f)));
			alist.Add(mix01);
			
			//s 양쪽 바둑알이 가운데를 향해서 날아가서 사라지다.
			alist.Add(new WaitAnim(0.3f));
			GAnimation mix02 = new GAnimation();			
			// An offset of +270 moves the left stone from x 46 to 316 and −270 moves the right
			// stone from 546 to 276, both landing near the centre slot at x 296.
			mix02.Add(new MoveAlphaAnim(200508, 270, 0, 1, 0, 0.3f, true)); 
			mix02.Add(new MoveAlphaAnim(200509, -270, 0, 1, 0, 0.3f, true)); 
			mix02.Add(new PlaySoundAnim("sounds/effect/stone_hide.ogg"));
			// Both side images are hidden after the move so they do not stay on screen.
			mix02.Add(new VisibleAnim(200508, false));
			mix02.Add(new VisibleAnim(200509, false));
			alist.Add(mix02);			
								
			
			//--가운데에 바둑알이 나타나다
			alist.Add(new WaitAnim(1f));									
			GAnimation mix03 = new GAnimation();
			mix03.Add(new VisibleAnim(200507, true));
			mix03.Add(new RunAnimAnim(200507, Anims.StoneEffect(1.5f)));
			alist.Add(mix03);
			
			//s 확인단추가 나타나고, 합성까지 한 정보를 텍스트창으로 전해준다.
			alist.Add(new WaitAnim(0.5f));
			alist.Add(new PlaySoundAnim("sounds/effect/stone_show.ogg"));
			
			alist.Add(new VisibleAnim(200530, 200532, true));
			
			// For example, an item with grade 2 gives "name(A)". The string is built when the list
			// is created, from the id read in CreateWindow.
			String str = "축하합니다. " +ItemCasePriceInfo.itemInfo[real_StoneId-1].name+"("+gradeToText(ItemCasePriceInfo.itemInfo[real_StoneId-1].grade)+")을 뽑으셨습니다.\n";
			// A second line, saying the same item leveled up, is added only when tempItemCaseExist
			// is set.
			if (main.myInfo.tempItemCaseExist) {
				str += ItemCasePriceInfo.itemInfo[real_StoneId-1].name+"("+gradeToText(ItemCasePriceInfo.itemInfo[real_StoneId-1].grade)+")이 레벨업 되었습니다.\n";
			}
			// The text is set before the label becomes visible, so the label never shows empty or
			// stale text.
			alist.Add(new SetStrAnim(200518, str));
			alist.Add(new VisibleAnim(200518, true));
			
			alist.Add(new VisibleAnim(200532, true));
			
			break;
		}

		return alist;
	}

	@Override
	public void RefreshState() {
	}

	@Override
	public void ProcessGUIEvent(int eventId) {
		if(main.getWinManager().isDone())
		{
			// Events 9 and -99 are swallowed, so they cannot leave this popup.
			if(eventId == 9 || eventId == -99)
				return;
		}
		
		if(main.getWinManager().isDone())
		{
			if(eventId == 200532)
			{
				// Two restores back out two state levels before sub-state 2067 is requested; the
				// return ends handling so the phase-18 checks below are skipped.
				main.RestoreState(false);
				main.RestoreState(false);
				main.ChangeSubState(2067, 1);
				
				return;
			}
		}
		// Position taps count only in phase 18; each stores select and moves to phase 19.
		if(main.getWinManager().isDone() && main.getPhase() == 18)
		{
			if(eventId == 200501)
			{
				// 왼쪽
				select = 0;
				main.ChangePhase(19);
			}
			else if(eventId == 200502)
			{
				// 중앙
				select = 1;
				main.ChangePhase(19);
			}
			else if(eventId == 200503)
			{
				// 오른쪽
				select = 2;
				main.ChangePhase(19);
			}
		}
	}

	/**
	 * Maps grades 0 to 3 to C, B, A and S; any other value, for example 4 or -1, gives an empty
	 * string.
	 */
	public static String gradeToText(int grade)
	{
		String rval = "";
		if(grade == 0)
			rval = "C";
		else if(grade == 1)
			rval = "B";
		else if(grade == 2)
			rval = "A";
		else if(grade == 3)
			rval = "S";
			
		return rval;
	}
}
