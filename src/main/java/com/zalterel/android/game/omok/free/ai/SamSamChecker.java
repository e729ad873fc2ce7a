/*
 * Detects line shapes on a 15 by 15 board stored as positions[x][y], where 0 is an empty cell and
 * other values are stone types. The per-cell checks start at a cell the caller has already filled
 * with stoneType and walk outward along four lines: horizontal, the diagonal where x and y rise
 * together, vertical, and the diagonal where x rises as y falls. The three and four checks let
 * each walk skip a set number of empty cells, while the five checks count only unbroken runs. The
 * two position scanners place a trial stone in each empty cell, run a shape test, then empty the
 * cell again. samsamAllowCount is static state that the gap-tolerant checks overwrite before they
 * scan.
 */
package com.zalterel.android.game.omok.free.ai;

import android.util.Log;

import java.util.ArrayList;

/**
 * Every method is static and takes the board as a parameter; apart from the two scanners' trial
 * stones, the board is only read.
 */
public class SamSamChecker {
	
	/**
	 * Gap budget for one outward walk: 1 lets each walk skip one empty cell and 0 lets it skip
	 * none. isSamSam sets it from samsamMode and isSamDefance forces it to 1, and those two then
	 * copy it into a local; isSam, isSaSa and isFourStone also write it but scan with their own
	 * values.
	 */
	static private int samsamAllowCount = 1;
	
