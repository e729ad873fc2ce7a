/*
 * Tests the shop tabs against the test server: an unpaid dia purchase through billing, undo items
 * bought with dia, the free-charge offerwalls, and refusals when dia runs short. A purchase
 * follows one popup sequence: tap 1400, confirm with 9, wait for the result popup 1019, then close
 * it with 9. After each flow the test checks what the server holds, posting type 208 to read a
 * user's dia ("rubycount") or heart count.
 */
package com.zalterel.android.game.omok.free.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brabelor.http.CSyncApi;
import com.brabelor.lib.FreePangPang;

import launcher.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The shop: dia through the store's billing service (unpaid here), undo items, free charge; the dia checks. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h600dp-port-xhdpi")
public class ShopTest {

    @BeforeClass
    public static void server() {
        Host.ensureServer();
    }

    @Test
    public void diaPurchaseGoesToTheBillingServiceAndEndsUnpaid() throws Exception {
        Host h = ShopSteps.signIn("7331", "shop7331");
        h.click(103); // dia tab
        assertEquals(1020, h.state());
        assertEquals(300, h.phase());
        h.click(1400);
        assertEquals(1027, h.state());
        h.click(9); // MainActivity.PurchaseAll -> IabHelper -> billing service: not paid
        assertTrue(h.waitUntil(() -> h.state() == 1019, 5000));
        assertEquals("아이템 구매에 실패하였습니다.", h.text(5));
        h.click(9);
        assertEquals(300, h.phase());
        // Both the label and the server still show no dia, so the failed billing left nothing
        // credited.
        assertEquals("00", ShopSteps.label(h, 110));
        assertEquals(0, ShopSteps.post("type", "208", "userid", "7331").getInt("rubycount"));
    }

    @Test
    public void undoItemsAreBoughtWithDiaAndFreeChargeOpensTheOfferwalls() throws Exception {
        ShopSteps.paidDia("7332", 0); // 20 dia
        Host h = ShopSteps.signIn("7332", "shop7332");
        h.click(331); // undo tab
        assertEquals(304, h.phase());
        h.click(1400); // 2 undo items for 12 dia
        h.click(9);
        assertTrue(h.waitUntil(() -> h.state() == 1019 && "아이템 구매 성공".equals(h.text(5)), 10000));
        h.click(9);
        assertEquals(1020, h.state());
        assertEquals(304, h.phase());
        assertEquals("5회", ShopSteps.label(h, 200025));
        // 20 dia minus the 12 spent leaves 8, which is shown as "08".
        assertEquals("08", ShopSteps.label(h, 110));

        h.click(1203); // free charge
        assertTrue(h.waitUntil(() -> h.phase() == 303, 5000));
        // The first three offerwalls only show a toast, so the count must rise by exactly three.
        // AdSync is the only one that opens an activity.
        int toasts = ShadowToast.shownToastCount();
        h.click(1400); // Tnk
        h.click(1401); // IgawAdpopcorn
        h.click(1402); // NASWall
        assertEquals(toasts + 3, ShadowToast.shownToastCount());
        h.click(1403); // AdSync
        assertTrue(h.activity() instanceof FreePangPang);
        assertFalse(CSyncApi.isTest); // its titled list still talks to the live host
        // Going back from the AdSync activity returns to the shop, still on the free-charge tab.
        h.back();
        assertEquals(1020, h.state());
        assertEquals(303, h.phase());
    }

    @Test
    public void purchasesWithDiaAreRefusedWhenDiaIsShort() throws Exception {
        // This user is given no dia, so every priced item below should bring up the refusal popup
        // 1036.
        Host h = ShopSteps.signIn("7333", "shop7333");
        h.click(102); // hearts: 10 for 20 dia
        h.click(1400);
        assertEquals(1036, h.state());
        h.click(10);
        h.click(1204); // undo items: 2 for 12 dia
        assertTrue(h.waitUntil(() -> h.phase() == 304, 5000));
        h.click(1400);
        assertEquals(1036, h.state());
        // Confirming the refusal from the undo tab switches to the free-charge tab.
        h.click(9); // to the free charge tab
        assertTrue(h.waitUntil(() -> h.state() == 1020 && h.phase() == 303, 5000));
        h.click(11);
        h.click(106);
        h.click(420); // ad removal: 7 days for 60 dia
        assertEquals(3040, h.state());
        h.click(1400);
        assertEquals(1036, h.state());
        // The heart count is unchanged after all three refusals, so no refused purchase granted
        // anything.
        assertEquals(5, ShopSteps.post("type", "208", "userid", "7333").getInt("heartcount"));
    }
}
