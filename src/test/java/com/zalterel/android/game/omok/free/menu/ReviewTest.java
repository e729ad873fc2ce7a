/*
 * Plays a two-player game on one device to bring up the review popup, follows its market link, and
 * checks that coming back offers the mailbox with the reward. A second test checks that a closed
 * popup stays away after the next game. Each test uses its own user id, so their records stay
 * apart.
 */
package com.zalterel.android.game.omok.free.menu;

import static org.junit.Assert.assertEquals;

import com.zalterel.android.game.omok.free.MainActivity;

import launcher.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** After a game the review popup (1014) opens the market page; on return 210 is sent and 1015 offers the mailbox. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h600dp-port-xhdpi")
public class ReviewTest {

    @BeforeClass
    public static void server() {
        Host.ensureServer();
    }

    /** A game of two players on one device (200009, 200105) left at once (5067). */
    private static void playAndLeave(Host h) {
        Start.tap(h, 200009);
        Start.tap(h, 200105);
        Start.tap(h, 5067);
    }

    @Test
    public void reviewInTheMarketBringsItsRewardToTheMailbox() {
        Host h = Host.signedIn("7961");
        playAndLeave(h);
        // The game's end must lead straight to the review popup.
        assertEquals(1014, h.state());
        h.click(9);
        // The intent handed outside must open the market page of the app's own package.
        assertEquals("market://details?id=com.zalterel.android.game.omok.free", h.outside().getDataString());
        h.waitUntil(() -> h.state() == 1015, 10000);
        h.click(9);
        // Yes (9) on 1015 leads to the mailbox, and its first entry must be the reward.
        h.waitUntil(() -> h.state() == 21, 10000);
        assertEquals("리뷰 보상\n다이아 5", h.text(130000));
    }

    @Test
    public void closedReviewPopupWaitsUntilTomorrow() {
        Host h = Host.signedIn("7962");
        playAndLeave(h);
        // Tap 11 closes the popup, so the second game on the same day must end at the menu (state
        // 3) and not at 1014.
        Start.tap(h, 11);
        playAndLeave(h);
        assertEquals(3, MainActivity.getInstance().getState()); // an ad may show over the menu, no review popup
    }
}
