package com.zalterel.android.game.omok.free.ai;

import java.util.Stack;

import ss.pchj.utils.LogUtil;

/**
 * 3 * 3 checker
 */
public class SamSamCheckerNew {

    // 바둑판
    private char[][] cBoard;

    // 금지 지역
    private int nForbiddenPoints;
    private StonePoint[] ptForbidden;
    
    private final int BOARDSIZE = 15;

    public static final char EMPTYSTONE = '.';		// 빈곳
    public static final char WHITESTONE = 'O';		// 흰돌
    public static final char BLACKSTONE = 'X';		// 검은돌
    
    public static final int COLOR_BLACKSTONE = 0;	// 검은돌
    public static final int COLOR_WHITESTONE = 1;	// 흰돌

    /**
     * BLACKFIVE has the same value as COLOR_BLACKSTONE, and the 4-4 and 3-3 checks pass it as a
     * color argument. Changing either value changes which color those checks test.
     */
    private final int BLACKFIVE = 0;			// 흑이 5, 즉 승리 선언

    private final int WHITEFIVE = 1;			// 백이 5, 즉 승리 선언

    private int BLACKFORBIDDEN = 2;         	// 흑돌 착수 금지

    private final int DIRECT_HORIZONTAL = 1;	// 4개 방향
    private final int DIRECT_VERTICAL = 2;
    private final int DIRECT_DIAGONAL1 = 3;
    private final int DIRECT_DIAGONAL2 = 4;

    // 착수 히스토리
    private Stack<StonePoint> historyStack;

    /**
     * One instance holds the only board and move history, so every caller shares them. Every check
     * writes temporary stones into this board and removes them before returning. Checks must
     * therefore not run at the same time as each other or as SetStone.
     */
    private static SamSamCheckerNew singleton = new SamSamCheckerNew();

    public static SamSamCheckerNew getInstance() {
        return singleton;
    }

    private SamSamCheckerNew() {
        historyStack = new Stack<StonePoint>();
    }

    /**
     * Clear must run before any other method. The constructor creates only the history stack, so
     * cBoard and ptForbidden are null until then. The board is 17 by 17 with a '$' ring, so every
     * walk along a line stops at the edge by reading a cell that is neither a stone nor empty.
     * ptForbidden has room for all 225 points.
     */
    public void Clear(){
        nForbiddenPoints = 0;
        ptForbidden = new StonePoint[BOARDSIZE * BOARDSIZE];
        // Invalid position indicates edge for algorithm
        cBoard = new char[BOARDSIZE + 2][BOARDSIZE + 2];
        for (int i = 0; i < BOARDSIZE + 2; i++) {
            cBoard[0][i] = '$';                 // Top Edge
            cBoard[BOARDSIZE + 1][i] = '$';     // Bottom Edge
            cBoard[i][0] = '$';                 // Left Edge
            cBoard[i][BOARDSIZE + 1] = '$';     // Right Edge
        }

        for (int i = 1; i <= BOARDSIZE; i++) {
            for (int j = 1; j <= BOARDSIZE; j++) {
                cBoard[i][j] = EMPTYSTONE;  // Initialize to empty spaces
            }
        }
        historyStack.clear();
    }

    /**
     * x, y 위치에 돌 놓음
     */
    private int AddStone(int x, int y, char cStone) {
        int nResult = -1;				// 리턴값
        
        if(cStone == BLACKSTONE){
        	// IsFive must run before the stone is placed, because it returns false for an occupied
        	// cell. The result stays -1 when the move makes no five, and for any other stone
        	// character.
        	if(IsFive(x, y, COLOR_BLACKSTONE))		// 5개 여부 검사
        		nResult = BLACKFIVE;			// 흑이 승
        }
        else if(cStone == WHITESTONE){
        	if(IsFive(x, y, COLOR_WHITESTONE))		// 5개 여부 검사
        		nResult = WHITEFIVE;			// 백이 승
        }
        
        SetStoneTemp(x, y, cStone);
        
        return nResult;
    }


    /**
     * 검사용으로 x, y 위치에 돌을 임시로 놓는다(히스토리에 남지 않음).
     */
    private void SetStoneTemp(int x, int y, char cStone) {        
        // Game coordinates 0 to 14 map to board indices 1 to 15, so (0, 0) is cBoard[1][1].
        // Nothing is pushed to the history, so undo never removes a stone placed here.
        cBoard[x + 1][y + 1] = cStone;	// 테두리 한 칸을 건너서 놓는다
    }
    
    /**
     * stone 놓는다(x 위치 및 y 위치)
     * @param x
     * @param y
     */
    public void SetStone(int x, int y, char cStone){
    	cBoard[x + 1][y + 1] = cStone;
    	
    	// Only stones placed through SetStone are recorded, and undo removes them in reverse
    	// order.
    	historyStack.add(new StonePoint(x, y));
    }
    
    public char getStone(int x, int y){
    	return cBoard[x + 1][y + 1];
    }

    /**
     * 마지막 두 수를 무른다.
     */
    public void undo(){
    	StonePoint pt;
    	
    	// Two entries are removed, so at least two moves must be recorded; Stack.pop throws
    	// EmptyStackException on an empty stack. Only the recorded cells are cleared, whatever
    	// they now hold.
    	pt = historyStack.pop();
    	cBoard[pt.x + 1][pt.y + 1] = EMPTYSTONE;
    	pt = historyStack.pop();
    	cBoard[pt.x + 1][pt.y + 1] = EMPTYSTONE;
    }
    
    /**
     * 한수 무른다.
     */
    public void undoOnlyOneStone(){
    	StonePoint pt;
    	
    	// At least one move must be recorded, or Stack.pop throws EmptyStackException.
    	pt = historyStack.pop();
    	cBoard[pt.x + 1][pt.y + 1] = EMPTYSTONE;
    }

    /**
     * 놓으면 5연이 되는 첫 자리를 찾는다
     */
    public StonePoint getFivePoint(int nColor) {
        // x is the outer loop and the first hit returns, so the point with the smallest x, then
        // the smallest y, wins. Returns null when no empty point makes five. Each probe removes
        // its temporary stone, so the board is unchanged.
        for (int i = 0; i < BOARDSIZE; i++) {
            for (int j = 0; j < BOARDSIZE; j++) {
                if (IsFive(i, j, nColor)) {
                    return new StonePoint(i, j);
                }
            }
        }

        return null;
    }

    /**
     * stone 놓은 후에 5연인가 검사
     */
    private boolean IsFive(int x, int y, int nColor) {
        // bFive starts true and is returned from whichever direction first reaches five. The
        // occupied-cell branch and the fall-through return false. The temporary stone is removed
        // on every path, so the board is unchanged afterwards.
        boolean bFive = true;

        // 빈 곳에 놓아야 한다.
        if (cBoard[x + 1][y + 1] != EMPTYSTONE) {
        	bFive = false;		// 아님
        } else {
            // 흑 5인지 검사
            if (nColor == COLOR_BLACKSTONE) {
            	// Black counts as five only when a direction holds exactly five stones. Six or
            	// more is not a five here.
            	SetStoneTemp(x, y, BLACKSTONE);	// 임시로 놓아봄(실제 바둑판에서의 돌 아님)
            	
            	/// x축 방향 검사  <- 검사 시작
                int nLine = 1;
                // The board index of game column x is x + 1. Starting at tx = x therefore reads
                // the neighbour on the minus side, and tx = x + 2 reads the one on the plus side.
                // For x = 0, tx = 0 is the border and the loop never runs. For x = 14, tx = 16 is
                // the border on the plus side.
                int tx = x;
                while (tx > 0 && cBoard[tx--][y + 1] == BLACKSTONE) { // 같은 선에 놓인 돌의 개수 체크(마이너스 방향)
                    ++nLine;
                }
                tx = x + 2;
                while (tx < BOARDSIZE + 1 && cBoard[tx++][y + 1] == BLACKSTONE) { // 같은 선에 놓인 돌의 개수 체크(플러스 방향)
                    ++nLine;
                }
                /// x축 방향 검사  <- 검사 끝

                if (nLine == 5) { // 5개일 경우
                	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
                    return bFive;
                }
                
                /// y축 방향 검사  <- 검사 시작
                nLine = 1;
                int ty = y;
                while (ty > 0 && cBoard[x + 1][ty--] == BLACKSTONE) { // 같은 선에 놓인 돌의 개수 체크(마이너스 방향)
                    ++nLine;
                }
                ty = y + 2;
                while (ty < BOARDSIZE + 1 && cBoard[x + 1][ty++] == BLACKSTONE) { // 같은 선에 놓인 돌의 개수 체크(플러스 방향)
                    ++nLine;
                }
                /// y축 방향 검사  <- 검사 끝
                
                if (nLine == 5) {
                	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
                    return bFive;
                }

                /// 왼쪽아래에서 오른쪽위 방향 검사  <- 검사 시작
                nLine = 1;
                // DIAGONAL1 pairs (x - 1, y - 1) with (x + 1, y + 1). Board cell (x, y) is game
                // point (x - 1, y - 1).
                tx = x;
                ty = y;
                while (tx > 0 && ty > 0 && cBoard[tx--][ty--] == BLACKSTONE) {
                    ++nLine;
                }
                tx = x + 2;
                ty = y + 2;
                while (tx < BOARDSIZE + 1 && ty < BOARDSIZE + 1
                        && cBoard[tx++][ty++] == BLACKSTONE) {
                    ++nLine;
                }
                /// 왼쪽아래에서 오른쪽위 방향 검사  <- 검사 끝

                if (nLine == 5) {
                	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
                    return bFive;
                }

                /// 왼쪽위에서 오른쪽아래 방향 검사  <- 검사 시작
                nLine = 1;
                // DIAGONAL2 pairs (x - 1, y + 1) with (x + 1, y - 1). Board cell (x, y + 2) is
                // game point (x - 1, y + 1).
                tx = x;
                ty = y + 2;
                while (tx > 0 && ty < BOARDSIZE + 1 && cBoard[tx--][ty++] == BLACKSTONE) {
                    ++nLine;
                }
                tx = x + 2;
                ty = y;
                while (tx < BOARDSIZE + 1 && ty > 0 && cBoard[tx++][ty--] == BLACKSTONE) {
                    ++nLine;
                }
                /// 왼쪽위에서 오른쪽아래 방향 검사  <- 검사 끝

                if (nLine == 5) {
                	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
                	return bFive;
                }
                
            // white stone
            } else if (nColor == COLOR_WHITESTONE) {
            	// White makes five with five or more, so each direction below tests nLine >= 5.
            	SetStoneTemp(x, y, WHITESTONE);	// 임시로 놓아봄(실제 바둑판에서의 돌 아님)
            	
            	/// x축 방향 검사  <- 검사 시작
                int nLine = 1;
                int tx = x;
                while (tx > 0 && cBoard[tx--][y + 1] == WHITESTONE) { // 같은 선에 놓인 돌의 개수 체크(마이너스 방향)
                    ++nLine;
                }
                tx = x + 2;
                while (tx < BOARDSIZE + 1 && cBoard[tx++][y + 1] == WHITESTONE) { // 같은 선에 놓인 돌의 개수 체크(플러스 방향)
                    ++nLine;
                }
                /// x축 방향 검사  <- 검사 끝

                if (nLine >= 5) { // 5개 이상일 경우
                	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
                    return bFive;
                }
                
                /// y축 방향 검사  <- 검사 시작
                nLine = 1;
                int ty = y;
                while (ty > 0 && cBoard[x + 1][ty--] == WHITESTONE) {	// 마이너스 방향
                    ++nLine;
                }
                ty = y + 2;
                while (ty < BOARDSIZE + 1 && cBoard[x + 1][ty++] == WHITESTONE) {	// 플러스 방향
                    ++nLine;
                }
                /// y축 방향 검사  <- 검사 끝
                
                if (nLine >= 5) {
                	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
                    return bFive;
                }

                /// 왼쪽아래에서 오른쪽위 방향 검사  <- 검사 시작
                nLine = 1;
                tx = x;
                ty = y;
                while (tx > 0 && ty > 0 && cBoard[tx--][ty--] == WHITESTONE) {	// 마이너스 방향 및 마이너스 방향
                    ++nLine;
                }
                tx = x + 2;
                ty = y + 2;
                while (tx < BOARDSIZE + 1 && ty < BOARDSIZE + 1
                        && cBoard[tx++][ty++] == WHITESTONE) {	// 플러스 방향 및 플러스 방향
                    ++nLine;
                }
                /// 왼쪽아래에서 오른쪽위 방향 검사  <- 검사 끝

                if (nLine >= 5) {
                	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
                    return bFive;
                }

                /// 왼쪽위에서 오른쪽아래 방향 검사  <- 검사 시작
                nLine = 1;
                tx = x;
                ty = y + 2;
                while (tx > 0 && ty < BOARDSIZE + 1 && cBoard[tx--][ty++] == WHITESTONE) {	// 마이너스 방향 및 플러스 방향
                    ++nLine;
                }
                tx = x + 2;
                ty = y;
                while (tx < BOARDSIZE + 1 && ty > 0 && cBoard[tx++][ty--] == WHITESTONE) {	// 플러스 방향 및 마이너스 방향
                    ++nLine;
                }
                /// 왼쪽위에서 오른쪽아래 방향 검사  <- 검사 끝

                if (nLine >= 5) {
                	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
                	return bFive;
                }
            }
            SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
            return false;
        }
        return bFive;
    }
    
