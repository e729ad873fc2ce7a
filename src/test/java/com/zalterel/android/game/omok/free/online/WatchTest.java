/*
 * Drives a signed-in device as a spectator of a match between two scripted peers, a and b, who
 * talk to the server through the Online helpers. The peers log in (1001), are paired (2001) and
 * send moves (1005). Before the device's stone count is checked, each peer reads the server's
 * relayed event, such as 2003. The spectator leaves and comes back in through the refreshed watch
 * list, then sees the result when white gives up. The two players never receive the messages meant
 * only for spectators.
 */
package com.zalterel.android.game.omok.free.online;

import static com.zalterel.android.game.omok.free.online.Online.main;
import static com.zalterel.android.game.omok.free.online.Online.signIn;
import static com.zalterel.android.game.omok.free.online.Online.stones;
import static com.zalterel.android.game.omok.free.online.Online.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalterel.android.game.omok.free.data.GameRoom;
import com.zalterel.android.game.omok.free.online.Online.Peer;

import java.util.List;

import launcher.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Watching (200011) a random match that two others play. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h600dp-port-xhdpi")
public class WatchTest {

    @BeforeClass
    public static void server() {
        Host.ensureServer();
    }

    /**
     * Each tap lets 500 ms pass, so the click's reply is handled before the next check.
     */
    private static void tap(Host h, int id) {
        h.click(id);
        h.waitFor(500);
    }

    /** From the list of games being played, the row (100000+i) of the one this player is in. */
    private static void enter(Host h, long player) {
        // The list comes from the main activity's own info, so it must already hold the rooms
        // fetched when state 30 was reached. Every matching row is tapped, and row i is view id
        // 100000 + i.
        List<GameRoom> rooms = main(h).getMyInfo().watchGameRoomList;
        for (int i = 0; i < rooms.size(); i++) {
            if (rooms.get(i).getUser1().userid == player || rooms.get(i).getUser2().userid == player) tap(h, 100000 + i);
        }
        // If no room holds the player, nothing is tapped and this fails after 5 seconds.
        assertTrue(until(h, 5000, () -> h.state() == 6));
    }

    private static void move(Peer p, int x, int y) {
        p.send(1005, "x_position", x, "y_position", y);
    }

    @Test
    public void aSpectatorFollowsMovesUndoAndTheEndOfAGame() throws Exception {
        Host h = signIn("7701", "관전");
        Peer a = new Peer(7702), b = new Peer(7703);
        a.send(1001, "userid", a.id);
        b.send(1001, "userid", b.id);
        // Who plays black comes from bfirst in a's pairing message, and b's 2001 is read as well
        // before any move is sent.
        boolean aFirst = a.next(h, 2001).getJSONObject("myinfo").getBoolean("bfirst");
        b.next(h, 2001);
        Peer black = aFirst ? a : b, white = aFirst ? b : a;
        move(black, 7, 7);
        // White reads the 2003 of black's move, so the room holds one stone before the spectator
        // enters.
        white.next(h, 2003);

        tap(h, 200011);
        assertTrue(until(h, 5000, () -> h.state() == 30));
        enter(h, a.id);
        assertTrue(until(h, 3000, () -> stones() == 1)); // 1016: the moves so far
        move(white, 7, 8);
        assertTrue(until(h, 3000, () -> stones() == 2)); // 2010
        // Black reads white's move before sending the undo request (1006).
        black.next(h, 2003);
        black.send(1006);
        assertTrue(until(h, 3000, () -> stones() == 0)); // 2012: the undo's two stones go
        // White reads its 2005 before the spectator leaves.
        white.next(h, 2005);

        tap(h, 5067); // leave (1017), and back in from the refreshed list
        assertTrue(until(h, 5000, () -> h.state() == 30));
        move(black, 6, 6);
        white.next(h, 2003);
        tap(h, 200202);
        assertTrue(until(h, 5000, () -> h.state() == 30));
        // This time the room is found by b's id. After the undo it holds only black's (6, 6), so
        // one stone shows.
        enter(h, b.id);
        assertTrue(until(h, 3000, () -> stones() == 1));

        white.send(1008); // white gives up: 2011, the watch result
        // Up to 10 seconds are allowed to reach the result screen, state 1067.
        assertTrue(until(h, 10000, () -> h.state() == 1067));
        for (Peer p : new Peer[] { a, b }) {
            for (int type : new int[] { 2010, 2011, 2012 }) assertFalse(p.received(type)); // spectators only
        }
        // From the result, tap 7 returns to state 30 with no wait.
        tap(h, 7);
        assertEquals(30, h.state());
        a.close();
        b.close();
    }
}
