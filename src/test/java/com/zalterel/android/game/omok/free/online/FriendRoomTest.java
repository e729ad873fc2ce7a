/*
 * Drives friend rooms between the app and a Peer socket. In the first test the app makes a
 * password room, and the peer reads its title from the room list and sees it gone after a cancel.
 * The peer then makes a room that the app joins through the password popup, and the game is ended
 * and left. The second test checks the title and password popups on both the making and the
 * joining side, up to the server's wrong-password answer. Each Peer uses its own id and is closed
 * at the end.
 */
package com.zalterel.android.game.omok.free.online;

import static com.zalterel.android.game.omok.free.online.Online.main;
import static com.zalterel.android.game.omok.free.online.Online.signIn;
import static com.zalterel.android.game.omok.free.online.Online.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.data.GameRoom;
import com.zalterel.android.game.omok.free.online.Online.Peer;

import java.net.URLDecoder;
import java.util.List;

import launcher.Host;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Friend rooms (200012): a room made with a title and a password, joined from the list with that password. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h600dp-port-xhdpi")
public class FriendRoomTest {

    @BeforeClass
    public static void server() {
        Host.ensureServer();
    }

    private static void tap(Host h, int id) {
        // Half a second follows each tap so that window transitions end before the next one.
        h.click(id);
        h.waitFor(500);
    }

    private static boolean says(Host h, String text) {
        // 1019 is the message popup state, and the text is searched in the whole screen.
        return h.state() == 1019 && h.screen().toString().contains(text);
    }

    /** The name of the room the user opened, in the room list a socket gets for 1018, or null. */
    private static String roomOf(Host h, Peer p, long userid) throws Exception {
        // Each call asks again, so the list is the server's at that moment; next skips any 1018
        // replies taken earlier.
        p.send(1018, "userid", p.id);
        JSONArray rooms = p.next(h, 1018).getJSONArray("roomlist");
        for (int i = 0; i < rooms.length(); i++) {
            JSONObject r = rooms.getJSONObject(i);
            // Room names arrive URL-encoded, so they are decoded; the first room whose user1 is
            // that user wins.
            if (r.getJSONObject("user1").getLong("userid") == userid) return URLDecoder.decode(r.getString("roomname"), "UTF-8");
        }
        return null;
    }

    /** The peer opens a room; the app refreshes its list and taps that room's row (100000+i): the password popup. */
    private static void openPeersRoom(Host h, Peer p) {
        p.send(1019, "roomname", "peer", "roompassword", "secret9");
        // The peer's room must exist, as its 1019 reply confirms, before the app refreshes its
        // list with 200202.
        p.next(h, 1019);
        tap(h, 200202);
        assertTrue(until(h, 5000, () -> h.state() == 31));
        List<GameRoom> rooms = main(h).getMyInfo().friendGameRoomList;
        for (int i = 0; i < rooms.size(); i++) {
            // Row ids are 100000 plus the room's index in the app's own list; if no row matches,
            // nothing is tapped and the assert below fails.
            if (rooms.get(i).getUser1().userid == p.id) tap(h, 100000 + i);
        }
        assertEquals(1065, h.state());
    }

    @Test
    public void aRoomWaitsOrIsCancelledAndAFriendsRoomIsJoinedWithItsPassword() throws Exception {
        Host h = signIn("7601", "방장");
        tap(h, 200012);
        assertTrue(until(h, 5000, () -> h.state() == 31));
        tap(h, 200203);
        tap(h, 190);
        // 160003 picks the title that roomOf reads back below.
        tap(h, 160003);
        h.type(191, "omok77");
        tap(h, 9);
        assertTrue(until(h, 5000, () -> h.state() == 4 && h.phase() == 3023)); // the waiting board
        Peer p = new Peer(7602);
        // Peer 7602 only reads the list here, and it joins nothing.
        assertEquals("친구야 그래서 승급하겟니", roomOf(h, p, 7601));
        tap(h, 5067);
        assertTrue(until(h, 5000, () -> h.state() == 31));
        // After 5067 leaves the waiting board, the room is gone from the server's list.
        assertEquals(null, roomOf(h, p, 7601));

        openPeersRoom(h, p);
        h.type(191, "secret9");
        tap(h, 9);
        // 2001 tells the peer that the game has started; the app then shows phase 3004, its own
        // turn, or 3008.
        p.next(h, 2001);
        assertTrue(until(h, 5000, () -> h.state() == 4 && (h.phase() == 3004 || h.phase() == 3008)));
        assertTrue(GameApplication.getInstance().isSecretGame());
        // A friend room game runs in game mode 3, like a random match against a second player.
        assertEquals(3, GameApplication.getInstance().getGameMode());

        p.send(1008);
        assertTrue(until(h, 10000, () -> h.state() == 1063));
        // The peer gave up with 1008 and then refuses a rematch with 1004, so 7 takes the app back
        // to the room list.
        p.send(1004);
        tap(h, 7);
        assertTrue(until(h, 5000, () -> h.state() == 31));
        p.close();
    }

    @Test
    public void titleAndPasswordChecks() throws Exception {
        Host h = signIn("7603", "비번");
        tap(h, 200012);
        assertTrue(until(h, 5000, () -> h.state() == 31));
        tap(h, 200203);
        tap(h, 9);
        // Confirming with no title chosen shows this popup, and 9 closes it.
        assertTrue(says(h, "방제목을 선택해주세요"));
        tap(h, 9);
        tap(h, 190);
        tap(h, 160000);
        tap(h, 9);
        assertTrue(says(h, "비밀번호를 입력해주세요"));
        tap(h, 9);
        h.type(191, "a!");
        tap(h, 9);
        // "a!" is refused in the app itself, before any server call.
        assertTrue(says(h, "비밀번호입력 오류"));
        tap(h, 9);
        // After each refused password the field is emptied.
        assertEquals("", h.text(191));
        tap(h, 11);
        assertEquals(31, h.state());

        Peer p = new Peer(7604);
        openPeersRoom(h, p);
        tap(h, 9);
        assertTrue(says(h, "비밀번호를 입력해주세요"));
        tap(h, 9);
        h.type(191, "x");
        tap(h, 9);
        assertTrue(says(h, "비밀번호입력 오류"));
        tap(h, 9);
        assertEquals("", h.text(191));
        // A password that the app accepts but that is wrong reaches the server; after its refusal
        // is closed, the app stays at the password popup, 1065.
        h.type(191, "wrong99");
        tap(h, 9);
        assertTrue(until(h, 3000, () -> says(h, "비밀번호 오류!!!"))); // the server's "password fail"
        tap(h, 9);
        assertEquals(1065, h.state());
        p.close();
    }
}
