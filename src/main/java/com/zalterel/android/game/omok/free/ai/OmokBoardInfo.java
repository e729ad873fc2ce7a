/*
 * Holds the single shared state of a 15 by 15 omok board: a grid of stone colours, the on-screen
 * GOmokStone for each cell, and a stack recording the order in which stones were placed. Stones
 * are placed by touchProcess for local play (with a translucent preview on one's own turn), by
 * touchProcessQuestion (colour alternates by move count) and by watchingProcess (moves supplied by
 * game logic). Each of these updates the grid, the stone view, lastPosition, the count and the
 * stack together, and undo and undoOnlyOneStone reverse those same pieces. initialize must run
 * before any of them, and the caller must fill the stone map first.
 */
package com.zalterel.android.game.omok.free.ai;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Stack;

import org.json.JSONArray;

import ss.pchj.glib.ctrl.GOmokStone;
import ss.pchj.utils.LogUtil;
import ss.pchj.utils.SoundPlayer;

public class OmokBoardInfo {
	/**
	 * Keyed by cell coordinate. StonePoint inherits Point's x/y equality and hash, so a fresh new
	 * StonePoint(x, y) finds the same entry. Nothing in this class adds entries; callers fill it
	 * through getStonePointMap.
	 */
	private HashMap<StonePoint, GOmokStone> stonePointMap = new HashMap<StonePoint, GOmokStone>();
	/**
	 * (-1, -1) means no preview stone is shown.
	 */
	private StonePoint tempPosition; // 임시로 놓은 좌표정보
	private StonePoint lastPosition; // 현재 놓은 좌표정보
	private StonePoint otherPosition; // 상대가 놓은 좌표정보
	/**
	 * 현재 놓은 바둑돌의 개수, 0이면 초기값
	 */
	private int currentStoneCount;
	/**
	 * Indexed [x][y], column first, holding STONE_STATE_* values; null until initialize runs.
	 */
	private int[][] boardStates; // 현재 보드판의 상태값
	// 놓은 돌의 좌표 히스토리
	private Stack<StonePoint> historyStack = new Stack<StonePoint>();

	/**
	 * Created eagerly when the class loads; the private constructor leaves every field but the map
	 * and stack unset until initialize.
	 */
	private static OmokBoardInfo singleton = new OmokBoardInfo();

	public static OmokBoardInfo getInstance() {
		return singleton;
	}

	private OmokBoardInfo() {
	}

	public void initialize() {
		int[] dimensions = { OmokConstants.COLUMN_COUNT, OmokConstants.ROW_COUNT };
		// Same as new int[COLUMN_COUNT][ROW_COUNT]. It is a new array on each call, so an array
		// obtained earlier from getBoardStates no longer tracks the board.
		boardStates = (int[][]) Array.newInstance(int.class, dimensions);
		tempPosition = new StonePoint(-1, -1);
		lastPosition = new StonePoint(-1, -1);
		otherPosition = new StonePoint(-1, -1);
		for (int i = 0; i < OmokConstants.COLUMN_COUNT; i++) {
			for (int j = 0; j < OmokConstants.ROW_COUNT; j++) {
				boardStates[i][j] = OmokConstants.STONE_STATE_NONE;
				// Throws NullPointerException if any cell lacks a stone in the map, so the map
				// must be fully populated before the first call.
				stonePointMap.get(new StonePoint(i, j)).init();
			}
		}
		currentStoneCount = 0;
		historyStack.clear();
	}

	/**
	 * 중앙에 임시 돌을 표시한다.
	 */
	public void myFirstTempTouch(int stoneImage) {
		StonePoint point = new StonePoint(OmokConstants.CENTER_X, OmokConstants.CENTER_Y);
		GOmokStone stone = stonePointMap.get(point);
		// Recording the centre as the preview means a later touchProcess(7, 7) on one's own turn
		// places the stone at once.
		tempPosition.set(OmokConstants.CENTER_X, OmokConstants.CENTER_Y);
		stone.setStone(stoneImage);
		stone.setAlpha(OmokConstants.TEMP_STONE_ALPHA);
	}

