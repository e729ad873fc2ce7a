/*
 * Sets up the device-side pieces the app looks for: a bound billing service, the phone's line
 * number, a contacts provider, SMS delivery and a network that can be switched off. Host calls
 * install before launching the first activity, and later calls sendSms and network while the app
 * runs. Those share the static lastSms, off and was fields, and the ProxySelector wrapper reads
 * off on every connection the JVM makes, so switching the network affects all HTTP traffic at
 * once.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.android.vending.billing.InAppBillingService;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

/**
 * The parts of the phone that the launcher and the tests put in place, as a device has them: the store app's billing
 * service (the stand-in, answering unpaid), the phone's own number (-Dphone) and its contacts (-Dcontacts, as
 * "name:number,name:number"), its radio (each SMS the app sends is reported sent to the app, or failed with
 * -Dsms.fail=true) and its network (off: no active connection, and the app's HTTP connections fail).
 */
public final class Device {
    private Device() {
    }

    /**
     * Host calls this before the first activity starts, so the service binding, number and
     * contacts are already in place when the app asks for them.
     */
    public static void install(Application app) {
        // A bindService call with this action and package reaches the service object built below.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", InAppBillingService.class.getName()),
                Robolectric.setupService(InAppBillingService.class).onBind(bind));
        String id = System.getProperty("kakao.id", "1001");
        String phone = System.getProperty("phone", "");
        // Without -Dphone the number comes from the id, left-padded with zeros to eight
        // characters: id 1001 gives "01000001001"; an id longer than eight characters is not cut.
        if (phone.isEmpty()) phone = "010" + String.format("%8s", id).replace(' ', '0');
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(phone);
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        // Each new device starts online; the flag is static, so an earlier Host's off network
        // would otherwise carry over.
        off = false;
        // Whatever the shadow already holds is taken as delivered, so sendSms fires only for
        // messages sent after this point.
        lastSms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams(); // an earlier run's
        // Wraps the current selector only once; a later install finds the wrapper already in place
        // and leaves it.
        if (!(ProxySelector.getDefault() instanceof Network)) ProxySelector.setDefault(new Network(ProxySelector.getDefault()));
    }

    /**
     * The radio: an SMS the app handed to SmsManager goes out, and its sent PendingIntent is fired with the result
     * (RESULT_OK, or RESULT_ERROR_GENERIC_FAILURE when -Dsms.fail=true). False when nothing was sent.
     */
    static boolean sendSms() throws PendingIntent.CanceledException {
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        // Messages are told apart by identity: the same params object means no new SMS, so each
        // message is delivered once even though settle calls this on every round.
        if (sent == null || sent == lastSms) return false;
        lastSms = sent;
        boolean fail = Boolean.getBoolean("sms.fail");
        System.out.println("[SMS to " + sent.getDestinationAddress() + (fail ? " failed" : " sent") + ": "
                + sent.getText().replace('\n', ' ') + "]");
        if (sent.getSentIntent() != null) {
            // Firing the sent PendingIntent with the result code is how the app learns the
            // outcome; a message without one is only logged.
            sent.getSentIntent().send(RuntimeEnvironment.getApplication(), fail ? SmsManager.RESULT_ERROR_GENERIC_FAILURE : Activity.RESULT_OK, null);
        }
        return true;
    }

    /** The last SMS that went out (ShadowSmsManager keeps the last one the app sent). */
    private static ShadowSmsManager.TextSmsParams lastSms;

    /** Whether the network is off, and the connection it had before. */
    private static boolean off;
    /**
     * The active NetworkInfo saved when the network goes off, restored when it comes back.
     */
    private static NetworkInfo was;

    /** Takes the network away or gives it back, and tells the apps (CONNECTIVITY_ACTION) as the phone does. */
    static void network(Application app, boolean on) {
        // Nothing happens when the network is already in the asked state (on while off is false,
        // or off while off is true), so no duplicate broadcast is sent.
        if (on != off) return;
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved before clearing, or turning the network back on would restore null.
        if (!on) was = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? was : null);
        off = !on;
        // Sent after the state has changed, so receivers reading the active network see the new
        // one.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The JVM's proxy choice: while the network is off, connections go nowhere (refused), as with no network. */
    static class Network extends ProxySelector {
        /**
         * The selector that was the default before wrapping, used unchanged while the network is
         * on.
         */
        private final ProxySelector direct;

        Network(ProxySelector direct) {
            this.direct = direct;
        }

        @Override
        public List<Proxy> select(URI uri) {
            if (!off) return direct.select(uri);
            // Every connection is routed through a proxy at loopback port 1, so no attempt reaches
            // its real host.
            return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
        }

        @Override
        public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            // While off, failures are expected and are not passed on to the wrapped selector.
            if (!off) direct.connectFailed(uri, sa, ioe);
        }
    }

    /** The phone's address book: its mobile numbers, sorted by name. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query gets the same rows whatever its uri, projection, selection or sort
            // order.
            MatrixCursor c = new MatrixCursor(new String[] {"contact_id", "data1", "display_name"});
            String list = System.getProperty("contacts", "김철수:010-2000-0001,이영희:010-2000-0002,박민수:010-2000-0003");
            // An empty property gives an empty cursor; splitting an empty string would otherwise
            // yield one entry with no colon.
            String[] entries = list.isEmpty() ? new String[0] : list.split(",");
            // Sorting the raw entries orders them by name because each starts with the name; ids
            // are given after sorting, from 1 upward.
            Arrays.sort(entries);
            for (int i = 0; i < entries.length; i++) {
                // The limit of 2 keeps any further colons inside the number; each entry must
                // contain a colon, or e[1] does not exist.
                String[] e = entries[i].split(":", 2);
                c.addRow(new Object[] {i + 1L, e[1], e[0]});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
