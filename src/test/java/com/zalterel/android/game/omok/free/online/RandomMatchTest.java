/*
 * Plays random matches from the menu. One test is against a Peer that joins the queue, following
 * stones both ways, a give-up, a rematch and a refused one. Another plays alone, where the
 * client's AI plays a bot match and the server keeps the stone count. The last covers the hearts,
 * turn, move-count and undo-item rules that gate the panel's buttons. The app's moves come from
 * MINE and the peer's from a fixed pattern in two columns, so games against a Peer end by give-up
 * or draw.
 */
package com.zalterel.android.game.omok.free.online;

import static com.zalterel.android.game.omok.free.online.Online.main;
import static com.zalterel.android.game.omok.free.online.Online.panel;
import static com.zalterel.android.game.omok.free.online.Online.place;
import static com.zalterel.android.game.omok.free.online.Online.shows;
import static com.zalterel.android.game.omok.free.online.Online.signIn;
import static com.zalterel.android.game.omok.free.online.Online.stones;
import static com.zalterel.android.game.omok.free.online.Online.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.ai.OmokBoardInfo;
import com.zalterel.android.game.omok.free.ai.StonePoint;
import com.zalterel.android.game.omok.free.data.PlayerInfo;
import com.zalterel.android.game.omok.free.online.Online.Peer;

import launcher.Host;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Random match from the menu (200010) against a second player, or the client's own AI when nobody comes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h600dp-port-xhdpi")
public class RandomMatchTest {

    /** The app's stones: no two of them share a line within five points, so black never meets a forbidden point. */
    private static final int[][] MINE = { { 3, 0 }, { 8, 1 }, { 4, 6 }, { 7, 10 }, { 3, 13 }, { 8, 14 }, { 6, 4 }, { 5, 9 } };

    @BeforeClass
    public static void server() {
        Host.ensureServer();
    }

    /** The app's next stone on a free point of MINE. */
    private static void placeNext(Host h) {
        // The board is read fresh on every move, so a point taken by either side is skipped; 0
        // marks a free point.
        int[][] board = OmokBoardInfo.getInstance().getBoardStates();
        for (int[] p : MINE) {
            if (board[p[0]][p[1]] == 0) {
                place(h, p[0], p[1]);
                return;
            }
        }
        // A ninth app move in one game fails here.
        throw new AssertionError("no free point left");
    }

    /** The second player's n-th stone (every other point of columns 0 and 2, never five in a row); the app's board must show it. */
    private static void peerMove(Host h, Peer p, int n) {
        // n walks columns 0 and 2 in steps of two: n=7 gives (0, 14), and n=9 gives (2, 2).
        int before = stones(), x = n / 8 * 2, y = n % 8 * 2;
        p.send(1005, "x_position", x, "y_position", y);
        assertTrue(until(h, 5000, () -> stones() == before + 1));
        // The new stone must hold the peer's stone colour (altype) at that point.
        assertEquals(main(h).getOtherInfo().getAltype(), OmokBoardInfo.getInstance().getBoardStates()[x][y]);
    }

    private static Peer pair(Host h, long peerId) throws Exception {
        h.click(200010);
        // The app queues first; the peer then joins with 1001, and 2001 to the peer marks the
        // match as made.
        Peer p = new Peer(peerId);
        p.send(1001, "userid", peerId);
        p.next(h, 2001);
        assertTrue(until(h, 10000, () -> h.state() == 4 && (h.phase() == 3004 || h.phase() == 3008)));
        assertEquals(3, GameApplication.getInstance().getGameMode());
        return p;
    }

    @Test
    public void twoPlayersFollowEachOtherToTheResultAndRematch() throws Exception {
        Host h = signIn("7501", "매치");
        Peer p = pair(h, 7502);
        // If the app does not move first, the peer opens with its stone 0.
        if (!main(h).getMyInfo().isFirst()) peerMove(h, p, 0);
        placeNext(h);
        StonePoint at = new StonePoint(MINE[0][0], MINE[0][1]);
        assertEquals(1f, OmokBoardInfo.getInstance().getStonePointMap().get(at).getAlpha(), 0f); // no longer the see-through first tap
        JSONObject mine = p.next(h, 2003); // 1005 -> 2003: the second player's board gets the app's stone
        assertEquals(MINE[0][0], mine.getInt("x_position"));
        assertEquals(MINE[0][1], mine.getInt("y_position"));
        peerMove(h, p, 1);

        p.send(1008); // the second player gives up: 2004, the app sends 1013, the reply's myinfo fills the popup
        assertTrue(until(h, 10000, () -> h.state() == 1063));
        assertTrue(shows(h, "1승"));
        assertTrue(shows(h, "0패"));

        p.send(1003, "time", 0); // rematch: yes on both sides
        h.click(6);
        p.next(h, 2001);
        assertTrue(until(h, 10000, () -> h.state() == 4 && (h.phase() == 3004 || h.phase() == 3008)));
        // A rematch starts on an empty board.
        assertEquals(0, stones());

        p.send(1008);
        assertTrue(until(h, 10000, () -> h.state() == 1063));
        assertTrue(shows(h, "2승"));
        p.send(1004); // no on one side: the other's yes is refused (2002) and it goes back to the menu
        // The peer's own 1004 comes back before the app's yes is tapped, so the refusal is in
        // place first.
        p.next(h, 1004);
        h.click(6);
        assertTrue(until(h, 10000, () -> h.state() == 3 || h.state() == 1014)); // the menu, with its review popup
        p.close();
    }

