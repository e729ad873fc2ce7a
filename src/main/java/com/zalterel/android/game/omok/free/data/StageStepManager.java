/*
 * Holds stateless checks that compare a stage/step pair against a player's unlocked progress
 * (openstage, openstep) or current position. It also maps a pair to a flat question index bounded
 * by G's sizes.
 */
package com.zalterel.android.game.omok.free.data;

import com.zalterel.android.game.omok.free.info.G;

public class StageStepManager {
	
	/**
	 * Every step of an earlier stage is open; in the open stage, the steps up to openstep.
	 */
	public static boolean isOpenQuestion(PlayerInfo myInfo , int stage , int step){
		boolean rtval = false;
		
		if(myInfo.openstage > stage || (myInfo.openstage == stage && myInfo.openstep >= step))
			rtval = true;
		
		return rtval;
	}
	
	/**
	 * Looks only at the stage, so a stage counts as open as soon as openstage reaches it, whatever
	 * openstep is.
	 */
	public static boolean isOpenStage(PlayerInfo myInfo, int stage ){
		boolean rtval = false;

		if(myInfo.openstage >= stage )
			rtval = true;

		return rtval;
	}

	public static boolean isAllClearCurrentStage(PlayerInfo myInfo, int stage ){
		boolean rtval = false;

		// True only when the player is on the stage just before the given one with openstep at 20,
		// the same value as G.STEP_NUM. For example, stage 3 needs openstage 2 and openstep 20.
		if( myInfo.openstep == 20 && myInfo.openstage == (stage -1 )) 
			rtval = true;

		return rtval;
	}
	
	public static boolean isLastOpenStep(PlayerInfo myInfo){
		boolean rtval = false;

		// Compares the unlocked position with the stage and step the player is currently on.
		if( myInfo.openstage == myInfo.currentStage && myInfo.openstep == myInfo.currentStep ) 
			rtval = true;

		return rtval;
	}
	
	public static boolean isLastOpenStep(PlayerInfo myInfo, int stage, int step){
		boolean rtval = false;

		if( myInfo.openstage == stage && myInfo.openstep == step ) 
			rtval = true;

		return rtval;
	}
	
	public static int getCurrentQuestionNumber(int stage, int step){
		// Gives stage*20+step, clamped to 119. Stage 2 step 5 gives 45, and stage 6 step 0 gives
		// 120, which becomes 119. Negative results are not clamped.
		int rtval = stage * G.STEP_NUM + step;
		
		if(rtval >= G.MAX_STEP){
			rtval = G.MAX_STEP -1;
		}
		
		return rtval;
	}
}
