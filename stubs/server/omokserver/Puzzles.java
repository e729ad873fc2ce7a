/*
 * Stand-in for the game server's puzzle table (the real server and its puzzles can't be had): the
 * "questionlist" of 256 as data/QuestionInfo.parseData reads it, one entry for each of the 120
 * steps (index stage * 20 + step). Four hand-set puzzles (renju rules, the user always moves
 * first), each turned through the board's eight symmetries over the steps.
 */
package omokserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class Puzzles {

	static final int STEPS = 6 * 20;

	/**
	 * {isfirst, alcount}, the user's stones {x, y, ...}, the computer's stones, the answer (the
	 * user's moves up to the computer's first free choice; the first one is the hint item's move).
	 * The client colours the stones it is given and the moves after them by turns from black, so
	 * black has as many stones as white when the user is black, one more when the user is white.
	 */
	private static final int[][][] TABLE = {
		// black: an open three, made an open four (2 stones)
		{ { 1, 2 }, { 6, 7, 7, 7, 8, 7 }, { 6, 8, 8, 6, 2, 12 }, { 9, 7 } },
		// black: four-three at 7,7 (3 stones)
		{ { 1, 3 }, { 4, 7, 5, 7, 6, 7, 7, 5, 7, 6 }, { 3, 7, 10, 10, 11, 3, 3, 11, 12, 12 }, { 7, 7 } },
		// black: a four first, then the four-three (4 stones)
		{ { 1, 4 }, { 4, 5, 5, 5, 6, 5, 4, 7, 5, 7, 6, 7, 7, 6 }, { 3, 5, 3, 7, 10, 10, 12, 3, 1, 11, 11, 12, 13, 7 },
				{ 7, 5, 7, 7 } },
		// white: three-three at 7,7 (3 stones)
		{ { 0, 3 }, { 5, 7, 6, 7, 7, 5, 7, 6 }, { 12, 11, 3, 11, 11, 3, 2, 3, 13, 13 }, { 7, 7 } },
	};

	static JSONArray list() throws Exception {
		JSONArray a = new JSONArray();
		for (int n = 0; n < STEPS; ++n) {
			int[][] p = TABLE[n % TABLE.length];
			int turn = n / TABLE.length % 8;
			int[] mine = turn(p[1], turn), other = turn(p[2], turn);
			int[] black = p[0][0] == 1 ? mine : other, white = p[0][0] == 1 ? other : mine;
			StringBuilder pos = new StringBuilder();
			for (int i = 0; i < black.length; i += 2) {
				pos.append(pos.length() == 0 ? "" : "/").append(black[i]).append(',').append(black[i + 1]);
				if (i < white.length) pos.append('/').append(white[i]).append(',').append(white[i + 1]);
			}
			StringBuilder answers = new StringBuilder();
			for (int v : turn(p[3], turn)) answers.append(answers.length() == 0 ? "" : ",").append(v);
			JSONObject q = new JSONObject();
			q.put("isfirst", p[0][0]);
			q.put("alcount", p[0][1]);
			q.put("questiontime", 10 + 10 * p[0][1]);
			q.put("positions", pos.toString());
			q.put("answers", answers.toString());
			q.put("description", Store.byteEncode((n / 20 + 1) + "-" + (n % 20 + 1)));
			q.put("isaisamsam", 0);
			a.put(q);
		}
		return a;
	}

	/** The points turned by one of the eight symmetries of the 15x15 board about its centre. */
	private static int[] turn(int[] points, int turn) {
		int[] r = new int[points.length];
		for (int i = 0; i < points.length; i += 2) {
			int dx = points[i] - 7, dy = points[i + 1] - 7;
			if ((turn & 1) != 0) dx = -dx;
			if ((turn & 2) != 0) dy = -dy;
			r[i] = 7 + ((turn & 4) != 0 ? dy : dx);
			r[i + 1] = 7 + ((turn & 4) != 0 ? dx : dy);
		}
		return r;
	}
}
