/*
 * Signs a user in, opens the global and friend ranking screens, and checks which users their rows
 * list and how each tab's detail text ends. The two other users are created on the server over its
 * form interface before sign-in. The address book is given through a system property that is set
 * only around Host.signedIn.
 */
package com.zalterel.android.game.omok.free.menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import launcher.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The global rankings (141, tabs 700-702) and the friend rankings (142, tabs 800-802) list the server's users. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h600dp-port-xhdpi")
public class RankingsTest {

    @BeforeClass
    public static void server() {
        Host.ensureServer();
    }

    @Test
    public void rankingTabsListTheUsersTheServerKnows() throws Exception {
        // Both users must exist before sign-in so that the rankings can list them; 7902's number,
        // 01079020000, is the contact below written as 010-7902-0000, and 7903 has no contact.
        Start.post("type=101&userid=7902&nickname=friend7902&phonenumber=01079020000");
        Start.post("type=101&userid=7903&nickname=stranger7903&phonenumber=01079030000");
        System.setProperty("contacts", "friend:010-7902-0000"); // this phone's address book
        Host h;
        try {
            h = Host.signedIn("7901");
        } finally {
            // Cleared in finally so that later tests in the same JVM never see this address book,
            // even when sign-in throws.
            System.clearProperty("contacts");
        }
        h.click(141);
        h.waitUntil(() -> h.phase() == 400, 10000);
        // A user who has not played shows in a row as the quoted nickname followed by (0/0).
        assertTrue(Start.screen(h).contains("\"stranger7903 (0/0)\""));
        h.click(702);
        h.waitUntil(() -> h.phase() == 402, 10000);
        assertTrue(h.text(23000).endsWith("판")); // games played
        h.click(142);
        h.waitUntil(() -> h.phase() == 500, 10000);
        String friends = Start.screen(h);
        assertTrue(friends.contains("\"friend7902 (0/0)\""));
        // The friend ranking lists only users in the address book, so 7903 must be absent.
        assertFalse(friends.contains("stranger7903"));
        h.click(801);
        h.waitUntil(() -> h.phase() == 501, 10000);
        assertTrue(h.text(23000).endsWith("승")); // games won
    }

    /** The own line of a ranking tab takes the nickname as it is, "$" and a backslash included. */
    @Test
    public void theOwnLineShowsANicknameWithADollarSign() {
        // "$" and a backslash are the characters that String.replaceAll treats specially in a
        // replacement, so a line built that way would change or throw on this nickname.
        System.setProperty("kakao.nickname", "won$1\\");
        Host h;
        try {
            h = Host.signedIn("7904");
        } finally {
            System.clearProperty("kakao.nickname");
        }
        h.click(141);
        h.waitUntil(() -> h.phase() == 400, 10000);
        assertTrue(h.text(98).startsWith("won$1\\"));
    }
}