    public FiveStoneResult IsFiveNew(int x, int y, int nColor){
    	// omokPositions gathers the stones seen along one direction and is cleared when that
    	// direction falls short. On success it holds only the winning line, with (x, y) added
    	// last. As in IsFive, black needs exactly five and white five or more.
    	FiveStoneResult result = new FiveStoneResult();
    	result.isOmok = false;
    	
            // 흑 5인지 검사
            if (nColor == COLOR_BLACKSTONE) {
            	LogUtil.debug("############ IsFiveNew nColor black:" + nColor);
            	SetStoneTemp(x, y, BLACKSTONE);	// 임시로 놓아봄(실제 바둑판에서의 돌 아님)
            	
            	/// x축 방향 검사  <- 검사 시작
                int nLine = 1;
                int tx = x;
                while (tx > 0) { // 같은 선에 놓인 돌의 개수 체크(마이너스 방향)
                	LogUtil.debug("############ IsFiveNew nColor cBoard[" + tx + "][" + (y + 1) + "]:" + cBoard[tx][y + 1]);
                	if (cBoard[tx--][y + 1] != BLACKSTONE) {
                		break;
                	}
                    // After the post-decrement, tx is the game column of the stone just read,
                    // because board index = game column + 1. Example: x = 5 reads cBoard[5] (game
                    // column 4) and adds (4, y).
                    if(!result.omokPositions.contains(new StonePoint(tx, y))){
                    	result.omokPositions.add(new StonePoint(tx, y));
                    }
                    ++nLine;
                }
                tx = x + 2;
                while (tx < BOARDSIZE + 1) { // 같은 선에 놓인 돌의 개수 체크(플러스 방향)
                	LogUtil.debug("############ IsFiveNew nColor cBoard[" + tx + "][" + (y + 1) + "]:" + cBoard[tx][y + 1]);
                	if (cBoard[tx++][y + 1] != BLACKSTONE) {
                		break;
                	}
                	// On the plus side the index has already moved one past the stone read, so its
                	// game column is tx - 2. Example: x = 5 starts at tx = 7 (game column 6),
                	// reads it, and adds (6, y) once tx becomes 8.
                	if(!result.omokPositions.contains(new StonePoint(tx - 2, y))){
                		result.omokPositions.add(new StonePoint(tx - 2, y));
                	}
                    ++nLine;
                }
                /// x축 방향 검사  <- 검사 끝

                LogUtil.debug("############ IsFiveNew nLine:" + nLine);
                if (nLine == 5) { // 5개일 경우
                	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
                	result.isOmok = true;
                	result.omokPositions.add(new StonePoint(x, y));
                    return result;
                } else {
                	// 오목이 아닌 경우 오목 좌표는 비운다.
                	result.omokPositions.clear();
                }
                
                /// y축 방향 검사  <- 검사 시작
                nLine = 1;
                int ty = y;
                while (ty > 0 && cBoard[x + 1][ty--] == BLACKSTONE) { // 같은 선에 놓인 돌의 개수 체크(마이너스 방향)
                	if(!result.omokPositions.contains(new StonePoint(x, ty))){
                		result.omokPositions.add(new StonePoint(x, ty));
                	}
                    ++nLine;
                }
                ty = y + 2;
                while (ty < BOARDSIZE + 1 && cBoard[x + 1][ty++] == BLACKSTONE) { // 같은 선에 놓인 돌의 개수 체크(플러스 방향)
                	if(!result.omokPositions.contains(new StonePoint(x, ty - 2))){
                		result.omokPositions.add(new StonePoint(x, ty - 2));
                	}
                    ++nLine;
                }
                /// y축 방향 검사  <- 검사 끝
                
                if (nLine == 5) {
                	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
                	result.isOmok = true;
                	result.omokPositions.add(new StonePoint(x, y));
                    return result;
                } else {
                	// 오목이 아닌 경우 오목 좌표는 비운다.
                	result.omokPositions.clear();
                }

                /// 왼쪽아래에서 오른쪽위 방향 검사  <- 검사 시작
                nLine = 1;
                tx = x;
                ty = y;
                while (tx > 0 && ty > 0 && cBoard[tx--][ty--] == BLACKSTONE) {
                	if(!result.omokPositions.contains(new StonePoint(tx, ty))){
                		result.omokPositions.add(new StonePoint(tx, ty));
                	}
                    ++nLine;
                }
                tx = x + 2;
                ty = y + 2;
                while (tx < BOARDSIZE + 1 && ty < BOARDSIZE + 1
                        && cBoard[tx++][ty++] == BLACKSTONE) {
                	if(!result.omokPositions.contains(new StonePoint(tx - 2, ty - 2))){
                		result.omokPositions.add(new StonePoint(tx - 2, ty - 2));
                	}
                    ++nLine;
                }
                /// 왼쪽아래에서 오른쪽위 방향 검사  <- 검사 끝

                if (nLine == 5) {
                	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
                	result.isOmok = true;
                	result.omokPositions.add(new StonePoint(x, y));
                    return result;
                } else {
                	// 오목이 아닌 경우 오목 좌표는 비운다.
                	result.omokPositions.clear();
                }

                /// 왼쪽위에서 오른쪽아래 방향 검사  <- 검사 시작
                nLine = 1;
                tx = x;
                ty = y + 2;
                while (tx > 0 && ty < BOARDSIZE + 1 && cBoard[tx--][ty++] == BLACKSTONE) {
                	// On this diagonal the minus walk raises ty. After the read, ty is two past
                	// the stone's game row, so ty - 2 is used, while tx already equals its game
                	// column.
                	if(!result.omokPositions.contains(new StonePoint(tx, ty - 2))){
                		result.omokPositions.add(new StonePoint(tx, ty - 2));
                	}
                    ++nLine;
                }
                tx = x + 2;
                ty = y;
                while (tx < BOARDSIZE + 1 && ty > 0 && cBoard[tx++][ty--] == BLACKSTONE) {
                	if(!result.omokPositions.contains(new StonePoint(tx - 2, ty))){
	            		result.omokPositions.add(new StonePoint(tx - 2, ty));
	            	}	
                    ++nLine;
                }
                /// 왼쪽위에서 오른쪽아래 방향 검사  <- 검사 끝

                if (nLine == 5) {
                	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
                	result.isOmok = true;
                	result.omokPositions.add(new StonePoint(x, y));
                    return result;
                } else {
                	// 오목이 아닌 경우 오목 좌표는 비운다.
                	result.omokPositions.clear();
                }
                SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
                
            // white stone
            } else if (nColor == COLOR_WHITESTONE) {
            	LogUtil.debug("############ IsFiveNew nColor white:" + nColor);
            	SetStoneTemp(x, y, WHITESTONE);	// 임시로 놓아봄(실제 바둑판에서의 돌 아님)
            	
            	/// x축 방향 검사  <- 검사 시작
                int nLine = 1;
                int tx = x;
                while (tx > 0 && cBoard[tx--][y + 1] == WHITESTONE) { // 같은 선에 놓인 돌의 개수 체크(마이너스 방향)
                	if(!result.omokPositions.contains(new StonePoint(tx, y))){
                		result.omokPositions.add(new StonePoint(tx, y));
                	}
                    ++nLine;
                }
                tx = x + 2;
                while (tx < BOARDSIZE + 1 && cBoard[tx++][y + 1] == WHITESTONE) { // 같은 선에 놓인 돌의 개수 체크(플러스 방향)
                	if(!result.omokPositions.contains(new StonePoint(tx - 2, y))){
                		result.omokPositions.add(new StonePoint(tx - 2, y));
                	}
                    ++nLine;
                }
                /// x축 방향 검사  <- 검사 끝

                if (nLine >= 5) { // 5개 이상일 경우
                	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
                	result.isOmok = true;
                	result.omokPositions.add(new StonePoint(x, y));
                    return result;
                } else {
                	// 오목이 아닌 경우 오목 좌표는 비운다.
                	result.omokPositions.clear();
                }
                
                /// y축 방향 검사  <- 검사 시작
                nLine = 1;
                int ty = y;
                while (ty > 0 && cBoard[x + 1][ty--] == WHITESTONE) {	// 마이너스 방향
                	if(!result.omokPositions.contains(new StonePoint(x, ty))){
                		result.omokPositions.add(new StonePoint(x, ty));
                	}
                    ++nLine;
                }
                ty = y + 2;
                while (ty < BOARDSIZE + 1 && cBoard[x + 1][ty++] == WHITESTONE) {	// 플러스 방향
                	if(!result.omokPositions.contains(new StonePoint(x, ty - 2))){
                		result.omokPositions.add(new StonePoint(x, ty - 2));
                	}
                    ++nLine;
                }
                /// y축 방향 검사  <- 검사 끝
                
                if (nLine >= 5) {
                	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
                	result.isOmok = true;
                	result.omokPositions.add(new StonePoint(x, y));
                    return result;
                } else {
                	// 오목이 아닌 경우 오목 좌표는 비운다.
                	result.omokPositions.clear();
                }

                /// 왼쪽아래에서 오른쪽위 방향 검사  <- 검사 시작
                nLine = 1;
                tx = x;
                ty = y;
                while (tx > 0 && ty > 0 && cBoard[tx--][ty--] == WHITESTONE) {	// 마이너스 방향 및 마이너스 방향
                	if(!result.omokPositions.contains(new StonePoint(tx, ty))){
                		result.omokPositions.add(new StonePoint(tx, ty));
                	}
                    ++nLine;
                }
                tx = x + 2;
                ty = y + 2;
                while (tx < BOARDSIZE + 1 && ty < BOARDSIZE + 1
                        && cBoard[tx++][ty++] == WHITESTONE) {	// 플러스 방향 및 플러스 방향
                	if(!result.omokPositions.contains(new StonePoint(tx - 2, ty - 2))){
                		result.omokPositions.add(new StonePoint(tx - 2, ty - 2));
                	}
                    ++nLine;
                }
                /// 왼쪽아래에서 오른쪽위 방향 검사  <- 검사 끝

                if (nLine >= 5) {
                	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
                	result.isOmok = true;
                	result.omokPositions.add(new StonePoint(x, y));
                    return result;
                } else {
                	// 오목이 아닌 경우 오목 좌표는 비운다.
                	result.omokPositions.clear();
                }

                /// 왼쪽위에서 오른쪽아래 방향 검사  <- 검사 시작
                nLine = 1;
                tx = x;
                ty = y + 2;
                while (tx > 0 && ty < BOARDSIZE + 1 && cBoard[tx--][ty++] == WHITESTONE) {	// 마이너스 방향 및 플러스 방향
                	if(!result.omokPositions.contains(new StonePoint(tx, ty - 2))){
                		result.omokPositions.add(new StonePoint(tx, ty - 2));
                	}
                    ++nLine;
                }
                tx = x + 2;
                ty = y;
                while (tx < BOARDSIZE + 1 && ty > 0 && cBoard[tx++][ty--] == WHITESTONE) {	// 플러스 방향 및 마이너스 방향
                	if(!result.omokPositions.contains(new StonePoint(tx - 2, ty))){
	            		result.omokPositions.add(new StonePoint(tx - 2, ty));
	            	}	
                    ++nLine;
                }
                /// 왼쪽위에서 오른쪽아래 방향 검사  <- 검사 끝

                if (nLine >= 5) {
                	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
                	result.isOmok = true;
                	result.omokPositions.add(new StonePoint(x, y));
                    return result;
                } else {
                	// 오목이 아닌 경우 오목 좌표는 비운다.
                	result.omokPositions.clear();
                }
                SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
            } else {
            	// Any other nColor leaves the board untouched and returns isOmok false.
            	LogUtil.debug("############ IsFiveNew nColor else:" + nColor);
            }
    	
    	return result;
    }

