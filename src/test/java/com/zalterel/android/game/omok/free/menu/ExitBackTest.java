/*
 * Checks what the back key does on the menu, on the splash, and across a chain of opened boxes and
 * popups. A table of steps drives the second test, and each step is followed by an assertion on
 * the state.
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

/** Back on the menu or the splash opens the exit popup (1005); back closes the boxes and popups. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h600dp-port-xhdpi")
public class ExitBackTest {

    @BeforeClass
    public static void server() {
        Host.ensureServer();
    }

    @Test
    public void backOnMenuAndSplashAsksBeforeEnding() {
        Host h = Host.signedIn("7971");
        h.back();
        // Back on the menu opens the exit popup 1005; 10 dismisses it and returns to the menu,
        // state 3.
        assertEquals(1005, h.state());
        Start.tap(h, 10);
        assertEquals(3, h.state());
        h.back();
        // 9 in the exit popup ends the app.
        h.click(9);
        assertTrue(h.finished());

        Host next = new Host();
        next.back();
        assertEquals(1005, next.state());
        // On a fresh device's splash, back opens 1005 and a second back closes it again to state
        // 1.
        next.back();
        assertEquals(1, next.state());
    }

    @Test
    public void backClosesBoxesAndPopups() {
        Host h = Host.signedIn("7972");
        // Each pair is a click id, or -99 for back, followed by the state expected afterwards. For
        // example {403, 1021} opens a popup from box 23, and the next {-99, 23} closes it back to
        // the box.
        int[][] steps = {{106, 23}, {-99, 3}, {110, 25}, {-99, 3}, {143, 1019}, {-99, 3}, {106, 23}, {403, 1021},
                {-99, 23}, {402, 1006}, {-99, 23}, {-99, 3}, {105, 22}, {100000, 1007}, {-99, 22}, {-99, 3}};
        for (int[] s : steps) {
            if (s[0] == -99) {
                h.back();
            } else {
                h.click(s[0]);
                h.waitUntil(() -> h.state() == s[1], 5000);
            }
            // Only clicks are waited on, so a fixed pause lets a back key's change finish; the
            // message names the step that failed.
            h.waitFor(300);
            assertEquals("after " + s[0], s[1], h.state());
        }
    }
}
