/*
 * Plays the computer's side of an omok game. Calls from the game keep boardStates and historyStack
 * in step with OmokBoardInfo. A move request goes through think, which after a random delay on the
 * main looper picks a point, records it, stores it in OmokBoardInfo and calls the receiver. The
 * choice first answers forced threats found through SamSamCheckerNew and SamSamChecker, filtered
 * by which points each side may legally play. Remaining points are ranked by a five-cell window
 * score for both sides plus a centre weight.
 */
package com.zalterel.android.game.omok.free.ai;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.Stack;

import android.os.Handler;
import android.os.Looper;

import ss.pchj.utils.LogUtil;

/**
 * 오목 인공지능. Keeps its own copy of the 15x15 board (values as in OmokBoardInfo: 0 empty, 1
 * black, 2 white), chooses the computer's move and hands it to the receiver on the main thread
 * after a random think time. Rule checks (five, fours, open threes, black's forbidden points) are
 * asked of SamSamCheckerNew, whose board the game keeps equal to the real one, so the move is
 * chosen on the main thread as well.
 */
public class OmokAI {
	/**
	 * 이 레벨부터 실수하지 않는다(퍼즐은 100). Below it a move is careless with a chance of
	 * (CARELESS_LEVEL - level) percent: the threat answers are skipped and one of the best few
	 * building moves is taken at random. Player levels run from 0 to 33.
	 */
	private static final int CARELESS_LEVEL = 40;
	// 실수할 때 고르는 후보 수
	private static final int CARELESS_CHOICE_COUNT = 3;

	/**
	 * 5칸 구간 안의 자기 돌 수에 따른 점수(상대 돌이 없는 구간만). Index is the stone count,
	 * including the point being scored.
	 */
	private static final int[] WINDOW_SCORES = { 0, 1, 8, 60, 600, 10000 };
	// 가로, 세로, 대각선1, 대각선2 (SamSamCheckerNew 방향 1~4와 같은 순서)
	private static final int[][] DIRECTIONS = { { 1, 0 }, { 0, 1 }, { 1, 1 }, { 1, -1 } };

	/**
	 * think requires maxThinkTime >= minThinkTime, since a bound of zero or less makes
	 * Random.nextInt throw.
	 */
	private int minThinkTime; // 최소 생각 시간(초)
	private int maxThinkTime; // 최대 생각 시간(초)
	private OmokAiReceiver receiver;
	private boolean isDummy; // 랭킹 더미봇전: onReceivePrev 로도 알린다
	private int level;

	private boolean isComFirst; // 컴퓨터가 흑(선)
	private boolean isThinking; // 착수가 예약되어 아직 전달되지 않음
	/**
	 * Indexed [x][y], column first, holding STONE_STATE values; myTurnAll replaces it with a fresh
	 * array.
	 */
	private int[][] boardStates = new int[OmokConstants.COLUMN_COUNT][OmokConstants.ROW_COUNT];
	// 놓은 돌의 좌표 히스토리
	private Stack<StonePoint> historyStack = new Stack<StonePoint>();

	/**
	 * Bound to the main looper, so the delayed move runs on the same thread that updates the
	 * checker.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private Random random = new Random();

	/**
	 * @param minThinkTime 최소 생각 시간(초)
	 * @param maxThinkTime 최대 생각 시간(초)
	 * @param receiver 착수를 받을 곳
	 * @param isDummy 더미봇 모드면 onReceive 전에 onReceivePrev(x, y)도 부른다
	 * @param level 실력(사용자 레벨, CARELESS_LEVEL 이상이면 실수 없음)
	 */
	public OmokAI(int minThinkTime, int maxThinkTime, OmokAiReceiver receiver, boolean isDummy,
			int level) {
		this.minThinkTime = minThinkTime;
		this.maxThinkTime = maxThinkTime;
		this.receiver = receiver;
		this.isDummy = isDummy;
		this.level = level;
	}

	public void setComFirst(boolean isComFirst) {
		this.isComFirst = isComFirst;
	}

	/**
	 * 컴퓨터가 흑으로 첫 수를 둔다.
	 */
	public void startFirstTurn() {
		isComFirst = true;
		think();
	}