    /**
     * stone 놓은 후에 장목(6개 이상)인가 검사
     */
    private boolean IsOverline(int x, int y) {
        boolean bOverline = false;

        // Find whether with this move black will be overline
        if (cBoard[x + 1][y + 1] != EMPTYSTONE) { // 빈 곳에 놓아야 한다.
            return false;
        } else {
        	SetStoneTemp(x, y, BLACKSTONE);	// 임시로 놓아봄(실제 바둑판에서의 돌 아님)
        	/// x축 방향 검사  <- 검사 시작
            int nLine = 1;
            int tx = x;
            while (tx > 0 && cBoard[tx--][y + 1] == BLACKSTONE) { // 같은 선에 놓인 돌의 개수 체크(마이너스 방향)
                ++nLine;
            }
            tx = x + 2;
            while (tx < BOARDSIZE + 1 && cBoard[tx++][y + 1] == BLACKSTONE) { // 같은 선에 놓인 돌의 개수 체크(플러스 방향)
                ++nLine;
            }
            /// x축 방향 검사  <- 검사 끝

            if (nLine == 5) { // 5개일 경우 장목이 아니다
            	// An exact five in any direction makes the point not an overline. This holds even
            	// when an earlier direction already set bOverline, because this return discards
            	// it.
            	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
                return false;
            }
            
            bOverline |= nLine >= 6;	// 6개 이상일 경우, overline

            /// y축 방향 검사  <- 검사 시작
            nLine = 1;
            int ty = y;
            while (ty > 0 && cBoard[x + 1][ty--] == BLACKSTONE) { // 같은 선에 놓인 돌의 개수 체크(마이너스 방향)
                ++nLine;
            }
            ty = y + 2;
            while (ty < BOARDSIZE + 1 && cBoard[x + 1][ty++] == BLACKSTONE) { // 같은 선에 놓인 돌의 개수 체크(플러스 방향)
                ++nLine;
            }
            /// y축 방향 검사  <- 검사 끝
            
            if (nLine == 5) {
            	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
                return false;
            }
            
            bOverline |= nLine >= 6;	// 6개 이상일 경우, overline

            /// 왼쪽아래에서 오른쪽위 방향 검사  <- 검사 시작
            nLine = 1;
            tx = x;
            ty = y;
            while (tx > 0 && ty > 0 && cBoard[tx--][ty--] == BLACKSTONE) {
                ++nLine;
            }
            tx = x + 2;
            ty = y + 2;
            while (tx < BOARDSIZE + 1 && ty < BOARDSIZE + 1
                    && cBoard[tx++][ty++] == BLACKSTONE) {
                ++nLine;
            }
            /// 왼쪽아래에서 오른쪽위 방향 검사  <- 검사 끝

            if (nLine == 5) {
            	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
                return false;
            }
            
            bOverline |= nLine >= 6;	// 6개 이상일 경우, overline

            /// 왼쪽위에서 오른쪽아래 방향 검사  <- 검사 시작
            nLine = 1;
            tx = x;
            ty = y + 2;
            while (tx > 0 && ty < BOARDSIZE + 1 && cBoard[tx--][ty++] == BLACKSTONE) {
                ++nLine;
            }
            tx = x + 2;
            ty = y;
            while (tx < BOARDSIZE + 1 && ty > 0 && cBoard[tx++][ty--] == BLACKSTONE) {
                ++nLine;
            }
            /// 왼쪽위에서 오른쪽아래 방향 검사  <- 검사 끝
            SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
            
            // The temporary stone was already removed above, so this last direction returns
            // without another restore.
            if (nLine == 5) {
                return false;
            }
            
            bOverline |= nLine >= 6;	// 6개 이상일 경우, overline
        }
        return bOverline;
    }
    
    /**
     * stone 놓은 후에 nDir 방향으로 5연인가 검사
     * nDir: 1 가로, 2 세로, 3 대각선1, 4 대각선2
     */
    private boolean IsFive(int x, int y, int nColor, int nDir) {
        // Unlike the three-argument IsFive, this one needs exactly five for both colors, so a
        // white six in nDir is not a five here. Any nDir outside 1 to 4 removes the temporary
        // stone and returns false.
        boolean bFive = true;

        // 빈 곳에 놓아야 한다.
        if (cBoard[x + 1][y + 1] != EMPTYSTONE) {
        	bFive = false;		// 아님
        } else {
            // 흑, 백 검사
            char stone;
            if (nColor == COLOR_BLACKSTONE) {	// 흑
            	stone = BLACKSTONE;
            } else if (nColor == COLOR_WHITESTONE) {
            	stone = WHITESTONE;
            } else {
            	return false;
            }
            
            SetStoneTemp(x, y, stone);	// 임시로 놓아봄(실제 바둑판에서의 돌 아님)
	        switch(nDir){
	        case DIRECT_HORIZONTAL:{
	        	/// x축 방향 검사  <- 검사 시작
		        int nLine = 1;
		        int tx = x;
		        while (tx > 0 && cBoard[tx--][y + 1] == stone) { // 같은 선에 놓인 돌의 개수 체크(마이너스 방향)
		            ++nLine;
		        }
		        tx = x + 2;	// 다음칸부터 시작 및 x축에 해당하는 부분들
		        while (tx < BOARDSIZE + 1 && cBoard[tx++][y + 1] == stone) { // 같은 선에 놓인 돌의 개수 체크(플러스 방향)
		            ++nLine;
		        }
		        /// x축 방향 검사  <- 검사 끝

		        if (nLine == 5) { // 5개일 경우
		        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		            return bFive;
		        }
		        SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		        bFive = false;
	        }
	        break;
	        case DIRECT_VERTICAL:{
	        	/// y축 방향 검사  <- 검사 시작
		        int nLine = 1;
		        int ty = y;
		        while (ty > 0 && cBoard[x + 1][ty--] == stone) { // 같은 선에 놓인 돌의 개수 체크(마이너스 방향)
		            ++nLine;
		        }
		        ty = y + 2;	// 다음칸부터 시작 및 y축에 해당하는 부분들
		        while (ty < BOARDSIZE + 1 && cBoard[x + 1][ty++] == stone) { // 같은 선에 놓인 돌의 개수 체크(플러스 방향)
		            ++nLine;
		        }
		        /// y축 방향 검사  <- 검사 끝
		        
		        if (nLine == 5) {
		        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		            return bFive;
		        }
		        SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		        bFive = false;
	        }
	        break;
	        case DIRECT_DIAGONAL1:{
	        	/// 왼쪽아래에서 오른쪽위 방향 검사  <- 검사 시작
		        int nLine = 1;
		        int tx = x;
		        int ty = y;
		        
		        while (tx > 0 && ty > 0 && cBoard[tx--][ty--] == stone) {
		            ++nLine;
		        }
		        tx = x + 2;
		        ty = y + 2;
		        
		        while (tx < BOARDSIZE + 1 && ty < BOARDSIZE + 1
		                && cBoard[tx++][ty++] == stone) {
		            ++nLine;
		        }
		        /// 왼쪽아래에서 오른쪽위 방향 검사  <- 검사 끝

		        if (nLine == 5) {
		        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		            return bFive;
		        }
		        SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		        bFive = false;
	        }
	        break;
	        case (DIRECT_DIAGONAL2):{
	        	/// 왼쪽위에서 오른쪽아래 방향 검사  <- 검사 시작
		        int nLine = 1;
		        int tx = x;
		        int ty = y + 2;
		        
		        while (tx > 0 && ty < BOARDSIZE + 1 && cBoard[tx--][ty++] == stone) {
		            ++nLine;
		        }
		        tx = x + 2;
		        ty = y;
		        while (tx < BOARDSIZE + 1 && ty > 0 && cBoard[tx++][ty--] == stone) {
		            ++nLine;
		        }
		        /// 왼쪽위에서 오른쪽아래 방향 검사  <- 검사 끝

		        if (nLine == 5) {
		        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
	    			return bFive;
		        }
		        SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		        bFive = false;
	        }
	        break;
	        default:
	        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
	        	bFive = false;		// 아님
	        	break;
	        }
        }
        return bFive;
    }

