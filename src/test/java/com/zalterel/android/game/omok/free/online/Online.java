/*
 * Helpers that the online tests share, built on Host and the app's singletons. signIn stores a
 * nickname for Host.signedIn, and until runs the app's clock until a condition holds. place and
 * panel act on the board and the in-game panel. Peer is a WebSocket client that plays the other
 * side. A Peer keeps every incoming message in arrival order and reads them through a cursor, so
 * tests wait for each expected reply type in turn rather than for a set time.
 */
package com.zalterel.android.game.omok.free.online;

import com.zalterel.android.game.omok.free.MainActivity;
import com.zalterel.android.game.omok.free.ai.OmokBoardInfo;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import launcher.Host;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;

/**
 * Shared by the online job tests: a first start to the menu, moving the app's clock until something holds, a stone
 * placed by taps, and a second player or spectator speaking the game socket's protocol as a plain WebSocket client.
 */
final class Online {

    private Online() {
    }

    /** A first start on a new device: agreement, Kakao login, tutorial, server login, menu. */
    static Host signIn(String id, String nickname) {
        // The property is never cleared here, so it stays in place for later sign-ins in the JVM
        // until it is overwritten.
        System.setProperty("kakao.nickname", nickname);
        return Host.signedIn(id);
    }

    static MainActivity main(Host h) {
        return (MainActivity) h.activity();
    }

    static int stones() {
        // Read from the app's board singleton, so the count covers both players' stones.
        return OmokBoardInfo.getInstance().getCurrentStoneCount();
    }

    /** Moves the app's clock on in 100 ms steps until the condition holds; false if it never did within ms. */
    static boolean until(Host h, long ms, BooleanSupplier condition) {
        return h.waitUntil(condition, ms);
    }

    /** On its turn the app's player taps (x, y): a first tap shows the stone, a second one places it. */
    static void place(Host h, int x, int y) {
        // Waits up to 15 s for the app's turn and fails with the phase it saw.
        if (!until(h, 15000, () -> h.phase() == 3004)) throw new AssertionError("not the app's turn: " + h.phase());
        h.waitFor(600); // the turn's opening animation
        int before = stones();
        // a tap that stops the board's scrolling is taken by the scroll view, as on a device
        for (int i = 0; i < 3 && stones() == before; i++) {
            // Board cells have ids 1000 + x*15 + y, so (3, 13) is 1058; there are at most three
            // tries, and they stop once the count rises.
            h.click(1000 + x * 15 + y);
            h.waitFor(300);
        }
        // Exactly one new stone must appear after the tries.
        if (stones() != before + 1) throw new AssertionError("stone not placed at " + x + "," + y);
    }

    /** Taps a button of the in-game panel (give up 5034, draw 5035, undo 5036) and returns the ticker it shows. */
    static String panel(Host h, int button) {
        // 5033 is on the screen only while the panel is open, and 5031 opens it.
        if (!shown(h, 5033)) { // the panel is closed: open it
            h.click(5031);
            h.waitFor(300);
        }
        h.click(button);
        // The ticker is read right after the tap, before the wait below.
        String ticker = h.text(200024);
        h.waitFor(4000); // the ticker's time on the screen, in which the board takes no taps
        return ticker;
    }

    static boolean shown(Host h, int id) {
        try {
            h.find(id);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Whether a label on the screen shows exactly this text. */
    static boolean shows(Host h, String text) {
        // A row ends with the label's text in quotes, so only the whole text matches, not part of
        // it.
        return h.screen().stream().anyMatch(row -> row.endsWith("\"" + text + "\""));
    }

    /** A player or spectator on its own socket: ws://127.0.0.1:8080/omok_new/omok_gameserver?id=<id>. */
    static final class Peer extends WebSocketClient {
        final long id;
        /**
         * Every message that arrives, kept in order and never removed.
         */
        final List<JSONObject> got = new ArrayList<>();
        /**
         * Index just after the message that take last returned.
         */
        private int read;

        Peer(long id) throws Exception {
            super(new URI("ws://127.0.0.1:8080/omok_new/omok_gameserver?id=" + id), new Draft_17());
            this.id = id;
            // connectBlocking waits for the handshake, and a failed connection fails the test at
            // once.
            if (!connectBlocking()) throw new IllegalStateException("no game server");
        }

        void send(int type, Object... fields) {
            try {
                JSONObject o = new JSONObject().put("data_type", type);
                // fields are name, value pairs whose names must be Strings; an odd count runs past
                // the array, and that is rethrown as IllegalStateException.
                for (int i = 0; i < fields.length; i += 2) o.put((String) fields[i], fields[i + 1]);
                send(o.toString());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        /** The next message of that type after the last one taken, while the app's clock moves on. */
        JSONObject next(Host h, int type) {
            JSONObject[] found = new JSONObject[1];
            // The one-element array lets the lambda hand back the message it found; the poll stops
            // at the first match or after 10 s of app time.
            until(h, 10000, () -> (found[0] = take(type)) != null);
            if (found[0] == null) throw new AssertionError("peer " + id + " got no " + type + ": " + got);
            return found[0];
        }

        private synchronized JSONObject take(int type) {
            // Searches from the cursor onward; on a match the cursor moves past it, so earlier
            // messages of other types are passed over for good.
            for (int i = read; i < got.size(); i++) {
                if (got.get(i).optInt("data_type") == type) {
                    read = i + 1;
                    return got.get(i);
                }
            }
            return null;
        }

        /**
         * Unlike take, this scans every message and moves no cursor.
         */
        synchronized boolean received(int type) {
            for (JSONObject o : got) {
                if (o.optInt("data_type") == type) return true;
            }
            return false;
        }

        @Override
        public synchronized void onMessage(String message) {
            try {
                // A message that is not JSON throws on the socket's thread.
                got.add(new JSONObject(message));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }
}
