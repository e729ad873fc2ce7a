/*
 * Drives quiz mode from the menu (200013) to the stage map (state 35), a step's popup (3022) and
 * the puzzle board (state 8, phase 3004). Progress is read from MainActivity's myInfo. One test
 * wins the first puzzle by hand and loses the next; one wins with the hint item; one meets the
 * pencil shop when no pencils are left; one walks through the locks on steps and planets. Some
 * tests set myInfo fields such as pencils, dia or the open step directly, to reach a case without
 * playing for it. Each test signs in its own account, so the server's records do not mix.
 */
package com.zalterel.android.game.omok.free.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.zalterel.android.game.omok.free.MainActivity;
import com.zalterel.android.game.omok.free.ai.OmokBoardInfo;
import com.zalterel.android.game.omok.free.ai.StonePoint;
import com.zalterel.android.game.omok.free.data.PlayerInfo;

import launcher.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The menu's quiz button leads to the stage map, its steps and the puzzle games. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h600dp-port-xhdpi")
public class StageMapTest {

    @BeforeClass
    public static void server() {
        Host.ensureServer();
    }

    private static PlayerInfo me(Host h) {
        return ((MainActivity) h.activity()).myInfo;
    }

    /** A tap on the board cell. */
    private static void tapBoard(Host h, int x, int y) {
        // Cell ids are 1000 + x * 15 + y on this board: (9, 7) is 1000 + 135 + 7 = 1142. The
        // 2-second wait lets the computer reply.
        h.click(1000 + x * 15 + y);
        h.waitFor(2000);
    }

    /** The map dragged up to the second planet, and a tap on its cover (2501). */
    private static void tapSecondPlanet(Host h) {
        // The map (1100) has to be scrolled first; the cover is clicked only after that.
        h.find(1100).scrollTo(0, 7350);
        h.click(2501);
    }

    private static boolean shows(Host h, String text) {
        // Matches anywhere in the screen dump's text, so a part of a phrase is enough.
        return h.screen().toString().contains(text);
    }

    /** Quiz button, map, a step's popup, the puzzle won against the computer, the next step; a lost one retried. */
    @Test
    public void aWonPuzzleOpensTheNextStep() {
        Host h = Host.signedIn("7231");
        h.click(200013);
        assertTrue(h.waitUntil(() -> h.state() == 35, 20000));
        h.click(2100);
        // The step's popup is checked with no wait; it opens at once on the tap.
        assertEquals(3022, h.state());
        assertTrue(shows(h, "2수 안에 흑승을 완성하세요"));
        // 1998 starts the puzzle. The board is ready to play when state 8 reaches phase 3004.
        h.click(1998);
        assertTrue(h.waitUntil(() -> h.state() == 8 && h.phase() == 3004, 20000));
        // After this start four pencils are left, and after the second start three, so each start
        // costs one.
        assertEquals(4, me(h).pencilcount);
        tapBoard(h, 9, 7); // the open three made an open four
        StonePoint block = OmokBoardInfo.getInstance().getLastPosition();
        // The computer blocks one end of the four, (10, 7) or (5, 7); the other end is played next
        // to make five.
        assertTrue(block.equals(new StonePoint(10, 7)) || block.equals(new StonePoint(5, 7)));
        tapBoard(h, block.x == 10 ? 5 : 10, 7);
        assertTrue(h.waitUntil(() -> me(h).openstep == 1, 20000)); // 260 answered
        assertEquals(3021, h.state());
        // 311 moves on to the next step's popup, so currentStep becomes 1.
        h.click(311);
        assertEquals(3022, h.state());
        assertEquals(1, me(h).currentStep);
        h.click(1998);
        assertTrue(h.waitUntil(() -> h.state() == 8 && h.phase() == 3004, 20000));
        int[][] board = OmokBoardInfo.getInstance().getBoardStates();
        // Cells of row 13 are tried from x = 3 upward, using only empty ones, until three stones
        // are placed. The loop ends on the move count, not on x.
        for (int x = 3, moves = 0; moves < 3; x++) { // three stones spent far from the four-three
            if (board[x][13] == 0) {
                tapBoard(h, x, 13);
                moves++;
            }
        }
        // The lost puzzle also ends in state 3021.
        assertTrue(h.waitUntil(() -> h.state() == 3021, 20000));
        // 312 retries the same step. currentStep and openstep stay at 1, while the pencil count
        // shows that the lost try was paid for.
        h.click(312);
        assertEquals(3022, h.state());
        assertEquals(1, me(h).currentStep);
        assertEquals(3, me(h).pencilcount);
        assertEquals(1, me(h).openstep);
    }