    /**
     * 놓은 후에 nDir 방향으로 한 수 더 두면 5연이 되는 4인가 검사
     * nDir: 1 가로, 2 세로, 3 대각선1, 4 대각선2
     */
    public boolean IsFour(int x, int y, int nColor, int nDir) {
        // A four is a point where, once the stone is placed, one more stone at an end of the run
        // through it makes exactly five in nDir. Occupied cells, points that already make five,
        // and black overline points are never fours. The minus side is tried first, and the first
        // hit returns true.
        boolean bFour = false;

        // 빈 곳에 놓아야 한다.
        if ((cBoard[x + 1][y + 1] != EMPTYSTONE) || IsFive(x, y, nColor)
                || ((nColor == COLOR_BLACKSTONE) && (IsOverline(x, y)))) {
            // Cannot put where overline will be formed.
            return false;
        } else {
            // 흑, 백 검사
            char stone;
            if (nColor == COLOR_BLACKSTONE) {	// 흑
            	stone = BLACKSTONE;
            } else if (nColor == COLOR_WHITESTONE) {
            	stone = WHITESTONE;
            } else {
            	return bFour;
            }
            
            SetStoneTemp(x, y, stone);	// 임시로 놓아봄(실제 바둑판에서의 돌 아님)
            switch(nDir){
            case DIRECT_HORIZONTAL:{
            	/// x축 방향 검사  <- 검사 시작
		        int tx = x;
		        
		        // The walk leaves tx on the first board index past the run, and that cell's game
		        // coordinate is tx - 1. Example: x = 5 with stones at game columns 4 and 3 stops
		        // at tx = 3 and tests game column 2. If the run reaches the edge, tx lands on the
		        // '$' border, which is not EMPTYSTONE, so that side fails.
		        while (tx > 0 && cBoard[tx][y + 1] == stone) { // 같은 선에 놓인 돌의 개수 체크(마이너스 방향)
		        	--tx;
		        }
		        
	            if (cBoard[tx][y + 1] == EMPTYSTONE // 빈 곳인가
	                    && IsFive(tx - 1, y, BLACKFIVE, nDir)) { // 5개인가
	            	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
	            	return true;    // 있는 경우 4연이 된다. Found whether will be FOUR
	            }
		        
		        tx = x + 2;
		        while (tx < BOARDSIZE + 1 && cBoard[tx][y + 1] == stone) { // 같은 선에 놓인 돌의 개수 체크(플러스 방향)
		        	++tx;
		        }
		        
	            if (cBoard[tx][y + 1] == EMPTYSTONE // 빈 곳인가
	                    && IsFive(tx - 1, y, BLACKFIVE, nDir)) { // 5개인가
	            	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
	            	return true;    // 있는 경우 4연이 된다. Found whether will be FOUR
	            }
	            
		        /// x축 방향 검사  <- 검사 끝
	            
	            SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
            }
            break;
            case DIRECT_VERTICAL:{
            	/// y축 방향 검사  <- 검사 시작
            	int ty = y;
            	
                while (ty > 0 && cBoard[x + 1][ty] == stone) { // 같은 선에 놓인 돌의 개수 체크(마이너스 방향)
                    --ty;
                }
                
                if (cBoard[x + 1][ty] == EMPTYSTONE // 빈 곳인가
                        && IsFive(x, ty - 1, BLACKFIVE, nDir)) { // 5개인가
                	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
                	return true;    // 있는 경우 4연이 된다. Found whether will be FOUR
                }
                
                ty = y + 2;
                while (ty < BOARDSIZE + 1 && cBoard[x + 1][ty] == stone) { // 같은 선에 놓인 돌의 개수 체크(플러스 방향)
                	++ty;
                }
                
                if (cBoard[x + 1][ty] == EMPTYSTONE // 빈 곳인가
                        && IsFive(x, ty - 1, BLACKFIVE, nDir)) { // 5개인가
                	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
                	return true;    // 있는 경우 4연이 된다. Found whether will be FOUR
                }
                
            	/// y축 방향 검사  <- 검사 끝
            	
            	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
            }
            break;
            case DIRECT_DIAGONAL1:{
            	/// 왼쪽아래에서 오른쪽위 방향 검사  <- 검사 시작
		        int tx = x;
		        int ty = y;
		        
		        while (tx > 0 && ty > 0 && cBoard[tx][ty] == stone) {
		            --tx;
		            --ty;
		        }
		        
		        if (cBoard[tx][ty] == EMPTYSTONE // 빈 곳인가
		                && IsFive(tx - 1, ty - 1, BLACKFIVE, nDir)) { // 5개인가
		        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		        	return true;    // 있는 경우 4연이 된다. Found whether will be FOUR
		        }
		        
		        tx = x + 2;
		        ty = y + 2;
		        
		        while (tx < BOARDSIZE + 1 && ty < BOARDSIZE + 1
		                && cBoard[tx][ty] == stone) {
		            ++tx;
		            ++ty;
		        }
		        
		        if (cBoard[tx][ty] == EMPTYSTONE // 빈 곳인가
		                && IsFive(tx - 1, ty - 1, BLACKFIVE, nDir)) { // 5개인가
		        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		        	return true;    // 있는 경우 4연이 된다. Found whether will be FOUR
		        }
		        
		        /// 왼쪽아래에서 오른쪽위 방향 검사  <- 검사 끝
		        
		        SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
            }
            break;
            case DIRECT_DIAGONAL2:{
            	/// 왼쪽위에서 오른쪽아래 방향 검사  <- 검사 시작
		        int tx = x;
		        int ty = y + 2;
		        
		        // This walk moves to smaller x and larger y. The end cell's game coordinates are
		        // (tx - 1, ty - 1).
		        while (tx > 0 && ty < BOARDSIZE + 1 && cBoard[tx][ty] == stone) {
		            --tx;
		            ++ty;
		        }
		        
		        if (cBoard[tx][ty] == EMPTYSTONE // 빈 곳인가
		                && IsFive(tx - 1, ty - 1, BLACKFIVE, nDir)) { // 5개인가
		        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		            return true;    // 있는 경우 4연이 된다. Found whether will be FOUR
		        }
		        
		        tx = x + 2;
		        ty = y;
		        
		        while (tx < BOARDSIZE + 1 && ty > 0 && cBoard[tx][ty] == stone) {
		            ++tx;
		            --ty;
		        }
		        if (cBoard[tx][ty] == EMPTYSTONE // 빈 곳인가
		                && IsFive(tx - 1, ty - 1, BLACKFIVE, nDir)) { // 5개인가
		        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		        	return true;    // 있는 경우 4연이 된다. Found whether will be FOUR
		        }
		        /// 왼쪽위에서 오른쪽아래 방향 검사  <- 검사 끝
		        
		        SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
            }
            break;
            default:
            	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
            	break;
            }
        }
        return bFour;
    }
    
    /**
     * 놓은 후에 nDir 방향 양쪽 끝의 빈 곳에서 모두 5연이 되는가 검사
     * @param x, x 좌표
     * @param y
     * @param nColor
     * @param nDir 1 가로, 2 세로, 3 대각선1, 4 대각선2
     * @return 0 아님, 1 돌 4개의 열린 4, 2 그 외 양쪽 끝에서 5연이 되는 경우
     */
    public int IsOpenFour(int x, int y, int nColor, int nDir) {
		// 빈 곳에 놓아야 한다.
		if (cBoard[x + 1][y + 1] != EMPTYSTONE) {
			// Points that are occupied, already make five, or are black overlines are never open
			// fours.
			return 0;		// 아님
		}
		// 바로 5개가 되는 자리는 제외
		if(IsFive(x, y, nColor)){
			return 0;
		}
		// 흑은 장목이 되는 자리 제외
		if(nColor == COLOR_BLACKSTONE){
			if(IsOverline(x, y)){
				return 0;
			}
		}
		
		// 흑, 백 검사
        char stone;
        if (nColor == COLOR_BLACKSTONE) {	// 흑
        	stone = BLACKSTONE;
        } else if (nColor == COLOR_WHITESTONE) {
        	stone = WHITESTONE;
        } else {
        	return 0;
        }
        
        // 가상으로 놓아본다.
		SetStoneTemp(x, y, stone);
		
		// 양쪽 방향의 같은 돌 수를 함께 센다
		int nLine = 1;
        // nLine starts at 1 for the temporary stone and counts the unbroken run on both sides. The
        // minus side must end on an empty cell that makes five before the plus side is examined.
        switch(nDir){
        // 수평 수직 방향
        case DIRECT_HORIZONTAL:{
        	/// x축 방향 검사  <- 검사 시작
	        int tx = x;
	        
	        // 마이너스 방향 검사
	        while (tx >= 0) {
		        // Only the branches below end this walk. At index 0 the '$' border is neither this
		        // stone nor EMPTYSTONE, so the method returns 0 before tx could reach -1. A run
		        // that touches the board edge therefore never counts as open.
		        if (cBoard[tx][y + 1] == stone) { // 같은 돌이 있으면 진행
		        	--tx;
		        	++nLine;
		        } else if (cBoard[tx][y + 1] != EMPTYSTONE || !IsFive(tx - 1, y, BLACKFIVE, nDir)) {
		        	// 막혀 있거나 빈 곳에 두어도 5개가 되지 않으면 열린 4연이 아니다
		        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		        	return 0;
		        } else { // 빈 곳에 두면 5개가 된다
		        	break;
		        }
	        }
	        
	        tx = x + 2;
	        // 플러스 방향 검사
	        while (tx < BOARDSIZE + 1) {
		        if (cBoard[tx][y + 1] == stone) { // 같은 돌이 있으면 진행
		        	++tx;
		        	++nLine;
		        } else {
		        	// If the plus side reaches the border, or a cell that is blocked or does not
		        	// make five, the loop ends and the method returns 0 below.
		        	if (cBoard[tx][y + 1] == EMPTYSTONE // 빈 곳인가
		        			&& IsFive(tx - 1, y, BLACKFIVE, nDir)) { // 5개인가
		        		SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		        		// Both ends make five here. nLine counts only the unbroken run through the
		        		// new stone, so 1 means exactly four in a row. Any other total means gaps
		        		// on both sides. For example, stones at line positions 0, 2, 4 and 6 plus
		        		// a new stone at 3 give nLine 3. Filling 1 or 5 then makes 0 to 4 or 2 to
		        		// 6, so 2 is returned.
		        		return nLine == 4 ? 1 : 2;
		        	}
		        	break;
		        }
	        }
	        /// x축 방향 검사  <- 검사 끝
        }
        break;
        case DIRECT_VERTICAL:{
        	/// y축 방향 검사  <- 검사 시작
        	int ty = y;
        	
        	// 마이너스 방향 검사
            while (ty >= 0) {
                if (cBoard[x + 1][ty] == stone) { // 같은 돌이 있으면 진행
                	--ty;
                	++nLine;
                } else if (cBoard[x + 1][ty] != EMPTYSTONE || !IsFive(x, ty - 1, BLACKFIVE, nDir)) {
                	// 막혀 있거나 빈 곳에 두어도 5개가 되지 않으면 열린 4연이 아니다
                	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
                	return 0;
                } else { // 빈 곳에 두면 5개가 된다
                	break;
                }
            }
            
            ty = y + 2;
            // 플러스 방향 검사
            while (ty < BOARDSIZE + 1) {
		        if (cBoard[x + 1][ty] == stone) {		// 같은 돌이 있으면 진행
	                ++ty;
	                ++nLine;
		        } else {
		        	if (cBoard[x + 1][ty] == EMPTYSTONE // 빈 곳인가
		        			&& IsFive(x, ty - 1, BLACKFIVE, nDir)) { // 5개인가
		        		SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		        		return nLine == 4 ? 1 : 2;
		        	}
		        	break;
		        }
	        }
        	/// y축 방향 검사  <- 검사 끝
        }
        break;
        // 대각선 방향
        case DIRECT_DIAGONAL1:{
        	/// 왼쪽아래에서 오른쪽위 방향 검사  <- 검사 시작
	        int tx = x;
	        int ty = y;
	        
	        // 마이너스 방향 검사
	        while (tx >= 0 && ty >= 0) {
		        if (cBoard[tx][ty] == stone) { // 같은 돌이 있으면 진행
		        	--tx;
		        	--ty;
		        	++nLine;
		        } else if (cBoard[tx][ty] != EMPTYSTONE || !IsFive(tx - 1, ty - 1, BLACKFIVE, nDir)) {
		        	// 막혀 있거나 빈 곳에 두어도 5개가 되지 않으면 열린 4연이 아니다
		        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		        	return 0;
		        } else { // 빈 곳에 두면 5개가 된다
		        	break;
		        }
	        }
	        
	        tx = x + 2;
	        ty = y + 2;
	        // 플러스 방향 검사
	        while (tx < BOARDSIZE + 1 && ty < BOARDSIZE + 1) {
		        if (cBoard[tx][ty] == stone) { // 같은 돌이 있으면 진행
		        	++tx;
		        	++ty;
		        	++nLine;
		        } else {
		        	if (cBoard[tx][ty] == EMPTYSTONE // 빈 곳인가
		        			&& IsFive(tx - 1, ty - 1, BLACKFIVE, nDir)) { // 5개인가
		        		SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		        		return nLine == 4 ? 1 : 2;
		        	}
		        	break;
		        }
	        }
	        /// 왼쪽아래에서 오른쪽위 방향 검사  <- 검사 끝
        }
        break;
        case DIRECT_DIAGONAL2:{
        	/// 왼쪽위에서 오른쪽아래 방향 검사  <- 검사 시작
	        int tx = x;
	        int ty = y + 2;
	        
	        // 마이너스 방향 및 플러스 방향 검사
	        while (tx >= 0 && ty <= BOARDSIZE + 1) {
		        if (cBoard[tx][ty] == stone) { // 같은 돌이 있으면 진행
		        	--tx;
		        	++ty;
		        	++nLine;
		        } else if (cBoard[tx][ty] != EMPTYSTONE || !IsFive(tx - 1, ty - 1, BLACKFIVE, nDir)) {
		        	// 막혀 있거나 빈 곳에 두어도 5개가 되지 않으면 열린 4연이 아니다
		        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		        	return 0;
		        } else { // 빈 곳에 두면 5개가 된다
		        	break;
		        }
	        }
	        
	        tx = x + 2;
	        ty = y;
	        // 플러스 방향 및 마이너스 방향 검사
	        while (tx < BOARDSIZE + 1 && ty > 0) {
		        if (cBoard[tx][ty] == stone) { // 같은 돌이 있으면 진행
		        	++tx;
		        	--ty;
		        	++nLine;
		        } else {
		        	if (cBoard[tx][ty] == EMPTYSTONE // 빈 곳인가
		        			&& IsFive(tx - 1, ty - 1, BLACKFIVE, nDir)) { // 5개인가
		        		SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		        		return nLine == 4 ? 1 : 2;
		        	}
		        	break;
		        }
	        }
	        /// 왼쪽위에서 오른쪽아래 방향 검사  <- 검사 끝
        }
        break;
        default:
        	break;
        }
        
        SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
        return 0;
    }

