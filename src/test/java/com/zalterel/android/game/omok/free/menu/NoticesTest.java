/*
 * Turns the server's login notices on for one account's first start, then goes through each notice
 * popup by kind, checking "don't show today" on two of them. After exiting, a second start shows
 * only the notices that were not checked. A finally block turns the notices off again, so other
 * tests start without them.
 */
package com.zalterel.android.game.omok.free.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import launcher.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The login reply's notices open as text (1011), html (1012), image (1013) and event (1046) popups, those checked
 * "don't show today" (149) stay away on the next start; the notice box (105) opens a notice (1007).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h600dp-port-xhdpi")
public class NoticesTest {

    @BeforeClass
    public static void server() {
        Host.ensureServer();
    }

    @Test
    public void loginNoticesOpenByKindAndTheCheckedOnesWaitUntilTomorrow() throws Exception {
        Start.server("setLoginNotices", boolean.class, true);
        try {
            Host h = Start.first("7921");
            h.waitUntil(() -> h.state() == 1011, 5000);
            assertTrue(h.text(146).startsWith("오목 게임 서버 대역(stand-in)의 공지입니다."));
            // 149 marks the text notice as "don't show today"; 11 closes it, and the next notice
            // opens.
            h.click(149);
            Start.tap(h, 11);
            assertEquals(1012, h.state());
            // The html notice loads into WebView 145, and the shadow reports the URL it loaded
            // last.
            assertEquals("http://127.0.0.1:8080/omok_new/notice/2.html", shadowOf((WebView) h.find(145)).getLastLoadedUrl());
            Start.tap(h, 11);
            assertEquals(1013, h.state());
            // The image notice is also checked, so only the html and event notices should return.
            h.click(149);
            Start.tap(h, 11);
            assertEquals(1046, h.state());
            Start.tap(h, 11);
            assertEquals(3, h.state());
            h.click(105);
            h.waitUntil(() -> h.state() == 22, 10000);
            Start.tap(h, 100000);
            assertEquals(1007, h.state());
            assertTrue(h.text(146).startsWith("이 서버는 오목 게임 서버의 대역"));
            // The three backs close notice 1007, then the notice box, and then open the exit popup
            // on the menu.
            h.back();
            h.back();
            h.back();
            h.click(9); // exit
            Host next = Start.later();
            next.waitUntil(() -> next.state() == 1012, 5000);
            // On the next start the checked text and image notices are skipped, so the html popup
            // is first and the event popup follows it.
            Start.tap(next, 11);
            assertEquals(1046, next.state());
        } finally {
            Start.server("setLoginNotices", boolean.class, false);
        }
    }
}