	public boolean touchProcess(int x, int y, int stoneColor, int stoneImage,
			boolean isMyTurn) {
		boolean isStoneSet = false; // 돌을 놓았으면 true
		// Off-board touches return false without changing any state; valid x and y both run from 0
		// to 14.
		if (x >= OmokConstants.COLUMN_COUNT || y >= OmokConstants.ROW_COUNT) {
			return isStoneSet;
		}
		if (x < 0 || y < 0) {
			return isStoneSet;
		}
		StonePoint point = new StonePoint(x, y);
		GOmokStone stone = stonePointMap.get(point);

		/**
		 * 자신의 턴에서는 먼저 돌을 임시로 놓고, 같은 좌표를 다시 터치하면 착수한다.
		 */

		if (isMyTurn) {
			// 1. 이전의 좌표와 현재 터치한 좌표가 다른 경우
			if (!tempPosition.equals(x, y)) {
				// Clears the previous preview. The lookup returns null when tempPosition holds no
				// cell in the map, as after a placement sets it to (-1, -1), and then nothing is
				// cleared.
				GOmokStone prevTempStone = stonePointMap.get(tempPosition);
				if (prevTempStone != null) {
					prevTempStone.setAlpha(1f);
					prevTempStone.setStone(OmokConstants.STONE_STATE_NONE);
				}
				tempPosition.set(x, y);
				// The preview is shown at TEMP_STONE_ALPHA (0.25) and not recorded; returning
				// false tells the caller no move was made. Example: touching (3,4) shows a
				// preview, touching (3,4) again places it, and touching (5,4) instead moves the
				// preview.
				stone.setStone(stoneImage);
				stone.setAlpha(OmokConstants.TEMP_STONE_ALPHA);
				boardStates[x][y] = OmokConstants.STONE_STATE_NONE;
				return false;
			} else {
				// 2. 이전의 좌표와 현재 터치한 좌표가 같은 경우 착수
				tempPosition.set(-1, -1);
			}
		}

		if (true) {
			// Reached on the second touch of a preview on one's own turn, or at once when it is
			// not one's turn. Grid, view, lastPosition, count and stack change together so undo
			// can reverse them.
			currentStoneCount++;
			// 보드판에 정보 저장
			boardStates[x][y] = stoneColor;
			lastPosition.set(x, y);
			stone.setStone(stoneImage);
			stone.setAlpha(1f);
			// Turns the stone's event flag off; both undo methods set it back on when the stone is
			// removed.
			stone.setEvent(false);
			SoundPlayer.GetInstance().Play("sounds/effect/stone_1.wav", false,
					0.5f);
			// A copy is pushed because lastPosition is a single object updated in place on each
			// move.
			historyStack.add(new StonePoint(x, y));
			LogUtil.debug(historyStack.size() + "############ stack add:"
					+ lastPosition);
			stackLog();

			isStoneSet = true;
		}

		return isStoneSet;
	}

	public void touchProcessQuestion(int x, int y) {
		if (x >= OmokConstants.COLUMN_COUNT || y >= OmokConstants.ROW_COUNT) {
			return;
		}
		if (x < 0 || y < 0) {
			return;
		}
		StonePoint point = new StonePoint(x, y);
		GOmokStone stone = stonePointMap.get(point);
		int stoneColor = OmokConstants.STONE_STATE_BLACK;
		currentStoneCount++;
		// Colour follows the count after the increment: odd gives black, even gives white.
		// Example: a count of 4 before the call becomes 5, so the stone is black.
		if (currentStoneCount % 2 == 1) {
			stoneColor = OmokConstants.STONE_STATE_BLACK;
		} else {
			stoneColor = OmokConstants.STONE_STATE_WHITE;
		}
		// 오목판에 정보 저장
		boardStates[x][y] = stoneColor;
		lastPosition.set(x, y);
		stone.setStone(stoneColor);
		stone.setEvent(false);
		SoundPlayer.GetInstance().Play("sounds/effect/stone_1.wav", false, 0.5F);
		historyStack.add(new StonePoint(x, y));
		LogUtil.debug(historyStack.size() + "############ stack add:" + lastPosition);

	}

	private void stackLog() {
	}

	public String getPositionData() {
		JSONArray positionArray = new JSONArray();
		// Stack is a Vector, so index 0 is the oldest move and the array lists moves in play
		// order, e.g. [{"x":7,"y":7},{"x":8,"y":7}].
		for (int i = 0; i < historyStack.size(); i++) {
			StonePoint sp = historyStack.get(i);
			positionArray.put(sp.getJsonData());
		}
		return positionArray.toString();
	}