    /** Rooms whose first player is that user, as a spectator's 1015 list gives them: their stone counts. */
    private static int serverStones(Host h, long userid) throws Exception {
        // The spectator takes the next id after the user; with no matching room the result is -1.
        Peer watcher = new Peer(userid + 1);
        watcher.send(1015, "userid", userid + 1);
        JSONArray rooms = watcher.next(h, 1015).getJSONArray("roomlist");
        watcher.close();
        for (int i = 0; i < rooms.length(); i++) {
            JSONObject r = rooms.getJSONObject(i);
            if (r.getJSONObject("user1").getLong("userid") == userid) return r.getInt("stonecount");
        }
        return -1;
    }

    @Test
    public void aloneTheClientsOwnAiPlaysABotMatch() throws Exception {
        Host h = signIn("7503", "혼자");
        h.click(200010);
        assertTrue(until(h, 60000, () -> h.state() == 4)); // nobody else within the stand-in's wait
        // Game mode 2 and dummyuseryn 1 are what this bot match must show.
        assertEquals(2, GameApplication.getInstance().getGameMode());
        assertEquals(1, main(h).getOtherInfo().dummyuseryn);
        boolean counted = false;
        // At most 3000 rounds; only on the app's turn (3004) does anything happen, and otherwise
        // 100 ms pass.
        for (int i = 0; i < 3000 && h.state() == 4; i++) { // until the AI's five or the app's give-up
            if (h.phase() != 3004) {
                h.waitFor(100);
            } else if (stones() >= 10) {
                panel(h, 5034);
            } else {
                if (stones() >= 2 && !counted) { // each stone, the app's and its AI's, went out as 1023
                    // 600 ms let the last stone's message reach the server before the counts are
                    // compared.
                    h.waitFor(600);
                    assertEquals(stones(), serverStones(h, 7503));
                    counted = true;
                }
                placeNext(h);
            }
        }
        assertTrue(counted);
        assertTrue(until(h, 10000, () -> h.state() == 1063)); // 1011, its myinfo and otherinfo fill the popup
        // Giving up counts as one loss for the app.
        assertTrue(shows(h, "1패"));
        h.click(7);
        assertTrue(until(h, 5000, () -> h.state() != 1063));
    }

    @Test
    public void heartsTurnsStoneCountsAndItemsGateGiveUpDrawAndUndo() throws Exception {
        Host h = signIn("7505", "규칙");
        PlayerInfo me = main(h).getMyInfo();
        me.heartcount = 0; // a player without hearts gets the heart popup instead of a match
        h.click(200010);
        assertEquals(1038, h.state());
        h.click(11);
        // 11 closes the heart popup, and the hearts are restored before the real match.
        me.heartcount = 5;

        Peer p = pair(h, 7506);
        int n = 0;
        if (!me.isFirst()) peerMove(h, p, n++);
        assertTrue(until(h, 5000, () -> h.phase() == 3004));
        // With items and fewer than four stones, the move count refuses; with no items at the same
        // count, the item check answers instead, so it comes first.
        assertEquals("한수물리기는 4수 이후에 할수 있습니다.!!!", panel(h, 5036));
        me.undocount = 0;
        assertEquals("보유하신 한수물리기가 없습니다.\n상점에서 구매해주세요", panel(h, 5036));
        me.undocount = 3;
        assertEquals("기권은 10수 이후에 할수 있습니다.!!!", panel(h, 5034));
        assertEquals("재시작(무승부)요청은 10수 이후에 할수 있습니다.!!!", panel(h, 5035));
        placeNext(h);
        // Just after the app's move it is not its turn, and the turn check answers before the
        // ten-move one.
        assertEquals("기권은 내차례 일때만 할 수 있습니다.!!!", panel(h, 5034));

        // Both sides move until at least four stones are down on the app's turn.
        while (stones() < 4 || h.phase() != 3004) {
            if (h.phase() == 3004) placeNext(h);
            else peerMove(h, p, n++);
        }
        int before = stones();
        panel(h, 5036); // undo: the last two stones go on both boards
        p.next(h, 2005);
        assertEquals(before - 2, stones());
        // The peer sees 2005, the board loses two stones, and undocount falls from 3 to 2.
        assertTrue(until(h, 3000, () -> me.undocount == 2));
        // A second undo in the same game gets the ticker with that fragment.
        assertTrue(panel(h, 5036).contains("1번만"));

        while (stones() < 10 || h.phase() != 3004) {
            if (h.phase() == 3004) placeNext(h);
            else peerMove(h, p, n++);
        }
        panel(h, 5035); // a draw offer, refused
        p.next(h, 2006);
        p.send(1010);
        assertTrue(until(h, 3000, () -> "상대방이 재시작요청을 거절했습니다.!!!".equals(h.text(200024))));
        // After the peer's 1010 refusal, the 4 s ticker passes and the game must still be running.
        h.waitFor(4000);
        assertEquals(4, h.state());
        placeNext(h);
        // One more move each, so the next offer is made on the app's turn again.
        peerMove(h, p, n++);
        panel(h, 5035); // offered again, accepted: a draw for both
        p.next(h, 2006);
        // 1009 accepts the offer, which ends the game for both.
        p.send(1009);
        assertTrue(until(h, 10000, () -> h.state() == 1063));
        assertEquals(2, me.getGameResult());
        h.click(7);
        assertTrue(until(h, 5000, () -> h.state() != 1063));
        p.close();
    }
}