    /**
     * 4-4 검사
     */
    private boolean IsDoubleFour(int x, int y) {
        // 놓은 곳이 빈 곳이고 5개가 아니어야 한다
        if ((cBoard[x + 1][y + 1] != EMPTYSTONE) || IsFive(x, y, BLACKFIVE)) {
            return false;
        }

        // 4개가 2개가 넘는지 검사
        int nFour = 0;
        // The loop runs over the direction constants 1 to 4 and relies on their values being
        // consecutive.
        for (int i = DIRECT_HORIZONTAL; i <= DIRECT_DIAGONAL2; ++i) {
            int nFourRet = IsOpenFour(x, y, BLACKFIVE, i);
            // A count of 2 means both ends of one line make five, and that counts as two fours. A
            // count of 1 is a plain open four; IsFour also finds it, so it adds one through the
            // else branch.
            if (nFourRet == 2) {
                nFour += 2;
            } else if (IsFour(x, y, BLACKFIVE, i)) {
                ++nFour;
            }
        }
        return nFour >= 2;
    }

    /**
     * x, y 영역, 돌, 방향에 해당하는 열린 3개(끝이 열린 3개)인가?
     * 끝의 빈 곳에 두었을 때 열린 4가 되고 그 자리가 4-4, 3-3이 아니면 열린 3이다.
     * @param x
     * @param y
     * @param nColor
     * @param nDir 1 가로, 2 세로, 3 대각선1, 4 대각선2
     * @return
     */
    public boolean IsOpenThree(int x, int y, int nColor, int nDir) {
        // Points that make five, or black overline points, are never open threes. The check walks
        // from the new stone to each end of the run in nDir. It accepts the first empty end cell,
        // minus side first, where one more stone gives a straight open four that is itself neither
        // a 4-4 nor a 3-3 point.
        boolean bOpenThree = false;

        // 5개인지 검사
        if (IsFive(x, y, nColor)) {
            return false;
        }

        // 흑인데 overline인지 아닌지 검사
        if ((nColor == COLOR_BLACKSTONE) && (IsOverline(x, y))) {
            return false;
        }
        
        // 흑, 백 검사
        char stone;
        if (nColor == COLOR_BLACKSTONE) {	// 흑
        	stone = BLACKSTONE;
        } else if (nColor == COLOR_WHITESTONE) {
        	stone = WHITESTONE;
        } else {
        	return bOpenThree;
        }
        
        // 임시로 놓아봄(stone 영역)
        SetStoneTemp(x, y, stone);		
        
        switch(nDir){
        case DIRECT_HORIZONTAL:{
	        // 1. 가로방향 검사
        	int tx = x;
	        
	        // 마이너스 방향 검사
	        while (tx > 0) {
		        if (cBoard[tx][y + 1] == stone) { // 같은 돌이 있으면 진행
		        	--tx;
		        } else {
		        	// This is the costly step. IsDoubleFour and IsDoubleThree run on the end cell
		        	// while the temporary stone at (x, y) is still on the board. IsDoubleThree
		        	// then calls back into IsOpenThree. Each nested level places one more
		        	// temporary stone on an empty cell, so the depth can never exceed the number
		        	// of empty cells. Only a count of 1 from IsOpenFour qualifies; an end that
		        	// gives two fours on the line (count 2) does not make an open three. The
		        	// nested 4-4 and 3-3 checks always use black rules, whatever nColor is.
		        	if (cBoard[tx][y + 1] == EMPTYSTONE // 빈 곳에 두면 열린 4가 되는가
		        			&& IsOpenFour(tx - 1, y, nColor, nDir) == 1
		        			&& !IsDoubleFour(tx - 1, y)
		        			&& !IsDoubleThree(tx - 1, y)) {
		        		SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
		        		return true;
		        	}
		        	break;
		        }
	        }
	        
	        tx = x + 2;
	        // 플러스 방향 검사
	        while (tx < BOARDSIZE + 1) {
		        if (cBoard[tx][y + 1] == stone) { // 같은 돌이 있으면 진행
		        	++tx;
		        } else {
		        	if (cBoard[tx][y + 1] == EMPTYSTONE // 빈 곳에 두면 열린 4가 되는가
		        			&& IsOpenFour(tx - 1, y, nColor, nDir) == 1
		        			&& !IsDoubleFour(tx - 1, y)
		        			&& !IsDoubleThree(tx - 1, y)) {
		        		SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
		        		return true;
		        	}
		        	break;
		        }
	        }
        }
        break;
        case DIRECT_VERTICAL:{
	        // 2. 세로방향 검사
        	int ty = y;
	        
	        // 마이너스 방향 검사
	        while (ty > 0) {
		        if (cBoard[x + 1][ty] == stone) { // 같은 돌이 있으면 진행
		        	--ty;
		        } else {
		        	if (cBoard[x + 1][ty] == EMPTYSTONE // 빈 곳에 두면 열린 4가 되는가
		        			&& IsOpenFour(x, ty - 1, nColor, nDir) == 1
		        			&& !IsDoubleFour(x, ty - 1)
		        			&& !IsDoubleThree(x, ty - 1)) {
		        		SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
		        		return true;
		        	}
		        	break;
		        }
	        }
	        
	        ty = y + 2;
	        // 플러스 방향 검사
	        while (ty < BOARDSIZE + 1) {
		        if (cBoard[x + 1][ty] == stone) { // 같은 돌이 있으면 진행
		        	++ty;
		        } else {
		        	if (cBoard[x + 1][ty] == EMPTYSTONE // 빈 곳에 두면 열린 4가 되는가
		        			&& IsOpenFour(x, ty - 1, nColor, nDir) == 1
		        			&& !IsDoubleFour(x, ty - 1)
		        			&& !IsDoubleThree(x, ty - 1)) {
		        		SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
		        		return true;
		        	}
		        	break;
		        }
	        }
        }
        break;
        case DIRECT_DIAGONAL1:{
	        // 3. 왼쪽아래에서 오른쪽위 대각선 검사
        	int tx = x;
        	int ty = y;
	        
	        // 마이너스 방향 검사
	        while (tx > 0 && ty > 0) {
		        if (cBoard[tx][ty] == stone) { // 같은 돌이 있으면 진행
		        	--tx;
		        	--ty;
		        } else {
		        	if (cBoard[tx][ty] == EMPTYSTONE // 빈 곳에 두면 열린 4가 되는가
		        			&& IsOpenFour(tx - 1, ty - 1, nColor, nDir) == 1
		        			&& !IsDoubleFour(tx - 1, ty - 1)
		        			&& !IsDoubleThree(tx - 1, ty - 1)) {
		        		SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
		        		return true;
		        	}
		        	break;
		        }
	        }
	        
	        tx = x + 2;
	        ty = y + 2;
	        // 플러스 방향 검사
	        while (tx < BOARDSIZE + 1 && ty < BOARDSIZE + 1) {
		        if (cBoard[tx][ty] == stone) { // 같은 돌이 있으면 진행
		        	++tx;
		        	++ty;
		        } else {
		        	if (cBoard[tx][ty] == EMPTYSTONE // 빈 곳에 두면 열린 4가 되는가
		        			&& IsOpenFour(tx - 1, ty - 1, nColor, nDir) == 1
		        			&& !IsDoubleFour(tx - 1, ty - 1)
		        			&& !IsDoubleThree(tx - 1, ty - 1)) {
		        		SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
		        		return true;
		        	}
		        	break;
		        }
	        }
        }
        break;
        case DIRECT_DIAGONAL2:{
 	        // 4. 왼쪽위에서 오른쪽아래 대각선 검사
         	int tx = x;
         	int ty = y + 2;
 	        
 	        // 마이너스 방향 및 플러스 방향 검사
 	        while (tx > 0 && ty < BOARDSIZE + 1) {
 		        if (cBoard[tx][ty] == stone) { // 같은 돌이 있으면 진행
 		        	--tx;
 		        	++ty;
 		        } else {
 		        	if (cBoard[tx][ty] == EMPTYSTONE // 빈 곳에 두면 열린 4가 되는가
 		        			&& IsOpenFour(tx - 1, ty - 1, nColor, nDir) == 1
 		        			&& !IsDoubleFour(tx - 1, ty - 1)
 		        			&& !IsDoubleThree(tx - 1, ty - 1)) {
 		        		SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
 		        		return true;
 		        	}
 		        	break;
 		        }
 	        }
 	        
 	        tx = x + 2;
 	        ty = y;
 	        // 플러스 방향 및 마이너스 방향 검사
 	        while (tx < BOARDSIZE + 1 && ty > 0) {
 		        if (cBoard[tx][ty] == stone) { // 같은 돌이 있으면 진행
 		        	++tx;
 		        	--ty;
 		        } else {
 		        	if (cBoard[tx][ty] == EMPTYSTONE // 빈 곳에 두면 열린 4가 되는가
 		        			&& IsOpenFour(tx - 1, ty - 1, nColor, nDir) == 1
 		        			&& !IsDoubleFour(tx - 1, ty - 1)
 		        			&& !IsDoubleThree(tx - 1, ty - 1)) {
 		        		SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
 		        		return true;
 		        	}
 		        	break;
 		        }
 	        }
         }
         break;
         default:
         	break;
         }
        
        SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
        return bOpenThree;
    }

