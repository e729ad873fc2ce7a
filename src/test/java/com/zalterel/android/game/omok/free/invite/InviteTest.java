/*
 * Drives a signed-in device through its invite list with Robolectric, against a local server that
 * is started once for the class. Each test signs in with its own id, opens the list and taps rows.
 * It then checks three things: the SMS recorded by the shadow SmsManager, the toasts Robolectric
 * kept, and the count label in the screen dump. The "contacts" and "sms.fail" properties set the
 * phone's contacts and make sending fail. They are cleared after every test, so the next test sees
 * the default contacts and working SMS again.
 */
package com.zalterel.android.game.omok.free.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.SmsManager;
import android.widget.Toast;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.MainActivity;

import java.util.List;

import launcher.Host;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSmsManager;

/** The phone's contacts are listed in 1062; a row sends the invite SMS, then 237, and the list reopens. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h600dp-port-xhdpi")
public class InviteTest {

    @BeforeClass
    public static void server() {
        // All tests in the class share one server, so each test signs in with a different id to
        // keep its account apart.
        Host.ensureServer();
    }

    @After
    public void device() {
        // Without this, one test's contact list or failing SMS would carry into the next test,
        // which expects the default contacts in row 0.
        System.clearProperty("contacts");
        System.clearProperty("sms.fail");
    }

    /** A new device signed in, on the invite list. */
    static Host inviteList(String kakaoId) {
        Host h = Host.signedIn(kakaoId);
        h.click(327);
        assertEquals(1062, h.state());
        return h;
    }

    /** Taps row i and waits until the list is back. */
    static void invite(Host h, int row) {
        // Row ids are 100000 plus the row index. The wait covers the send and the server's answer,
        // and fails the test if the list is not back within three seconds.
        h.click(100000 + row);
        assertTrue(h.waitUntil(() -> h.state() == 1062, 3000));
    }

    /** The count label (id 5, shared with images) says n invites. */
    static boolean invited(Host h, int n) {
        // The closing quote after the count keeps a count of 1 from matching a label reading 10.
        return h.screen().contains("   (5) GLabel \"" + n + "명\"");
    }

    static boolean toasted(String text) {
        // Every toast shown so far is scanned, not just the last one, so an earlier toast still
        // counts.
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (Host.toastText(t).equals(text)) return true;
        }
        return false;
    }

    @Test
    public void aRowSendsTheInviteSmsThenTheInvite() {
        Host h = inviteList("7181");
        assertEquals("김철수", h.text(130000));
        assertTrue(invited(h, 0));
        invite(h, 0);
        // The shadow keeps the parameters of the last text SMS sent, which here is the one the row
        // tap sent.
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("01020000001", sms.getDestinationAddress());
        assertEquals(((MainActivity) h.activity()).getSmsMessage(), sms.getText());
        assertTrue(toasted("초대문자 전송완료.!!!"));
        assertTrue(invited(h, 1)); // 237 answered
        assertEquals("박민수", h.text(130000)); // the invited contact left the list
    }

    @Test
    public void onlyMobileNumbersAreListedAFailedSendInvitesNobodyAndEveryTenthIsRewarded() {
        // The contacts mix a landline, a +82 number, one 010 number under two names and an 010
        // number without dashes, to show which of them are listed.
        System.setProperty("contacts", "집:02-555-0101,중복:010-4000-0001,국제:+82-10-4000-0099,친구01:010-4000-0001,"
                + "친구02:010-4000-0002,친구03:01040000003");
        Host h = inviteList("7182");
        assertEquals("중복", h.text(130000)); // listed under the first of its names only
        assertEquals("친구02", h.text(130001));
        assertEquals("친구03", h.text(130002));
        // A null fourth row means only three contacts are listed: the landline and the +82 number
        // are left out, while the 010 number without dashes is kept.
        assertEquals(null, h.text(130003));

        // With sending failing, the tap must leave the count at 0 and the same contact still in
        // row 0.
        System.setProperty("sms.fail", "true");
        invite(h, 0);
        assertTrue(toasted("초대문자 전송에 실패하셨습니다.!!!"));
        assertTrue(invited(h, 0));
        assertEquals("중복", h.text(130000));

        System.clearProperty("sms.fail");
        List<String> invited = ((MainActivity) h.activity()).myInfo.inviteFriendList;
        // Adding eight numbers straight to the player's invite list raises the count to 8 without
        // eight sends, so the next two successful invites reach 9 and 10.
        for (int i = 1; i <= 8; i++) invited.add("0105000000" + i); // eight invited earlier
        invite(h, 0);
        assertTrue(invited(h, 9));
        // At nine invites the new-message flag is still off; the reward toast and the flag come
        // only with the tenth invite.
        assertFalse(GameApplication.getInstance().getNewMessage());
        invite(h, 0);
        assertTrue(invited(h, 10));
        assertTrue(toasted("10명 초대가 완료되었습니다. 우편함을 확인해주세요!!"));
        assertTrue(GameApplication.getInstance().getNewMessage());
    }
}
