/*
 * STAND-IN for the Google Play store's billing service (the service behind the intent action
 * "com.android.vending.billing.InAppBillingService.BIND", package "com.android.vending").
 * The store is not rebuilt. It answers unpaid: billing is supported, nothing is owned, and every
 * purchase request is answered "user canceled" (response code 1), so no item is ever paid for.
 * Only a test's own call to setPayForTests(true) makes it answer a purchase as paid; it then
 * hands back the purchase data with an empty signature (it has no store key to sign with).
 *
 * Binding (done by the launcher/tests, where the device would): under Robolectric
 *   Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
 *   IBinder binder = Robolectric.setupService(InAppBillingService.class).onBind(bind);
 *   shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(bind,
 *           new ComponentName("com.android.vending", InAppBillingService.class.getName()), binder);
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class InAppBillingService extends Service {

    private static final int RESULT_OK = 0;
    private static final int RESULT_USER_CANCELED = 1;
    private static final int RESULT_BILLING_UNAVAILABLE = 3;
    private static final int RESULT_ERROR = 6;
    private static final int RESULT_ITEM_NOT_OWNED = 8;

    private static volatile boolean payForTests = false;

    /** For tests only: true makes later purchase requests come back paid. */
    public static void setPayForTests(boolean pay) {
        payForTests = pay;
    }

    /** Owned (paid, not yet consumed) purchases: purchase token -> purchase data JSON. */
    private final Map<String, String> owned = new LinkedHashMap<String, String>();
    private int orderCount = 0;

    private final IInAppBillingService.Stub binder = new IInAppBillingService.Stub() {

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            // Only "inapp" is supported and apiVersion is not checked; the Play store also accepts
            // "subs" where the device supports it, and answers 3 for an unsupported API version.
            return "inapp".equals(type) ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                String developerPayload) {
            Bundle bundle = new Bundle();
            // The canceled answer carries no BUY_INTENT at all, whereas the store returns one
            // whose screen lets the user decide.
            if (!payForTests) {
                bundle.putInt("RESPONSE_CODE", RESULT_USER_CANCELED);
                return bundle;
            }
            String token;
            String purchaseData;
            synchronized (owned) {
                orderCount++;
                // Tokens are readable, e.g. the first order of sku "coins" gets "token.1.coins"
                // and orderId "order.1"; the store's tokens are opaque.
                token = "token." + orderCount + "." + sku;
                try {
                    JSONObject json = new JSONObject();
                    json.put("orderId", "order." + orderCount);
                    json.put("packageName", packageName);
                    json.put("productId", sku);
                    json.put("purchaseTime", System.currentTimeMillis());
                    json.put("purchaseState", 0);
                    json.put("developerPayload", developerPayload);
                    json.put("purchaseToken", token);
                    purchaseData = json.toString();
                } catch (JSONException e) {
                    bundle.putInt("RESPONSE_CODE", RESULT_ERROR);
                    return bundle;
                }
                owned.put(token, purchaseData);
            }
            // What the store's purchase screen hands back when the user has paid.
            Intent answer = new Intent("com.android.vending.billing.PURCHASE");
            answer.setPackage("com.android.vending");
            answer.putExtra("RESPONSE_CODE", RESULT_OK);
            answer.putExtra("INAPP_PURCHASE_DATA", purchaseData);
            answer.putExtra("INAPP_DATA_SIGNATURE", "");
            // Using orderCount as the request code keeps each order's PendingIntent apart, so
            // FLAG_UPDATE_CURRENT does not overwrite an earlier order's extras.
            PendingIntent buyIntent = PendingIntent.getActivity(InAppBillingService.this, orderCount, answer,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            bundle.putInt("RESPONSE_CODE", RESULT_OK);
            bundle.putParcelable("BUY_INTENT", buyIntent);
            return bundle;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            ArrayList<String> skus = new ArrayList<String>();
            ArrayList<String> dataList = new ArrayList<String>();
            ArrayList<String> signatures = new ArrayList<String>();
            synchronized (owned) {
                for (String data : owned.values()) {
                    try {
                        skus.add(new JSONObject(data).getString("productId"));
                    } catch (JSONException e) {
                        continue;
                    }
                    dataList.add(data);
                    signatures.add("");
                }
            }
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", RESULT_OK);
            bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", dataList);
            bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
            return bundle;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            synchronized (owned) {
                // Owned purchases exist only in this service object, unlike the store, which keeps
                // them for the account.
                return owned.remove(purchaseToken) != null ? RESULT_OK : RESULT_ITEM_NOT_OWNED;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