    /**
     * 3-3 검사
     * @param x
     * @param y
     * @return
     */
    private boolean IsDoubleThree(int x, int y) {
        // 놓은 곳이 빈 곳이고 5개가 아니어야 한다
        if ((cBoard[x + 1][y + 1] != EMPTYSTONE) || IsFive(x, y, BLACKFIVE)) {
            return false;
        }

        // 3개가 2개가 넘는지 검사
        int nThree = 0;
        // Only black is checked, because BLACKFIVE is passed as the color. Each direction adds at
        // most one three, and two directions make the point a 3-3.
        for (int i = DIRECT_HORIZONTAL; i <= DIRECT_DIAGONAL2; ++i) {
            if (IsOpenThree(x, y, BLACKFIVE, i)) {
                ++nThree;
            }
        }
        return nThree >= 2;
    }

    /**
     * 금지 포인트들을 찾는다(장목, 4-4, 3-3)
     */
    private void FindForbiddenPoints() {
        // Each empty point is recorded at most once, and the first rule that matches decides:
        // overline, then 4-4, then 3-3. At most 225 points can be stored, which matches the array
        // size set in Clear. Every probe restores the board, so later points see the same
        // position.
        nForbiddenPoints = 0;

        for (int i = 0; i < BOARDSIZE; i++) {
            for (int j = 0; j < BOARDSIZE; j++) { // 모든 가로 세로 열을 체크
                if (cBoard[i + 1][j + 1] == EMPTYSTONE) { // 빈 곳일 시,
                    if (IsOverline(i, j)) { // overline이면
                        ptForbidden[nForbiddenPoints] = new StonePoint(i, j);
                        ++nForbiddenPoints;
                    } else if (IsDoubleFour(i, j)) { // 4연된 곳이 두자리 이상이면
                        ptForbidden[nForbiddenPoints] = new StonePoint(i, j);
                        ++nForbiddenPoints;
                    } else { // 3개가 되는 부분이 두자리 이상이면
                        if (IsDoubleThree(i, j)) {
                            ptForbidden[nForbiddenPoints] = new StonePoint(i, j);
                            ++nForbiddenPoints;
                        }
                    }
                }
            }
        }
    }

    public OmokStateResult FindForbiddenPointsNew() {
    	OmokStateResult stateResult = new OmokStateResult();

        // The order is the same as in FindForbiddenPoints. Each point goes into exactly one of
        // overPoints, sasaPoints or samsamPoints, and also into allPoints.
        for (int i = 0; i < BOARDSIZE; i++) {
            for (int j = 0; j < BOARDSIZE; j++) { // 모든 가로 세로 열을 체크
                if (cBoard[i + 1][j + 1] == EMPTYSTONE) { // 빈 곳일 시,
                    if (IsOverline(i, j)) { // overline이면
                    	stateResult.overPoints.add(new StonePoint(i, j));
                    	stateResult.allPoints.add(new StonePoint(i, j));
                    } else if (IsDoubleFour(i, j)) { // 4연된 곳이 두자리 이상이면
                    	stateResult.sasaPoints.add(new StonePoint(i, j));
                    	stateResult.allPoints.add(new StonePoint(i, j));
                    } else { // 3개가 되는 부분이 두자리 이상이면
                        if (IsDoubleThree(i, j)) {
                        	stateResult.samsamPoints.add(new StonePoint(i, j));
                        	stateResult.allPoints.add(new StonePoint(i, j));
                        }
                    }
                }
            }
        }
        
        return stateResult;
    }
    
    /**
     * 놓은 후에 nDir 방향 끝의 빈 곳에 두면 열린 4(count 1)가 되는 3인가 검사하고 그 자리를 돌려준다
     */
    public SamCheckResult2 IsOpenThreeAi(int x, int y, int nColor, int nDir) {
        // Walks from (x, y) along nDir to each end of the run. Reports the first end, minus side
        // first, where one more stone gives a straight open four (count 1 from IsOpenFourAi). Ends
        // that are 4-4 or 3-3 points are not rejected here. samPoint is that end cell, not the
        // point IsOpenFourAi returns.
        SamCheckResult2 isSamResult = new SamCheckResult2();
        
        // 흑, 백 검사
        char stone;
        if (nColor == COLOR_BLACKSTONE) {	// 흑
        	stone = BLACKSTONE;
        } else if (nColor == COLOR_WHITESTONE) {
        	stone = WHITESTONE;
        } else {
        	return isSamResult;
        }
        
        // 임시로 놓아봄(stone 영역)
        SetStoneTemp(x, y, stone);		
        
        switch(nDir){
        case DIRECT_HORIZONTAL:{
	        // 1. 가로방향 검사
        	int tx = x;
	        
	        // 마이너스 방향 검사
	        while (tx > 0) {
		        if (cBoard[tx][y + 1] == stone) { // 같은 돌이 있으면 진행
		        	--tx;
		        } else {
		        	if (cBoard[tx][y + 1] == EMPTYSTONE) { // 빈 곳이라면
		        		// tx - 1 turns the board index of the empty end cell into its game column.
		        		FourCheckResult2 fourCheckResult2 = IsOpenFourAi(tx - 1, y, nColor, nDir);
		        		if (fourCheckResult2.count == 1) { // 열린 4가 되는가
		        			SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
		        			LogUtil.debug("######### SamSamCheckerNew IsOpenThreeAi point End1:" + new StonePoint(tx - 1, y));
		        			LogUtil.debug("######### SamSamCheckerNew IsOpenThreeAi point End2:" + fourCheckResult2.point);
		        			isSamResult.samPoint = new StonePoint(tx - 1, y);
		        			isSamResult.isSam = true;
		        			return isSamResult;
		        		}
		        	}
		        	break;
		        }
	        }
	        
	        tx = x + 2;
	        // 플러스 방향 검사
	        while (tx < BOARDSIZE + 1) {
		        if (cBoard[tx][y + 1] == stone) { // 같은 돌이 있으면 진행
		        	++tx;
		        } else {
		        	if (cBoard[tx][y + 1] == EMPTYSTONE) { // 빈 곳이라면
		        		FourCheckResult2 fourCheckResult2 = IsOpenFourAi(tx - 1, y, nColor, nDir);
		        		if (fourCheckResult2.count == 1) { // 열린 4가 되는가
		        			SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
		        			LogUtil.debug("######### SamSamCheckerNew IsOpenThreeAi point End1:" + new StonePoint(tx - 1, y));
		        			LogUtil.debug("######### SamSamCheckerNew IsOpenThreeAi point End2:" + fourCheckResult2.point);
		        			isSamResult.samPoint = new StonePoint(tx - 1, y);
		        			isSamResult.isSam = true;
		        			return isSamResult;
		        		}
		        	}
		        	break;
		        }
	        }
        }
        break;
        case DIRECT_VERTICAL:{
	        // 2. 세로방향 검사
        	int ty = y;
	        
	        // 마이너스 방향 검사
	        while (ty > 0) {
		        if (cBoard[x + 1][ty] == stone) { // 같은 돌이 있으면 진행
		        	--ty;
		        } else {
		        	if (cBoard[x + 1][ty] == EMPTYSTONE) { // 빈 곳이라면
		        		FourCheckResult2 fourCheckResult2 = IsOpenFourAi(x, ty - 1, nColor, nDir);
		        		if (fourCheckResult2.count == 1) { // 열린 4가 되는가
		        			SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
		        			LogUtil.debug("######### SamSamCheckerNew IsOpenThreeAi point End1:" + new StonePoint(x, ty - 1));
		        			LogUtil.debug("######### SamSamCheckerNew IsOpenThreeAi point End2:" + fourCheckResult2.point);
		        			isSamResult.samPoint = new StonePoint(x, ty - 1);
		        			isSamResult.isSam = true;
		        			return isSamResult;
		        		}
		        	}
		        	break;
		        }
	        }
	        
	        ty = y + 2;
	        // 플러스 방향 검사
	        while (ty < BOARDSIZE + 1) {
		        if (cBoard[x + 1][ty] == stone) { // 같은 돌이 있으면 진행
		        	++ty;
		        } else {
		        	if (cBoard[x + 1][ty] == EMPTYSTONE) { // 빈 곳이라면
		        		FourCheckResult2 fourCheckResult2 = IsOpenFourAi(x, ty - 1, nColor, nDir);
		        		if (fourCheckResult2.count == 1) { // 열린 4가 되는가
		        			SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
		        			LogUtil.debug("######### SamSamCheckerNew IsOpenThreeAi point End1:" + new StonePoint(x, ty - 1));
		        			LogUtil.debug("######### SamSamCheckerNew IsOpenThreeAi point End2:" + fourCheckResult2.point);
		        			isSamResult.samPoint = new StonePoint(x, ty - 1);
		        			isSamResult.isSam = true;
		        			return isSamResult;
		        		}
		        	}
		        	break;
		        }
	        }
        }
        break;
        case DIRECT_DIAGONAL1:{
	        // 3. 왼쪽아래에서 오른쪽위 대각선 검사
        	int tx = x;
        	int ty = y;
	        
	        // 마이너스 방향 검사
	        while (tx > 0 && ty > 0) {
		        if (cBoard[tx][ty] == stone) { // 같은 돌이 있으면 진행
		        	--tx;
		        	--ty;
		        } else {
		        	if (cBoard[tx][ty] == EMPTYSTONE) { // 빈 곳이라면
		        		FourCheckResult2 fourCheckResult2 = IsOpenFourAi(tx - 1, ty - 1, nColor, nDir);
		        		if (fourCheckResult2.count == 1) { // 열린 4가 되는가
		        			SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
		        			LogUtil.debug("######### SamSamCheckerNew IsOpenThreeAi point End1:" + new StonePoint(tx - 1, ty - 1));
		        			LogUtil.debug("######### SamSamCheckerNew IsOpenThreeAi point End2:" + fourCheckResult2.point);
		        			isSamResult.samPoint = new StonePoint(tx - 1, ty - 1);
		        			isSamResult.isSam = true;
		        			return isSamResult;
		        		}
		        	}
		        	break;
		        }
	        }
	        
	        tx = x + 2;
	        ty = y + 2;
	        // 플러스 방향 검사
	        while (tx < BOARDSIZE + 1 && ty < BOARDSIZE + 1) {
		        if (cBoard[tx][ty] == stone) { // 같은 돌이 있으면 진행
		        	++tx;
		        	++ty;
		        } else {
		        	if (cBoard[tx][ty] == EMPTYSTONE) { // 빈 곳이라면
		        		FourCheckResult2 fourCheckResult2 = IsOpenFourAi(tx - 1, ty - 1, nColor, nDir);
		        		if (fourCheckResult2.count == 1) { // 열린 4가 되는가
		        			SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
		        			LogUtil.debug("######### SamSamCheckerNew IsOpenThreeAi point End1:" + new StonePoint(tx - 1, ty - 1));
		        			LogUtil.debug("######### SamSamCheckerNew IsOpenThreeAi point End2:" + fourCheckResult2.point);
		        			isSamResult.samPoint = new StonePoint(tx - 1, ty - 1);
		        			isSamResult.isSam = true;
		        			return isSamResult;
		        		}
		        	}
		        	break;
		        }
	        }
        }
        break;
        case DIRECT_DIAGONAL2:{
 	        // 4. 왼쪽위에서 오른쪽아래 대각선 검사
         	int tx = x;
         	int ty = y + 2;
 	        
 	        // 마이너스 방향 및 플러스 방향 검사
 	        while (tx > 0 && ty < BOARDSIZE + 1) {
 		        if (cBoard[tx][ty] == stone) { // 같은 돌이 있으면 진행
 		        	--tx;
 		        	++ty;
 		        } else {
 		        	if (cBoard[tx][ty] == EMPTYSTONE) { // 빈 곳이라면
 		        		FourCheckResult2 fourCheckResult2 = IsOpenFourAi(tx - 1, ty - 1, nColor, nDir);
 		        		if (fourCheckResult2.count == 1) { // 열린 4가 되는가
 		        			SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
 		        			LogUtil.debug("######### SamSamCheckerNew IsOpenThreeAi point End1:" + new StonePoint(tx - 1, ty - 1));
 		        			LogUtil.debug("######### SamSamCheckerNew IsOpenThreeAi point End2:" + fourCheckResult2.point);
 		        			isSamResult.samPoint = new StonePoint(tx - 1, ty - 1);
 		        			isSamResult.isSam = true;
 		        			return isSamResult;
 		        		}
 		        	}
 		        	break;
 		        }
 	        }
 	        
 	        tx = x + 2;
 	        ty = y;
 	        // 플러스 방향 및 마이너스 방향 검사
 	        while (tx < BOARDSIZE + 1 && ty > 0) {
 		        if (cBoard[tx][ty] == stone) { // 같은 돌이 있으면 진행
 		        	++tx;
 		        	--ty;
 		        } else {
 		        	if (cBoard[tx][ty] == EMPTYSTONE) { // 빈 곳이라면
 		        		FourCheckResult2 fourCheckResult2 = IsOpenFourAi(tx - 1, ty - 1, nColor, nDir);
 		        		if (fourCheckResult2.count == 1) { // 열린 4가 되는가
 		        			SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
 		        			LogUtil.debug("######### SamSamCheckerNew IsOpenThreeAi point End1:" + new StonePoint(tx - 1, ty - 1));
 		        			LogUtil.debug("######### SamSamCheckerNew IsOpenThreeAi point End2:" + fourCheckResult2.point);
 		        			isSamResult.samPoint = new StonePoint(tx - 1, ty - 1);
 		        			isSamResult.isSam = true;
 		        			return isSamResult;
 		        		}
 		        	}
 		        	break;
 		        }
 	        }
         }
         break;
         default:
         	break;
         }
        
        SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
        return isSamResult;
    }
    
