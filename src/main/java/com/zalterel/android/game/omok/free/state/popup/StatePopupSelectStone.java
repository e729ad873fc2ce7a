/*
 * Runs the shop's stone draw popup. CreateWindow puts the drawn stone and two random decoy stones
 * into three boxes. Phase 18's animation shows the stones, hides them and lays the boxes out for
 * picking. ProcessGUIEvent records the clicked box and moves to phase 19, whose animation moves
 * the drawn stone into that box, reveals all three stones and shows a congratulation text. These
 * steps share state through select, real_pos, real_StoneId and stoneId, so CreateWindow must run
 * before either phase animation. The buttons shown at the end start another draw of either buy
 * type or open the owned-stone view.
 */
package com.zalterel.android.game.omok.free.state.popup;

import android.view.animation.Animation;

import com.zalterel.android.game.omok.animation.Anims;
import com.zalterel.android.game.omok.free.data.ItemStonePriceInfo;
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

// 200516 - 상점 - 팝업 - 구입 - 선택 텍스트
// 200501 - 상점 - 팝업 - 구입 - 선택시 1번 박스
// 200502 - 상점 - 팝업 - 구입 - 선택시 2번 박스
// 200503 - 상점 - 팝업 - 구입 - 선택시 3번 박스
// 200513 - 상점 - 팝업 - 구입 - 1번 박스 빛
// 200514 - 상점 - 팝업 - 구입 - 2번 박스 빛
// 200515 - 상점 - 팝업 - 구입 - 3번 박스 빛
// 200504 - 상점 - 팝업 - 구입 - 선택안됨 1번 박스
// 200505 - 상점 - 팝업 - 구입 - 선택안됨 2번 박스
// 200506 - 상점 - 팝업 - 구입 - 선택안됨 3번 박스
// 200510 - 상점 - 팝업 - 구입 - 1번 선택안됨 마스크
// 200511 - 상점 - 팝업 - 구입 - 2번 선택안됨 마스크
// 200512 - 상점 - 팝업 - 구입 - 3번 선택안됨 마스크
// 200507 - 상점 - 팝업 - 구입 - 1번 돌
// 200508 - 상점 - 팝업 - 구입 - 2번 돌
// 200509 - 상점 - 팝업 - 구입 - 3번 돌
// 200518 - 상점 - 텍스트
// 200530 - 상점 - 랜덤뽑기 버튼 1
// 200531 - 상점 - 랜덤뽑기 버튼 2
// 200532 - 상점 - 보유돌 보기 버튼

public class StatePopupSelectStone extends State {
	
	/**
	 * Box index 0 to 2 that the player clicked. It is set only while in phase 18 and is read by
	 * phase 19's animation.
	 */
	int select; //선택된 위치
	/**
	 * Chosen at random in CreateWindow. The phase 19 swap moves stones in stoneId but leaves this
	 * value as it was.
	 */
	int real_pos; //돌이 들어있는 위치(select와 비교할 수 있다)
	/**
	 * Taken as 1-based, because every lookup reads itemInfo[real_StoneId-1].
	 */
	int real_StoneId; //실제 돌 정보
	/**
	 * Frame index for each stone image, in box order: index 0 feeds 200507, index 1 feeds 200508
	 * and index 2 feeds 200509. Phase 19 rewrites it when it swaps the drawn stone into the picked
	 * box.
	 */
	int[] stoneId = new int[3]; //돌의 대표값
	
	/**
	 * Only element 1 of each box pair is read. It is the box's rest position in design
	 * coordinates, passed through GScreen.X/Y. Its x matches where CreateWindow places boxes 1, 2
	 * and 3 (257, 7 and 507).
	 */
	Vector2 [] vBox1 = {
			new Vector2(257,500),
			new Vector2(257,500)
			};	
	
	Vector2[] vBox2 = {
			new Vector2(257,500),
			new Vector2(7,500)
			};
	
	Vector2[] vBox3 = {
			new Vector2(257,500),
			new Vector2(507,500)
			};
	
	/**
	 * Element 1 of each stone pair is the stone's rest point. Phase 19 lifts the picked stone 65
	 * above this y of 485.
	 */
	Vector2[] vStone1 = {
			new Vector2(296,500),
			new Vector2(296,485)
			};
	
