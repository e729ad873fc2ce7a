/*
 * Switches the device's network with Host.network and checks three results. A server call made
 * offline ends in the network popup. A connectivity broadcast with no change leaves a match
 * running, but losing the network drops it. A notification tapped offline shows a toast and closes
 * the app. GameApplication's current connect type is read directly to see what the app recorded.
 */
package com.zalterel.android.game.omok.free.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.zalterel.android.game.omok.free.GameApplication;

import java.util.List;

import launcher.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ss.pchj.utils.NetworkUtil;

/** The phone loses its network: NetworkChangeReceiver hears of it, and the next server call says so. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h600dp-port-xhdpi")
public class NetworkChangeTest {

    @BeforeClass
    public static void server() {
        Host.ensureServer();
    }

    @Test
    public void offlineTheNextServerCallShowsTheNetworkPopup() {
        Host h = Host.signedIn("7301");
        h.network(false);
        // NetworkUtil must report no connection right after the switch.
        assertEquals(NetworkUtil.TYPE_NOT_CONNECTED, NetworkUtil.getConnectivityStatus(h.app()));
        h.click(109); // the mailbox asks the server
        assertTrue(h.waitUntil(() -> h.state() == 1019, 3000));
        // Screen rows are matched in full, indentation and widget index included.
        assertTrue(h.screen().contains("   (5) GLabel \"네트워크 상태가 불안정합니다. 연결상태를 확인해주세요.\""));
    }

    @Test
    public void aChangeOfConnectionDropsTheGameConnection() {
        Host h = Host.signedIn("7302");
        h.click(200010); // a random match: the stand-in pairs a bot
        assertTrue(h.waitUntil(() -> h.state() == 4, 30000));
        assertEquals(NetworkUtil.TYPE_MOBILE, GameApplication.getInstance().getCurrentConnectType());
        // The broadcast fires while the connection is still mobile, so the match must stay in
        // state 4.
        h.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // nothing changed
        h.settle();
        assertEquals(4, h.state());

        h.network(false);
        assertEquals(NetworkUtil.TYPE_NOT_CONNECTED, GameApplication.getInstance().getCurrentConnectType());
        // No wait follows h.network(false): the state and phase are read right after it.
        assertEquals(1063, h.state());
        assertEquals(3032, h.phase()); // own connection lost
        h.network(true);
        // The connect type must come back to mobile when the network returns.
        assertEquals(NetworkUtil.TYPE_MOBILE, GameApplication.getInstance().getCurrentConnectType());
    }

    /** Started again with no network (a notification tapped offline): the app says so and closes. */
    @Test
    public void startedOfflineTheAppSaysSoAndCloses() throws Exception {
        Host h = Host.signedIn("7303");
        // The push posts the notification that is tapped below, once the app is closed.
        h.push("message=hello");
        h.back();
        h.click(9); // the exit popup's yes
        // The app must already be finished, so the notification tap starts it anew.
        assertTrue(h.finished());
        h.network(false);
        h.tapNotification();
        assertTrue(h.finished());
        List<Toast> toasts = shadowOf(h.app()).getShownToasts();
        // Only the last toast counts, because earlier ones may have shown during the session.
        assertEquals("네트워크 연결을 확인해 주세요.", Host.toastText(toasts.get(toasts.size() - 1)));
    }
}
