/*
 * Buys ad removal in the shop, with dia recorded on the server beforehand (type 114), and checks
 * what follows a single game against the computer. Without removal, the ad dialog activity opens
 * over the result, and its button leads to the removal shop (3040). With 7 days bought, the next
 * game ends in the result popup 1063 inside MainActivity. The lifetime item is bought once, and
 * after that any removal purchase is refused; the server's dia count shows that no more was
 * charged.
 */
package com.zalterel.android.game.omok.free.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalterel.android.game.omok.free.MainActivity;
import com.zalterel.android.game.omok.free.cpc.AdDialogActivity;

import launcher.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ad screens after a game lead to the ad removal, which stops them while it lasts; lifetime is bought once. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h600dp-port-xhdpi")
public class AdRemovalTest {

    @BeforeClass
    public static void server() {
        Host.ensureServer();
    }

    @Test
    public void adScreenAfterAGameLeadsToTheRemovalAndNoneOpensWhileItLasts() throws Exception {
        ShopSteps.paidDia("7341", 1); // 66 dia
        Host h = ShopSteps.signIn("7341", "ad7341");
        ShopSteps.playSingleGame(h);
        assertTrue(h.activity() instanceof AdDialogActivity); // over the result popup; its ad stand-ins show no ad
        h.click(h.id("btn_removead"));
        assertTrue(h.activity() instanceof MainActivity);
        assertEquals(3040, h.state());
        assertEquals("구매내역 없음", h.text(4100));
        // 60 of the 66 dia are spent, leaving 6, read as 06 on the menu label 110.
        h.click(1400); // 7 days for 60 dia
        h.click(9);
        assertTrue(h.waitUntil(() -> h.state() == 1019 && "아이템 구매 성공".equals(h.text(5)), 10000));
        h.click(9);
        assertTrue(h.text(4100).startsWith("남은기간:7일"));
        h.click(11);
        if (h.state() == 1014) h.click(11); // the review prompt the menu opened after the game
        assertEquals(3, h.state());
        assertEquals("06", ShopSteps.label(h, 110));

        ShopSteps.playSingleGame(h);
        assertTrue(h.activity() instanceof MainActivity);
        // This time no ad activity opens; the result popup stays in MainActivity.
        assertEquals(1063, h.state());
        h.click(7); // back to the menu
        h.waitFor(1000);
        assertTrue(h.activity() instanceof MainActivity);
        assertEquals(3, h.state());
    }

    @Test
    public void lifetimeRemovalIsNotBoughtTwice() throws Exception {
        ShopSteps.paidDia("7342", 5); // 1700 dia
        Host h = ShopSteps.signIn("7342", "ad7342");
        h.click(106);
        h.click(420);
        h.click(1402); // lifetime for 1000 dia
        h.click(9);
        assertTrue(h.waitUntil(() -> h.state() == 1019 && "아이템 구매 성공".equals(h.text(5)), 10000));
        h.click(9);
        assertEquals("평생 제거됨", h.text(4100));
        h.click(1400);
        // The 7-day item is refused at once with popup 1019.
        assertEquals(1019, h.state());
        assertEquals("이미 평생제거된 상태입니다.\n중복구매 할 수 없습니다.", h.text(5));
        // 1700 - 1000 = 700: only the lifetime purchase was charged, as request 208 reports.
        assertEquals(700, ShopSteps.post("type", "208", "userid", "7342").getInt("rubycount"));
    }
}