    /** The hint item (5083) plays the answer's point; where that stone makes five, the puzzle is won. */
    @Test
    public void theHintItemsFiveWinsThePuzzle() {
        Host h = Host.signedIn("7234");
        h.click(200013);
        assertTrue(h.waitUntil(() -> h.state() == 35, 20000));
        h.click(2100);
        h.click(1998);
        assertTrue(h.waitUntil(() -> h.state() == 8 && h.phase() == 3004, 20000));
        tapBoard(h, 5, 7); // the other end of the three: an open four
        assertEquals(new StonePoint(4, 7), OmokBoardInfo.getInstance().getLastPosition()); // the first five point blocked
        h.click(5083); // the answer's point, (9, 7)
        assertTrue(h.waitUntil(() -> me(h).openstep == 1, 20000)); // 260 answered
        assertEquals(3021, h.state());
    }

    /** No pencils: the pencil shop (tab 302) is offered; a pencil item needs its price in dia, then 258 adds the pencils. */
    @Test
    public void withoutPencilsTheShopSellsThem() {
        Host h = Host.signedIn("7232");
        h.click(200013);
        assertTrue(h.waitUntil(() -> h.state() == 35, 20000));
        // myInfo is set directly to reach the no-pencil popup without spending four pencils.
        me(h).pencilcount = 0;
        h.click(2100);
        assertTrue(shows(h, "연필이 부족합니다"));
        h.click(9);
        assertEquals(1020, h.state());
        assertEquals(302, h.phase());
        h.click(1401); // 33 pencils for 60 dia, with none
        // With too little dia the 1036 popup opens; 10 closes it.
        assertEquals(1036, h.state());
        h.click(10);
        // Exactly the price, so the purchase leaves 0 dia.
        me(h).rubycount = 60;
        h.click(1401);
        assertTrue(shows(h, "연필 33개를"));
        h.click(9);
        // The purchase goes to the server, and its success text and the new pencil count arrive
        // later, hence the wait.
        assertTrue(h.waitUntil(() -> shows(h, "아이템 구매 성공"), 20000));
        assertEquals(33, me(h).pencilcount);
        assertEquals(0, me(h).rubycount);
    }

    /** A step after the newest, a planet before its last step is cleared, the next planet's 20 dia; the cleared planet stays open. */
    @Test
    public void lockedStepsAndPlanets() {
        Host h = Host.signedIn("7233");
        h.click(200013);
        assertTrue(h.waitUntil(() -> h.state() == 35, 20000));
        // 2101 is the step after the newest open one, so it is refused.
        h.click(2101);
        assertTrue(shows(h, "이전 단계를 클리어해야"));
        h.click(9);
        tapSecondPlanet(h);
        assertTrue(shows(h, "이전 단계를 모두 클리어해야"));
        h.click(9);
        // With openstep at 20 the first planet counts as cleared, so the second planet now asks
        // for dia instead of refusing.
        me(h).openstep = 20; // the first planet cleared
        tapSecondPlanet(h);
        assertTrue(shows(h, "다이아20개가 필요합니다"));
        h.click(9);
        assertEquals(1020, h.state());
        assertEquals(303, h.phase()); // the free charge tab
        h.click(11);
        // 25 dia covers the planet's 20 and leaves the 5 checked below.
        me(h).rubycount = 25;
        tapSecondPlanet(h);
        // 3030 asks to confirm; 9 pays, and the map returns with stage 1 open from step 0.
        assertEquals(3030, h.state());
        h.click(9);
        assertTrue(h.waitUntil(() -> h.state() == 35, 20000));
        assertEquals(1, me(h).openstage);
        assertEquals(0, me(h).openstep);
        assertEquals(5, me(h).rubycount);
        h.click(2101); // a step of the cleared planet stays open
        assertEquals(3022, h.state());
    }
}
