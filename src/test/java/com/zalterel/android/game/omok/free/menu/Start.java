/*
 * Helpers that the menu tests share to drive a Host: a full first start through login and
 * tutorial, a later start from the splash, taps half a second apart, screen lookups, and direct
 * calls to the local server over HTTP or by reflection. first and later both return once the app
 * leaves state 2006, wherever the login reply led, so callers must check the state themselves.
 */
package com.zalterel.android.game.omok.free.menu;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import launcher.Host;

/**
 * Starts of the app for the tests, a user's pace between taps, and what other clients of the stand-in server
 * do meanwhile.
 */
public final class Start {
    private Start() {
    }

    /**
     * A first start of a new device, as Host.signedIn, that ends when the login is answered: the reply may lead past
     * the menu at once (login notices, update request) or elsewhere.
     */
    public static Host first(String kakaoId) {
        // The property is never cleared here, so it stays set until the next start overwrites it.
        System.setProperty("kakao.id", kakaoId);
        Host h = new Host();
        for (String id : new String[] {"com_normal_kakao", "agreement_check1", "agreement_check2", "ok_button", "com_kakao_login"}) {
            h.click(h.id(id));
        }
        // State 26 is the tutorial; three swipes reach its last page, which is the only one that
        // shows 112.
        h.waitUntil(() -> h.state() == 26, 5000);
        for (int i = 0; i < 3; i++) h.swipe(true);
        h.click(112);
        // Waits up to 20 s of app time for the login reply to move the app off 2006.
        h.waitUntil(() -> h.state() != 2006, 20000);
        return h;
    }

    /** A later start of the same device and account: the splash, a tap, the server login. */
    public static Host later() {
        Host h = new Host();
        h.click(3001);
        h.waitUntil(() -> h.state() != 2006, 20000);
        return h;
    }

    /** A tap and the half second a user leaves before the next one (window transitions end). */
    public static void tap(Host h, int id) {
        h.click(id);
        h.waitFor(500);
    }

    /**
     * h.find throws IllegalArgumentException for an id that is not on the screen, and that becomes
     * false; any other exception goes through.
     */
    public static boolean shown(Host h, int id) {
        try {
            h.find(id);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static String screen(Host h) {
        // Screen rows are joined one per line, so tests can search the whole screen with contains.
        return String.join("\n", h.screen());
    }

    /** A request of another client to the stand-in server (the app's form fields). */
    public static void post(String form) throws Exception {
        // The address and port are fixed, so the server must already run, as Host.ensureServer
        // sees to.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8080/omok_new/omok_server.jsp").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        // Any answer other than 200 fails the test at once; the body is closed unread so the
        // connection is released.
        if (c.getResponseCode() != 200) throw new IllegalStateException("server answered " + c.getResponseCode());
        c.getInputStream().close();
    }

    /** Calls a switch of the stand-in server, which runs outside the sandbox (see Host.ensureServer). */
    public static void server(String method, Class<?> type, Object value) throws Exception {
        // Loaded through the system class loader so that it reaches the server's own class. The
        // method must be public and static and take exactly that one parameter type, or getMethod
        // or invoke throws.
        ClassLoader.getSystemClassLoader().loadClass("omokserver.GameServer").getMethod(method, type).invoke(null, value);
    }
}
