/*
 * Wraps the store's in-app billing service for the game's purchases. startSetup binds the service
 * and sets mSetupDone only after billing support answers OK, and every later operation checks that
 * flag first. A purchase is split in two: launchPurchaseFlow stores the request code and listener,
 * and handleActivityResult matches the activity result against them. Inventory queries and
 * consumption run on new worker threads and post their results through mHandler to the main
 * looper, where a disposed helper drops them.
 */
package com.zalterel.android.game.omok.free.google.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender.SendIntentException;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * In-app billing (store billing API v3) for managed, consumable items.
 *
 * Binds the store's billing service, checks that in-app billing is supported, queries the owned
 * items, asks the store for a purchase (its buy screen is started with startIntentSenderForResult
 * and its answer comes back through handleActivityResult) and consumes purchases.
 * Every listener is called on the main thread. An operation asked for when setup has not
 * succeeded reports a failure to its listener.
 *
 * The helper is created without the app's public key, so it does not check purchase signatures
 * itself: MainActivity sends INAPP_PURCHASE_DATA and INAPP_DATA_SIGNATURE on to the game server
 * with the billing record.
 */
public class IabHelper {
	private static final String TAG = "IabHelper";

	// Billing response codes
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

	// IabHelper error codes
	public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
	public static final int IABHELPER_BAD_RESPONSE = -1002;
	public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
	public static final int IABHELPER_USER_CANCELLED = -1005;
	public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
	public static final int IABHELPER_MISSING_TOKEN = -1007;
	public static final int IABHELPER_UNKNOWN_ERROR = -1008;
	public static final int IABHELPER_NOT_SET_UP = -1010;

	// Keys of the store's bundles and intents
	public static final String RESPONSE_CODE = "RESPONSE_CODE";
	public static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
	public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	public static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";
	public static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
	public static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
	public static final String INAPP_CONTINUATION_TOKEN = "INAPP_CONTINUATION_TOKEN";

	public static final String ITEM_TYPE_INAPP = "inapp";

	private static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
	private static final String VENDING_PACKAGE = "com.android.vending";

	boolean mDebugLog = false;
	/**
	 * Set only after the support check succeeds and cleared by dispose; worker threads read it as
	 * well as the main thread.
	 */
	boolean mSetupDone = false;
	boolean mDisposed = false;

	Context mContext;
	IInAppBillingService mService;
	ServiceConnection mServiceConn;

	// The purchase in progress, answered in handleActivityResult
	int mRequestCode;
	OnIabPurchaseFinishedListener mPurchaseListener;

	final Handler mHandler = new Handler(Looper.getMainLooper());

	public IabHelper(Context ctx) {
		// The application context is kept so the service binding outlives the activity that
		// created the helper.
		mContext = ctx.getApplicationContext();
	}

	public void enableDebugLogging(boolean enable) {
		mDebugLog = enable;
	}

