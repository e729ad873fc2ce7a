package com.zalterel.android.game.omok.free.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import launcher.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Settings (106): push off (408, 209) is kept by the server and effect sound off (413) by the device across a
 * restart; the email inquiry (401, 1032) opens a mail app; leaving the account (402, 1006, 104) ends the app and the
 * next start, or a notification that opens the menu, shows the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h600dp-port-xhdpi")
public class SettingsTest {

    @BeforeClass
    public static void server() {
        Host.ensureServer();
    }

    @Test
    public void settingsOutliveARestartAndLeavingSignsOut() throws Exception {
        Host h = Host.signedIn("7941");
        Start.tap(h, 106);
        h.click(408); // push off
        h.waitUntil(() -> h.state() == 23, 10000);
        assertTrue(Start.shown(h, 407));
        Start.tap(h, 413); // effect sound off
        assertTrue(Start.shown(h, 412));
        Start.tap(h, 401);
        Start.tap(h, 10);
        assertEquals(Intent.ACTION_CHOOSER, h.outside().getAction());
        Start.tap(h, 11);
        h.back();
        h.click(9);
        assertTrue(h.finished());

        Host next = Start.later();
        Start.tap(next, 106);
        assertTrue(Start.shown(next, 407)); // push still off: from the login reply
        assertTrue(Start.shown(next, 412)); // sound still off: from the device
        Start.tap(next, 402);
        next.click(9);
        next.waitUntil(() -> false, 5000);
        assertTrue(next.finished());
        next.push("message_type=deleted_messages total_deleted=3"); // its notification opens MainActivity
        next.tapNotification();
        assertEquals("QuizLoginActivity", next.activity().getClass().getSimpleName());

        Host after = new Host();
        assertEquals("QuizLoginActivity", after.activity().getClass().getSimpleName());
        assertTrue(Start.shown(after, after.id("com_normal_kakao")));
    }
}
