package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.android.vending.billing.InAppBillingService;

import java.util.Arrays;

import org.robolectric.Robolectric;

/**
 * The parts of the phone that the launcher and the tests put in place, as a device has them: the store app's billing
 * service (the stand-in, answering unpaid), the phone's own number (-Dphone) and its contacts (-Dcontacts, as
 * "name:number,name:number").
 */
public final class Device {
    private Device() {
    }

    public static void install(Application app) {
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", InAppBillingService.class.getName()),
                Robolectric.setupService(InAppBillingService.class).onBind(bind));
        String id = System.getProperty("kakao.id", "1001");
        String phone = System.getProperty("phone", "010" + String.format("%8s", id).replace(' ', '0'));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(phone);
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
    }

    /** The phone's address book: its mobile numbers, sorted by name. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor c = new MatrixCursor(new String[] {"contact_id", "data1", "display_name"});
            String list = System.getProperty("contacts", "김철수:010-2000-0001,이영희:010-2000-0002,박민수:010-2000-0003");
            String[] entries = list.isEmpty() ? new String[0] : list.split(",");
            Arrays.sort(entries);
            for (int i = 0; i < entries.length; i++) {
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