    /**
     * 놓은 후에 nDir 방향 끝의 빈 곳에 두면 5연이 되는가 검사하고 그 자리를 돌려준다
     */
    public FourCheckResult IsFourAi(int x, int y, int nColor, int nDir){
    	// Reports the first end of the run through (x, y) in nDir, minus side first, where one
    	// more stone gives exactly five for nColor. point is that end cell.
    	FourCheckResult isFourResult = new FourCheckResult();
    	// 흑, 백 검사
        char stone;
        if (nColor == COLOR_BLACKSTONE) {	// 흑
        	stone = BLACKSTONE;
        } else if (nColor == COLOR_WHITESTONE) {
        	stone = WHITESTONE;
        } else {
        	return isFourResult;
        }
        
        // 임시로 놓아봄(stone 영역)
        SetStoneTemp(x, y, stone);		
        
        switch(nDir){
        case DIRECT_HORIZONTAL:{
	        // 1. 가로방향 검사
        	int tx = x;
	        
	        // 마이너스 방향 검사
	        while (tx > 0) {
		        if (cBoard[tx][y + 1] == stone) { // 같은 돌이 있으면 진행
		        	--tx;
		        } else {
		        	if (cBoard[tx][y + 1] == EMPTYSTONE && IsFive(tx - 1, y, nColor, nDir)) { // 5개가 되는 자리가 있는가?
		        		SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
		        		isFourResult.point = new StonePoint(tx - 1, y);
		        		isFourResult.isFour = true;
		        		return isFourResult;
		        	}
		        	break;
		        }
	        }
	        
	        tx = x + 2;
	        // 플러스 방향 검사
	        while (tx < BOARDSIZE + 1) {
		        if (cBoard[tx][y + 1] == stone) { // 같은 돌이 있으면 진행
		        	++tx;
		        } else {
		        	if (cBoard[tx][y + 1] == EMPTYSTONE && IsFive(tx - 1, y, nColor, nDir)) { // 5개가 되는 자리가 있는가?
		        		SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
		        		isFourResult.point = new StonePoint(tx - 1, y);
		        		isFourResult.isFour = true;
		        		return isFourResult;
		        	}
		        	break;
		        }
	        }
        }
        break;
        case DIRECT_VERTICAL:{
	        // 2. 세로방향 검사
        	int ty = y;
	        
	        // 마이너스 방향 검사
	        while (ty > 0) {
		        if (cBoard[x + 1][ty] == stone) { // 같은 돌이 있으면 진행
		        	--ty;
		        } else {
		        	if (cBoard[x + 1][ty] == EMPTYSTONE && IsFive(x, ty - 1, nColor, nDir)) { // 5개가 되는 자리가 있는가?
		        		SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
		        		isFourResult.point = new StonePoint(x, ty - 1);
		        		isFourResult.isFour = true;
		        		return isFourResult;
		        	}
		        	break;
		        }
	        }
	        
	        ty = y + 2;
	        // 플러스 방향 검사
	        while (ty < BOARDSIZE + 1) {
		        if (cBoard[x + 1][ty] == stone) { // 같은 돌이 있으면 진행
		        	++ty;
		        } else {
		        	if (cBoard[x + 1][ty] == EMPTYSTONE && IsFive(x, ty - 1, nColor, nDir)) { // 5개가 되는 자리가 있는가?
		        		SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
		        		isFourResult.point = new StonePoint(x, ty - 1);
		        		isFourResult.isFour = true;
		        		return isFourResult;
		        	}
		        	break;
		        }
	        }
        }
        break;
        case DIRECT_DIAGONAL1:{
	        // 3. 왼쪽아래에서 오른쪽위 대각선 검사
        	int tx = x;
        	int ty = y;
	        
	        // 마이너스 방향 검사
	        while (tx > 0 && ty > 0) {
		        if (cBoard[tx][ty] == stone) { // 같은 돌이 있으면 진행
		        	--tx;
		        	--ty;
		        } else {
		        	if (cBoard[tx][ty] == EMPTYSTONE && IsFive(tx - 1, ty - 1, nColor, nDir)) { // 5개가 되는 자리가 있는가?
		        		SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
		        		isFourResult.point = new StonePoint(tx - 1, ty - 1);
		        		isFourResult.isFour = true;
		        		return isFourResult;
		        	}
		        	break;
		        }
	        }
	        
	        tx = x + 2;
	        ty = y + 2;
	        // 플러스 방향 검사
	        while (tx < BOARDSIZE + 1 && ty < BOARDSIZE + 1) {
		        if (cBoard[tx][ty] == stone) { // 같은 돌이 있으면 진행
		        	++tx;
		        	++ty;
		        } else {
		        	if (cBoard[tx][ty] == EMPTYSTONE && IsFive(tx - 1, ty - 1, nColor, nDir)) { // 5개가 되는 자리가 있는가?
		        		SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
		        		isFourResult.point = new StonePoint(tx - 1, ty - 1);
		        		isFourResult.isFour = true;
		        		return isFourResult;
		        	}
		        	break;
		        }
	        }
        }
        break;
        case DIRECT_DIAGONAL2:{
 	        // 4. 왼쪽위에서 오른쪽아래 대각선 검사
         	int tx = x;
         	int ty = y + 2;
 	        
 	        // 마이너스 방향 및 플러스 방향 검사
 	        while (tx > 0 && ty < BOARDSIZE + 1) {
 		        if (cBoard[tx][ty] == stone) { // 같은 돌이 있으면 진행
 		        	--tx;
 		        	++ty;
 		        } else {
 		        	if (cBoard[tx][ty] == EMPTYSTONE && IsFive(tx - 1, ty - 1, nColor, nDir)) { // 5개가 되는 자리가 있는가?
 		        		SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
 		        		isFourResult.point = new StonePoint(tx - 1, ty - 1);
 		        		isFourResult.isFour = true;
 		        		return isFourResult;
 		        	}
 		        	break;
 		        }
 	        }
 	        
 	        tx = x + 2;
 	        ty = y;
 	        // 플러스 방향 및 마이너스 방향 검사
 	        while (tx < BOARDSIZE + 1 && ty > 0) {
 		        if (cBoard[tx][ty] == stone) { // 같은 돌이 있으면 진행
 		        	++tx;
 		        	--ty;
 		        } else {
 		        	if (cBoard[tx][ty] == EMPTYSTONE && IsFive(tx - 1, ty - 1, nColor, nDir)) { // 5개가 되는 자리가 있는가?
 		        		SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
 		        		isFourResult.point = new StonePoint(tx - 1, ty - 1);
 		        		isFourResult.isFour = true;
 		        		return isFourResult;
 		        	}
 		        	break;
 		        }
 	        }
         }
         break;
         default:
         	break;
         }
        
        SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거(stone 영역)
        
        return isFourResult;
    }
    
