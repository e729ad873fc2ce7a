/*
 * Runs the pick-a-box popup in which the player chooses one of three boxes and is always shown the
 * case already stored in myInfo.tempItemCaseType. CreateWindow picks a random slot for that case,
 * fills the other two slots with decoy case ids drawn by buy type and grade, and builds every
 * widget hidden or in its first frame. Phase 18 animates the three cases showing, sliding into the
 * boxes and the boxes spreading out. A box tap records select and moves to phase 19, which swaps
 * the real case into the tapped slot before revealing all three. The select, real_pos, real_CaseId
 * and caseId fields carry this state from window creation through both phases.
 */
package com.zalterel.android.game.omok.free.state.popup;

import android.view.animation.Animation;

import com.zalterel.android.game.omok.animation.Anims;
import com.zalterel.android.game.omok.free.data.ItemCasePriceInfo;
import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.state.State;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GScreen;
import ss.pchj.glib.GWinParam;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimation;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.action.MoveAlphaAnim;
import ss.pchj.glib.action.PlaySoundAnim;
import ss.pchj.glib.action.RunAnimAnim;
import ss.pchj.glib.action.SetIntAnim;
import ss.pchj.glib.action.SetPosAnim;
import ss.pchj.glib.action.SetStrAnim;
import ss.pchj.glib.action.VisibleAnim;
import ss.pchj.glib.action.WaitAnim;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.types.Vector2;
import ss.pchj.utils.LogUtil;
import ss.pchj.utils.Rnd;

public class StatePopupSelectCase extends State {
	
	/**
	 * Index of the tapped box (0 center, 1 left, 2 right). ProcessGUIEvent sets it before
	 * ChangePhase(19), and CreateAnimation(19) reads it, so it has to be set first.
	 */
	int select;
	/**
	 * Slot where CreateWindow first puts the real case; phase 19 compares it with select to decide
	 * whether a swap is needed.
	 */
	int real_pos;
	/**
	 * One-based case id, as every lookup subtracts one to index ItemCasePriceInfo.itemInfo, so a
	 * value of 0 would index -1.
	 */
	int real_CaseId;
	/**
	 * Case id per slot, with index 0 drawn by widget 200507 at x 257, 1 by 200508 at x 7 and 2 by
	 * 200509 at x 507.
	 */
	int[] caseId = new int[3];
	
	/**
	 * Only element [1] of each box pair is read, as the SetPosAnim target in phase 18.
	 */
	Vector2[] vBox1 = {new Vector2(257,500),new Vector2(257,500)};
	Vector2[] vBox2 = {new Vector2(257,500),new Vector2(7,500)};
	Vector2[] vBox3 = {new Vector2(257,500),new Vector2(507,500)};
	
	/**
	 * Element [1] sits 15 above the box y, which is where phase 19 places a case before it rises
	 * out of its box.
	 */
	Vector2[] vCase1 = {new Vector2(257+39,500),new Vector2(257+39,500-15)};
	Vector2[] vCase2 = {new Vector2(7+39,500),new Vector2(7+39,500-15)};
	Vector2[] vCase3 = {new Vector2(507+39,500),new Vector2(507+39,500-15)}; 

	//	GUI 이벤트 처리
	@Override
	public void ProcessGUIEvent(int id) {
		// Input is ignored until the window manager reports done, so taps during a running
		// animation are dropped.
		if(main.getWinManager().isDone()) {
			if(id==9){
			}else
			if(id==200540){//세트1박스
				// The buy type set here is read again by CreateWindow of the state this switches
				// to, picking the decoy pool for the next round.
				main.myInfo.tempTongBuyType = 0;
				main.ChangeSubState(3010, 1);
			
			}else
			if(id==200541){//세트2박스
				main.myInfo.tempTongBuyType = 1;
				main.ChangeSubState(3010, 1);

			}else
			if(id==200542){//보관박스
				// The state is restored before the sub-state changes, so the next state opens on
				// top of the restored one.
				main.RestoreState(false);
				main.ChangeSubState(2067,1);
			}else{
				// Box taps only count in phase 18; once phase 19 starts, further box taps do
				// nothing, so select cannot change mid-reveal.
				if(main.getPhase()==18){
					if(id==200501){//박스1 선택
						select = 0;
						main.ChangePhase(19);
					}else
					if(id==200502){//박스2 선택
						select = 1;
						main.ChangePhase(19);
					}else
					if(id==200503){//박스3 선택
						select = 2;
						main.ChangePhase(19);
					}
				}
			}
		}
	}
	
