/*
 * Covers the records screen (state 33; tabs 600, 601 and 602). Own records are saved from
 * two-player games on one device, replayed, locked and given more slots. Records of another player
 * are bought from the ranking and opened. That other player is made by posting the login and save
 * requests straight to the server, the way its own phone would. The device's player plays local
 * games and saves their boards, then leaves to the menu. Dia comes from a coupon or is missing, so
 * prices show up as changes in myInfo.rubycount.
 */
package com.zalterel.android.game.omok.free.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.zalterel.android.game.omok.free.MainActivity;
import com.zalterel.android.game.omok.free.data.PlayerInfo;
import com.zalterel.android.game.omok.free.data.RankingInfo;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import launcher.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Game records (menu 108): my records, replay, lock, more slots, other players' records bought and viewed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h600dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as the launcher: legacy drawing slows each frame down as the games go on
public class RecordsTest {

    @BeforeClass
    public static void server() {
        Host.ensureServer();
    }

    @Test
    public void recordsAreReplayedLockedExpandedAndBoughtFromAnotherPlayer() throws Exception {
        // recbob has 7 saved moves, which is the count its record shows further down.
        otherPlayer(7811, "recbob", 7);
        // Bob's number in the contacts is the one otherPlayer gives 7811, so recbob is also in the
        // friend ranking (602).
        Host h = signIn("7812", "기보앨리스", "밥:01000007811");
        enterGame(h);
        saveGame(h, 1112, 1113, 1127, 1128, 1097, 1142);
        leaveGame(h);
        coupon(h, "OMOK0003"); // 50 dia in the mailbox, received

        h.click(108);
        until(h, 33);
        assertEquals(600, h.phase());
        // A new account can keep 10 records.
        assertEquals("보관가능기보 10 개", h.text(200305));
        h.click(180000);
        until(h, 7);
        h.waitFor(1000);
        assertEquals("6", h.text(5075)); // the moves recorded
        assertEquals("6", h.text(5074)); // it opens on the last one
        // 5070 steps back one move (6 to 5), 5068 goes to the start, and 5073 steps forward one.
        h.click(5070);
        assertEquals("5", h.text(5074));
        h.click(5068);
        assertEquals("0", h.text(5074));
        h.click(5073);
        assertEquals("1", h.text(5074));
        h.click(5067);
        assertEquals(33, h.state());

        // 220000 locks row 0. The lock is checked only after the list is fetched again with
        // 200301.
        h.click(220000);
        until(h, 33);
        h.click(200301); // the list again, from the server
        until(h, 33);
        // A removelock of 1 marks the row as locked.
        assertEquals(1, me(h).gameHistoryList.get(0).removelock);

        // 200304 opens the slot purchase, 160000 picks the item and 9 confirms. Slots go from 10
        // to 60, locks become 13 and dia drops from 50 to 30.
        h.click(200304);
        h.click(160000);
        h.click(9);
        until(h, 33);
        assertEquals("보관가능기보 60 개", h.text(200305));
        assertEquals("잠금가능기보 13 개", h.text(200306));
        assertEquals(30, me(h).rubycount);

        h.click(200302);
        until(h, 33);
        assertEquals(601, h.phase());
        // The buy button (230000 + i) and the view button (240000 + i) follow recbob's index in
        // rankingInfo1.
        int i = row(me(h).rankingInfo1, "recbob");
        onScreen(h, 230000 + i);
        h.click(230000 + i);
        h.click(9);
        until(h, 33);
        // Buying the records cost 20 dia, 30 down to 10.
        assertEquals(10, me(h).rubycount);
        onScreen(h, 240000 + i);
        h.click(240000 + i);
        until(h, 32);
        // 100000 opens the first bought record.
        h.click(100000);
        until(h, 7);
        h.waitFor(1000);
        assertEquals("7", h.text(5075));
        h.click(5067);
        h.click(200201);

        h.click(200303);
        until(h, 33);
        assertEquals(602, h.phase());
        // In the friend tab the row is looked up again by nickname, because its index there is
        // separate from the ranking's.
        h.click(250000 + row(me(h).friendRankingInfo1, "recbob"));
        until(h, 32);
        // The list shown is recbob's, userid 7811.
        assertEquals(7811, me(h).gameHistoryList.get(0).userid);
    }