	public void watchingProcess(StonePoint point, int stoneColor) {
		LogUtil.debug("######### watchingProcess ");
		int x = point.x;
		int y = point.y;
		GOmokStone stone = stonePointMap.get(point);

		// 로직으로 전달받은 좌표를 바둑돌 놓기로 처리한다.
		if (x < OmokConstants.COLUMN_COUNT && y < OmokConstants.ROW_COUNT) {
			// An occupied cell is ignored, so a repeated coordinate leaves the count and history
			// unchanged.
			if (boardStates[x][y] == OmokConstants.STONE_STATE_NONE) {
				currentStoneCount++;
				// 보드판에 정보 저장
				boardStates[x][y] = stoneColor;
				lastPosition.set(x, y);
				stone.setStone(stoneColor);
				stone.setAlpha(1);
				stone.setEvent(false);
				historyStack.add(new StonePoint(x, y));
				LogUtil.debug(historyStack.size()
						+ "############ watchingProcess stack add:"
						+ lastPosition);
			}
		}
	}

	/**
	 * 돌을 무르는 메소드
	 */
	public void undo() {
		StonePoint point = null;

		// Pops two moves: the last one and the one before it. With exactly one move in history,
		// that stone is cleared and then the second Stack.pop throws EmptyStackException.
		point = historyStack.pop();
		LogUtil.debug(historyStack.size() + "############ stack undo point1:"
				+ point);
		stackLog();

		boardStates[point.x][point.y] = OmokConstants.STONE_STATE_NONE;
		GOmokStone stone = stonePointMap.get(point);
		stone.setStone(OmokConstants.STONE_STATE_NONE);
		stone.setEvent(true);

		point = historyStack.pop();
		LogUtil.debug(historyStack.size() + "############ stack undo point2:"
				+ point);
		stackLog();

		boardStates[point.x][point.y] = OmokConstants.STONE_STATE_NONE;
		stone = stonePointMap.get(point);
		stone.setStone(OmokConstants.STONE_STATE_NONE);
		stone.setEvent(true);

		// The count drops by the two stones removed (e.g. 9 becomes 7), which keeps
		// touchProcessQuestion's parity colouring in step.
		currentStoneCount -= 2;
		if (historyStack.size() > 0) {
			point = historyStack.peek();
			// lastPosition is replaced by a new object, so a reference taken earlier from
			// getLastPosition keeps the removed coordinate.
			lastPosition = new StonePoint(point.x, point.y);
		} else {
			lastPosition = new StonePoint(-1, -1);
		}
		LogUtil.debug(historyStack.size() + "############ stack undo point2:"
				+ lastPosition);
	}

	/**
	 * 마지막 돌 하나만 무르는 Undo
	 */
	public void undoOnlyOneStone() {
		StonePoint point = null;
		// Requires a non-empty history; otherwise Stack.pop throws EmptyStackException.
		point = historyStack.pop();
		boardStates[point.x][point.y] = OmokConstants.STONE_STATE_NONE;
		GOmokStone stone = stonePointMap.get(point);
		stone.setStone(OmokConstants.STONE_STATE_NONE);
		stone.setEvent(true);
		currentStoneCount -= 1;
		if (historyStack.size() > 0) {
			point = historyStack.peek();
			lastPosition = new StonePoint(point.x, point.y);
		} else {
			lastPosition = new StonePoint(-1, -1);
		}
	}

	/**
	 * These getters return the live objects, so changes made through them alter this board
	 * directly.
	 */
	public HashMap<StonePoint, GOmokStone> getStonePointMap() {
		return stonePointMap;
	}

	public StonePoint getTempPosition() {
		return tempPosition;
	}

	public int[][] getBoardStates() {
		return boardStates;
	}

	public StonePoint getLastPosition() {
		return lastPosition;
	}

	public StonePoint getOtherPosition() {
		return otherPosition;
	}

	public void setOtherPosition(StonePoint otherPosition) {
		this.otherPosition = otherPosition;
	}

	public int getCurrentStoneCount() {
		return currentStoneCount;
	}

	public void setCurrentStoneCount(int currentStoneCount) {
		this.currentStoneCount = currentStoneCount;
	}

	public Stack<StonePoint> getHistoryStack() {
		return historyStack;
	}

	/**
	 * currentStoneCount is not recomputed from the new stack; keep it in step through
	 * setCurrentStoneCount.
	 */
	public void setHistoryStack(Stack<StonePoint> historyStack) {
		this.historyStack = historyStack;
	}

}
