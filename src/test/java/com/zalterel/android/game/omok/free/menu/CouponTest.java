/*
 * Opens the coupon popup from settings and sends numbers that the server accepts or refuses. Each
 * send waits for popup 1019 and then reads its text or phase. A number that was accepted once is
 * refused on its second use.
 */
package com.zalterel.android.game.omok.free.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import launcher.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A coupon number typed in settings (106, 403, 1021) is registered (205); the mailbox shows its reward. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h600dp-port-xhdpi")
public class CouponTest {

    @BeforeClass
    public static void server() {
        Host.ensureServer();
    }

    private static Host couponPopup(String kakaoId) {
        Host h = Host.signedIn(kakaoId);
        Start.tap(h, 106);
        Start.tap(h, 403);
        return h;
    }

    private static void send(Host h, String number) {
        // The number is typed into field 202 and sent with 9; the wait allows 10 seconds for the
        // server's answer.
        h.type(202, number);
        h.click(9);
        h.waitUntil(() -> h.state() == 1019, 10000);
    }

    @Test
    public void acceptedCouponLeadsToItsMessageInTheMailbox() {
        Host h = couponPopup("7951");
        send(h, "OMOK0001");
        // Phase 2002 marks an accepted coupon; 9 then leads to the mailbox, state 21.
        assertEquals(2002, h.phase());
        h.click(9);
        h.waitUntil(() -> h.state() == 21, 10000);
        assertEquals("쿠폰 OMOK0001 보상\n다이아 10", h.text(130000));
    }

    @Test
    public void emptyUnknownAndUsedNumbersAreRefused() {
        Host h = couponPopup("7952");
        // Spaces alone count as an empty number and get the re-enter message.
        send(h, "   ");
        assertTrue(Start.screen(h).contains("쿠폰번호를 다시 입력해주세요"));
        Start.tap(h, 9);
        send(h, "NOSUCH99");
        assertTrue(Start.screen(h).contains("잘못된 쿠폰 번호 입니다."));
        Start.tap(h, 9);
        // After a refusal, closing the popup returns to the coupon popup 1021, ready for another
        // number.
        assertEquals(1021, h.state());
        send(h, "OMOK0002");
        Start.tap(h, 10); // accepted; not to the mailbox now
        // The coupon popup is reopened to send the same number a second time.
        Start.tap(h, 403);
        send(h, "OMOK0002");
        assertTrue(Start.screen(h).contains("이미 참여하셨습니다."));
    }
}
