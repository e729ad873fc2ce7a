/*
 * Walks the item flows from start to finish: buying dia through the in-app billing purchase flow,
 * drawing stones and cases, opening a box, the inventory, equipping, levelling up and composing.
 * The helpers read the player's state straight from MainActivity's PlayerInfo. They treat the
 * window manager's isDone as the sign that animations and server replies have finished, so most
 * taps are followed by a waitUntil on both the state and idle. Only pay turns on paying in the
 * billing service, and the After method turns it off, so each test starts unpaid.
 */
package com.zalterel.android.game.omok.free.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.android.vending.billing.InAppBillingService;
import com.zalterel.android.game.omok.free.MainActivity;
import com.zalterel.android.game.omok.free.data.ItemCaseInfo;
import com.zalterel.android.game.omok.free.data.ItemCasePriceInfo;
import com.zalterel.android.game.omok.free.data.ItemStonePriceInfo;
import com.zalterel.android.game.omok.free.data.PlayerInfo;

import java.util.stream.Collectors;

import launcher.Host;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ss.pchj.glib.ctrl.GImageArr;

/**
 * Stones and cases bought at random (shop 305/306), picked from three boxes, listed in the inventory (1054),
 * equipped, levelled up (3002/3012) and composed (1053, 3003/3013). Dia is bought with the billing stand-in set to
 * pay, the store's purchase screen answered as the device's store would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h600dp-port-xhdpi")
public class StonesAndCasesTest {

    @BeforeClass
    public static void server() {
        Host.ensureServer();
    }

    @After
    public void unpaid() {
        // pay turns paying on and leaves it on, so it is reset after every test.
        InAppBillingService.setPayForTests(false);
    }

    @Test
    public void aStoneIsDrawnListedEquippedAndLevelledUp() {
        Host h = signIn("7401");
        h.click(107);
        pay(h, 2); // 120 dia
        h.click(1205);
        h.click(200530);
        // The confirm popup's text ends with the price of the draw; 9 then confirms it.
        assertTrue(h.text(5).endsWith("오목알 뽑기 : 20 다이아"));
        h.click(9);
        // Confirming sends a request, so the test waits for state 3001 and an idle window manager
        // together.
        assertTrue(h.waitUntil(() -> h.state() == 3001 && idle(), 5000));
        h.click(200502);
        // Tapping the box changes the phase at once, before any wait.
        assertEquals(19, h.phase());
        assertTrue(h.waitUntil(StonesAndCasesTest::idle, 5000));
        // Stone types start at 1, so the price table is indexed with type - 1.
        int type = info().tempItemStoneType;
        ItemStonePriceInfo stone = ItemStonePriceInfo.itemInfo[type - 1];
        assertTrue(h.text(200518).startsWith("축하합니다. " + stone.name + "("));
        // 120 dia bought, minus the 20-dia price of a stone, leaves 100.
        assertEquals(100, info().rubycount);

        h.click(200532);
        assertTrue(h.waitUntil(() -> h.state() == 1054 && idle(), 5000));
        // Phase 300 follows a stone draw; the case draw below leads to phase 301.
        assertEquals(300, h.phase());
        assertTrue(shown(h, 160000));
        // Only one stone is held, so only row 160000 exists.
        assertFalse(shown(h, 160001));
        h.click(160000);
        assertTrue(h.waitUntil(() -> h.state() == 1054 && idle(), 5000));
        // alstyle holds the type of the equipped stone.
        assertEquals(type, info().alstyle);
        assertFalse(shown(h, 160000)); // the row now shows the "in use" mark

        // 1400 plus the row index is that row's level-up button.
        h.click(1400);
        assertEquals(3002, h.state());
        h.click(9);
        assertTrue(h.waitUntil(() -> info().itemStoneList.get(0).level == 1 && idle(), 5000));
        // levelupprice[0] is the cost of going from level 0 to level 1, so dia falls from 100 by
        // exactly that amount.
        assertEquals(100 - stone.levelupprice[0], info().rubycount);
        // The stored level is 1, but the label shows 2: the screen displays the level plus one.
        assertTrue(screenHas(h, "GLabel \"2\""));

        // Three taps on 11 back out to state 3, where image 200026 shows the equipped stone type
        // as its index.
        h.click(11);
        h.click(11);
        h.click(11);
        assertEquals(3, h.state());
        assertEquals(type, ((GImageArr) h.find(200026)).getImageIndex());
    }

    @Test
    public void purchasesAndLevelUpsNeedTheDia() {
        Host h = signIn("7402");
        h.click(107);
        h.click(1205);
        h.click(200530); // a stone: 20 dia, none held
        h.click(9);
        // With no dia, confirming opens popup 1036 instead of drawing; 10 closes it.
        assertEquals(1036, h.state());
        h.click(10);
        h.click(1206);
        h.click(200541); // a special case: 50 dia
        h.click(9);
        assertEquals(1036, h.state());
        h.click(10);

        pay(h, 0); // 20 dia: just the price of a case
        h.click(1206);
        h.click(200540);
        h.click(9);
        assertTrue(h.waitUntil(() -> h.state() == 3011 && idle(), 5000));
        // 20 dia minus a 20-dia case leaves exactly 0.
        assertEquals(0, info().rubycount);
        h.click(200501);
        assertTrue(h.waitUntil(StonesAndCasesTest::idle, 5000));
        h.click(200542);
        assertTrue(h.waitUntil(() -> h.state() == 1054 && idle(), 5000));
        assertEquals(301, h.phase());
        // The drawn case is the first one held, so it is at index 0 of itemCaseList.
        assertEquals(info().tempItemCaseType, info().itemCaseList.get(0).itemcasetype);
        h.click(1400);
        assertEquals(3012, h.state());
        h.click(9);
        assertEquals(1036, h.state());
        // With 0 dia the level-up is refused with popup 1036, whose text begins with the shortage
        // message.
        assertTrue(h.text(5).startsWith("다이아가 부족합니다"));
    }

    @Test
    public void onlyTwoLevelTenCasesOfOneGradeAreComposed() {
        Host h = signIn("7403");
        h.click(107);
        // cases at random until two grade-C ones and a third are held
        while (grade0().length < 2 || info().itemCaseList.size() < 3) {
            if (info().rubycount < 20) {
                if (h.state() == 3011) toShop(h);
                pay(h, 2);
                h.click(1206);
            }
            draw(h, 200540);
        }
        toShop(h);
        pay(h, 3); // 280 + 120 dia: the 18 level-ups of two grade-C cases cost 360
        pay(h, 2);
        h.click(1206);
        h.click(200542);
        assertTrue(h.waitUntil(() -> h.state() == 1054 && idle(), 5000));
        int[] pair = grade0();
        // row scrolls the list first, because the case may be far down the list; tapping the
        // case's row equips it, as tongstyle shows.
        row(h, 160000 + info().itemCaseList.indexOf(byType(pair[0])));
        assertTrue(h.waitUntil(() -> info().tongstyle == pair[0] && h.state() == 1054 && idle(), 5000));
        for (int type : pair) {
            // The case's current index gives its level-up button, because the held list changes as
            // cases are drawn.
            row(h, 1400 + info().itemCaseList.indexOf(byType(type)));
            assertEquals(3012, h.state());
            // A stored level of 9 is the top level, so each case takes nine level-ups. The level
            // is read before the tap, so the wait expects exactly one step.
            while (byType(type).level < 9) {
                int level = byType(type).level;
                h.click(9);
                assertTrue(h.waitUntil(() -> byType(type).level == level + 1 && idle(), 5000));
            }
            assertFalse(shown(h, 9)); // at the top level the popup has no level-up button
            assertTrue(screenHas(h, "Max 레벨 입니다."));
            h.click(11);
            assertTrue(h.waitUntil(() -> h.state() == 1054 && idle(), 5000));
        }

        // spend the dia down below the price of composing grade C
        h.click(200543);
        // Each pass takes the 50-dia draw while at least 50 dia remain, and the 20-dia draw
        // otherwise, until dia is below the grade-C compose price.
        while (info().rubycount >= ItemCasePriceInfo.COMPOSE_PRICE[0]) {
            draw(h, info().rubycount >= 50 ? 200541 : 200540);
        }
        h.click(200542);
        assertTrue(h.waitUntil(() -> h.state() == 1054 && idle(), 5000));
        h.click(200544);
        assertTrue(h.waitUntil(() -> h.state() == 1053 && idle(), 5000));
        assertEquals(301, h.phase());
        assertTrue(shown(h, 160001)); // only the two level-10 cases are listed
        assertFalse(shown(h, 160002));
        // mixRow gives the row of pair[1]. With only two rows, the other row, 1 - first, is the
        // equipped case pair[0].
        int first = mixRow(pair[1]), second = 1 - first;

        h.click(160000 + second); // the equipped case
        // Choosing the equipped case brings popup 3014, both on its own and after the other case
        // is chosen first.
        assertEquals(3014, h.state());
        h.click(10);
        h.click(160000 + first);
        h.click(160000 + second);
        assertEquals(3014, h.state());
        h.click(9); // unequip it
        // Confirming 3014 unequips the case, so tongstyle drops to 0 and the mix list returns.
        assertTrue(h.waitUntil(() -> h.state() == 1053 && info().tongstyle == 0 && idle(), 5000));
        h.click(160000 + second);
        h.click(200605);
        // 200605 starts the compose; with dia below the price it gives popup 1036 instead.
        assertEquals(1036, h.state());
        h.click(10);

        h.click(11);
        assertTrue(h.waitUntil(() -> h.state() == 1054 && idle(), 5000));
        h.click(200543);
        pay(h, 2);
        h.click(1206);
        h.click(200542);
        assertTrue(h.waitUntil(() -> h.state() == 1054 && idle(), 5000));
        h.click(200544);
        assertTrue(h.waitUntil(() -> h.state() == 1053 && idle(), 5000));
        h.click(160000);
        h.click(160001);
        // Dia is recorded just before composing, so the check below can compare the exact charge.
        int dia = info().rubycount;
        h.click(200605);
        assertTrue(h.waitUntil(() -> h.state() == 3013 && idle(), 8000));
        int made = info().tempItemCaseType;
        // Two grade-0 cases make one grade-1 case, which the result text shows as (B).
        assertEquals(1, ItemCasePriceInfo.getTypeToGrade(made));
        assertTrue(h.text(200518).startsWith("축하합니다. " + ItemCasePriceInfo.itemInfo[made - 1].name + "(B)"));
        assertEquals(dia - ItemCasePriceInfo.COMPOSE_PRICE[0], info().rubycount);
        // Both grade-C cases are used up, so byType finds neither of them.
        assertNull(byType(pair[0]));
        assertNull(byType(pair[1]));
    }

    // ---- helpers ----

    private static Host signIn(String kakaoId) {
        // The nickname is built from the kakao id, so each test's account has its own name.
        System.setProperty("kakao.nickname", "items" + kakaoId);
        return Host.signedIn(kakaoId);
    }

    /** Buys dia in the shop's dia tab (1400+index), the store's purchase screen answering paid. */
    private static void pay(Host h, int index) {
        InAppBillingService.setPayForTests(true);
        // Dia is read before buying, so the wait below can tell when the purchase has added dia.
        int dia = info().rubycount;
        h.click(1200);
        h.click(1400 + index);
        h.click(9);
        Intent i;
        // Started activities are drained until the purchase intent; the others are dropped. The
        // result goes back with the intent itself as the data, as the store would answer.
        while ((i = shadowOf(h.app()).getNextStartedActivity()) != null) {
            if ("com.android.vending.billing.PURCHASE".equals(i.getAction())) {
                shadowOf(h.activity()).receiveResult(i, Activity.RESULT_OK, i);
                break;
            }
        }
        // Popup 1019 together with more dia than before means the purchase is done; 9 closes it.
        assertTrue(h.waitUntil(() -> h.state() == 1019 && info().rubycount > dia, 5000));
        h.click(9);
    }

    /** Draws a case (button 200540 or 200541 of the shop or of the last draw) and opens the first box. */
    private static void draw(Host h, int button) {
        h.click(button);
        h.click(9);
        assertTrue(h.waitUntil(() -> h.state() == 3011 && idle(), 5000));
        h.click(200501);
        assertTrue(h.waitUntil(StonesAndCasesTest::idle, 5000));
    }

    /** From the case draw (3011) through the inventory to the shop. */
    private static void toShop(Host h) {
        h.click(200542);
        assertTrue(h.waitUntil(() -> h.state() == 1054 && idle(), 5000));
        h.click(200543);
    }

    private static PlayerInfo info() {
        return MainActivity.getInstance().getMyInfo();
    }

    private static boolean idle() {
        return MainActivity.getInstance().getWinManager().isDone();
    }

    /** The first two grade-C case types held, in the order held. */
    private static int[] grade0() {
        // limit(2) keeps at most two types, so a length below 2 means fewer than two grade-C cases
        // are held.
        return info().itemCaseList.stream().mapToInt(c -> c.itemcasetype)
                .filter(t -> ItemCasePriceInfo.getTypeToGrade(t) == 0).limit(2).toArray();
    }

    private static ItemCaseInfo byType(int type) {
        // Returns null when no case of that type is held; the compose test relies on this once
        // both cases are used.
        return info().itemCaseList.stream().filter(c -> c.itemcasetype == type).findFirst().orElse(null);
    }

    /** The row of the mix list (the held level-10 cases, in the order held) that shows that type. */
    private static int mixRow(int type) {
        // Level 9 and above are the top-level cases that the mix list shows. indexOf gives -1 if
        // the type is not among them.
        return info().itemCaseList.stream().filter(c -> c.level >= 9).mapToInt(c -> c.itemcasetype)
                .boxed().collect(Collectors.toList()).indexOf(type);
    }

    /** Taps a row of a list, scrolling the list to it first as a user would. */
    private static void row(Host h, int id) {
        View v = h.find(id);
        // With immediate set to true, the parents scroll the view into sight; settle lets layout
        // run before the click lands on the view.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        h.settle();
        h.click(id);
    }

    private static boolean shown(Host h, int id) {
        try {
            h.find(id);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static boolean screenHas(Host h, String text) {
        // Matches the text as a substring of any row of the screen dump.
        return h.screen().stream().anyMatch(row -> row.contains(text));
    }
}
