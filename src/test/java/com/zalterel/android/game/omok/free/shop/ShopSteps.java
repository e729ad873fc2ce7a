/*
 * Steps shared by the shop tests: a new device signed in, a form request sent straight to the
 * server that returns its JSON, a dia purchase recorded on the server, a single game against the
 * computer, and a search for a shown label by id. post builds the form body from name and value
 * pairs. It is what paidDia and the tests use to set up the server's side and check it.
 */
package com.zalterel.android.game.omok.free.shop;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalterel.android.game.omok.free.MainActivity;

import launcher.Host;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/** Steps the shop tests share: a new device signed in to the menu, a request to the stand-in server, a single game. */
final class ShopSteps {
    private ShopSteps() {
    }

    /** The first start of a new device with this Kakao account: agreement, Kakao login, tutorial, server login, menu. */
    static Host signIn(String kakaoId, String nickname) {
        System.setProperty("kakao.nickname", nickname);
        return Host.signedIn(kakaoId);
    }

    /** A form POST to the stand-in game server, as a client sends it (fields name, value, ...); its JSON reply. */
    static JSONObject post(String... fields) throws Exception {
        // Fields come in pairs, and an odd count throws ArrayIndexOutOfBoundsException at the last
        // name. Only the values are URL-encoded; names go as given.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8080/omok_new/omok_server.jsp").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            // The whole body is read before parsing. A non-2xx reply makes getInputStream throw
            // IOException.
            in.transferTo(reply);
        }
        return new JSONObject(reply.toString("UTF-8"));
    }

    /** A dia purchase paid for on another device of this user, as the server records it (114): dia of tier index. */
    static void paidDia(String userid, int index) throws Exception {
        // billingid is "0" followed by index + 1: index 1 gives 02.
        post("type", "114", "userid", userid, "billingid", "0" + (index + 1), "index", String.valueOf(index));
    }

    /**
     * A single game against the computer from the menu (200009, 200102), played by scattering stones in a corner
     * until the game ends; returns when the result has arrived (popup 1063, or an activity over the game).
     */
    static void playSingleGame(Host h) {
        h.click(200009);
        h.click(200102);
        int[][] cells = {{0, 0}, {0, 2}, {0, 4}, {2, 0}, {2, 2}, {2, 4}, {4, 0}, {4, 2}, {4, 4}, {0, 6}, {6, 0}, {2, 6},
                {6, 2}, {6, 4}, {4, 6}, {6, 6}, {0, 8}, {8, 0}, {2, 8}, {8, 2}};
        for (int[] c : cells) {
            // Before each stone, waits for phase 3004 or the game's end; a game that shows neither
            // within 20 seconds fails.
            assertTrue(h.waitUntil(() -> !inGame(h) || h.phase() == 3004, 20000));
            if (!inGame(h)) break;
            h.waitFor(500);
            // Ids here are 1000 + x * 19 + y: (2, 4) gives 1042.
            int cell = 1000 + c[0] * 19 + c[1];
            h.click(cell); // a stone to try
            h.click(cell); // the same cell again places it
        }
        // Returns when another activity covers the game or popup 1063 shows. If all 20 stones are
        // played and neither comes within 20 seconds, it fails.
        assertTrue(h.waitUntil(() -> !(h.activity() instanceof MainActivity) || h.state() == 1063, 20000));
    }

    /** The text of the topmost shown label with that id (the dia count 110 shares its id with the help button). */
    static String label(Host h, int id) {
        return label(h.activity().getWindow().getDecorView(), id);
    }

    private static String label(View v, int id) {
        // A view that is not visible hides its whole subtree, so nothing under it is searched.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are searched from last to first, so the one drawn on top wins.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                String t = label(g.getChildAt(i), id);
                if (t != null) return t;
            }
        }
        // The view itself is checked only after its children, and only a TextView counts.
        return v.getId() == id && v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    private static boolean inGame(Host h) {
        // Any state other than 4, or phases 3009 to 3011, counts as out of the game.
        return h.state() == 4 && h.phase() != 3009 && h.phase() != 3010 && h.phase() != 3011;
    }
}
