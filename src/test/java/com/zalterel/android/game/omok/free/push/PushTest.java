/*
 * Checks the push path under Robolectric. The app's GCM registration id must match the one the
 * server stored, then Host.push hands messages to GCMIntentService. While a player is signed in, a
 * message with a heart or ruby count becomes a toast and the new-mail mark. Otherwise the message
 * becomes a notification whose own view shows the text and whose tap opens QuizLoginActivity. The
 * settings switch, missing text, bad counts and non-text extras are covered too. Results are read
 * from the shadows of the notification manager and the toast list, which Robolectric resets for
 * each test.
 */
package com.zalterel.android.game.omok.free.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;
import com.zalterel.android.game.omok.free.GCMIntentService;
import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.R;
import com.zalterel.android.game.omok.free.login.kakao.QuizLoginActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import launcher.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A GCM message handed to GCMIntentService rewards the open app, or posts a notification that opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h600dp-port-xhdpi")
public class PushTest {

    @BeforeClass
    public static void server() {
        Host.ensureServer();
    }

    private static List<Notification> notifications() {
        Context app = RuntimeEnvironment.getApplication();
        // Every notification the application has posted in this test, as the shadow keeps them.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The push_message line of the notification's own view (R.layout.push). */
    private static String shown(Notification n) {
        // Fails first if any other layout is used, so the lookup below always reads push_message
        // of R.layout.push.
        assertEquals(R.layout.push, n.contentView.getLayoutId());
        // The RemoteViews are inflated against the application with no parent, so the text is read
        // as it would be drawn.
        View v = n.contentView.apply(RuntimeEnvironment.getApplication(), null);
        return ((TextView) v.findViewById(R.id.push_message)).getText().toString();
    }

    private static int toasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
    }

    private static String lastToast() {
        List<Toast> all = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // The latest toast is the last in the list; an empty list throws
        // IndexOutOfBoundsException.
        return Host.toastText(all.get(all.size() - 1));
    }

    /** The GCM registration id the stand-in server keeps for a user (it runs outside the sandbox). */
    private static String serverRegId(long userid) throws Exception {
        // The server's Store is loaded through the system class loader rather than Robolectric's
        // sandboxed one, so the test reads the same static store that served the requests.
        Class<?> store = ClassLoader.getSystemClassLoader().loadClass("omokserver.Store");
        Method user = store.getDeclaredMethod("user", long.class);
        // Both user and regId are private, hence setAccessible; user is static, so it is invoked
        // with a null receiver.
        user.setAccessible(true);
        Object u = user.invoke(null, userid);
        Field regId = u.getClass().getDeclaredField("regId");
        regId.setAccessible(true);
        return (String) regId.get(u);
    }

    @Test
    public void aCountRewardsTheOpenAppAPlainMessageIsNotified() throws Exception {
        Host h = Host.signedIn("7201");
        Context app = h.app();
        String regId = GCMRegistrar.getRegistrationId(app);
        // A non-empty id shows that registration finished during sign-in.
        assertTrue(regId.length() > 0);
        assertEquals(regId, serverRegId(GameApplication.getInstance().getUserid()));
        assertTrue(GCMRegistrar.isRegisteredOnServer(app));

        // With a player signed in, a count gives a toast and the mail mark (view 167) but no
        // notification.
        h.push("message=hello heartcount=1 rubycount=0");
        assertEquals("하트 1개가 지급되었습니다. 수신함을 확인해보세요!!", lastToast());
        assertEquals(View.VISIBLE, h.find(167).getVisibility()); // the new-mail mark
        assertEquals(0, notifications().size());

        // The text arrives percent-encoded, and the notification shows it decoded, as the next
        // assertion compares.
        h.push("message=%EC%9D%B4%EB%B2%A4%ED%8A%B8%20%EC%95%88%EB%82%B4");
        assertEquals(1, notifications().size());
        Notification n = notifications().get(0);
        assertEquals("이벤트 안내", shown(n));
        // The notification's PendingIntent is read back through its shadow and must target
        // QuizLoginActivity.
        assertEquals(QuizLoginActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void withoutAPlayerARewardIsNotifiedAndTheTapOpensTheApp() throws Exception {
        // The property is set before new Host() starts the app, so this first start uses that
        // account.
        System.setProperty("kakao.id", "7202");
        Host h = new Host(); // a first start's login screen: nobody signed in yet
        // With nobody signed in, even a ruby count becomes a notification rather than a toast.
        h.push("message=gift rubycount=5");
        assertEquals(1, notifications().size());
        assertEquals("gift", shown(notifications().get(0)));
        // Back finishes the login screen, so the notification tap below has to start the app anew.
        h.back();
        assertTrue(h.finished());
        h.tapNotification();
        assertTrue(h.activity() instanceof QuizLoginActivity);
    }

    @Test
    public void theSwitchInSettingsAndMessagesWithoutTextOrWithBadCounts() throws Exception {
        Host h = Host.signedIn("7203");
        h.click(106);
        h.click(408); // push off
        assertTrue(h.waitUntil(() -> h.state() == 23, 3000));
        // The toast count before any push; every push below must leave it unchanged.
        int toasts = toasts();
        // With push off, neither a toast nor a notification appears, though the message has both
        // text and a count.
        h.push("message=off heartcount=1");
        assertEquals(toasts, toasts());
        assertEquals(0, notifications().size());

        h.click(407); // push on
        assertTrue(h.waitUntil(() -> h.state() == 23, 3000));
        // With no message text, nothing is shown, even with push back on and a valid count.
        h.push("heartcount=2");
        assertEquals(toasts, toasts());
        assertEquals(0, notifications().size());
        // A count that is not a number gives no toast, yet the text is still notified.
        h.push("message=bad heartcount=x");
        assertEquals(toasts, toasts());
        assertEquals("bad", shown(notifications().get(0)));
    }

    /** GCM adds extras of its own that are not text, such as the time it was sent; the message still shows. */
    @Test
    public void aMessageWithANumericExtraIsNotified() {
        System.setProperty("kakao.id", "7204");
        Host h = new Host();
        // The intent is built by hand, the way GCM delivers it, instead of through Host.push, so
        // that a long extra can be added.
        Intent i = new Intent("com.google.android.c2dm.intent.RECEIVE").setClassName(h.app(), GCMIntentService.class.getName());
        i.putExtra("message", "sent at");
        i.putExtra("google.sent_time", 1765800000000L);
        h.app().startService(i);
        // settle lets the service finish before the notification list is read.
        h.settle();
        assertEquals("sent at", shown(notifications().get(0)));
    }
}