	Vector2[] vStone2 = {
			new Vector2(46,500),
			new Vector2(46,485)			
			};
	
	Vector2[] vStone3 = {
			new Vector2(546,500),
			new Vector2(546,485)			
			};

	@Override
	public void ProcessGUIEvent(int guiID)
	{
		// Clicks are dropped until the window manager reports it is done, and ID 9 is always
		// ignored.
		if(main.getWinManager().isDone()==false || guiID==9)
			return;

		if(guiID==200530)
		{	
			// tempAlBuyType is the value CreateWindow reads to choose decoy id ranges: 0 for the
			// first random button, 1 for the second.
			main.myInfo.tempAlBuyType = 0;
			main.ChangeSubState(3000, 1);				
		}
		else if(guiID==200531)
		{
			main.myInfo.tempAlBuyType = 1;
			main.ChangeSubState(3000, 1);					
		}
		else if(guiID==200532)
		{
			// 돌 보기
			main.RestoreState(false);
			// 화면 오픈
			main.ChangeSubState(2063, 1);
		}
		else
		{	
			// Box clicks count only in phase 18, after its animation has laid the boxes out. Any
			// other ID in any other phase does nothing.
			if(main.getPhase()==18) //버튼
			{
				if( guiID==200501)
				{
					select = 0;
					main.ChangePhase(19);
				}else if( guiID==200502)
				{
					select = 1;
					main.ChangePhase(19);
				}else if( guiID==200503)
				{
					select = 2;
					main.ChangePhase(19);
				}					
			}
		}
	}
	
	
	@Override
	public GWindow CreateWindow(int phase)
	{
		GWindow win = new GWindow();
		
		// tempItemStoneType must be at least 1, since it indexes itemInfo with real_StoneId-1.
		real_StoneId = main.myInfo.tempItemStoneType;

		LogUtil.debug("######## myInfo.tempItemStoneType:"+main.myInfo.tempItemStoneType);

		// 상자에 넣을 돌 정하기
		real_pos = Rnd.Range(3);

		// 그레이드 별로 다른 돌 추가하기
		int grade = ItemStonePriceInfo.itemInfo[real_StoneId-1].grade;
		int[] tempStoneId = new int[2];
		// Decoy ids come from ranges that depend on the buy type and the drawn grade. For example,
		// type 0 with grade 1 stores Rnd.Range(5) and 9+Rnd.Range(3), which the fill loop then
		// raises by 1.
		if(main.myInfo.tempAlBuyType==0)
		{
			// 처음 뽑은 것의 등급에 따라서 다른 돌 추가하기
			if(grade==0)
			{
				tempStoneId[0] = 4+Rnd.Range(4)+1;
				tempStoneId[1] = 8+Rnd.Range(3)+1;
			}else if(grade==1)
			{
				tempStoneId[0] = 0+Rnd.Range(5);
				tempStoneId[1] = 8+Rnd.Range(3)+1;
			}else   //A, S type
			{
				tempStoneId[0] = 0+Rnd.Range(5);
				tempStoneId[1] = 4+Rnd.Range(4)+1;
			}
		}else
		{
			if(grade==1)//B
			{
				tempStoneId[0] = 8+Rnd.Range(3)+1;
				tempStoneId[1] = 11+Rnd.Range(2)+1;
			}else if(grade==2)//A
			{
				tempStoneId[0] = 4+Rnd.Range(4)+1;
				tempStoneId[1] = 11+Rnd.Range(2)+1;
			}else
			{
				tempStoneId[0] = 4+Rnd.Range(4)+1;
				tempStoneId[1] = 8+Rnd.Range(3)+1;
			}
		}
				
		// Fills the boxes: the drawn id goes at real_pos and the two decoys fill the other slots
		// in order, each plus 1. Example: real_pos=1 gives {temp[0]+1, real, temp[1]+1}.
		int tempCnt = 0;
		for(int i=0;i<stoneId.length;++i)
		{
			if(real_pos==i)
				stoneId[i] = real_StoneId;
			else{
				stoneId[i] = (tempStoneId[tempCnt++])+1;
			}
		}
			
		win.setFull(false);
		win.setParam(new GWinParam(GWinParam.WindowTransition.Simple,
				GBase.GDirection.None, 0));		
		
		// 배경 마스크
		win.AddImage(8,"images/loading/shop/stone/select_mask");
		win.AddStart(0.5f,0.5f, 720, 1200, "images/loading/common/dump_1");

		win.AddImage(44,677, 
				300, 376, 
				200516, "images/loading/shop/stone/text_select");
		win.SetVisible(200516, false);
		
		// 1번 박스
		win.AddImageArr(257,469,500,746,
				200501,CRes.selectBox, 1, true);
		// 2번 박스
		win.AddImageArr(7,219,500,746,
				200502,CRes.selectBox, 1, true);
		// 3번 박스
		win.AddImageArr(507,719,500,746,
				200503,CRes.selectBox, 1, true);		
		// Only box 1 (200501) starts visible. The prompt, the other boxes, the lights, stones,
		// covers, masks and buttons all start hidden, and the phase animations turn each one on.
		win.SetVisible(200502, 200503, false);
	
		// 빛		
		win.AddImage(132,590,250,705,
				200513,"images/loading/shop/stone/light");
		
		win.AddImage(-118,340,250,705,
				200514,"images/loading/shop/stone/light");

		win.AddImage(382,840,250,705,
				200515,"images/loading/shop/stone/light");
		
		
		win.SetVisible(200513, 200515, false);
					
		
		// 1번 돌
		win.AddImageArr(296,422,300,424,
				200507, CRes.selectStone, stoneId[0]);
		
		// 2번 돌
		win.AddImageArr(46,172,300,424,
				200508, CRes.selectStone, stoneId[1]);
		
		// 3번 돌
		win.AddImageArr(546,672,300,424,
				200509, CRes.selectStone, stoneId[2]);
		
		// 처음에는 안보이게 했다가 같이 나오는 것으로 
		win.SetVisible(200507, 200509, false);
		
		
		// 박스 덮방
		// 1번 박스
		win.AddImageArr(257,469,500,746,
				200504,CRes.selectBox, 2, true);
		// 2번 박스
		win.AddImageArr(7,219,500,746,
				200505,CRes.selectBox, 2, true);
		// 3번 박스
		win.AddImageArr(507,719,500,746,
				200506,CRes.selectBox, 2, true);		
		win.SetVisible(200504, 200506,false);
		
		// 선택안됨 마스크
		// 1번 박스
		win.AddImage(257,469,442,746,
                200510,"images/loading/shop/stone/box_mask");
		// 2번 박스
		win.AddImage(7,219,442,746,
                 200511,"images/loading/shop/stone/box_mask");
		// 3번 박스
		win.AddImage(507,719,442,746,
                 200512,"images/loading/shop/stone/box_mask");
		win.SetVisible(200510, 200512, false);
		
		// 텍스트
		win.AddLabel(10,710,800,950,200518,"",false, CRes.styleStoneText_C_36);
		
		
		win.AddClickButton(50, 266, 910, 1010,200530,
				"images/loading/shop/stone/btn_random_stone1",GClickButton.ButtonAction.DownScale );		
		// Price labels sit beside the two random-draw buttons and show each buy type's price
		// constant.
		win.AddLabel(150, 200,920, 952, 5, ""+ItemStonePriceInfo.RANDOM_ITEM1_PRICE,false, CRes.styleMyinfoWin_R_28);		
		win.AddClickButton(276, 492, 910, 1010,200531,
				"images/loading/shop/stone/btn_random_stone2",GClickButton.ButtonAction.DownScale);		
		win.AddLabel(376, 426,920, 952,5, ""+ItemStonePriceInfo.RANDOM_ITEM2_PRICE,false, CRes.styleMyinfoWin_R_28);		
		win.AddClickButton(511, 680, 910, 1010,200532,
				"images/loading/shop/stone/btn_inventory_stone",GClickButton.ButtonAction.DownScale);		
		
		win.SetVisible(200530, 200532,false);
		
		win.AddEnd();

		
		return win;
	}