	/**
	 * 사용자가 놓은 돌(OmokBoardInfo.getLastPosition)을 기록하고 응수한다. A stone already
	 * recorded by myTurnOnlySave is not recorded twice.
	 */
	public void myTurn() {
		StonePoint point = OmokBoardInfo.getInstance().getLastPosition();
		// The stone may already be recorded by myTurnOnlySave; skipping it keeps historyStack free
		// of a duplicate that undo would pop as a move.
		if (boardStates[point.x][point.y] == OmokConstants.STONE_STATE_NONE) {
			putStone(point.x, point.y, getUserStone());
		}
		think();
	}

	/**
	 * 상대 자리를 넘겨받는다(계가로 넘김): the board is rebuilt from the game's history (even
	 * index black) and the computer moves for the seat that is not the user's. The calling phase
	 * stays put until the move arrives, so a repeated call while a move is on its way is ignored.
	 */
	public void myTurnAll(boolean isUserFirst) {
		if (isThinking) {
			return;
		}
		isComFirst = !isUserFirst;
		// A fresh array and a cleared history drop stones the AI recorded itself, so colours
		// follow the game's order alone: a history of three points gives black, white, black.
		boardStates = new int[OmokConstants.COLUMN_COUNT][OmokConstants.ROW_COUNT];
		historyStack.clear();
		Stack<StonePoint> gameHistory = OmokBoardInfo.getInstance().getHistoryStack();
		for (int i = 0; i < gameHistory.size(); i++) {
			StonePoint point = gameHistory.get(i);
			putStone(point.x, point.y, i % 2 == 0 ? OmokConstants.STONE_STATE_BLACK
					: OmokConstants.STONE_STATE_WHITE);
		}
		think();
	}

	/**
	 * 마지막으로 놓인 돌(OmokBoardInfo.getLastPosition)을 기록만 한다.
	 * @param isUser true 사용자의 돌, false 컴퓨터의 돌
	 */
	public void myTurnOnlySave(boolean isUser) {
		StonePoint point = OmokBoardInfo.getInstance().getLastPosition();
		putStone(point.x, point.y, isUser ? getUserStone() : getComStone());
	}

	/**
	 * 컴퓨터가 두려던 자리를 지운다.
	 */
	public void initPos(int x, int y) {
		boardStates[x][y] = OmokConstants.STONE_STATE_NONE;
		// Stack.remove drops the first entry equal to a new StonePoint(x, y), so this relies on
		// StonePoint equality rather than identity.
		historyStack.remove(new StonePoint(x, y));
	}

	/**
	 * 컴퓨터의 돌을 바뀐 자리에 기록한다.
	 */
	public void setNewPos(int x, int y) {
		putStone(x, y, getComStone());
	}

	/**
	 * 마지막 두 수를 무른다(OmokBoardInfo.undo 와 같이).
	 */
	public void undo() {
		// Pops the newest two entries whatever their colour; with fewer than two recorded stones
		// Stack.pop throws EmptyStackException.
		StonePoint point = historyStack.pop();
		boardStates[point.x][point.y] = OmokConstants.STONE_STATE_NONE;
		point = historyStack.pop();
		boardStates[point.x][point.y] = OmokConstants.STONE_STATE_NONE;
	}

	private void putStone(int x, int y, int stone) {
		boardStates[x][y] = stone;
		historyStack.add(new StonePoint(x, y));
	}

	private int getComStone() {
		return isComFirst ? OmokConstants.STONE_STATE_BLACK : OmokConstants.STONE_STATE_WHITE;
	}

	private int getUserStone() {
		return isComFirst ? OmokConstants.STONE_STATE_WHITE : OmokConstants.STONE_STATE_BLACK;
	}

