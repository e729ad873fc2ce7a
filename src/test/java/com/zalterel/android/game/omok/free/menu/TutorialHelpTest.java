/*
 * Goes through the first start by hand up to the tutorial and checks that swiping moves the lit
 * page dot and that 112 shows only on the last page. It then opens help from the menu and checks a
 * jump by dot, the wrap from the last page to the first, and back to the menu.
 */
package com.zalterel.android.game.omok.free.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import launcher.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ss.pchj.glib.ctrl.GImageArr;

/** The first start's tutorial (26) and the help (110, 25): pages turn and the page dot follows; 112 on the last. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h600dp-port-xhdpi")
public class TutorialHelpTest {

    @BeforeClass
    public static void server() {
        Host.ensureServer();
    }

    private static boolean lit(Host h, int dot) {
        // A dot is lit when its GImageArr shows image index 1; find throws if the dot is not on
        // the screen.
        return ((GImageArr) h.find(dot)).getImageIndex() == 1;
    }

    @Test
    public void tutorialAndHelpPagesMoveTheirDots() {
        // Done by hand rather than with Start.first, because the tutorial's first page has to be
        // checked before any swipe.
        System.setProperty("kakao.id", "7991");
        Host h = new Host();
        for (String id : new String[] {"com_normal_kakao", "agreement_check1", "agreement_check2", "ok_button", "com_kakao_login"}) {
            h.click(h.id(id));
        }
        h.waitUntil(() -> h.state() == 26, 5000);
        assertTrue(lit(h, 61000));
        h.swipe(true);
        assertTrue(lit(h, 61001));
        assertFalse(lit(h, 61000));
        assertFalse(Start.shown(h, 112));
        h.swipe(true);
        h.swipe(true);
        assertTrue(lit(h, 61003));
        assertTrue(Start.shown(h, 112));
        h.click(112);
        h.waitUntil(() -> h.state() == 3, 20000);

        Start.tap(h, 110);
        assertEquals(25, h.state());
        // Help has three pages, so there is no 62003; tapping 62002 jumps to the third page, and
        // its dot is 61002.
        assertFalse(Start.shown(h, 62003)); // one dot for each of its pages
        h.click(62002);
        assertTrue(lit(h, 61002));
        h.swipe(true); // past the last page the help comes round to the first
        assertTrue(lit(h, 61000));
        assertFalse(lit(h, 61002));
        h.back();
        assertEquals(3, h.state());
    }
}
