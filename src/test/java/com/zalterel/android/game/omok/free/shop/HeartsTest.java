/*
 * Tests sending a heart to a friend from the friend ranking, and buying hearts with dia, against
 * the test server. Each test first registers the friend on the server with a phone number. It then
 * puts that number into this phone's contacts through the "contacts" system property, signs in,
 * and opens the ranking. Server state is checked by posting to the server directly; type 206 reads
 * a user's mailbox.
 */
package com.zalterel.android.game.omok.free.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import launcher.Host;

import org.json.JSONArray;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import ss.pchj.glib.ctrl.GImageArr;

/** A heart sent to a friend from the friend ranking, not again within 8 hours; hearts bought with dia. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h600dp-port-xhdpi")
public class HeartsTest {

    @BeforeClass
    public static void server() {
        Host.ensureServer();
    }

    /**
     * Clears the contacts property so a friend set here does not appear in the contacts of a later
     * test that runs in the same JVM.
     */
    @After
    public void contacts() {
        System.clearProperty("contacts");
    }

    /** The friend (signed in on another phone) is in this phone's contacts; the ranking row of that friend. */
    private static Host friendRanking(String me, String friend, String friendPhone) throws Exception {
        // Type 101 creates the friend's account on the server with the phone number that the
        // contacts entry below will match.
        ShopSteps.post("type", "101", "userid", friend, "nickname", "friend" + friend, "phonenumber", friendPhone);
        System.setProperty("contacts", "친구:" + friendPhone);
        Host h = ShopSteps.signIn(me, "heart" + me);
        h.click(142);
        assertTrue(h.waitUntil(() -> h.state() == 3 && h.phase() == 500, 10000));
        return h;
    }

    /**
     * Returns 0 or 1, depending on which of the first two ranking rows has a heart button (ids
     * 26000 + row). A lookup that finds nothing throws IllegalArgumentException, and the loop
     * moves on to the next row.
     */
    private static int friendRow(Host h) {
        for (int i = 0; i < 2; i++) {
            try {
                h.find(26000 + i);
                return i;
            } catch (IllegalArgumentException e) {
                // the own row has no heart button
            }
        }
        throw new AssertionError("no heart button in the friend ranking");
    }

    @Test
    public void heartGoesToTheFriendsMailboxAndHeartsAreBoughtWithDia() throws Exception {
        ShopSteps.paidDia("7311", 0); // 20 dia
        Host h = friendRanking("7311", "7312", "01099997312");
        h.click(26000 + friendRow(h));
        assertTrue(h.waitUntil(() -> h.state() == 3 && h.phase() == 500, 10000));
        JSONArray mail = ShopSteps.post("type", "206", "userid", "7312").getJSONArray("messagelist");
        assertEquals(1, mail.length());

        h.click(102); // hearts tab
        assertEquals(301, h.phase());
        h.click(1400); // 10 hearts for 20 dia
        assertEquals(1019, h.state());
        h.click(9);
        assertTrue(h.waitUntil(() -> h.state() == 1019 && "아이템 구매 성공".equals(h.text(5)), 10000));
        h.click(9);
        assertEquals(1020, h.state());
        assertEquals(301, h.phase());
        // The ten hearts bought are added to the hearts already held. The dia label reads "00"
        // because the 20 dia were spent exactly.
        assertEquals("15", h.text(100));
        assertEquals("00", ShopSteps.label(h, 110));
    }

    @Test
    public void aFriendGetsNoSecondHeartWithin8Hours() throws Exception {
        Host h = friendRanking("7321", "7322", "01099997322");
        int row = friendRow(h);
        h.click(26000 + row);
        assertTrue(h.waitUntil(() -> h.state() == 3 && h.phase() == 500, 10000));
        // Image index 1 on the row's icon (27000 + row) marks the heart as already sent.
        assertEquals(1, ((GImageArr) h.find(27000 + row)).getImageIndex());
        h.click(26000 + row);
        assertEquals(3, h.state()); // not sent again
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("이후에 다시 보낼 수 있습니다."));
        // The mailbox still holds one message, so the second tap reached the server with nothing.
        assertEquals(1, ShopSteps.post("type", "206", "userid", "7322").getJSONArray("messagelist").length());
    }
}