    /**
     * 놓은 후에 nDir 방향 양쪽 끝의 빈 곳에서 모두 5연이 되는가 검사
     * @param x, x 좌표
     * @param y
     * @param nColor
     * @param nDir 1 가로, 2 세로, 3 대각선1, 4 대각선2
     * @return count 0 아님, 1 돌 4개의 열린 4, 2 그 외 양쪽 끝에서 5연이 되는 경우. point는 플러스 방향 끝 자리
     */
    public FourCheckResult2 IsOpenFourAi(int x, int y, int nColor, int nDir) {
    	// Both ends of the run must be empty cells that each make exactly five. A blocked end, an
    	// end that does not make five, or a run that reaches the border leaves the result as
    	// constructed. point is always the plus-side end, and count follows the same 1 or 2 rule
    	// as IsOpenFour.
    	FourCheckResult2 isOpenFourResult = new FourCheckResult2();
		
        // 흑, 백 검사
        char stone;
        if (nColor == COLOR_BLACKSTONE) {	// 흑
        	stone = BLACKSTONE;
        } else if (nColor == COLOR_WHITESTONE) {
        	stone = WHITESTONE;
        } else {
        	return isOpenFourResult;
        }
        
        // 가상으로 놓아본다.
		SetStoneTemp(x, y, stone);
		
		// 양쪽 방향의 같은 돌 수를 함께 센다
		int nLine = 1;
        switch(nDir){
        // 수평 수직 방향
        case DIRECT_HORIZONTAL:{
        	/// x축 방향 검사  <- 검사 시작
	        int tx = x;
	        
	        // 마이너스 방향 검사
	        while (tx >= 0) {
		        if (cBoard[tx][y + 1] == stone) { // 같은 돌이 있으면 진행
		        	--tx;
		        	++nLine;
		        } else if (cBoard[tx][y + 1] != EMPTYSTONE) { // 빈 곳이 아니면 빠져나옴
		        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		        	return isOpenFourResult;
		        } else { // 빈 곳이라면
			        	if (IsFive(tx - 1, y, nColor, nDir)) { // 5개가 되는 자리가 있는가?
			        		break;    // 마이너스 방향은 여기서 끝
				        }
		        	
		        	// 빈 곳인데, 5개가 아닌 경우는 열린 4연이 아니다
		        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		        	return isOpenFourResult;
		        }
		            
	        }
	        
	        tx = x + 2;	// 다음칸부터 플러스 방향 시작 및 x축에 해당하는 부분들
	        while (tx < BOARDSIZE + 1) { // 같은 선에 놓인 돌들을 계속 체크
		        if (cBoard[tx][y + 1] == stone) { // 같은 돌이 있으면 진행
		        	++tx;
		        	++nLine;
		        } else if (cBoard[tx][y + 1] != EMPTYSTONE) { // 빈 곳이 아니면 빠져나옴
		        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		        	return isOpenFourResult;
		        } else { // 빈 곳이라면
			        	if (IsFive(tx - 1, y, nColor, nDir)) { // 5개가 되는 자리가 있는가?
			        		if(nLine == 4){	// 4개일 경우
			        			isOpenFourResult.point = new StonePoint(tx - 1, y);
			        			isOpenFourResult.count = 1;
			        		} else{
			        			isOpenFourResult.point = new StonePoint(tx - 1, y);
			        			isOpenFourResult.count = 2;
			        		}
			        		// 여기까지왔으면 플러스 방향은 여기서 끝
			        		break;
				        }
		        	
		        	// 빈 곳인데, 5개가 아닌 경우는 열린 4연이 아니다
		        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		        	return isOpenFourResult;
		        }
		            
	        }
	        
	        /// x축 방향 검사  <- 검사 끝
	        
            SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
        }
        break;
        case DIRECT_VERTICAL:{
        	/// y축 방향 검사  <- 검사 시작
        	int ty = y;
        	
            while (ty >= 0) {			// 마이너스 방향 검사
                if (cBoard[x + 1][ty] == stone) { // 같은 선에 놓인 돌의 개수 체크(마이너스 방향)
                	--ty;
                	++nLine;
                } else if (cBoard[x + 1][ty] != EMPTYSTONE) { // 빈 곳이 아니면 빠져나옴
                	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
                	return isOpenFourResult;
                } else {
                		if (IsFive(x, ty - 1, nColor, nDir)) { // 5개가 되는 자리가 있는가?
                			break;
	                    }
                	
                	// 빈 곳인데, 5개가 아닌 경우는 열린 4연이 아니다
                	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
                	return isOpenFourResult;
                }
            }
            
            ty = y + 2;	// 다음칸부터 플러스 방향 시작 및 y축에 해당하는 부분들
            // This case returns from inside the loop instead of breaking, with the same result as
            // the other directions.
            while (ty < BOARDSIZE + 1) {
		        if (cBoard[x + 1][ty] == stone) {		// 같은 돌이 있으면 진행
	                ++ty;
	                ++nLine;
		        } else if(cBoard[x + 1][ty] != EMPTYSTONE){		// 빈 곳이 아니면 빠져나옴
		        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
					return isOpenFourResult;
		        } else {
			            if (IsFive(x, ty - 1, nColor, nDir)) { // 5개가 되는 자리가 있는가?
			            	if(nLine == 4){	// 4개일 경우
			        			isOpenFourResult.point = new StonePoint(x, ty - 1);
			        			isOpenFourResult.count = 1;
			        		} else{
			        			isOpenFourResult.point = new StonePoint(x, ty - 1);
			        			isOpenFourResult.count = 2;
			        		}
			            }
		        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
					return isOpenFourResult;
		        }
	            
	        }
            
        	/// y축 방향 검사  <- 검사 끝
        	
        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
        }
        break;
        // 대각선 방향
        case DIRECT_DIAGONAL1:{
        	/// 왼쪽아래에서 오른쪽위 방향 검사  <- 검사 시작
	        int tx = x;
	        int ty = y;
	        
	        // 마이너스 방향 검사
	        while (tx >= 0 && ty >= 0) {
		        if (cBoard[tx][ty] == stone) { // 같은 돌이 있으면 진행
		        	--tx;
		        	--ty;
		        	++nLine;
		        } else if (cBoard[tx][ty] != EMPTYSTONE) { // 빈 곳이 아니면 빠져나옴
		        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		        	return isOpenFourResult;
		        } else { // 빈 곳이라면
		        	if (IsFive(tx - 1, ty - 1, nColor, nDir)) { // 5개가 되는 자리가 있는가?
		        		break;    // 마이너스 방향은 여기서 끝
		        	}
		        	
		        	// 빈 곳인데, 5개가 아닌 경우는 열린 4연이 아니다
		        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		        	return isOpenFourResult;
		        }
		            
	        }
	        
	        tx = x + 2;
	        ty = y + 2;
	        
	        // 플러스 방향 검사
	        while (tx < BOARDSIZE + 1 && ty < BOARDSIZE + 1) { // 같은 선에 놓인 돌들을 계속 체크
		        if (cBoard[tx][ty] == stone) { // 같은 돌이 있으면 진행
		        	++tx;
		        	++ty;
		        	++nLine;
		        } else if (cBoard[tx][ty] != EMPTYSTONE) { // 빈 곳이 아니면 빠져나옴
		        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		        	return isOpenFourResult;
		        } else { // 빈 곳이라면
			        	if (IsFive(tx - 1, ty - 1, nColor, nDir)) { // 5개가 되는 자리가 있는가?
			        		if(nLine == 4){	// 4개일 경우
			        			isOpenFourResult.point = new StonePoint(tx - 1, ty - 1);
			        			isOpenFourResult.count = 1;
			        		} else{
			        			isOpenFourResult.point = new StonePoint(tx - 1, ty - 1);
			        			isOpenFourResult.count = 2;
			        		}
			        		// 여기까지왔으면 플러스 방향은 여기서 끝
			        		break; 
				        }
		        	
		        	// 빈 곳인데, 5개가 아닌 경우는 열린 4연이 아니다
		        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		        	return isOpenFourResult;
		        }
	        }
	        
	        /// 왼쪽아래에서 오른쪽위 방향 검사  <- 검사 끝
	        
            SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
        }
        break;
        case DIRECT_DIAGONAL2:{
        	/// 왼쪽위에서 오른쪽아래 방향 검사  <- 검사 시작
	        int tx = x;
	        int ty = y + 2;
	        
	        // 마이너스 방향 및 플러스 방향 검사
	        while (tx >= 0 && ty <= BOARDSIZE + 1) { // 같은 선에 놓인 돌들을 계속 체크
		        if (cBoard[tx][ty] == stone) { // 같은 돌이 있으면 진행
		        	--tx;
		        	++ty;
		        	++nLine;
		        } else if (cBoard[tx][ty] != EMPTYSTONE) { // 빈 곳이 아니면 빠져나옴
		        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		        	return isOpenFourResult;
		        } else { // 빈 곳이라면
		        	if (IsFive(tx - 1, ty - 1, nColor, nDir)) { // 5개가 되는 자리가 있는가?
		        		break;    // 이 방향은 여기서 끝
		        	}
		        	
		        	// 빈 곳인데, 5개가 아닌 경우는 열린 4연이 아니다
		        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		        	return isOpenFourResult;
		        }
		            
	        }
	        
	        tx = x + 2;
	        ty = y;
	        // 플러스 방향 및 마이너스 방향 검사
	        while (tx < BOARDSIZE + 1 && ty > 0) { // 같은 선에 놓인 돌들을 계속 체크
		        if (cBoard[tx][ty] == stone) { // 같은 돌이 있으면 진행
		        	++tx;
		        	--ty;
		        	++nLine;
		        } else if (cBoard[tx][ty] != EMPTYSTONE) { // 빈 곳이 아니면 빠져나옴
		        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		        	return isOpenFourResult;
		        } else { // 빈 곳이라면
			        	if (IsFive(tx - 1, ty - 1, nColor, nDir)) { // 5개가 되는 자리가 있는가?
			        		if(nLine == 4){	// 4개일 경우
			        			isOpenFourResult.point = new StonePoint(tx - 1, ty - 1);
			        			isOpenFourResult.count = 1;
			        		} else{
			        			isOpenFourResult.point = new StonePoint(tx - 1, ty - 1);
			        			isOpenFourResult.count = 2;
			        		}
			        		break;
				        }
		        	
		        	// 빈 곳인데, 5개가 아닌 경우는 열린 4연이 아니다
		        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
		        	return isOpenFourResult;
		        }
		        
	        }
	        
	        /// 왼쪽위에서 오른쪽아래 방향 검사  <- 검사 끝
	        
            SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
        }
        break;
        default:{
        	SetStoneTemp(x, y, EMPTYSTONE);	// 임시로 놓아본 돌 제거
        }
        }
        
        return isOpenFourResult;
    }

}