	/**
	 * 생각 시간 뒤에 메인 스레드에서 수를 골라 전달한다. Even a think time of 0 is posted, because
	 * every caller switches to its waiting phase right after asking.
	 */
	private void think() {
		isThinking = true;
		// Example: min 1 and max 3 give nextInt(3) of 0 to 2, so a delay of 1000, 2000 or 3000 ms.
		long delay = (minThinkTime + random.nextInt(maxThinkTime - minThinkTime + 1)) * 1000L;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				StonePoint point = getComPosition();
				LogUtil.debug("######### OmokAI point:" + point);
				putStone(point.x, point.y, getComStone());
				// Cleared before the receiver runs, so a myTurnAll made from inside onReceive is
				// not ignored.
				isThinking = false;
				OmokBoardInfo.getInstance().setOtherPosition(new StonePoint(point.x, point.y));
				if (isDummy) {
					receiver.onReceivePrev(point.x, point.y);
				}
				receiver.onReceive();
			}
		}, delay);
	}

	/**
	 * 컴퓨터의 착수점을 고른다. Must run on the main thread: it reads SamSamCheckerNew, which the
	 * game keeps in step with the board, and the checker's probes write temporary stones.
	 * Order: own five, block five, own open four (or white's double four), then unless careless
	 * own four-three, block the user's open three, block the user's four-three; otherwise the
	 * best point by pattern score. Black never gets a forbidden point.
	 */
	private StonePoint getComPosition() {
		SamSamCheckerNew checker = SamSamCheckerNew.getInstance();
		int comStone = getComStone();
		int userStone = getUserStone();
		// The checker uses its own COLOR constants while boardStates uses STONE_STATE values, so
		// each side is kept in both forms.
		int comColor = isComFirst ? SamSamCheckerNew.COLOR_BLACKSTONE : SamSamCheckerNew.COLOR_WHITESTONE;
		int userColor = isComFirst ? SamSamCheckerNew.COLOR_WHITESTONE : SamSamCheckerNew.COLOR_BLACKSTONE;

		// 흑의 금수(장목, 4-4, 3-3)
		HashSet<StonePoint> forbiddens = new HashSet<StonePoint>(checker.FindForbiddenPointsNew().allPoints);

		// Near points come first; an empty list means either no stone is down, or every near point
		// is taken, and then the centre or the whole board is used.
		ArrayList<StonePoint> candidates = getCandidates(checker, true);
		if (candidates.isEmpty()) {
			// 첫 수는 중앙
			if (isEmpty(checker, OmokConstants.CENTER_X, OmokConstants.CENTER_Y)) {
				return new StonePoint(OmokConstants.CENTER_X, OmokConstants.CENTER_Y);
			}
			candidates = getCandidates(checker, false);
		}
		ArrayList<StonePoint> comPoints = new ArrayList<StonePoint>();
		ArrayList<StonePoint> userPoints = new ArrayList<StonePoint>();
		// A black computer may not play forbidden points, so they leave comPoints; a black user
		// cannot play them, so they leave userPoints and are never blocked. Example: a white
		// computer keeps a forbidden point in comPoints but drops it from userPoints.
		for (StonePoint p : candidates) {
			boolean isForbidden = forbiddens.contains(p);
			if (!isComFirst || !isForbidden) {
				comPoints.add(p);
			}
			if (isComFirst || !isForbidden) {
				userPoints.add(p);
			}
		}
		// When every near point is forbidden to a black computer, the search widens to all empty
		// non-forbidden points, and failing that to all empty points.
		if (comPoints.isEmpty()) {
			for (StonePoint p : getCandidates(checker, false)) {
				if (!isComFirst || !forbiddens.contains(p)) {
					comPoints.add(p);
				}
			}
			if (comPoints.isEmpty()) {
				comPoints = getCandidates(checker, false);
			}
		}

		// 1. 오목을 만든다
		StonePoint point = checker.getFivePoint(comColor);
		if (point != null) {
			return point;
		}
		// 2. 상대의 오목 자리를 막는다
		point = checker.getFivePoint(userColor);
		// A five is blocked only at a point the computer may play, so a black computer skips a
		// block on a forbidden point.
		if (point != null && comPoints.contains(point)) {
			return point;
		}
		// 3. 열린 4 (백은 한 줄의 4-4, 띈 4-4 포함)
		for (StonePoint p : comPoints) {
			for (int dir = 1; dir <= 4; dir++) {
				if (checker.IsOpenFourAi(p.x, p.y, comColor, dir).count > 0) {
					return p;
				}
			}
		}
		if (!isComFirst) {
			BugCheckResult bug = SamSamChecker.isBugCheck(comStone, boardStates);
			if (bug.isBug && comPoints.contains(bug.point)) {
				return bug.point;
			}
		}

		// Example: level 10 gives nextInt(100) < 30, a 30 % chance of a careless move; at level 40
		// or above the threshold is zero or less and no move is careless.
		boolean isCareless = random.nextInt(100) < CARELESS_LEVEL - level;
		if (!isCareless) {
			// 4. 4-3 (백은 4-4도)
			for (StonePoint p : comPoints) {
				if (isFourThree(checker, p, comColor)) {
					return p;
				}
			}
			// 5. 상대가 열린 4를 만들 수 있으면(열린 3) 막는다
			ArrayList<StonePoint> blocks = new ArrayList<StonePoint>();
			for (StonePoint p : userPoints) {
				for (int dir = 1; dir <= 4; dir++) {
					if (checker.IsOpenFourAi(p.x, p.y, userColor, dir).count > 0) {
						blocks.add(p);
						break;
					}
				}
			}
			if (!blocks.isEmpty()) {
				// Adds the defence points SamSamChecker gives around the user's newest stone, so
				// the open three can be answered at more places than its open-four points.
				StonePoint userPoint = getLastPoint(userStone);
				if (userPoint != null) {
					SamDefanceCheckResult defance = SamSamChecker.isSamDefance(userPoint.x, userPoint.y,
							userStone, boardStates);
					for (StonePoint p : defance.samDefancePoints) {
						if (!blocks.contains(p)) {
							blocks.add(p);
						}
					}
				}
				// Points the computer may not play are dropped; if none remain, the search goes on
				// to the four-three checks.
				blocks.retainAll(comPoints);
				if (!blocks.isEmpty()) {
					return getBestPoint(blocks, forbiddens, false);
				}
			}
			// 6. 상대의 4-3, 4-4 자리를 막는다
			if (isComFirst) {
				BugCheckResult bug = SamSamChecker.isBugCheck(userStone, boardStates);
				if (bug.isBug && comPoints.contains(bug.point)) {
					return bug.point;
				}
			}
			// The list is reused for the user's four-three points, which must also be playable by
			// the computer.
			blocks.clear();
			for (StonePoint p : userPoints) {
				if (comPoints.contains(p) && isFourThree(checker, p, userColor)) {
					blocks.add(p);
				}
			}
			if (!blocks.isEmpty()) {
				return getBestPoint(blocks, forbiddens, false);
			}
		}
		// 7. 점수가 가장 좋은 자리
		return getBestPoint(comPoints, forbiddens, isCareless);
	}

	/**
	 * 놓으면 4와 열린 3(또는 4가 둘)이 되는 자리인가. Only called on empty points: the checker's
	 * probes clear the point afterwards.
	 */
	private boolean isFourThree(SamSamCheckerNew checker, StonePoint p, int color) {
		int fourCount = 0;
		int fourDir = 0;
		for (int dir = 1; dir <= 4; dir++) {
			// Each probe sets a temporary stone in the checker and clears it, so p must be empty;
			// fourDir keeps the last direction that made a four.
			if (checker.IsFourAi(p.x, p.y, color, dir).isFour) {
				fourCount++;
				fourDir = dir;
			}
		}
		if (fourCount >= 2) {
			return true;
		}
		// A single four needs an open three on a different line; its own direction is skipped so
		// one line is not counted twice.
		if (fourCount == 1) {
			for (int dir = 1; dir <= 4; dir++) {
				if (dir != fourDir && checker.IsOpenThreeAi(p.x, p.y, color, dir).isSam) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 비어 있는 자리들. With nearOnly, only points within two lines of a stone.
	 */
	private ArrayList<StonePoint> getCandidates(SamSamCheckerNew checker, boolean nearOnly) {
		ArrayList<StonePoint> result = new ArrayList<StonePoint>();
		for (int x = 0; x < OmokConstants.COLUMN_COUNT; x++) {
			for (int y = 0; y < OmokConstants.ROW_COUNT; y++) {
				// A point must be empty on both boards, so a stone the checker holds but
				// boardStates lacks also excludes it.
				if (isEmpty(checker, x, y) && (!nearOnly || isNearStone(x, y))) {
					result.add(new StonePoint(x, y));
				}
			}
		}
		return result;
	}

	private boolean isEmpty(SamSamCheckerNew checker, int x, int y) {
		return boardStates[x][y] == OmokConstants.STONE_STATE_NONE
				&& checker.getStone(x, y) == SamSamCheckerNew.EMPTYSTONE;
	}

	private boolean isNearStone(int x, int y) {
		// Scans the 5x5 square around (x, y), clipped at the board edges, for any stone in
		// boardStates.
		for (int i = Math.max(0, x - 2); i <= Math.min(OmokConstants.COLUMN_COUNT - 1, x + 2); i++) {
			for (int j = Math.max(0, y - 2); j <= Math.min(OmokConstants.ROW_COUNT - 1, y + 2); j++) {
				if (boardStates[i][j] != OmokConstants.STONE_STATE_NONE) {
					return true;
				}
			}
		}
		return false;
	}

	private StonePoint getLastPoint(int stone) {
		// Walks the history from newest to oldest and returns the first point whose cell still
		// holds stone; null when that colour has none.
		for (int i = historyStack.size() - 1; i >= 0; i--) {
			StonePoint point = historyStack.get(i);
			if (boardStates[point.x][point.y] == stone) {
				return point;
			}
		}
		return null;
	}

	/**
	 * 공격 점수 + 수비 점수(상대가 흑이면 상대의 금수 자리는 수비 점수 없음) + 중앙 가중치로
	 * 가장 좋은 자리를 고른다. Ties are broken at random; when careless, one of the best
	 * CARELESS_CHOICE_COUNT points is taken at random.
	 */
	private StonePoint getBestPoint(ArrayList<StonePoint> points, HashSet<StonePoint> forbiddens,
			boolean isCareless) {
		int comStone = getComStone();
		int userStone = getUserStone();
		ArrayList<StonePoint> sorted = new ArrayList<StonePoint>();
		ArrayList<Integer> scores = new ArrayList<Integer>();
		for (StonePoint p : points) {
			int score = getScore(p.x, p.y, comStone);
			// Defence value is left out at a point forbidden to a black user, since that user
			// cannot play there.
			if (isComFirst || !forbiddens.contains(p)) {
				score += getScore(p.x, p.y, userStone);
			}
			// Centre weight is 7 minus the larger axis distance from the centre; a point two lines
			// off on either axis gets 5.
			score += 7 - Math.max(Math.abs(p.x - OmokConstants.CENTER_X), Math.abs(p.y - OmokConstants.CENTER_Y));
			// 점수 내림차순 삽입
			int index = 0;
			// Skips only strictly higher scores, so a new score goes before earlier equal ones and
			// both lists stay in descending order.
			while (index < scores.size() && scores.get(index) > score) {
				index++;
			}
			sorted.add(index, p);
			scores.add(index, score);
		}
		int count = 1;
		if (isCareless) {
			count = Math.min(CARELESS_CHOICE_COUNT, sorted.size());
		} else {
			// Example: scores 90, 90, 80 give count 2, so one of the two best points is picked at
			// random.
			while (count < scores.size() && scores.get(count).intValue() == scores.get(0).intValue()) {
				count++;
			}
		}
		return sorted.get(random.nextInt(count));
	}

	/**
	 * (x, y)에 stone 을 놓았다고 보고 네 방향의 5칸 구간마다 점수를 더한다. A window counts only
	 * when it holds no other stone and stays on the board.
	 */
	private int getScore(int x, int y, int stone) {
		int score = 0;
		for (int[] dir : DIRECTIONS) {
			// Five windows per direction, each five cells long and containing (x, y), so at most
			// twenty windows per call.
			for (int start = -4; start <= 0; start++) {
				int count = 0;
				boolean isOpen = true;
				for (int k = start; k < start + 5; k++) {
					int cx = x + k * dir[0];
					int cy = y + k * dir[1];
					if (cx < 0 || cy < 0 || cx >= OmokConstants.COLUMN_COUNT || cy >= OmokConstants.ROW_COUNT) {
						isOpen = false;
						break;
					}
					// The scored point counts as stone although boardStates still holds it empty.
					int value = (k == 0) ? stone : boardStates[cx][cy];
					if (value == stone) {
						count++;
					} else if (value != OmokConstants.STONE_STATE_NONE) {
						isOpen = false;
						break;
					}
				}
				if (isOpen) {
					// count runs from 1 to 5, matching WINDOW_SCORES; example: two own stones
					// already in an open window give count 3, worth 60.
					score += WINDOW_SCORES[count];
				}
			}
		}
		return score;
	}
}