	/**
	 * Returns each empty cell where placing stoneType would make isSaSa true, ordered by y and
	 * then by x. The caller's array is changed during the scan, and each trial cell is set back to
	 * 0. isSaSa only tests stone 1 in mode 2, so the list can be non-empty only in that case, and
	 * it is empty when the check is switched off.
	 */
	static public ArrayList<StonePoint> getSaSaPositions(int stoneType, int[][] positions) {
		ArrayList<StonePoint> result = new ArrayList<StonePoint>();
		if (OmokConstants.isSamSamCheck) {
			if (OmokConstants.samsamMode == 2 && stoneType == 2) {
				// 백은 모든 금수가 인정되므로 위치 표시를 하지 않음
			} else {
				for (int j = 0; j < 15; j++) {
					for (int i = 0; i < 15; i++) {
						// Only empty cells are candidates; occupied cells are never touched.
						if (positions[i][j] == 0) {
							// The shape test expects the tested cell to already hold the stone, so
							// the cell is filled before the call.
							positions[i][j] = stoneType;
							if (SamSamChecker.isSaSa(i, j, stoneType, positions)) {
								StonePoint tempPoint = new StonePoint(i, j);
								result.add(tempPoint);
							}
							// Restore the trial cell. Without this, the stone would remain on the
							// board and every later cell would be tested against it.
							positions[i][j] = 0;
						}
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Same trial-placement scan as getSaSaPositions, but it uses isSamSam and collects cells where
	 * the move would make two or more qualifying threes.
	 */
	static public ArrayList<StonePoint> getSamSamPositions(int stoneType, int[][] positions) {
		ArrayList<StonePoint> result = new ArrayList<StonePoint>();
		if (OmokConstants.isSamSamCheck) {
			if (OmokConstants.samsamMode == 2 && stoneType == 2) {
				// 백은 모든 금수가 인정되므로 위치 표시를 하지 않음
			} else {
				for (int j = 0; j < 15; j++) {
					for (int i = 0; i < 15; i++) {
						if (positions[i][j] == 0) {
							positions[i][j] = stoneType;
							if (SamSamChecker.isSamSam(i, j, stoneType, positions)) {
								StonePoint tempPoint = new StonePoint(i, j);
								result.add(tempPoint);
							}
							positions[i][j] = 0;
						}
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Reports whether the stone already at (x,y) forms at least two qualifying threes across the
	 * four lines. For each line it walks both ways from (x,y) and records stones reached (jumped),
	 * empty cells just past the outermost stones (jspace) and the coordinate span between the
	 * outermost stones (jgap). If (x,y) does not hold stoneType, every walk stops at once, each
	 * jumped ends at -1, and the result is false. Returns false when isSamSamCheck is off.
	 */
	static public boolean isSamSam(int x, int y, int stoneType, int[][] positions) {
		boolean result = false;
		if (OmokConstants.isSamSamCheck) {
			// Mode 0 allows one empty cell per walk and mode 1 allows none. Any other mode tests
			// only stone 1, with one gap allowed; other stones return false without scanning.
			if (OmokConstants.samsamMode == 0) {
				samsamAllowCount = 1;
			} else if (OmokConstants.samsamMode == 1){
				samsamAllowCount = 0;
			} else {	// 열린 삼삼은 흑만 적용
				if (stoneType != 1) {
					return result;
				}
				samsamAllowCount = 1;
			}
			
			// Slot 0 is horizontal, 1 is the diagonal where x and y rise together, 2 is vertical
			// and 3 is the diagonal where x rises as y falls; every four-slot array in this class
			// uses this layout.
			int jumped[] = new int[4];
			int jspace[] = new int[4];
			int jgap[] = new int[4];
			int threeCount = 0;
			// Sentinels lie outside 0..14, so the first stone seen sets both bounds; they are
			// reset before each new line.
			int startPoint = 999;
			int endPoint = -1;
			
			int allowCount = samsamAllowCount;

			int tempx = x;
			int tempy =y;

			// allow is the gap budget of a single walk and is refilled for each of the eight
			// walks.
			int allow = allowCount;

			// The loop runs while it is on the board, on an own stone and within budget. Each pass
			// counts the current stone and then looks one cell further; if that cell holds an own
			// stone, the next pass visits it.
			while( tempx!= -1 && (positions[tempx][tempy] == stoneType) && (allow >=0)){
				
				if ( tempx < startPoint ) {
					startPoint = tempx;
				}
				if ( tempx > endPoint ) {
					endPoint = tempx;
				}
				
				jumped[0]++;
				// The next cell is not an own stone. An opponent stone drains the budget and ends
				// the walk. An empty cell costs one unit and is jumped, so the next pass tests the
				// cell beyond it.
				if(--tempx != -1  && (positions[tempx][tempy] != stoneType) ) {
					if ( tempx != -1  && (positions[tempx][tempy] != 0) ){
						// Subtracting two leaves allow negative from either starting budget. The
						// continue goes back to the loop test, which fails anyway because the cell
						// is not an own stone.
						allow -= 2;
						continue;
					} else {
						// The empty cell is skipped and tempx now points one past it. If that cell
						// is not an own stone, or the budget is spent, the loop exits there.
						allow--;
						tempx--;
					}
				}
			}
			// Step back one cell from where the walk stopped. That is the cell just past the
			// outermost counted stone, and it counts as an open end only if empty. Example with
			// one gap allowed: a stone at x with empty cells at x-1 and x-2 leaves tempx at x-2,
			// so x-1 is tested and counts. With an opponent at x-1, the walk stops on it, and
			// stepping back lands on the stone at x, which does not count.
			if ((++tempx < 15) && (positions[tempx][tempy] == 0) ){
				++jspace[0];
			}

			tempx = x;
			tempy =y;
			allow = allowCount;

			// The forward walk restarts at (x,y) with a fresh budget, so the start stone is
			// counted a second time.
			while( tempx != 15  && (positions[tempx][tempy] == stoneType) && (allow >=0)){
				
				if ( tempx < startPoint ) {
					startPoint = tempx;
				}
				if ( tempx > endPoint ) {
					endPoint = tempx;
				}
				
				jumped[0]++;
				if(++tempx != 15  && (positions[tempx][tempy] != stoneType) ) {
					if ( tempx != 15  && (positions[tempx][tempy] != 0) ){
						allow -= 2;
						continue;
					} else {
						allow--;
						tempx++;
					}
				}
			}
			if ((--tempx > -1 ) && (positions[tempx][tempy] == 0) ){
				++jspace[0];
			}
			// Remove the double count of (x,y); a solid three gives 2 + 2 - 1 = 3.
			--jumped[0];
			
			// Span between the outermost stones on x. Stones at x 5, 6, 8 give 3. Stones at 4, 6,
			// 8 reached from 6 through one gap on each side give 4.
			jgap[0] = endPoint - startPoint;

			startPoint = 999;
			endPoint = -1;
			tempx = x;
			tempy = y;

			allow = allowCount;

			// Diagonal where x and y rise together. The span is measured on x, which moves in step
			// with y on this line.
			while( tempx!= 15 && tempy != 15 && (positions[tempx][tempy] == stoneType) && (allow >=0)){
				
				if ( tempx < startPoint ) {
					startPoint = tempx;
				}
				if ( tempx > endPoint ) {
					endPoint = tempx;
				}
				
				jumped[1]++;
				tempx++;
				tempy++;
				if(tempx!= 15 && tempy!= 15   && (positions[tempx][tempy] != stoneType) ) {
					if ( tempx!= 15 && tempy!= 15  && (positions[tempx][tempy] != 0) ){
						allow -= 2;
						continue;
					} else {
						allow--;
						tempx++;
						tempy++;
					}
				}
			}
			// Undo the last step on both axes, as the horizontal walk does on one axis.
			tempx--;
			tempy--;
			if ((tempx > -1 ) && (tempy > -1 ) && positions[tempx][tempy]==0) {
				++jspace[1];
			}

			tempx = x;
			tempy =y;
			allow = allowCount;

			while( tempx!= -1 && tempy != -1 && (positions[tempx][tempy] == stoneType) && (allow >=0)){
				
				if ( tempx < startPoint ) {
					startPoint = tempx;
				}
				if ( tempx > endPoint ) {
					endPoint = tempx;
				}
				
				jumped[1]++;
				tempx--;
				tempy--;
				if(tempx !=-1 && tempy !=-1 && (positions[tempx][tempy] != stoneType)) {
					if ( tempx !=-1 && tempy !=-1 && (positions[tempx][tempy] != 0) ){
						allow -= 2;
						continue;
					} else {
						allow--;
						tempx--;
						tempy--;
					}
				}
			}
			tempx++;
			tempy++;
			if (tempx < 15 && tempy < 15 && positions[tempx][tempy]==0) {
				++jspace[1];
			}
			--jumped[1];
			
			jgap[1] = endPoint - startPoint;
			
			startPoint = 999;
			endPoint = -1;
			tempx = x;
			tempy = y;

			allow = allowCount;

			// Vertical line: x stays fixed, and both the walk and the span use y.
			while( tempy!=-1  && (positions[tempx][tempy] == stoneType) && (allow >=0 )){
				
				if ( tempy < startPoint ) {
					startPoint = tempy;
				}
				if ( tempy > endPoint ) {
					endPoint = tempy;
				}
				
				jumped[2]++;
				if(--tempy != -1  && (positions[tempx][tempy] != stoneType) ) {
					if ( tempy != -1  && (positions[tempx][tempy] != 0) ){
						allow -= 2;
						continue;
					} else {
						allow--;
						tempy--;
					}
				}
			}
			
			if ((++tempy < 15) && (positions[tempx][tempy] == 0) ){
				++jspace[2];
			}

			tempx = x;
			tempy =y;
			allow = allowCount;

			while( tempy != 15  && (positions[tempx][tempy] == stoneType) && (allow >=0)){
				
				if ( tempy < startPoint ) {
					startPoint = tempy;
				}
				if ( tempy > endPoint ) {
					endPoint = tempy;
				}
				
				jumped[2]++;
				if(++tempy != 15  && (positions[tempx][tempy] != stoneType) ) {
					if ( tempy != 15  && (positions[tempx][tempy] != 0) ){
						allow -= 2;
						continue;
					} else {
						allow--;
						tempy++;
					}
				}
			}
			if ((--tempy > -1) && (positions[tempx][tempy] == 0) ){
				++jspace[2];
			}
			--jumped[2];
			
			jgap[2] = endPoint - startPoint;

			startPoint = 999;
			endPoint = -1;
			tempx = x;
			tempy = y;

			allow = allowCount;

			// Diagonal where x rises while y falls. The span is measured on y, which changes by
			// one per step just as x does.
			while( tempx!=15  && tempy!=-1 && (positions[tempx][tempy] == stoneType) && (allow >=0)){
				
				if ( tempy < startPoint ) {
					startPoint = tempy;
				}
				if ( tempy > endPoint ) {
					endPoint = tempy;
				}
				
				jumped[3]++;
				tempx++;
				tempy--;
				if(tempx!=15  && tempy!=-1 && (positions[tempx][tempy] != stoneType) ) {
					if ( tempx!=15  && tempy!=-1 && (positions[tempx][tempy] != 0) ){
						allow -= 2;
						continue;
					} else {
						allow--;
						tempx++;
						tempy--;
					}
				}
			}
			tempx--;
			tempy++;
			if ((tempx > -1) && (tempy < 15) && positions[tempx][tempy]==0) {
				++jspace[3];
			}

			tempx = x;
			tempy =y;
			allow = allowCount;

			while( tempx!=-1  && tempy!=15 && (positions[tempx][tempy] == stoneType) && (allow >=0)){
				
				if ( tempy < startPoint ) {
					startPoint = tempy;
				}
				if ( tempy > endPoint ) {
					endPoint = tempy;
				}
				
				jumped[3]++;
				tempx--;
				tempy++;
				if(tempx!=-1  && tempy!=15 && (positions[tempx][tempy] != stoneType) ) {
					if ( tempx!=-1  && tempy!=15 && (positions[tempx][tempy] != 0) ){
						allow -= 2;
						continue;
					} else {
						allow--;
						tempx--;
						tempy++;
					}
				}
			}
			tempx++;
			tempy--;
			if ((tempx < 15 ) && (tempy > -1 ) && positions[tempx][tempy]==0) {
				++jspace[3];
			}
			--jumped[3];
			
			jgap[3] = endPoint - startPoint;
			
			// A line counts as a three when exactly three own stones were reached, both cells past
			// the outer stones are empty, and the stones span fewer than four steps. The span test
			// rejects three stones with a gap on each side of the start, such as x 4, 6, 8 reached
			// from 6.
			for ( int i = 0; i < 4; i ++) {
				if ((jumped[i] == 3) && (jspace[i] == 2) && (jgap[i] <4) ) {
					++threeCount;
				}
			}

			// Two or more qualifying lines give true.
			result = (threeCount > 1);
			
		}

		return result;
	}
	
	/**
	 * Finds the first line through the stone at (x,y) that forms a three and returns that line's
	 * stones. Lines are tested in the order horizontal, rising diagonal, vertical, falling
	 * diagonal, using jumped == 3 and jspace == 2 without the span test that isSamSam applies.
	 * isSam is set exactly when samPoints is non-empty after all four lines. allowCount is the
	 * per-walk gap budget, as in isSamSam.
	 */
	static public SamCheckResult isSam(int x, int y, int stoneType, int[][] positions, int allowCount) {
		SamCheckResult samcheckResult = new SamCheckResult();
		samcheckResult.isSam = false;
		boolean isSamChecked = false;
		
		// Stored into the shared field, but the walks below use the parameter.
		samsamAllowCount = allowCount;
		
		int jumped[] = new int[4];
		int jspace[] = new int[4];

		int tempx = x;
		int tempy =y;

		int allow = allowCount;

		// Each stone reached is recorded, so samPoints holds only cells of stoneType.
		while( tempx!= -1 && (positions[tempx][tempy] == stoneType) && (allow >=0)){
			StonePoint samPoint = new StonePoint(tempx, tempy);
			samcheckResult.samPoints.add(samPoint);
			
			jumped[0]++;
			if(--tempx != -1  && (positions[tempx][tempy] != stoneType) ) {
				if ( tempx != -1  && (positions[tempx][tempy] != 0) ){
					allow -= 2;
					continue;
				} else {
					allow--;
					tempx--;
				}
			}
		}
		if ((++tempx < 15) && (positions[tempx][tempy] == 0) ){
			++jspace[0];
		}

		tempx = x;
		tempy =y;
		allow = allowCount;

		while( tempx != 15  && (positions[tempx][tempy] == stoneType) && (allow >=0)){
			StonePoint samPoint = new StonePoint(tempx, tempy);
			// Both walks visit (x,y). This List.contains check depends on StonePoint equality and
			// keeps the start cell from being listed twice; a repeat is only logged.
			if (!samcheckResult.samPoints.contains(samPoint)) {
				samcheckResult.samPoints.add(samPoint);
			} else {
				Log.d("MIN", "SAM 중복 x:" + tempx + " , y:" + tempy);
			}
			jumped[0]++;
			if(++tempx != 15  && (positions[tempx][tempy] != stoneType) ) {
				if ( tempx != 15  && (positions[tempx][tempy] != 0) ){
					allow -= 2;
					continue;
				} else {
					allow--;
					tempx++;
				}
			}
		}
		if ((--tempx > -1 ) && (positions[tempx][tempy] == 0) ){
			++jspace[0];
		}
		--jumped[0];

		// 3 3 이므로 맨끝 공백이 반드시 2여야 함
		if ((jumped[0] == 3) && (jspace[0] == 2)) {
			// Keep the horizontal stones and stop collecting.
			isSamChecked = true;
		} else {
			// Discard this line's stones so the next line starts from an empty list.
			samcheckResult.samPoints.clear();
		}

		tempx = x;
		tempy = y;

		allow = allowCount;

		while( tempx!= 15 && tempy != 15 && (positions[tempx][tempy] == stoneType) && (allow >=0)){
			// Once a three is found, later lines are still walked to fill jumped and jspace, but
			// they add no points.
			if (!isSamChecked) {
				StonePoint samPoint = new StonePoint(tempx, tempy);
				samcheckResult.samPoints.add(samPoint);
			}
			
			jumped[1]++;
			tempx++;
			tempy++;
			if(tempx!= 15 && tempy!= 15   && (positions[tempx][tempy] != stoneType) ) {
				if ( tempx!= 15 && tempy!= 15  && (positions[tempx][tempy] != 0) ){
					allow -= 2;
					continue;
				} else {
					allow--;
					tempx++;
					tempy++;
				}
			}
		}
		tempx--;
		tempy--;
		if ((tempx > -1 ) && (tempy > -1 ) && positions[tempx][tempy]==0) {
			++jspace[1];
		}

		tempx = x;
		tempy =y;

		allow = allowCount;

		while( tempx!= -1 && tempy != -1 && (positions[tempx][tempy] == stoneType) && (allow >=0)){
			if (!isSamChecked) {
				StonePoint samPoint = new StonePoint(tempx, tempy);
				if (!samcheckResult.samPoints.contains(samPoint)) {
					samcheckResult.samPoints.add(samPoint);
				} else {
					Log.d("MIN", "SAM 중복 x:" + tempx + " , y:" + tempy);
				}
			}

			jumped[1]++;
			tempx--;
			tempy--;
			if(tempx !=-1 && tempy !=-1 && (positions[tempx][tempy] != stoneType)) {
				if ( tempx !=-1 && tempy !=-1 && (positions[tempx][tempy] != 0) ){
					allow -= 2;
					continue;
				} else {
					allow--;
					tempx--;
					tempy--;
				}
			}
		}
		tempx++;
		tempy++;
		if (tempx < 15 && tempy < 15 && positions[tempx][tempy]==0) {
			++jspace[1];
		}
		--jumped[1];

		if (!isSamChecked) {
			if ((jumped[1] == 3) && (jspace[1] == 2)) {
				isSamChecked = true;
			} else {
				samcheckResult.samPoints.clear();
			}
		}
		tempx = x;
		tempy =y;

		allow = allowCount;

		while( tempy!=-1  && (positions[tempx][tempy] == stoneType) && (allow >=0)){
			if (!isSamChecked) {
				StonePoint samPoint = new StonePoint(tempx, tempy);
				samcheckResult.samPoints.add(samPoint);
			}
			
			jumped[2]++;
			if(--tempy != -1  && (positions[tempx][tempy] != stoneType) ) {
				if ( tempy != -1  && (positions[tempx][tempy] != 0) ){
					allow -= 2;
					continue;
				} else {
					allow--;
					tempy--;
				}
			}
		}

		if ((++tempy < 15) && (positions[tempx][tempy] == 0) ){
			++jspace[2];
		}

		tempx = x;
		tempy =y;
		allow = allowCount;

		while( tempy != 15  && (positions[tempx][tempy] == stoneType) && (allow >=0)){
			if (!isSamChecked) {
				StonePoint samPoint = new StonePoint(tempx, tempy);
				if (!samcheckResult.samPoints.contains(samPoint)) {
					samcheckResult.samPoints.add(samPoint);
				} else {
					Log.d("MIN", "SAM 중복 x:" + tempx + " , y:" + tempy);
				}
			}
			jumped[2]++;
			if(++tempy != 15  && (positions[tempx][tempy] != stoneType) ) {
				if ( tempy != 15  && (positions[tempx][tempy] != 0) ){
					allow -= 2;
					continue;
				} else {
					allow--;
					tempy++;
				}
			}
		}
		if ((--tempy > -1) && (positions[tempx][tempy] == 0) ){
			++jspace[2];
		}
		--jumped[2];

		if (!isSamChecked) {
			if ((jumped[2] == 3) && (jspace[2] == 2)) {
				isSamChecked = true;
			} else {
				samcheckResult.samPoints.clear();
			}
		}
		tempx = x;
		tempy = y;

		allow = allowCount;

		while( tempx!=15  && tempy!=-1 && (positions[tempx][tempy] == stoneType) && (allow >=0)){
			if (!isSamChecked) {
				StonePoint samPoint = new StonePoint(tempx, tempy);
				samcheckResult.samPoints.add(samPoint);
			}
			jumped[3]++;
			tempx++;
			tempy--;
			if(tempx!=15  && tempy!=-1 && (positions[tempx][tempy] != stoneType) ) {
				if ( tempx!=15  && tempy!=-1 && (positions[tempx][tempy] != 0) ){
					allow -= 2;
					continue;
				} else {
					allow--;
					tempx++;
					tempy--;
				}
			}
		}
		tempx--;
		tempy++;
		if ((tempx > -1) && (tempy < 15) && positions[tempx][tempy]==0) {
			++jspace[3];
		}

		tempx = x;
		tempy =y;
		allow = allowCount;

		while( tempx!=-1  && tempy!=15 && (positions[tempx][tempy] == stoneType) && (allow >=0)){
			if (!isSamChecked) {
				StonePoint samPoint = new StonePoint(tempx, tempy);
				if (!samcheckResult.samPoints.contains(samPoint)) {
					samcheckResult.samPoints.add(samPoint);
				} else {
					Log.d("MIN", "SAM 중복 x:" + tempx + " , y:" + tempy);
				}
			}

			jumped[3]++;
			tempx--;
			tempy++;
			if(tempx!=-1  && tempy!=15 && (positions[tempx][tempy] != stoneType) ) {
				if ( tempx!=-1  && tempy!=15 && (positions[tempx][tempy] != 0) ){
					allow -= 2;
					continue;
				} else {
					allow--;
					tempx--;
					tempy++;
				}
			}
		}
		tempx++;
		tempy--;
		if ((tempx < 15 ) && (tempy > -1 ) && positions[tempx][tempy]==0) {
			++jspace[3];
		}
		--jumped[3];

		// The falling diagonal is tested last; its points are kept only if it qualifies.
		if (!isSamChecked && ((jumped[3] != 3) || (jspace[3] != 2))) {
			samcheckResult.samPoints.clear();
		}
		
		if (!samcheckResult.samPoints.isEmpty()) {
			samcheckResult.isSam = true;
		}

		return samcheckResult;
	}

	/**
	 * Checks for two fours at the stone already placed on (x,y). It runs only when isSamSamCheck
	 * is on, samsamMode is 2 and stoneType is 1; otherwise it returns false. Each line is walked
	 * as in isSamSam with one gap per walk, and the empty cells skipped are also counted in
	 * jallow. Two or more lines that qualify as a four give true.
	 */
	static public boolean isSaSa(int x, int y, int stoneType, int[][] positions) {
		boolean result = false;
		if (OmokConstants.isSamSamCheck) {
			boolean isCheck = false;
			if (OmokConstants.samsamMode == 2 && stoneType == 1) {
				isCheck = true;
			}
			
			if (isCheck) {
				int jumped[] = new int[4];
				int jspace[] = new int[4];
				// jallow counts the empty cells jumped over in both walks of a line, whether or
				// not a stone followed. It therefore also counts open ends that were stepped
				// across: a solid four with both ends empty gives 2.
				int jallow[] = new int[4];
				int fourCount = 0;

				// The gap budget is fixed at 1 here; the shared field is set to match but not
				// read.
				int allowCount = 1;
				samsamAllowCount = 1;

				int tempx = x;
				int tempy =y;

				int allow = allowCount;

				while( tempx!= -1 && (positions[tempx][tempy] == stoneType) && (allow >=0)) {
					jumped[0]++;
					if(--tempx != -1  && (positions[tempx][tempy] != stoneType) ) {
						if ( tempx != -1  && (positions[tempx][tempy] != 0) ){
							allow -= 2;
							continue;
						} else {
							allow--;
							tempx--;
							jallow[0]++;
						}
					}
				}
				if ((++tempx < 15) && (positions[tempx][tempy] == 0) ){
					++jspace[0];
				}

				tempx = x;
				tempy =y;
				allow = allowCount;

				while( tempx != 15 && (positions[tempx][tempy] == stoneType) && (allow >=0)) {
					jumped[0]++;
					if(++tempx != 15  && (positions[tempx][tempy] != stoneType) ) {
						if ( tempx != 15  && (positions[tempx][tempy] != 0) ){
							allow -= 2;
							continue;
						} else {
							allow--;
							tempx++;
							jallow[0]++;
						}
					}
				}
				if ((--tempx > -1 ) && (positions[tempx][tempy] == 0) ){
					++jspace[0];
				}
				--jumped[0];

				tempx = x;
				tempy = y;

				allow = allowCount;

				while( tempx!= 15 && tempy != 15 && (positions[tempx][tempy] == stoneType) && (allow >=0)) {
					jumped[1]++;
					tempx++;
					tempy++;
					if(tempx!= 15 && tempy!= 15   && (positions[tempx][tempy] != stoneType) ) {
						if ( tempx!= 15 && tempy!= 15  && (positions[tempx][tempy] != 0) ){
							allow -= 2;
							continue;
						} else {
							allow--;
							tempx++;
							tempy++;
							jallow[1]++;
						}
					}
				}
				tempx--;
				tempy--;
				if ((tempx > -1 ) && (tempy > -1 ) && positions[tempx][tempy]==0) {
					++jspace[1];
				}

				tempx = x;
				tempy =y;
				allow = allowCount;

				while( tempx!= -1 && tempy != -1 && (positions[tempx][tempy] == stoneType) && (allow >=0)) {
					jumped[1]++;
					tempx--;
					tempy--;
					if(tempx !=-1 && tempy !=-1 && (positions[tempx][tempy] != stoneType)) {
						if ( tempx !=-1 && tempy !=-1 && (positions[tempx][tempy] != 0) ){
							allow -= 2;
							continue;
						} else {
							allow--;
							tempx--;
							tempy--;
							jallow[1]++;
						}
					}
				}
				tempx++;
				tempy++;
				if (tempx < 15 && tempy < 15 && positions[tempx][tempy]==0) {
					++jspace[1];
				}
				--jumped[1];

				tempx = x;
				tempy =y;

				allow = allowCount;

				while( tempy!=-1  && (positions[tempx][tempy] == stoneType) && (allow >=0)) {
					jumped[2]++;
					if(--tempy != -1  && (positions[tempx][tempy] != stoneType) ) {
						if ( tempy != -1  && (positions[tempx][tempy] != 0) ){
							allow -= 2;
							continue;
						} else {
							allow--;
							tempy--;
							jallow[2]++;
						}
					}
				}
				if ((++tempy < 15) && (positions[tempx][tempy] == 0) ){
					++jspace[2];
				}

				tempx = x;
				tempy =y;

				allow = allowCount;

				while( tempy != 15  && (positions[tempx][tempy] == stoneType) && (allow >=0)) {
					jumped[2]++;
					if(++tempy != 15  && (positions[tempx][tempy] != stoneType) ) {
						if ( tempy != 15  && (positions[tempx][tempy] != 0) ){
							allow -= 2;
							continue;
						} else {
							allow--;
							tempy++;
							jallow[2]++;
						}
					}
				}
				if ((--tempy > -1) && (positions[tempx][tempy] == 0) ){
					++jspace[2];
				}
				--jumped[2];

				tempx = x;
				tempy = y;

				allow = allowCount;

				while( tempx!=15  && tempy!=-1 && (positions[tempx][tempy] == stoneType) && (allow >=0)) {
					jumped[3]++;
					tempx++;
					tempy--;
					if(tempx!=15  && tempy!=-1 && (positions[tempx][tempy] != stoneType) ) {
						if ( tempx!=15  && tempy!=-1 && (positions[tempx][tempy] != 0) ){
							allow -= 2;
							continue;
						} else {
							allow--;
							tempx++;
							tempy--;
							jallow[3]++;
						}
					}
				}
				tempx--;
				tempy++;
				if ((tempx > -1) && (tempy < 15) && positions[tempx][tempy]==0) {
					++jspace[3];
				}

				tempx = x;
				tempy =y;
				allow = allowCount;

				while( tempx!=-1  && tempy!=15 && (positions[tempx][tempy] == stoneType) && (allow >=0)) {
					jumped[3]++;
					tempx--;
					tempy++;
					if(tempx!=-1  && tempy!=15 && (positions[tempx][tempy] != stoneType) ) {
						if ( tempx!=-1  && tempy!=15 && (positions[tempx][tempy] != 0) ){
							allow -= 2;
							continue;
						} else {
							allow--;
							tempx--;
							tempy++;
							jallow[3]++;
						}
					}
				}
				tempx++;
				tempy--;
				if ((tempx < 15 ) && (tempy > -1 ) && positions[tempx][tempy]==0) {
					++jspace[3];
				}
				--jumped[3];
				
				for ( int i = 0; i < 4; i ++) {
					// Logs the per-line counters for every line on each call.
					Log.d("MIN", " jumped[" + i + "]:" + jumped[i] + " , jspace[" + i + "]:" + jspace[i] + " , jallow[" + i + "]:" + jallow[i]);
					// A four needs exactly four own stones plus either an empty cell past an outer
					// stone or exactly one jumped gap. Example: opponent, stone, stone, empty,
					// stone, stone, opponent at x 0 to 6, started from x 2, gives jumped 4, jspace
					// 0 and jallow 1, so it counts.
					if (jumped[i] == 4) {
						if (jspace[i] >= 1) {
							++fourCount;
						} else if (jallow[i] == 1) {
							++fourCount;
						}
					}
				}
				// Two or more qualifying lines give true.
				result = (fourCount > 1);
			}
		}

		return result;
	}
	

	/**
	 * Returns true if the stone already at (x,y) forms a four in any line. It uses the same walk
	 * and four test as isSaSa but has no samsamMode gate. Lines are tried horizontal, rising
	 * diagonal, vertical, then falling diagonal, and each later line is walked only while no four
	 * has been found.
	 */
	static public boolean isFourStone(int x, int y, int stoneType, int[][] positions) {
		boolean result = false;
		
		int jumped[] = new int[4];
		int jspace[] = new int[4];
		int jallow[] = new int[4];

		int fourCount = 0;
		int allowCount = 1;
		// Written to the shared field only; the walks use the local allowCount.
		samsamAllowCount = 1;

		int tempx = x;
		int tempy =y;

		int allow = allowCount;

		while( tempx!= -1 && (positions[tempx][tempy] == stoneType) && (allow >=0)) {
			jumped[0]++;
			if(--tempx != -1  && (positions[tempx][tempy] != stoneType) ) {
				if ( tempx != -1  && (positions[tempx][tempy] != 0) ){
					allow -= 2;
					continue;
				} else {
					allow--;
					tempx--;
					jallow[0]++;
				}
			}
		}
		if ((++tempx < 15) && (positions[tempx][tempy] == 0) ){
			++jspace[0];
		}

		tempx = x;
		tempy =y;
		allow = allowCount;

		while( tempx != 15 && (positions[tempx][tempy] == stoneType) && (allow >=0)) {
			jumped[0]++;
			if(++tempx != 15  && (positions[tempx][tempy] != stoneType) ) {
				if ( tempx != 15  && (positions[tempx][tempy] != 0) ){
					allow -= 2;
					continue;
				} else {
					allow--;
					tempx++;
					jallow[0]++;
				}
			}
		}
		if ((--tempx > -1 ) && (positions[tempx][tempy] == 0) ){
			++jspace[0];
		}
		--jumped[0];

		// A hit here sets fourCount, and every later line is then skipped by the fourCount == 0
		// guards.
		if (jumped[0] == 4) {
			if (jspace[0] >= 1) {
				++fourCount;
			} else if (jallow[0] == 1) {
				++fourCount;
			}
		} 
		if (fourCount == 0) {
			tempx = x;
			tempy = y;

			allow = allowCount;

			while( tempx!= 15 && tempy != 15 && (positions[tempx][tempy] == stoneType) && (allow >=0)) {
				jumped[1]++;
				tempx++;
				tempy++;
				if(tempx!= 15 && tempy!= 15   && (positions[tempx][tempy] != stoneType) ) {
					if ( tempx!= 15 && tempy!= 15  && (positions[tempx][tempy] != 0) ){
						allow -= 2;
						continue;
					} else {
						allow--;
						tempx++;
						tempy++;
						jallow[1]++;
					}
				}
			}
			tempx--;
			tempy--;
			if ((tempx > -1 ) && (tempy > -1 ) && positions[tempx][tempy]==0) {
				++jspace[1];
			}

			tempx = x;
			tempy =y;
			allow = allowCount;

			while( tempx!= -1 && tempy != -1 && (positions[tempx][tempy] == stoneType) && (allow >=0)) {
				jumped[1]++;
				tempx--;
				tempy--;
				if(tempx !=-1 && tempy !=-1 && (positions[tempx][tempy] != stoneType)) {
					if ( tempx !=-1 && tempy !=-1 && (positions[tempx][tempy] != 0) ){
						allow -= 2;
						continue;
					} else {
						allow--;
						tempx--;
						tempy--;
						jallow[1]++;
					}
				}
			}
			tempx++;
			tempy++;
			if (tempx < 15 && tempy < 15 && positions[tempx][tempy]==0) {
				++jspace[1];
			}
			--jumped[1];

			if (jumped[1] == 4) {
				if (jspace[1] >= 1) {
					++fourCount;
				} else if (jallow[1] == 1) {
					++fourCount;
				}
			} 
		}
		if (fourCount == 0) {
			tempx = x;
			tempy =y;

			allow = allowCount;

			while( tempy!=-1  && (positions[tempx][tempy] == stoneType) && (allow >=0)) {
				jumped[2]++;
				if(--tempy != -1  && (positions[tempx][tempy] != stoneType) ) {
					if ( tempy != -1  && (positions[tempx][tempy] != 0) ){
						allow -= 2;
						continue;
					} else {
						allow--;
						tempy--;
						jallow[2]++;
					}
				}
			}
			if ((++tempy < 15) && (positions[tempx][tempy] == 0) ){
				++jspace[2];
			}

			tempx = x;
			tempy =y;

			allow = allowCount;

			while( tempy != 15  && (positions[tempx][tempy] == stoneType) && (allow >=0)) {
				jumped[2]++;
				if(++tempy != 15  && (positions[tempx][tempy] != stoneType) ) {
					if ( tempy != 15  && (positions[tempx][tempy] != 0) ){
						allow -= 2;
						continue;
					} else {
						allow--;
						tempy++;
						jallow[2]++;
					}
				}
			}
			if ((--tempy > -1) && (positions[tempx][tempy] == 0) ){
				++jspace[2];
			}
			--jumped[2];

			if (jumped[2] == 4) {
				if (jspace[2] >= 1) {
					++fourCount;
				} else if (jallow[2] == 1) {
					++fourCount;
				}
			} 
		}
		if (fourCount == 0) {
			tempx = x;
			tempy = y;

			allow = allowCount;

			while( tempx!=15  && tempy!=-1 && (positions[tempx][tempy] == stoneType) && (allow >=0)) {
				jumped[3]++;
				tempx++;
				tempy--;
				if(tempx!=15  && tempy!=-1 && (positions[tempx][tempy] != stoneType) ) {
					if ( tempx!=15  && tempy!=-1 && (positions[tempx][tempy] != 0) ){
						allow -= 2;
						continue;
					} else {
						allow--;
						tempx++;
						tempy--;
						jallow[3]++;
					}
				}
			}
			tempx--;
			tempy++;
			if ((tempx > -1) && (tempy < 15) && positions[tempx][tempy]==0) {
				++jspace[3];
			}

			tempx = x;
			tempy =y;
			allow = allowCount;

			while( tempx!=-1  && tempy!=15 && (positions[tempx][tempy] == stoneType) && (allow >=0)) {
				jumped[3]++;
				tempx--;
				tempy++;
				if(tempx!=-1  && tempy!=15 && (positions[tempx][tempy] != stoneType) ) {
					if ( tempx!=-1  && tempy!=15 && (positions[tempx][tempy] != 0) ){
						allow -= 2;
						continue;
					} else {
						allow--;
						tempx--;
						tempy++;
						jallow[3]++;
					}
				}
			}
			tempx++;
			tempy--;
			if ((tempx < 15 ) && (tempy > -1 ) && positions[tempx][tempy]==0) {
				++jspace[3];
			}
			--jumped[3];

			if (jumped[3] == 4) {
				if (jspace[3] >= 1) {
					++fourCount;
				} else if (jallow[3] == 1) {
					++fourCount;
				}
			} 
		}
		// Any single qualifying line is enough.
		result = (fourCount > 0);

		return result;
	}

	/**
	 * Looks for a run of exactly five stoneType stones through (x,y) with no gaps. It checks
	 * horizontal, rising diagonal, vertical, then falling diagonal, and stops at the first line
	 * that has five. On success, isOmok is set and omokPositions holds that run's cells; a line
	 * that fails has its cells cleared before the next line is tried.
	 */
	static public FiveStoneResult isFiveStoneNew(int x, int y, int stoneType, int[][] positions) {
	    FiveStoneResult result = new FiveStoneResult();

	    int cnt[] = new int[4];

	    int tempx = x;
	    int tempy = y;
	    // 가로 5개 체크
	    while( tempx!= -1 && (positions[tempx][tempy] == stoneType)) {
	        // Cells are collected as they are counted so that a winning run can be returned.
	        StonePoint tempPoint = new StonePoint(tempx, tempy);
	        result.omokPositions.add(tempPoint);
	        cnt[0]++;
	        tempx--;
	    }

	    tempx = x;
	    tempy = y;
	    while( tempx!= 15  && (positions[tempx][tempy] == stoneType)) {
	        StonePoint tempPoint = new StonePoint(tempx, tempy);
	        if (!result.omokPositions.contains(tempPoint)) {
	            result.omokPositions.add(new StonePoint(tempx, tempy));
	        }
	        cnt[0]++;
	        tempx++;
	    }
        // Both walks counted (x,y); starting from the middle of a five gives 3 + 3 - 1 = 5.
        cnt[0]--;
	    // The test is equality, not at least five: a run of six fails here and the next line is
	    // tried.
	    if (cnt[0] == 5) {
	        result.isOmok = true;
	    } else {
	        result.omokPositions.clear();	        
	        // 대각선 좌상우하 체크
	        tempx = x;
	        tempy = y;

	        while( tempx!= 15 && tempy != 15 && (positions[tempx][tempy] == stoneType)) {
	            StonePoint tempPoint = new StonePoint(tempx, tempy);
	            if (!result.omokPositions.contains(tempPoint)) {
	                result.omokPositions.add(new StonePoint(tempx, tempy));
	            }
	            cnt[1]++;
	            tempx++;
	            tempy++;
	        }

	        tempx = x;
	        tempy =y;
	        while( tempx!= -1 && tempy != -1 && (positions[tempx][tempy] == stoneType)) {
	            StonePoint tempPoint = new StonePoint(tempx, tempy);
                if (!result.omokPositions.contains(tempPoint)) {
                    result.omokPositions.add(new StonePoint(tempx, tempy));
                }
	            cnt[1]++;
	            tempx--;
	            tempy--;
	        }
            cnt[1]--;
	        if (cnt[1] == 5) {
	            result.isOmok = true;
	        } else {
	            result.omokPositions.clear();
	            tempx = x;
	            tempy = y;
	            // 세로 5개 체크 (상하)
	            while( tempy!=-1  && (positions[tempx][tempy] == stoneType) ) {
	                StonePoint tempPoint = new StonePoint(tempx, tempy);
	                if (!result.omokPositions.contains(tempPoint)) {
	                    result.omokPositions.add(new StonePoint(tempx, tempy));
	                }
	                cnt[2]++;
	                tempy--;
	            }
	            tempx = x;
	            tempy = y;
	            while( tempy != 15  && (positions[tempx][tempy] == stoneType)) {
	                StonePoint tempPoint = new StonePoint(tempx, tempy);
	                if (!result.omokPositions.contains(tempPoint)) {
	                    result.omokPositions.add(new StonePoint(tempx, tempy));
	                }
	                cnt[2]++;
	                tempy++;
	            }
                cnt[2]--;
	            if (cnt[2] == 5) {
	                result.isOmok = true;
	            } else {
	                result.omokPositions.clear();
	                // 대각선 좌하우상 체크
	                tempx = x;
	                tempy = y;
	                while( tempx!=15  && tempy!=-1 && (positions[tempx][tempy] == stoneType) ) {
	                    StonePoint tempPoint = new StonePoint(tempx, tempy);
	                    if (!result.omokPositions.contains(tempPoint)) {
	                        result.omokPositions.add(new StonePoint(tempx, tempy));
	                    }
	                    cnt[3]++;
	                    tempx++;
	                    tempy--;
	                }

	                tempx = x;
	                tempy = y;
	                while( tempx!=-1  && tempy!=15 && (positions[tempx][tempy] == stoneType)) {
	                    StonePoint tempPoint = new StonePoint(tempx, tempy);
	                    if (!result.omokPositions.contains(tempPoint)) {
	                        result.omokPositions.add(new StonePoint(tempx, tempy));
	                    }
	                    cnt[3]++;
	                    tempx--;
	                    tempy++;
	                }
                    cnt[3]--;
	                if (cnt[3] == 5) {
	                    result.isOmok = true;
	                } else {
	                    result.omokPositions.clear();
	                }
	            }
	        }
	    }

	    return result;
	}
	
	/**
	 * Returns whether the stone at (x,y) completes five. For stone 2 in mode 2 it delegates to
	 * isFiveOverStone, so longer runs also count. Otherwise a line must hold exactly five
	 * contiguous stones. result starts true and becomes false only after all four lines miss five.
	 */
	static public boolean isFiveStone(int x, int y, int stoneType, int[][] positions) {
		boolean result = true;
		
		if (OmokConstants.samsamMode == 2 && stoneType == 2) {
			result = isFiveOverStone(x, y, stoneType, positions);
		} else {
			int cnt[] = new int[4];
			
			int tempx = x;
			int tempy = y;
			// 가로 5개 체크
			while( tempx!= -1 && (positions[tempx][tempy] == stoneType)) {
				cnt[0]++;
				tempx--;
			}
			
			tempx = x;
			tempy = y;
			while( tempx!= 15  && (positions[tempx][tempy] == stoneType)) {
				cnt[0]++;
				tempx++;
			}
			--cnt[0];
			
			// Each later line is counted only if the earlier ones missed; the first exact five
			// leaves result true.
			if (cnt[0] != 5) {
				// 대각선 좌상우하 체크
				tempx = x;
				tempy = y;

				while( tempx!= 15 && tempy != 15 && (positions[tempx][tempy] == stoneType)) {
					cnt[1]++;
					tempx++;
					tempy++;
				}

				tempx = x;
				tempy =y;
				while( tempx!= -1 && tempy != -1 && (positions[tempx][tempy] == stoneType)) {
					cnt[1]++;
					tempx--;
					tempy--;
				}
				--cnt[1];
				
				if (cnt[1] != 5) {
					// 세로 5개 체크 (상하)
					tempx = x;
					tempy = y;
					while( tempy!=-1  && (positions[tempx][tempy] == stoneType) ) {
						cnt[2]++;
						tempy--;
					}
					tempx = x;
					tempy = y;
					while( tempy != 15  && (positions[tempx][tempy] == stoneType)) {
						cnt[2]++;
						tempy++;
					}
					--cnt[2];
					
					if (cnt[2] != 5) {
						// 대각선 좌하우상 체크
						tempx = x;
						tempy = y;
						while( tempx!=15  && tempy!=-1 && (positions[tempx][tempy] == stoneType) ) {
							cnt[3]++;
							tempx++;
							tempy--;
						}
						tempx = x;
						tempy = y;
						while( tempx!=-1  && tempy!=15 && (positions[tempx][tempy] == stoneType)) {
							cnt[3]++;
							tempx--;
							tempy++;
						}
						--cnt[3];

						// Only after all four lines miss exactly five does the result turn false.
						if (cnt[3] != 5) {
							result = false;
						}
					}
				}
			}
		}

		return result;
	}
	
	/**
	 * Returns true when any line through (x,y) has five or more contiguous stoneType stones. It
	 * uses the same nested order as isFiveStone, but a line lets the search continue only while
	 * its count is under five.
	 */
	static public boolean isFiveOverStone(int x, int y, int stoneType, int[][] positions) {
		boolean result = true;
		int cnt[] = new int[4];
		int tempx = x;
		int tempy = y;
		// 가로 5개 이하 체크
		while( tempx!= -1 && (positions[tempx][tempy] == stoneType)) {
			cnt[0]++;
			tempx--;
		}
		
		tempx = x;
		tempy = y;
		while( tempx!= 15  && (positions[tempx][tempy] == stoneType)) {
			cnt[0]++;
			tempx++;
		}
		--cnt[0];
		
		if (cnt[0] < 5) {
			// 대각선 좌상우하 5개 이하 체크
			tempx = x;
			tempy = y;

			while( tempx!= 15 && tempy != 15 && (positions[tempx][tempy] == stoneType)) {
				cnt[1]++;
				tempx++;
				tempy++;
			}

			tempx = x;
			tempy =y;
			while( tempx!= -1 && tempy != -1 && (positions[tempx][tempy] == stoneType)) {
				cnt[1]++;
				tempx--;
				tempy--;
			}
			--cnt[1];
			
			if (cnt[1] < 5) {
				// 세로 5개 이하 체크 (상하)
				tempx = x;
				tempy = y;
				while( tempy!=-1  && (positions[tempx][tempy] == stoneType) ) {
					cnt[2]++;
					tempy--;
				}
				tempx = x;
				tempy = y;
				while( tempy != 15  && (positions[tempx][tempy] == stoneType)) {
					cnt[2]++;
					tempy++;
				}
				--cnt[2];
				
				if (cnt[2] < 5) {
					// 대각선 좌하우상 5개 이하 체크
					tempx = x;
					tempy = y;
					while( tempx!=15  && tempy!=-1 && (positions[tempx][tempy] == stoneType) ) {
						cnt[3]++;
						tempx++;
						tempy--;
					}
					tempx = x;
					tempy = y;
					while( tempx!=-1  && tempy!=15 && (positions[tempx][tempy] == stoneType)) {
						cnt[3]++;
						tempx--;
						tempy++;
					}
					--cnt[3];

					// All four lines are under five, so there is no win.
					if (cnt[3] < 5) {
						result = false;
					}
				}
			}
		}
		return result;
	}
	
	
	/**
	 * Finds cells that block threes through the stone at (x,y), with one gap allowed per walk. For
	 * each line with exactly three own stones and both ends open, it adds the cell before the
	 * lowest stone and the cell after the highest, when those are inside the board, and the first
	 * empty cell between them. Nothing here sets isSamChecked, so all four lines are examined and
	 * their blocking cells accumulate in samDefancePoints. samPoints serves as per-line scratch
	 * and is cleared after each line.
	 */
	static public SamDefanceCheckResult isSamDefance(int x, int y, int stoneType, int[][] positions) {
		SamDefanceCheckResult samcheckResult = new SamDefanceCheckResult();
        boolean isSamChecked = false;
        
        // Forced to 1 and then copied into allowCount, so samsamMode has no effect here.
        samsamAllowCount = 1;
        
        int jumped[] = new int[4];
        int jspace[] = new int[4];
        int allowCount = samsamAllowCount;

        int tempx = x;
        int tempy =y;

        int allow = allowCount;

        while( tempx!= -1 && (positions[tempx][tempy] == stoneType) && (allow >=0)){
            StonePoint samPoint = new StonePoint(tempx, tempy);
            samcheckResult.samPoints.add(samPoint);
            
            jumped[0]++;
            if(--tempx != -1  && (positions[tempx][tempy] != stoneType) ) {
                if ( tempx != -1  && (positions[tempx][tempy] != 0) ){
                    allow -= 2;
                    continue;
                } else {
                    allow--;
                    tempx--;
                }
            }
        }
        if ((++tempx < 15) && (positions[tempx][tempy] == 0) ){
            ++jspace[0];
        }

        tempx = x;
        tempy =y;
        allow = allowCount;

        while( tempx != 15  && (positions[tempx][tempy] == stoneType) && (allow >=0)){
            StonePoint samPoint = new StonePoint(tempx, tempy);
            if (!samcheckResult.samPoints.contains(samPoint)) {
                samcheckResult.samPoints.add(samPoint);
            } else {
                Log.d("MIN", "SAM 중복 x:" + tempx + " , y:" + tempy);
            }
            jumped[0]++;
            if(++tempx != 15  && (positions[tempx][tempy] != stoneType) ) {
                if ( tempx != 15  && (positions[tempx][tempy] != 0) ){
                    allow -= 2;
                    continue;
                } else {
                    allow--;
                    tempx++;
                }
            }
        }
        if ((--tempx > -1 ) && (positions[tempx][tempy] == 0) ){
            ++jspace[0];
        }
        --jumped[0];

        // 3 3 이므로 맨끝 공백이 반드시 2여야 함
        if ((jumped[0] == 3) && (jspace[0] == 2)) {
            // 양 끝과 사이의 첫 빈칸을 방어 위치로 추가
            StonePoint minPoint = new StonePoint(99, y);
            // The bounds start outside the board so that the first collected stone replaces them;
            // only x varies along a row.
            StonePoint maxPoint = new StonePoint(-1, y);
            int i;
            for (i = 0; i < samcheckResult.samPoints.size(); i++) {
                StonePoint tempPoint = samcheckResult.samPoints.get(i);
                if (minPoint.x > tempPoint.x) {
                    minPoint.x = tempPoint.x;
                }
                if (maxPoint.x < tempPoint.x) {
                    maxPoint.x = tempPoint.x;
                }
            }
            // An end cell is added only when it is inside the board; when the lowest stone is at x
            // 0, there is no cell before it.
            if (minPoint.x > 0) {
                samcheckResult.samDefancePoints.add(new StonePoint(minPoint.x - 1, y));
            }
            if (maxPoint.x < 14) {
                samcheckResult.samDefancePoints.add(new StonePoint(maxPoint.x + 1, y));
            }
            // The first empty cell strictly between the outer stones is the gap. Example on row 7
            // with stones at x 5, 6, 8: adds (4,7), (9,7) and (7,7). A solid three at 5, 6, 7 adds
            // only (4,7) and (8,7).
            for (i = minPoint.x; i < maxPoint.x; i++) {
                if (positions[i][y] == 0) {
                    samcheckResult.samDefancePoints.add(new StonePoint(i, y));
                    break;
                }
            }
            // Clear the scratch list so the next line collects only its own stones.
            samcheckResult.samPoints.clear();
        } else {
            samcheckResult.samPoints.clear();
        }

        tempx = x;
        tempy = y;

        allow = allowCount;

        while( tempx!= 15 && tempy != 15 && (positions[tempx][tempy] == stoneType) && (allow >=0)){
            if (!isSamChecked) {
                StonePoint samPoint = new StonePoint(tempx, tempy);
                samcheckResult.samPoints.add(samPoint);
            }
            
            jumped[1]++;
            tempx++;
            tempy++;
            if(tempx!= 15 && tempy!= 15   && (positions[tempx][tempy] != stoneType) ) {
                if ( tempx!= 15 && tempy!= 15  && (positions[tempx][tempy] != 0) ){
                    allow -= 2;
                    continue;
                } else {
                    allow--;
                    tempx++;
                    tempy++;
                }
            }
        }
        tempx--;
        tempy--;
        if ((tempx > -1 ) && (tempy > -1 ) && positions[tempx][tempy]==0) {
            ++jspace[1];
        }

        tempx = x;
        tempy =y;

        allow = allowCount;

        while( tempx!= -1 && tempy != -1 && (positions[tempx][tempy] == stoneType) && (allow >=0)){
            if (!isSamChecked) {
                StonePoint samPoint = new StonePoint(tempx, tempy);
                if (!samcheckResult.samPoints.contains(samPoint)) {
                    samcheckResult.samPoints.add(samPoint);
                } else {
                    Log.d("MIN", "SAM 중복 x:" + tempx + " , y:" + tempy);
                }
            }

            jumped[1]++;
            tempx--;
            tempy--;
            if(tempx !=-1 && tempy !=-1 && (positions[tempx][tempy] != stoneType)) {
                if ( tempx !=-1 && tempy !=-1 && (positions[tempx][tempy] != 0) ){
                    allow -= 2;
                    continue;
                } else {
                    allow--;
                    tempx--;
                    tempy--;
                }
            }
        }
        tempx++;
        tempy++;
        if (tempx < 15 && tempy < 15 && positions[tempx][tempy]==0) {
            ++jspace[1];
        }
        --jumped[1];

        if (!isSamChecked) {
            if ((jumped[1] == 3) && (jspace[1] == 2)) {
                // Rising diagonal: the outer stones are picked by x and keep their own y, so the
                // blocking cells are one step back on both axes before the lowest stone and one
                // step forward on both axes after the highest.
                StonePoint minPoint = new StonePoint(99, y);
                StonePoint maxPoint = new StonePoint(-1, y);
                int i;
                for (i = 0; i < samcheckResult.samPoints.size(); i++) {
                    StonePoint tempPoint = samcheckResult.samPoints.get(i);
                    if (minPoint.x > tempPoint.x) {
                        minPoint.x = tempPoint.x;
                        minPoint.y = tempPoint.y;
                    }
                    if (maxPoint.x < tempPoint.x) {
                        maxPoint.x = tempPoint.x;
                        maxPoint.y = tempPoint.y;
                    }
                }
                if (minPoint.x > 0) {
                    samcheckResult.samDefancePoints.add(new StonePoint(minPoint.x - 1, minPoint.y - 1));
                }
                if (maxPoint.x < 14) {
                    samcheckResult.samDefancePoints.add(new StonePoint(maxPoint.x + 1, maxPoint.y + 1));
                }
                // The gap scan follows the diagonal by raising y together with x, starting from
                // the lowest stone.
                int minY = minPoint.y;
                for (i = minPoint.x; i < maxPoint.x; i++) {
                    if (positions[i][minY] == 0) {
                        samcheckResult.samDefancePoints.add(new StonePoint(i, minY));
                        break;
                    }
                    minY++;
                }
                samcheckResult.samPoints.clear();
            }  else {
                samcheckResult.samPoints.clear();
            }
        }
        tempx = x;
        tempy =y;

        allow = allowCount;

        while( tempy!=-1  && (positions[tempx][tempy] == stoneType) && (allow >=0)){
            if (!isSamChecked) {
                StonePoint samPoint = new StonePoint(tempx, tempy);
                samcheckResult.samPoints.add(samPoint);
            }
            
            jumped[2]++;
            if(--tempy != -1  && (positions[tempx][tempy] != stoneType) ) {
                if ( tempy != -1  && (positions[tempx][tempy] != 0) ){
                    allow -= 2;
                    continue;
                } else {
                    allow--;
                    tempy--;
                }
            }
        }

        if ((++tempy < 15) && (positions[tempx][tempy] == 0) ){
            ++jspace[2];
        }

        tempx = x;
        tempy =y;
        allow = allowCount;

        while( tempy != 15  && (positions[tempx][tempy] == stoneType) && (allow >=0)){
            if (!isSamChecked) {
                StonePoint samPoint = new StonePoint(tempx, tempy);
                if (!samcheckResult.samPoints.contains(samPoint)) {
                    samcheckResult.samPoints.add(samPoint);
                } else {
                    Log.d("MIN", "SAM 중복 x:" + tempx + " , y:" + tempy);
                }
            }
            jumped[2]++;
            if(++tempy != 15  && (positions[tempx][tempy] != stoneType) ) {
                if ( tempy != 15  && (positions[tempx][tempy] != 0) ){
                    allow -= 2;
                    continue;
                } else {
                    allow--;
                    tempy++;
                }
            }
        }
        if ((--tempy > -1) && (positions[tempx][tempy] == 0) ){
            ++jspace[2];
        }
        --jumped[2];

        if (!isSamChecked) {
            if ((jumped[2] == 3) && (jspace[2] == 2)) {
                // Vertical: x is fixed, and the outer stones, blocking cells and gap scan all use
                // y.
                StonePoint minPoint = new StonePoint(x, 99);
                StonePoint maxPoint = new StonePoint(x, -1);
                int i;
                for (i = 0; i < samcheckResult.samPoints.size(); i++) {
                    StonePoint tempPoint = samcheckResult.samPoints.get(i);
                    if (minPoint.y > tempPoint.y) {
                        minPoint.y = tempPoint.y;
                    }
                    if (maxPoint.y < tempPoint.y) {
                        maxPoint.y = tempPoint.y;
                    }
                }
                if (minPoint.y > 0) {
                    samcheckResult.samDefancePoints.add(new StonePoint(x, minPoint.y - 1));
                }
                if (maxPoint.y < 14) {
                    samcheckResult.samDefancePoints.add(new StonePoint(x, maxPoint.y + 1));
                }
                for (i = minPoint.y; i < maxPoint.y; i++) {
                    if (positions[x][i] == 0) {
                        samcheckResult.samDefancePoints.add(new StonePoint(x, i));
                        break;
                    }
                }
                samcheckResult.samPoints.clear();
            } else {
                samcheckResult.samPoints.clear();
            }
        }
        tempx = x;
        tempy = y;

        allow = allowCount;

        while( tempx!=15  && tempy!=-1 && (positions[tempx][tempy] == stoneType) && (allow >=0)){
            if (!isSamChecked) {
                StonePoint samPoint = new StonePoint(tempx, tempy);
                samcheckResult.samPoints.add(samPoint);
            }
            jumped[3]++;
            tempx++;
            tempy--;
            if(tempx!=15  && tempy!=-1 && (positions[tempx][tempy] != stoneType) ) {
                if ( tempx!=15  && tempy!=-1 && (positions[tempx][tempy] != 0) ){
                    allow -= 2;
                    continue;
                } else {
                    allow--;
                    tempx++;
                    tempy--;
                }
            }
        }
        tempx--;
        tempy++;
        if ((tempx > -1) && (tempy < 15) && positions[tempx][tempy]==0) {
            ++jspace[3];
        }

        tempx = x;
        tempy =y;
        allow = allowCount;

        while( tempx!=-1  && tempy!=15 && (positions[tempx][tempy] == stoneType) && (allow >=0)){
            if (!isSamChecked) {
                StonePoint samPoint = new StonePoint(tempx, tempy);
                if (!samcheckResult.samPoints.contains(samPoint)) {
                    samcheckResult.samPoints.add(samPoint);
                } else {
                    Log.d("MIN", "SAM 중복 x:" + tempx + " , y:" + tempy);
                }
            }

            jumped[3]++;
            tempx--;
            tempy++;
            if(tempx!=-1  && tempy!=15 && (positions[tempx][tempy] != stoneType) ) {
                if ( tempx!=-1  && tempy!=15 && (positions[tempx][tempy] != 0) ){
                    allow -= 2;
                    continue;
                } else {
                    allow--;
                    tempx--;
                    tempy++;
                }
            }
        }
        tempx++;
        tempy--;
        if ((tempx < 15 ) && (tempy > -1 ) && positions[tempx][tempy]==0) {
            ++jspace[3];
        }
        --jumped[3];

        if (!isSamChecked) {
            if ((jumped[3] == 3) && (jspace[3] == 2)) {
                // Falling diagonal: the outer stones are chosen by x. The cell before the lowest
                // stone is one x back and one y forward; the cell after the highest is one x
                // forward and one y back.
                StonePoint minPoint = new StonePoint(99, y);
                StonePoint maxPoint = new StonePoint(-1, y);
                int i;
                for (i = 0; i < samcheckResult.samPoints.size(); i++) {
                    StonePoint tempPoint = samcheckResult.samPoints.get(i);
                    if (minPoint.x > tempPoint.x) {
                        minPoint.x = tempPoint.x;
                        minPoint.y = tempPoint.y;
                    }
                    if (maxPoint.x < tempPoint.x) {
                        maxPoint.x = tempPoint.x;
                        maxPoint.y = tempPoint.y;
                    }
                }
                if (minPoint.x > 0) {
                    samcheckResult.samDefancePoints.add(new StonePoint(minPoint.x - 1, minPoint.y + 1));
                }
                if (maxPoint.x < 14) {
                    samcheckResult.samDefancePoints.add(new StonePoint(maxPoint.x + 1, maxPoint.y - 1));
                }
                // The gap scan lowers y as x rises, following this diagonal.
                int minY = minPoint.y;
                for (i = minPoint.x; i < maxPoint.x; i++) {
                    if (positions[i][minY] == 0) {
                        samcheckResult.samDefancePoints.add(new StonePoint(i, minY));
                        break;
                    }
                    minY--;
                }
                samcheckResult.samPoints.clear();
            } else {
                samcheckResult.samPoints.clear();
            }
        }
        
        // Debug log of every blocking cell gathered.
        for (int i = 0; i < samcheckResult.samDefancePoints.size(); i++) {
            StonePoint tempPosition = samcheckResult.samDefancePoints.get(i);
            Log.d("MIN", "############## tempPosition[" + i + "]:" + tempPosition);
        }

		return samcheckResult;
	}
	
	/**
	 * Looks for four stoneType stones separated by single empty cells across seven consecutive
	 * cells: stone, empty, stone, empty, stone, empty, stone. Lines are scanned in the order
	 * horizontal, rising diagonal, falling diagonal, vertical, and the first match returns with
	 * isBug set and point at the middle empty cell. Cells outside the seven are not read. When
	 * nothing matches, the result is returned as constructed.
	 */
	static public BugCheckResult isBugCheck(int stoneType, int[][] positions) {
		BugCheckResult result = new BugCheckResult();
		
		for (int j = 0; j < 15; j++) {
			// The start x stops at 8, so the farthest read, x + 6, is 14.
			for (int i = 0; i < 9; i++) {
				if (positions[i][j] == stoneType) {
					if (positions[i+1][j] == 0) {
						if (positions[i+2][j] == stoneType) {
							if (positions[i+3][j] == 0) {
								if (positions[i+4][j] == stoneType) {
									if (positions[i+5][j] == 0) {
										if (positions[i+6][j] == stoneType) {
											result.isBug = true;
											// Offset 3 is the central empty cell. Example: stones
											// at x 2, 4, 6, 8 on row 5 give point (5,5).
											result.point = new StonePoint(i+3, j);
											return result;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Rising diagonal: both start coordinates stop at 8, so x + 6 and y + 6 stay within 14.
		for (int j = 0; j < 9; j++) {
			for (int i = 0; i < 9; i++) {
				if (positions[i][j] == stoneType) {
					if (positions[i+1][j+1] == 0) {
						if (positions[i+2][j+2] == stoneType) {
							if (positions[i+3][j+3] == 0) {
								if (positions[i+4][j+4] == stoneType) {
									if (positions[i+5][j+5] == 0) {
										if (positions[i+6][j+6] == stoneType) {
											result.isBug = true;
											result.point = new StonePoint(i+3, j+3);
											return result;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Falling diagonal: y starts at 6, so y - 6 never drops below 0 while x rises to at most
		// 14.
		for (int j = 6; j < 15; j++) {
			for (int i = 0; i < 9; i++) {
				if (positions[i][j] == stoneType) {
					if (positions[i+1][j-1] == 0) {
						if (positions[i+2][j-2] == stoneType) {
							if (positions[i+3][j-3] == 0) {
								if (positions[i+4][j-4] == stoneType) {
									if (positions[i+5][j-5] == 0) {
										if (positions[i+6][j-6] == stoneType) {
											result.isBug = true;
											result.point = new StonePoint(i+3, j-3);
											return result;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Vertical: y stops at 8, while x covers the full width.
		for (int j = 0; j < 9; j++) {
			for (int i = 0; i < 15; i++) {
				if (positions[i][j] == stoneType) {
					if (positions[i][j+1] == 0) {
						if (positions[i][j+2] == stoneType) {
							if (positions[i][j+3] == 0) {
								if (positions[i][j+4] == stoneType) {
									if (positions[i][j+5] == 0) {
										if (positions[i][j+6] == stoneType) {
											result.isBug = true;
											result.point = new StonePoint(i, j+3);
											return result;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// No pattern was found in any line.
		return result;
	}
}