	@Override
	public void RefreshState()
	{
	}



	@Override
	public GAnimationList CreateAnimation(int newphase, int aniphase, int oldphase)
	{
		GAnimationList alist = new GAnimationList();
		
		switch(newphase)
		{
		
		// The stones appear one after another in box order 2, 1, 3, 0.3 s apart, each with the
		// show sound.
		case 18: // 뽑기 애니매이션 
			alist.Add(new WaitAnim(0.3f));
			// 돌 등장
			GAnimation a2 = new GAnimation();
			a2.Add(new VisibleAnim(200508,true));
			a2.Add(new PlaySoundAnim("sounds/effect/stone_show.ogg"));
			alist.Add(a2);
			
			// 돌 등장
			alist.Add(new WaitAnim(0.3f));
			GAnimation a3 = new GAnimation();
			
			a3.Add(new VisibleAnim(200507,true));
			a3.Add(new PlaySoundAnim("sounds/effect/stone_show.ogg"));
			alist.Add(a3);

			// 돌 등장
			alist.Add(new WaitAnim(0.3f));
			GAnimation a4 = new GAnimation();

			a4.Add(new VisibleAnim(200509,true));
			a4.Add(new PlaySoundAnim("sounds/effect/stone_show.ogg"));
			alist.Add(a4);

			alist.Add(new WaitAnim(0.3f));
			GAnimation a5 = new GAnimation();

			// The three stones animate together over 0.3 s with the hide sound, and the next three
			// steps make them invisible.
			a5.Add(new MoveAlphaAnim(200507,0,250,1,0,0.3f,true));
			a5.Add(new MoveAlphaAnim(200508,270,250,1,0,0.3f,true));			
			a5.Add(new MoveAlphaAnim(200509,-270,250,1,0,0.3f,true));
			a5.Add(new PlaySoundAnim("sounds/effect/stone_hide.ogg"));
			alist.Add(a5);

			alist.Add(new VisibleAnim(200507,false));
			alist.Add(new VisibleAnim(200508,false));			
			alist.Add(new VisibleAnim(200509,false));
			
			alist.Add(new WaitAnim(0f));
			
			GAnimation a = new GAnimation();
			// Resets the three box images to frame 0 before they are laid out.
			a.Add(new SetIntAnim(200501, 0));
			a.Add(new SetIntAnim(200502, 0));
			a.Add(new SetIntAnim(200503, 0));
			alist.Add(a);

			alist.Add(new WaitAnim(0.3f));
			GAnimation aminit = new GAnimation();		
			// Snaps each box to its rest position from element 1 of its vBox array.
			aminit.Add(new SetPosAnim(200501, GScreen.X(vBox1[1].x), 
					GScreen.Y(vBox1[1].y)));	
			
			aminit.Add(new SetPosAnim(200502, GScreen.X(vBox2[1].x), 
					GScreen.Y(vBox2[1].y)));	
			
			aminit.Add(new SetPosAnim(200503, GScreen.X(vBox3[1].x), 
					GScreen.Y(vBox3[1].y)));
			alist.Add(aminit);

			GAnimation ai = new GAnimation();
			// 온다 
			ai.Add(new VisibleAnim(200502, 200503, true));
			ai.Add(new MoveAlphaAnim(200501,0,0,1,1,0.3f,true));			
			ai.Add(new MoveAlphaAnim(200502,GScreen.X(-250),0,1,1,0.3f,false));
			ai.Add(new MoveAlphaAnim(200503,GScreen.X(200),0,1,1,0.3f,false));
			
			// 텍스트 온다.
			ai.Add(new VisibleAnim(200516,true));						
			// Shows boxes 2 and 3 and animates all three with the prompt text. After this list
			// ends, box clicks are accepted through phase 18.
			alist.Add(ai);
			alist.Add(new WaitAnim(0f));
			
			break;
			
		case 19: // 덮기 열었을때
			// If the picked box does not hold the drawn stone, the stone is swapped into it, so
			// the pick always reveals the drawn stone. Example: real=3, select=0,
			// stoneId={7,10,3}; i=2 matches, giving {3,10,7}.
			if(select!=real_pos){
				for(int i=0;i<3;++i)
				{						
					if(stoneId[i]==real_StoneId)
					{
						// 서로바까주면 됨
						int temp = stoneId[select];
						stoneId[select] = stoneId[i];
						stoneId[i] = temp;
						break;
					}
				}				
			}
			// 돌을 세팅해줌
			int temp=stoneId[0];
			// The stone frames are set after the swap, so each image shows the rearranged order.
			alist.Add(new SetIntAnim(200507, temp));
			temp=stoneId[1];
			alist.Add(new SetIntAnim(200508, temp));
			temp=stoneId[2];
			alist.Add(new SetIntAnim(200509, temp));
			
			alist.Add(new VisibleAnim(200504, 200506,true));
			// 텍스트 사라진다			
			
			alist.Add(new VisibleAnim(200516,false));
			
			// All three masks are shown first. The branch below hides only the picked box's mask,
			// so only unpicked boxes stay masked.
			alist.Add(new VisibleAnim(200510, true));  
			alist.Add(new VisibleAnim(200511, true));
			alist.Add(new VisibleAnim(200512, true));
			alist.Add(new PlaySoundAnim("sounds/effect/stone_choice.ogg"));
			
			if(select==0)
			{								
				// 빛남
				alist.Add(new VisibleAnim(200510,false));  
				alist.Add(new VisibleAnim(200513,true));
				final float rangle = 5;
				final float fps = 360;
				final boolean inf = true;
				// The picked box's light starts an infinite rotation built by Anims.RotateAnim
				// with these values.
				Animation ar = Anims.RotateAnim(rangle, fps, inf);
				alist.Add(new RunAnimAnim(200513, ar));
				
			}else if(select==1)
			{
				// 빛남
				alist.Add(new VisibleAnim(200511,false));  
				alist.Add(new VisibleAnim(200514,true));
				final float rangle = 5;
				final float fps = 360;
				final boolean inf = true;
				Animation ar = Anims.RotateAnim(rangle, fps, inf);
				alist.Add(new RunAnimAnim(200514, ar));
			}else if(select==2)
			{
				// 빛남
				alist.Add(new VisibleAnim(200512,false));					
				alist.Add(new VisibleAnim(200515,true));
				final float rangle = 5;
				final float fps = 360;
				final boolean inf = true;
				Animation ar = Anims.RotateAnim(rangle, fps, inf);
				alist.Add(new RunAnimAnim(200515, ar));
			}					
			
			// Switches the box images to frame 1 for the opened state.
			alist.Add(new SetIntAnim(200501,1));
			alist.Add(new SetIntAnim(200502,1));
			alist.Add(new SetIntAnim(200503,1));
			
			// 돌 위로 붕~
			GAnimation bi = new GAnimation();
			
			// The picked stone appears first and starts 65 higher. Example for select 0: it is
			// placed at (296, 485-65=420) and moved by GScreen.Y(-65-150), i.e. Y(-215), while
			// fading from alpha 0 to 1.
			if(select==0)
			{
				bi.Add(new VisibleAnim(200507,true));
				bi.Add(new SetPosAnim(200507, GScreen.X(vStone1[1].x), 
						GScreen.Y(vStone1[1].y+
								(select==0?-65:0)
								))); // 일반 돌의 위치
				bi.Add(new MoveAlphaAnim(200507,0,GScreen.Y((select==0?-65:0)-0-150),0,1,0.3f,false));
			}else if(select == 1)
			{
				bi.Add(new VisibleAnim(200508,true));
				bi.Add(new SetPosAnim(200508, GScreen.X(vStone2[1].x), 
						GScreen.Y(vStone2[1].y+
								(select==1?-65:0)								
								))); // 일반 돌의 위치		
				bi.Add(new MoveAlphaAnim(200508,0,GScreen.Y((select==1?-65:0)-0-150),0,1,0.3f,false));
			}else if(select == 2)
			{				
				bi.Add(new VisibleAnim(200509,true));
				bi.Add(new SetPosAnim(200509, GScreen.X(vStone3[1].x), 
						GScreen.Y(vStone3[1].y+
								(select==2?-65:0)								
								))); // 일반 돌의 위치
				bi.Add(new MoveAlphaAnim(200509,0,GScreen.Y((select==2?-65:0)-0-150),0,1,0.3f,false));
				
			}			
			alist.Add(bi);						
			alist.Add(new WaitAnim(0.5f));
			
			// 나머지 돌 등장
			bi = new GAnimation();
			
			// After 0.5 s the two unpicked stones appear at y 485, because their select tests give
			// 0, and move by Y(-150), so they end below the picked one.
			if(select==0)
			{
				bi.Add(new VisibleAnim(200508,true));
				bi.Add(new VisibleAnim(200509,true));
				
				bi.Add(new SetPosAnim(200508, GScreen.X(vStone2[1].x), 
						GScreen.Y(vStone2[1].y+
								(select==1?-65:0)								
								))); // 일반 돌의 위치
				
				bi.Add(new SetPosAnim(200509, GScreen.X(vStone3[1].x), 
						GScreen.Y(vStone3[1].y+
								(select==2?-65:0)								
								))); // 일반 돌의 위치	
				bi.Add(new MoveAlphaAnim(200508,0,GScreen.Y(-150),0,1,0.3f,false));
				bi.Add(new MoveAlphaAnim(200509,0,GScreen.Y(-150),0,1,0.3f,false));
			}else if(select == 1)
			{
				bi.Add(new VisibleAnim(200507,true));
				bi.Add(new VisibleAnim(200509,true));
				
				bi.Add(new SetPosAnim(200507, GScreen.X(vStone1[1].x), 
						GScreen.Y(vStone1[1].y+
								(select==0?-65:0)								
								))); // 일반 돌의 위치
				
				bi.Add(new SetPosAnim(200509, GScreen.X(vStone3[1].x), 
						GScreen.Y(vStone3[1].y+
								(select==2?-65:0)								
								))); // 일반 돌의 위치

				bi.Add(new MoveAlphaAnim(200507,0,GScreen.Y(-150),0,1,0.3f,false));				
				bi.Add(new MoveAlphaAnim(200509,0,GScreen.Y(-150),0,1,0.3f,false));
			}else if(select == 2)
			{	
				bi.Add(new VisibleAnim(200507,true));
				bi.Add(new VisibleAnim(200508,true));				
								
				bi.Add(new SetPosAnim(200507, GScreen.X(vStone1[1].x), 
						GScreen.Y(vStone1[1].y+
								(select==0?-65:0)								
								))); // 일반 돌의 위치
				
				bi.Add(new SetPosAnim(200508, GScreen.X(vStone2[1].x), 
						GScreen.Y(vStone2[1].y+
								(select==1?-65:0)
								))); // 일반 돌의 위치			
				bi.Add(new MoveAlphaAnim(200507,0,GScreen.Y(-150),0,1,0.3f,false));
				bi.Add(new MoveAlphaAnim(200508,0,GScreen.Y(-150),0,1,0.3f,false));				
			}									
			
			alist.Add(bi);
			alist.Add(new WaitAnim(0f));
					
			// 버튼 등장
			alist.Add(new VisibleAnim(200530, 200532, true));
			
			
			// The message names the drawn stone and its grade letter. A level-up line is added
			// when tempItemStoneExist is set.
			String str = "";
			str="축하합니다. " + ItemStonePriceInfo.itemInfo[real_StoneId-1].name +
					"("+gradeToText(ItemStonePriceInfo.itemInfo[real_StoneId-1].grade)+")" +
					"을 뽑으셨습니다.\n";
			
			if(main.myInfo.tempItemStoneExist)
			{
				str+=""+ItemStonePriceInfo.itemInfo[real_StoneId-1].name +
						"("+gradeToText(ItemStonePriceInfo.itemInfo[real_StoneId-1].grade)+")" +
						"이 레벨업 되었습니다.\n";							
			}
			
			alist.Add(new SetStrAnim(200518, str));
			alist.Add(new VisibleAnim(200518, true));			
			
			break;
		}
		
		return alist;
	}
	/**
	 * Maps grades 0 to 3 to the letters C, B, A and S; any other value yields no letter.
	 */
	public static String gradeToText(int grade)
	{
		return
				grade==0?"C":
				grade==1?"B":
				grade==2?"A":
				grade==3?"S":""				
				;				
	}
}