	/**
	 * Binds the store's billing service and checks in-app billing support; the listener gets the
	 * outcome once the service has connected (or at once when it cannot be bound).
	 */
	public void startSetup(final OnIabSetupFinishedListener listener) {
		logDebug("Starting in-app billing setup.");
		mServiceConn = new ServiceConnection() {
			@Override
			public void onServiceDisconnected(ComponentName name) {
				logDebug("Billing service disconnected.");
				mService = null;
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				// A connection that arrives after dispose is ignored, and the setup listener is
				// never called.
				if (mDisposed) return;
				logDebug("Billing service connected.");
				mService = IInAppBillingService.Stub.asInterface(service);
				if (mService == null) {
					listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
							"Billing service unavailable on device."));
					return;
				}
				String packageName = mContext.getPackageName();
				try {
					// Asks for version 3 and the inapp type; any non-OK answer goes to the
					// listener unchanged.
					int response = mService.isBillingSupported(3, packageName, ITEM_TYPE_INAPP);
					if (response != BILLING_RESPONSE_RESULT_OK) {
						listener.onIabSetupFinished(new IabResult(response, "Error checking for billing v3 support."));
						return;
					}
					logDebug("In-app billing version 3 supported for " + packageName);
					mSetupDone = true;
				} catch (RemoteException e) {
					listener.onIabSetupFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION,
							"RemoteException while setting up in-app billing."));
					return;
				}
				// Reached only after mSetupDone was set, so a success result always finds the
				// helper ready.
				listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
			}
		};

		Intent serviceIntent = new Intent(BIND_ACTION);
		serviceIntent.setPackage(VENDING_PACKAGE);
		// A false return means no service matched the intent; the listener is then called
		// synchronously, before startSetup returns.
		if (!mContext.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE)) {
			mServiceConn = null;
			listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
					"Billing service unavailable on device."));
		}
	}

	/**
	 * Unbinds the billing service; no listener is called afterwards.
	 */
	public void dispose() {
		logDebug("Disposing.");
		mSetupDone = false;
		if (mServiceConn != null) {
			logDebug("Unbinding from service.");
			// Unbinding needs the context, so it runs before mContext is cleared below.
			if (mContext != null) mContext.unbindService(mServiceConn);
		}
		mDisposed = true;
		mContext = null;
		mServiceConn = null;
		mService = null;
		mPurchaseListener = null;
	}

	/**
	 * Asks the store to buy a managed item: starts the store's buy screen for result requestCode.
	 * Its answer must be passed to handleActivityResult; if the store refuses at once the listener
	 * is called here.
	 */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		if (!mSetupDone) {
			listener.onIabPurchaseFinished(new IabResult(IABHELPER_NOT_SET_UP, "IAB helper is not set up."), null);
			return;
		}
		try {
			logDebug("Constructing buy intent for " + sku);
			// The final argument is an empty developer payload; the bundle's response code decides
			// whether a buy intent came back.
			Bundle buyIntentBundle = mService.getBuyIntent(3, mContext.getPackageName(), sku, ITEM_TYPE_INAPP, "");
			int response = getResponseCodeFromBundle(buyIntentBundle);
			if (response != BILLING_RESPONSE_RESULT_OK) {
				logError("Unable to buy item, Error response: " + response);
				listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
				return;
			}
			PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
			logDebug("Launching buy intent for " + sku + ". Request code: " + requestCode);
			// Stored before the buy screen starts, because the answer arrives later through
			// handleActivityResult; a second launch overwrites both.
			mRequestCode = requestCode;
			mPurchaseListener = listener;
			act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
		} catch (SendIntentException e) {
			logError("SendIntentException while launching purchase flow for sku " + sku);
			listener.onIabPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
		} catch (RemoteException e) {
			logError("RemoteException while launching purchase flow for sku " + sku);
			listener.onIabPurchaseFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION,
					"Remote exception while starting purchase flow"), null);
		}
	}

	/**
	 * Reads the store's answer to the purchase started by launchPurchaseFlow and calls its listener.
	 *
	 * @return false when the result is not the purchase's (another request code), true otherwise.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request code returns false so the caller can handle that result itself.
		if (requestCode != mRequestCode) return false;

		OnIabPurchaseFinishedListener listener = mPurchaseListener;
		// Taken and cleared first, so a repeated result with the same code reports nothing and
		// still returns true.
		mPurchaseListener = null;
		if (listener == null) return true;

		if (data == null) {
			logError("Null data in IAB activity result.");
			listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result"), null);
			return true;
		}

		// An intent without extras, or extras without RESPONSE_CODE, counts as OK, so success then
		// rests on resultCode and the two purchase strings.
		int responseCode = getResponseCodeFromIntent(data);
		String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
		String dataSignature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);

		if (resultCode == Activity.RESULT_OK && responseCode == BILLING_RESPONSE_RESULT_OK) {
			logDebug("Successful resultcode from purchase activity.");
			if (purchaseData == null || dataSignature == null) {
				logError("BUG: either purchaseData or dataSignature is null.");
				listener.onIabPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_ERROR,
						"IAB returned null purchaseData or dataSignature"), null);
				return true;
			}
			Purchase purchase;
			try {
				// Purchase parsing may throw JSONException; the listener then gets
				// IABHELPER_BAD_RESPONSE and no purchase.
				purchase = new Purchase(purchaseData, dataSignature);
			} catch (JSONException e) {
				logError("Failed to parse purchase data.");
				listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
				return true;
			}
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
		} else if (resultCode == Activity.RESULT_OK) {
			logDebug("Result code was OK but in-app billing response was not OK: " + responseCode);
			listener.onIabPurchaseFinished(new IabResult(responseCode, "Problem purchasing item."), null);
		} else if (resultCode == Activity.RESULT_CANCELED) {
			logDebug("Purchase canceled - Response: " + responseCode);
			listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
		} else {
			logError("Purchase failed. Result code: " + resultCode + ". Response: " + responseCode);
			listener.onIabPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE,
					"Unknown purchase response."), null);
		}
		return true;
	}

	/**
	 * Queries the owned items on a worker thread; the listener gets them on the main thread.
	 */
	public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
		new Thread(new Runnable() {
			public void run() {
				IabResult result;
				Inventory inv = null;
				// Without setup the listener still gets a result, with a null inventory.
				if (!mSetupDone) {
					result = new IabResult(IABHELPER_NOT_SET_UP, "IAB helper is not set up.");
				} else {
					inv = new Inventory();
					int r = queryPurchases(inv);
					if (r == BILLING_RESPONSE_RESULT_OK) {
						result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
					} else {
						result = new IabResult(r, "Error refreshing inventory (querying owned items).");
						// A failed query hands over no partial inventory, even when earlier pages
						// were already added.
						inv = null;
					}
				}
				final IabResult result_f = result;
				final Inventory inv_f = inv;
				mHandler.post(new Runnable() {
					public void run() {
						// Checked on the main thread at delivery time, so a dispose between the
						// query and this post suppresses the callback.
						if (!mDisposed) listener.onQueryInventoryFinished(result_f, inv_f);
					}
				});
			}
		}).start();
	}

	/**
	 * Consumes a purchase on a worker thread, so it can be bought again; the listener gets the
	 * outcome on the main thread.
	 */
	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		new Thread(new Runnable() {
			public void run() {
				// consume blocks on the service call, which is why it runs off the main thread.
				final IabResult result = consume(purchase);
				mHandler.post(new Runnable() {
					public void run() {
						if (!mDisposed) listener.onConsumeFinished(purchase, result);
					}
				});
			}
		}).start();
	}

	private IabResult consume(Purchase purchase) {
		if (!mSetupDone) {
			return new IabResult(IABHELPER_NOT_SET_UP, "IAB helper is not set up.");
		}
		String token = purchase.getToken();
		String sku = purchase.getSku();
		// A null or empty token is rejected before the service is called.
		if (token == null || token.equals("")) {
			logError("Can't consume " + sku + ". No token.");
			return new IabResult(IABHELPER_MISSING_TOKEN, "PurchaseInfo is missing token for sku: " + sku);
		}
		try {
			logDebug("Consuming sku: " + sku + ", token: " + token);
			int response = mService.consumePurchase(3, mContext.getPackageName(), token);
			if (response == BILLING_RESPONSE_RESULT_OK) {
				logDebug("Successfully consumed sku: " + sku);
				return new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + sku);
			}
			logDebug("Error consuming sku " + sku + ". Response: " + response);
			return new IabResult(response, "Error consuming sku " + sku);
		} catch (RemoteException e) {
			return new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while consuming. PurchaseInfo: " + purchase);
		}
	}

	/**
	 * Adds the owned in-app items to inv, page by page.
	 */
	private int queryPurchases(Inventory inv) {
		// A null token asks for the first page; each answer may carry a continuation token, and
		// the loop ends when it is null or empty.
		String continueToken = null;
		try {
			do {
				Bundle ownedItems = mService.getPurchases(3, mContext.getPackageName(), ITEM_TYPE_INAPP, continueToken);
				int response = getResponseCodeFromBundle(ownedItems);
				if (response != BILLING_RESPONSE_RESULT_OK) {
					logDebug("getPurchases() failed: " + response);
					return response;
				}
				ArrayList<String> purchaseDataList = ownedItems.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
				ArrayList<String> signatureList = ownedItems.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);
				// Both lists must be present; missing either one ends the whole query with
				// IABHELPER_BAD_RESPONSE.
				if (purchaseDataList == null || signatureList == null) {
					logError("Bundle returned from getPurchases() doesn't contain required fields.");
					return IABHELPER_BAD_RESPONSE;
				}
				for (int i = 0; i < purchaseDataList.size(); ++i) {
					Purchase purchase = new Purchase(purchaseDataList.get(i), signatureList.get(i));
					logDebug("Owned sku: " + purchase.getSku());
					inv.addPurchase(purchase);
				}
				continueToken = ownedItems.getString(INAPP_CONTINUATION_TOKEN);
			} while (!TextUtils.isEmpty(continueToken));
		} catch (RemoteException e) {
			// Remote and JSON failures end the query on the current page with a helper error code.
			return IABHELPER_REMOTE_EXCEPTION;
		} catch (JSONException e) {
			return IABHELPER_BAD_RESPONSE;
		}
		return BILLING_RESPONSE_RESULT_OK;
	}

	// A missing response code means OK
	private int getResponseCodeFromBundle(Bundle b) {
		Object o = b.get(RESPONSE_CODE);
		// A missing code reads as OK; any Number, such as an Integer or a Long, is narrowed to
		// int; any other type is a bad response.
		if (o == null) return BILLING_RESPONSE_RESULT_OK;
		if (o instanceof Number) return ((Number) o).intValue();
		logError("Unexpected type for bundle response code: " + o.getClass().getName());
		return IABHELPER_BAD_RESPONSE;
	}

	private int getResponseCodeFromIntent(Intent i) {
		Bundle extras = i.getExtras();
		return extras == null ? BILLING_RESPONSE_RESULT_OK : getResponseCodeFromBundle(extras);
	}

	void logDebug(String msg) {
		// Debug messages appear only after enableDebugLogging(true), while logError always writes.
		if (mDebugLog) Log.d(TAG, msg);
	}

	void logError(String msg) {
		Log.e(TAG, "In-app billing error: " + msg);
	}

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}
}
