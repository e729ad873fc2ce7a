/*
 * Runs three starts, each ending on a login reply that closes the app. The server version is
 * raised only around the first start, and a finally block restores it even if that start throws.
 * The same id is reused for the leave-and-rejoin step.
 */
package com.zalterel.android.game.omok.free.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalterel.android.game.omok.free.menu.Start;

import launcher.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The sign-in's error paths and the update request, the login replies that stop the app: a newer version (1010, market),
 * no network (popup 1019), an account that left within 10 days (rejoin fail, 1033).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h600dp-port-xhdpi")
public class LoginRepliesTest {

    @BeforeClass
    public static void server() {
        Host.ensureServer();
    }

    @Test
    public void updateNoNetworkAndRejoinFailEndTheApp() throws Exception {
        Start.server("setVersion", int.class, 2);
        Host h;
        try {
            h = Start.first("7981");
        } finally {
            Start.server("setVersion", int.class, 0);
        }
        // The waitUntil result is not checked here; the store intent and finished() below catch a
        // wrong path.
        h.waitUntil(() -> h.state() == 1010, 5000);
        h.click(9);
        // outside() is the intent the app sent out, here the store's page for this app.
        assertEquals("market://details?id=com.zalterel.android.game.omok.free", h.outside().getDataString());
        assertTrue(h.finished());

        Host offline = new Host();
        // The network is cut before the first tap, and the wait allows 20 seconds to leave state
        // 2006.
        offline.network(false);
        offline.click(3001);
        offline.waitUntil(() -> offline.state() != 2006, 20000);
        assertEquals(1019, offline.state());
        assertTrue(Start.screen(offline).contains("네트워크 상태가 불안정합니다."));
        // The network is restored before closing the popup, so the next start in this test is
        // online.
        offline.network(true);
        offline.click(9);
        assertTrue(offline.finished());

        Start.post("type=104&userid=7981"); // the account left (as from settings on another device)
        // Start.later starts again with the stored account, and the server's login reply is 1033.
        Host again = Start.later();
        assertEquals(1033, again.state());
        again.click(9);
        assertTrue(again.finished());
    }
}