    @Test
    public void lockLimitAndDiaChecks() throws Exception {
        otherPlayer(7821, "reccarl", 6);
        Host h = signIn("7822", "기보데이브", "");
        enterGame(h);
        // Four boards are saved, so rows 0 to 3 exist for the lock limit.
        saveGame(h, 1063, 1144, 1069, 1138, 1082, 1110);
        saveGame(h, 1072, 1128, 1077, 1122, 1066, 1094);
        saveGame(h, 1080, 1096, 1065, 1126, 1068, 1140);
        saveGame(h, 1112, 1113, 1127, 1128, 1097, 1142);
        leaveGame(h);
        h.click(108);
        until(h, 33);

        // three locks (historylockcount 3); a fourth is refused, an unlock is not
        for (int k = 0; k < 3; k++) {
            h.click(220000 + k);
            until(h, 33);
        }
        // The fourth lock is refused with popup 1019, and row 3 stays unlocked.
        h.click(220003);
        assertEquals(1019, h.state());
        assertTrue(h.text(5).startsWith("잠금기능은 최대 3개"));
        h.click(9);
        assertEquals(0, me(h).gameHistoryList.get(3).removelock);
        // Unlocking row 0 frees a place, so row 3 can then be locked.
        h.click(220000);
        until(h, 33);
        assertEquals(0, me(h).gameHistoryList.get(0).removelock);
        h.click(220003);
        until(h, 33);
        assertEquals(1, me(h).gameHistoryList.get(3).removelock);

        // no dia: more slots and buying another's records both stop at 1036
        h.click(200304);
        h.click(160000);
        h.click(9);
        assertEquals(1036, h.state());
        h.click(10);
        // 10 closes the 1036 popup and 11 closes the slot purchase; slots stay at 10.
        h.click(11);
        assertEquals("보관가능기보 10 개", h.text(200305));
        h.click(200302);
        until(h, 33);
        int i = row(me(h).rankingInfo1, "reccarl");
        onScreen(h, 230000 + i);
        h.click(230000 + i);
        h.click(9);
        assertEquals(1036, h.state());
        h.click(10);
        assertEquals(601, h.phase());
        // Nothing was bought, so buyHistoryMap stays empty.
        assertTrue(me(h).buyHistoryMap.isEmpty());
    }

    // ---- helpers ----

    /** Lets the clock run (and the server's replies arrive) until the app is in that state. */
    static void until(Host h, int state) {
        // The result of waitUntil is ignored; the assertEquals below gives the failure and names
        // the state reached.
        h.waitUntil(() -> h.state() == state, 30000);
        assertEquals(state, h.state());
    }

    /** The list scrolled so that this row's button is on the screen, as a user drags it there before a tap. */
    private static void onScreen(Host h, int id) {
        View v = h.find(id);
        // With immediate set to true the list jumps without a smooth scroll, so the button is in
        // place before the click.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
    }

    private static PlayerInfo me(Host h) {
        return ((MainActivity) h.activity()).myInfo;
    }

    private static int row(List<RankingInfo> rows, String nickname) {
        for (int i = 0; i < rows.size(); i++) {
            // Compared as nickname.equals, so a row with a null nickname is skipped rather than
            // throwing.
            if (nickname.equals(rows.get(i).nickname)) return i;
        }
        throw new AssertionError(nickname + " not in the list");
    }

    /**
     * Another player on another phone, as its client talks to the server: the login (101), then a board of that many
     * moves saved from a two-player game (255).
     */
    static void otherPlayer(long id, String nickname, int moves) throws Exception {
        // The phone number is 010 plus the id padded to eight digits: 7811 gives 01000007811, the
        // number put in the contacts.
        post("type=101&userid=" + id + "&nickname=" + nickname + "&photourl=&deviceid=" + id + "&phonenumber=010"
                + String.format("%08d", id) + "&package=com.zalterel.android.game.omok.free&friendphonenumber=");
        StringBuilder p = new StringBuilder("[");
        // Move m is at (m, m % 2 + 3), so the stones alternate between rows 3 and 4: (0, 3), (1,
        // 4), (2, 3) and so on.
        for (int m = 0; m < moves; m++) p.append(m == 0 ? "" : ",").append("{\"x\":").append(m).append(",\"y\":").append(m % 2 + 3).append('}');
        post("type=255&userid=" + id + "&positions=" + URLEncoder.encode(p.append(']').toString(), "UTF-8"));
    }

    private static void post(String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8080/omok_new/omok_server.jsp").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test; the reply body is opened and closed unread.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    /** A first start on a new device (its Kakao account and phone contacts) through to the menu. */
    static Host signIn(String id, String nickname, String contacts) {
        // Both properties must be set before Host.signedIn starts the app.
        System.setProperty("kakao.nickname", nickname);
        System.setProperty("contacts", contacts);
        return Host.signedIn(id);
    }

    /** Two players on one device (200009, 200105). */
    static void enterGame(Host h) {
        h.click(200009);
        h.click(200105);
        // The 1-second wait lets the board open before cells are clicked.
        h.waitFor(1000);
    }

    /** These board cells played, the board saved (5049 -> 255) and cleared (5048) for the next game. */
    static void saveGame(Host h, int... cells) {
        for (int c : cells) {
            h.click(c);
            h.waitFor(300);
        }
        h.click(5049);
        // State 10 follows the save request. The 4-second wait lets the ticker pass before 5048
        // clears the board.
        until(h, 10);
        h.waitFor(4000); // the "saved" ticker
        h.click(5048);
        h.waitFor(1000);
    }

    /** Out of the game (5067), past the review prompt, to the menu. */
    static void leaveGame(Host h) {
        h.click(5067);
        h.waitFor(1000);
        // The review prompt (1014) shows only sometimes; 11 dismisses it.
        if (h.state() == 1014) h.click(11);
        assertEquals(3, h.state());
    }

    /** A coupon (settings 106, 403) and the dia it puts in the mailbox received (109, 164). */
    static void coupon(Host h, String number) {
        h.click(106);
        h.click(403);
        // 202 is the coupon's text field.
        h.type(202, number);
        h.click(9);
        until(h, 1019);
        h.click(10);
        h.click(11);
        h.click(109);
        // Waits for the mailbox, state 21, before 164 receives the dia.
        until(h, 21);
        h.click(164);
        until(h, 1019);
        h.click(9);
    }
}