	//	상태의 디자인시 필요한 UI를 생성함.
	@Override
	public GWindow CreateWindow(int screenMode) {
		GWindow win = new GWindow();		
		
		// Two decoy ids, stored zero-based and shifted by one when copied into caseId.
		int tempCaseId[] = new int[2];
		real_CaseId = main.myInfo.tempItemCaseType;
		
		LogUtil.debug("######## myInfo.tempItemCaseType:"+main.myInfo.tempItemCaseType);
		
		real_pos = Rnd.Range(3);
		// Requires real_CaseId of at least 1; grade 0..3 maps to C, B, A, S in gradeToText.
		int grade = ItemCasePriceInfo.itemInfo[real_CaseId-1].grade;
		// Decoys come from offset ranges that skip the real case's own grade band, e.g. type 0 and
		// grade 0 use Range(4)+5 and Range(3)+9, while other grades use Range(5) for the first
		// decoy.
		if(main.myInfo.tempTongBuyType==0){
			if(grade==0){
				tempCaseId[0] = Rnd.Range(4)+5;
				tempCaseId[1] = Rnd.Range(3)+9;
			}else
			if(grade==1){
				tempCaseId[0] = Rnd.Range(5);
				tempCaseId[1] = Rnd.Range(3)+9;
			}else{
				tempCaseId[0] = Rnd.Range(5);
				tempCaseId[1] = Rnd.Range(4)+5;
			}
		}else{
			if(grade==1){
				tempCaseId[0] = Rnd.Range(3)+9;
				tempCaseId[1] = Rnd.Range(2)+12;
			}else
			if(grade==2){
				tempCaseId[0] = Rnd.Range(4)+5;
				tempCaseId[1] = Rnd.Range(2)+12;
			}else{
				tempCaseId[0] = Rnd.Range(4)+5;
				tempCaseId[1] = Rnd.Range(3)+9;
			}
		}
		// p advances only on decoy slots, so both decoys are used once. Example: tempCaseId {6,10}
		// with real_pos 1 gives caseId {7, real, 11}.
		for(int i=0,p=0;i<caseId.length;i++){
			if(real_pos==i){
				caseId[i] = real_CaseId;
			}else{
				caseId[i] = tempCaseId[p++]+1;
			}
		}
		
		win.setFull(false);
		win.setParam(new GWinParam(GWinParam.WindowTransition.Simple,GBase.GDirection.None,0));

		win.AddImage(8,"images/loading/shop/stone/select_mask");
		win.AddStart(0.5f,0.5f,720,1200,"images/loading/common/dump_1");
		
		win.AddImage(44,677,300,376,200516,"images/loading/shop/stone/text_select");
		win.SetVisible(200516, false);
		
		// Box widgets 200501..200503 start at selectBox frame 1, and phase 18 switches them to
		// frame 0 before spreading them.
		win.AddImageArr(257, 469, 
						500, 746,
						200501,CRes.selectBox,1,true);
		win.AddImageArr(7, 219, 
				500, 746,
				200502,CRes.selectBox,1,true);
		win.AddImageArr(507, 719, 
				500, 746,
				200503,CRes.selectBox,1,true);
		win.SetVisible(200502, 200503, false);
		
		win.AddImage(132,590,500/2,1410/2,200513,"images/loading/shop/stone/light");
		win.AddImage(-118,340,500/2,1410/2,200514,"images/loading/shop/stone/light");
		win.AddImage(382,840,500/2,1410/2,200515,"images/loading/shop/stone/light");
		win.SetVisible(200513, 200515, false);
		
		// Each case image is built with the id of its slot, but phase 19 resets the frames after
		// any swap, so these are only the first-shown values.
		win.AddImageArr(257+39, 422, 
						600/2, 848/2,
						200507,CRes.selectCase,caseId[0]);
		win.AddImageArr(7+39, 172, 
				600/2, 848/2,
				200508,CRes.selectCase,caseId[1]);
		win.AddImageArr(507+39, 672, 
				600/2, 848/2,
				200509,CRes.selectCase,caseId[2]);
		win.SetVisible(200507, 200509, false);
		
		win.AddImageArr(257, 469, 
				500, 746,
				200504,CRes.selectBox,2,true);
		win.AddImageArr(7, 219, 
				500, 746,
				200505,CRes.selectBox,2,true);
		win.AddImageArr(507, 719, 
				500, 746,
				200506,CRes.selectBox,2,true);
		win.SetVisible(200504, 200506, false);
		
		// Masks are shown over every box in phase 19 except the one tapped, which is hidden again
		// to leave that box uncovered.
		win.AddImage(257, 469, 442, 746,200510,"images/loading/shop/stone/box_mask");
		win.AddImage(7, 219, 442, 746,200511,"images/loading/shop/stone/box_mask");
		win.AddImage(507, 719, 442, 746,200512,"images/loading/shop/stone/box_mask");
		win.SetVisible(200510, 200512, false);
		
		win.AddLabel(10,710,800,950,200518,"",false,CRes.styleStoneText_C_36);
		
		
		// Set-buy and inventory buttons stay hidden until the end of phase 19.
		win.AddClickButton(50,266,910,1010,200540,"images/loading/shop/stone/btn_random_case1",GClickButton.ButtonAction.DownScale);
		win.AddLabel(150,200,920,952,5,""+ItemCasePriceInfo.RANDOM_ITEM1_PRICE,false,CRes.styleMyinfoWin_R_28);
		
		win.AddClickButton(276,492,910,1010,200541,"images/loading/shop/stone/btn_random_case2",GClickButton.ButtonAction.DownScale);
		win.AddLabel(376,426,920,952,5,""+ItemCasePriceInfo.RANDOM_ITEM2_PRICE,false,CRes.styleMyinfoWin_R_28);
		
		win.AddClickButton(511,680,910,1010,200542,"images/loading/shop/stone/btn_inventory_stone",GClickButton.ButtonAction.DownScale);
		win.SetVisible(200540, 200542, false);
		
		win.AddEnd();		
		return win;
	}
	
