/*
 * Sets the Kakao id and nickname as system properties, then walks one fresh device through the
 * agreement, the login and the tutorial to the menu. Android views are looked up by resource name,
 * and the game's own controls by number.
 */
package com.zalterel.android.game.omok.free.login;

import static org.junit.Assert.assertEquals;

import launcher.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The first start goes through the agreement, the Kakao login and the tutorial to the server login and the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h600dp-port-xhdpi")
public class SignInTest {

    @BeforeClass
    public static void server() {
        Host.ensureServer();
    }

    @Test
    public void firstStartReachesTheMenuWithTheLoginReply() {
        System.setProperty("kakao.id", "7101");
        System.setProperty("kakao.nickname", "첫손님");
        Host h = new Host();
        h.click(h.id("com_normal_kakao"));
        assertEquals("AgreementDialog", h.activity().getClass().getSimpleName());
        // The agreement needs both boxes checked before ok_button.
        h.click(h.id("agreement_check1"));
        h.click(h.id("agreement_check2"));
        h.click(h.id("ok_button"));
        h.click(h.id("com_kakao_login"));
        h.waitFor(1000);
        // After the Kakao login the app reaches state 26; the three swipes go through the tutorial
        // before 112 is tapped.
        assertEquals(26, h.state());
        h.swipe(true);
        h.swipe(true);
        h.swipe(true);
        h.click(112);
        // The server login may take up to 20 seconds; the state is asserted again because the
        // wait's result is not checked.
        h.waitUntil(() -> h.state() == 3, 20000);
        assertEquals(3, h.state());
        assertEquals(2, h.phase());
        assertEquals("첫손님", h.text(416));
        // A new account has no wins, and its heart count comes back formatted with two digits.
        assertEquals("0승", h.text(200016));
        assertEquals("05", h.text(100)); // hearts from the login reply
    }
}
