/*
 * Fills a new account's mailbox by posting coupon registrations straight to the server, then
 * receives one message and then all messages through the screen. Dia is read from label 110 in
 * each reward popup. A second test removes a message on the server while the list is open.
 */
package com.zalterel.android.game.omok.free.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import launcher.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The mailbox (109) lists the messages (206); one (207) and then all (208) are received with their rewards. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h600dp-port-xhdpi")
public class MailboxTest {

    @BeforeClass
    public static void server() {
        Host.ensureServer();
    }

    @Test
    public void receivingOneThenAllAddsTheirDia() throws Exception {
        Host h = Host.signedIn("7911");
        Start.post("type=205&userid=7911&couponnumber=OMOK0001"); // two coupon rewards wait in the mailbox
        Start.post("type=205&userid=7911&couponnumber=OMOK0002");
        h.click(109);
        h.waitUntil(() -> h.state() == 21, 10000);
        // Rows follow the order of posting, so row 1 holds the second coupon and its 30 dia.
        assertEquals("쿠폰 OMOK0002 보상\n다이아 30", h.text(130001));
        h.click(100001);
        h.waitUntil(() -> h.state() == 1019, 10000);
        // Receiving that one message brings the dia to 30.
        assertTrue(Start.screen(h).contains("(110) GLabel \"30\""));
        Start.tap(h, 9);
        assertEquals(21, h.state());
        assertEquals("쿠폰 OMOK0001 보상\n다이아 10", h.text(130000));
        assertNull(h.text(130001));
        h.click(164);
        h.waitUntil(() -> h.state() == 1019, 10000);
        // Receiving all adds the remaining 10, so the total becomes 40.
        assertTrue(Start.screen(h).contains("(110) GLabel \"40\""));
        Start.tap(h, 9);
        h.click(109);
        h.waitUntil(() -> h.state() == 21, 10000);
        assertNull(h.text(130000)); // nothing left: no rows and no "receive all"
        assertFalse(Start.shown(h, 164));
    }

    /** A message already received elsewhere: the server refuses it (207), and the connecting screen gives way to a popup. */
    @Test
    public void aMessageGoneFromTheServerLeavesTheConnectingScreen() throws Exception {
        Host h = Host.signedIn("7912");
        Start.post("type=205&userid=7912&couponnumber=OMOK0001");
        h.click(109);
        h.waitUntil(() -> h.state() == 21, 10000);
        // The server now has no messages, so receiving row 0 is refused.
        Start.post("type=208&userid=7912"); // all received on another device
        h.click(100000);
        // Reaching popup 1019 within 10 seconds shows the connecting screen was left; 9 then
        // returns to the menu, state 3.
        assertTrue(h.waitUntil(() -> h.state() == 1019, 10000));
        Start.tap(h, 9);
        assertEquals(3, h.state());
    }
}
