package com.zalterel.android.game.omok.free.menu;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import launcher.Host;

/**
 * Starts of the app for the tests (a first start through the agreement, the Kakao login and the tutorial; a later
 * start from the splash), and what other clients of the stand-in server do meanwhile.
 */
public final class Start {
    private Start() {
    }

    /** A new device: the agreement and the Kakao login for that account; returns on the tutorial (26). */
    public static Host toTutorial(String kakaoId, String nickname) {
        System.setProperty("kakao.id", kakaoId);
        System.setProperty("kakao.nickname", nickname);
        Host h = new Host();
        h.click(h.id("com_normal_kakao"));
        h.click(h.id("agreement_check1"));
        h.click(h.id("agreement_check2"));
        h.click(h.id("ok_button"));
        h.click(h.id("com_kakao_login"));
        h.waitUntil(() -> h.state() == 26, 5000);
        return h;
    }

    /** A first start to the end of the server login (the menu, or what the login reply led to). */
    public static Host first(String kakaoId, String nickname) {
        Host h = toTutorial(kakaoId, nickname);
        h.swipe(true);
        h.swipe(true);
        h.swipe(true);
        h.click(112);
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

    public static boolean shown(Host h, int id) {
        try {
            h.find(id);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static String screen(Host h) {
        return String.join("\n", h.screen());
    }

    /** A request of another client to the stand-in server (the app's form fields). */
    public static void post(String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8080/omok_new/omok_server.jsp").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        if (c.getResponseCode() != 200) throw new IllegalStateException("server answered " + c.getResponseCode());
        c.getInputStream().close();
    }

    /** Calls a switch of the stand-in server, which runs outside the sandbox (see Host.ensureServer). */
    public static void server(String method, Class<?> type, Object value) throws Exception {
        ClassLoader.getSystemClassLoader().loadClass("omokserver.GameServer").getMethod(method, type).invoke(null, value);
    }
}