	//	페이즈에 대한 애니매이션
	@Override
	public GAnimationList CreateAnimation(int phase,int p1,int p2) {
		
		GAnimationList alist = new GAnimationList();
		
		switch (phase) {

		case 18:
			{
				// Cases appear left, center, then right, 0.3 s apart, each with the show sound.
				alist.Add(new WaitAnim(0.3f));
				GAnimation an_1 = new GAnimation();
				an_1.Add(new VisibleAnim(200508,true));
				an_1.Add(new PlaySoundAnim("sounds/effect/stone_show.ogg"));
				alist.Add(an_1);
				
				alist.Add(new WaitAnim(0.3f));
				GAnimation an_2 = new GAnimation();
				an_2.Add(new VisibleAnim(200507,true));
				an_2.Add(new PlaySoundAnim("sounds/effect/stone_show.ogg"));
				alist.Add(an_2);
				
				alist.Add(new WaitAnim(0.3f));
				GAnimation an_3 = new GAnimation();
				an_3.Add(new VisibleAnim(200509,true));
				an_3.Add(new PlaySoundAnim("sounds/effect/stone_show.ogg"));
				alist.Add(an_3);
				
				alist.Add(new WaitAnim(0.3f));
				GAnimation an_4 = new GAnimation();
				// Side cases move 270 toward the center while fading, so all three converge on the
				// center box.
				an_4.Add(new MoveAlphaAnim(200507, 0, 250, 1,0, 0.3f, true));
				an_4.Add(new MoveAlphaAnim(200508, 270, 250, 1,0, 0.3f, true));
				an_4.Add(new MoveAlphaAnim(200509, -270, 250, 1,0, 0.3f, true));
				an_4.Add(new PlaySoundAnim("sounds/effect/stone_hide.ogg"));
				alist.Add(an_4);
				
				alist.Add(new VisibleAnim(200507, false));
				alist.Add(new VisibleAnim(200508, false));
				alist.Add(new VisibleAnim(200509, false));
				
				alist.Add(new WaitAnim(0));
				GAnimation an_box_1 = new GAnimation();
				// Frame 0 is set only after the cases are hidden, so the boxes change look once
				// they appear to hold the cases.
				an_box_1.Add(new SetIntAnim(200501, 0));
				an_box_1.Add(new SetIntAnim(200502, 0));
				an_box_1.Add(new SetIntAnim(200503, 0));
				alist.Add(an_box_1);
				
				alist.Add(new WaitAnim(0.3f));
				GAnimation an_box_2 = new GAnimation();
				// Each box is snapped to its own slot before the following move, so the spread
				// starts from fixed coordinates.
				an_box_2.Add(new SetPosAnim(200501, GScreen.X(vBox1[1].x), GScreen.Y(vBox1[1].y)));
				an_box_2.Add(new SetPosAnim(200502, GScreen.X(vBox2[1].x), GScreen.Y(vBox2[1].y)));
				an_box_2.Add(new SetPosAnim(200503, GScreen.X(vBox3[1].x), GScreen.Y(vBox3[1].y)));
				alist.Add(an_box_2);
				
				GAnimation an_box_3 = new GAnimation();
				an_box_3.Add(new VisibleAnim(200502, 200503, true));
				an_box_3.Add(new MoveAlphaAnim(200501, 0, 0, 1,1, 0.3f, true));
				an_box_3.Add(new MoveAlphaAnim(200502, GScreen.X(0-250), 0, 1,1, 0.3f, false));
				an_box_3.Add(new MoveAlphaAnim(200503, GScreen.X(400-200), 0, 1,1, 0.3f, false));
				an_box_3.Add(new VisibleAnim(200516, true));
				alist.Add(an_box_3);
				
				alist.Add(new WaitAnim(0));
			}
			break;

		case 19:{
			
			// Guarantees the tapped box reveals the real case: the first slot holding real_CaseId
			// trades with the tapped slot. Example: {7, R, 11} with select 2 becomes {7, 11, R}.
			if(select!=real_pos){
				for(int i=0;i<3;i++){
					if(caseId[i]==real_CaseId){
						int temp = caseId[select];
						caseId[select] = caseId[i];
						caseId[i] = temp;
						break;
					}
				}
			}			
			// Case frames are reset after the swap so each widget draws its slot's current id.
			alist.Add(new SetIntAnim(200507, caseId[0]));
			alist.Add(new SetIntAnim(200508, caseId[1]));
			alist.Add(new SetIntAnim(200509, caseId[2]));
			
			alist.Add(new VisibleAnim(200504, 200506,true));
			alist.Add(new VisibleAnim(200516, false));
			
			alist.Add(new VisibleAnim(200510, true));
			alist.Add(new VisibleAnim(200511, true));
			alist.Add(new VisibleAnim(200512, true));
			
			alist.Add(new PlaySoundAnim("sounds/effect/stone_choice.ogg"));
			
			// Only the tapped box gets a light, started with a 5 s, 360° rotation from
			// Anims.RotateAnim.
			if(select==0){
				alist.Add(new VisibleAnim(200510, false));
				alist.Add(new VisibleAnim(200513, true));
				Animation anim = Anims.RotateAnim(5f, 360f,true);
				alist.Add(new RunAnimAnim(200513, anim));
			}else
			if(select==1){
				alist.Add(new VisibleAnim(200511, false));
				alist.Add(new VisibleAnim(200514, true));
				Animation anim = Anims.RotateAnim(5f, 360f,true);
				alist.Add(new RunAnimAnim(200514, anim));
			}else
			if(select==2){
				alist.Add(new VisibleAnim(200512, false));
				alist.Add(new VisibleAnim(200515, true));
				Animation anim = Anims.RotateAnim(5f, 360f,true);
				alist.Add(new RunAnimAnim(200515, anim));
			}
			
			alist.Add(new SetIntAnim(200501, 1));
			alist.Add(new SetIntAnim(200502, 1));
			alist.Add(new SetIntAnim(200503, 1));
			
			GAnimation an1 = new GAnimation();
			if(select==0){
				an1.Add(new VisibleAnim(200507, true));
				// The tapped case starts 65 above the others and rises 65 + 150 more. Example:
				// center starts at y 485 - 65 = 420 and moves by -215.
				an1.Add(new SetPosAnim(200507,GScreen.X(vCase1[1].x),GScreen.Y(vCase1[1].y+((select==0)?-65:0))));
				an1.Add(new MoveAlphaAnim(200507, 0, GScreen.Y(0+((select==0)?-65:0)-150), 0,1, 0.3f,false));
			}else
			if(select==1){
				an1.Add(new VisibleAnim(200508, true));
				an1.Add(new SetPosAnim(200508,GScreen.X(vCase2[1].x),GScreen.Y(vCase2[1].y+((select==1)?-65:0))));
				an1.Add(new MoveAlphaAnim(200508, 0, GScreen.Y(0+((select==1)?-65:0)-150), 0,1, 0.3f,false));
			}else
			if(select==2){
				an1.Add(new VisibleAnim(200509, true));
				an1.Add(new SetPosAnim(200509,GScreen.X(vCase3[1].x),GScreen.Y(vCase3[1].y+((select==2)?-65:0))));
				an1.Add(new MoveAlphaAnim(200509, 0, GScreen.Y(0+((select==2)?-65:0)-150), 0,1, 0.3f,false));
			}
			alist.Add(an1);
			
			// The other two cases rise 0.5 s after the tapped one, so the prize shows first.
			alist.Add(new WaitAnim(0.5f));
			GAnimation an2 = new GAnimation();
			if(select==0){
				an2.Add(new VisibleAnim(200508, true));
				an2.Add(new VisibleAnim(200509, true));
				
				// The ternaries here are always false because select is 0, so both side cases use
				// no extra offset and rise only 150.
				an2.Add(new SetPosAnim(200508,GScreen.X(vCase2[1].x),GScreen.Y(vCase2[1].y+((select==1)?-65:0))));
				an2.Add(new SetPosAnim(200509,GScreen.X(vCase3[1].x),GScreen.Y(vCase3[1].y+((select==2)?-65:0))));
				
				an2.Add(new MoveAlphaAnim(200508, 0, GScreen.Y(-150), 0,1, 0.3f,false));
				an2.Add(new MoveAlphaAnim(200509, 0, GScreen.Y(-150), 0,1, 0.3f,false));
			}else
			if(select==1){
				an2.Add(new VisibleAnim(200507, true));
				an2.Add(new VisibleAnim(200509, true));
				
				an2.Add(new SetPosAnim(200507,GScreen.X(vCase1[1].x),GScreen.Y(vCase1[1].y+((select==0)?-65:0))));
				an2.Add(new SetPosAnim(200509,GScreen.X(vCase3[1].x),GScreen.Y(vCase3[1].y+((select==2)?-65:0))));
				
				an2.Add(new MoveAlphaAnim(200507, 0, GScreen.Y(-150), 0,1, 0.3f,false));
				an2.Add(new MoveAlphaAnim(200509, 0, GScreen.Y(-150), 0,1, 0.3f,false));
			}else
			if(select==2){
				an2.Add(new VisibleAnim(200507, true));
				an2.Add(new VisibleAnim(200508, true));
				
				an2.Add(new SetPosAnim(200507,GScreen.X(vCase1[1].x),GScreen.Y(vCase1[1].y+((select==0)?-65:0))));
				an2.Add(new SetPosAnim(200508,GScreen.X(vCase2[1].x),GScreen.Y(vCase2[1].y+((select==1)?-65:0))));
				
				an2.Add(new MoveAlphaAnim(200507, 0, GScreen.Y(-150), 0,1, 0.3f,false));
				an2.Add(new MoveAlphaAnim(200508, 0, GScreen.Y(-150), 0,1, 0.3f,false));
			}
			alist.Add(an2);
			
			alist.Add(new WaitAnim(0));
			alist.Add(new VisibleAnim(200540, 200542, true));
			// The congratulation text names the case and its grade letter, and a level-up line is
			// appended only when tempItemCaseExist is true.
			String msg = "축하합니다. "+ItemCasePriceInfo.itemInfo[real_CaseId-1].name+"("+gradeToText(ItemCasePriceInfo.itemInfo[real_CaseId-1].grade)+")을 뽑으셨습니다.\n";
			if(main.myInfo.tempItemCaseExist){
				msg = msg+ItemCasePriceInfo.itemInfo[real_CaseId-1].name+"("+gradeToText(ItemCasePriceInfo.itemInfo[real_CaseId-1].grade)+")이 레벨업 되었습니다.\n";
			}
			alist.Add(new SetStrAnim(200518, msg));
			alist.Add(new VisibleAnim(200519, true));
			
		}break;
		
		}
		
		return alist;
	}

	//	옵션에 따른 상태의 변화
	@Override
	public void RefreshState() {
	}
	
	/**
	 * Maps grades 0..3 to C, B, A, S, and any other value to an empty string.
	 */
	public static String gradeToText(int grade){
		return grade==0? "C" : grade==1? "B" : grade==2 ? "A" : grade==3 ? "S" : "";
	}
}
