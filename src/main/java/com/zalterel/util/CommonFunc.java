/*
 * Static helpers for an Android game that read device and app state and show toasts. Several
 * methods read the ActivityManager's running tasks to find which package or activity is on top.
 * Others read the app's package info, accounts, phone, advertising and contact data, falling back
 * to an empty string, zero or "000" when a lookup fails. Text for the screen goes through
 * customMessage, which packs the text and a short/long flag into a Bundle and posts it to
 * toastHandler; the handler then inflates the custom toast layout against the GameApplication
 * instance.
 */
package com.zalterel.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.R;
import com.zalterel.android.game.omok.free.data.Contact;

import java.util.ArrayList;
import java.util.List;

import ss.pchj.utils.LogUtil;

public class CommonFunc {

	/**
	 * Bundle keys shared by customMessage, which writes them, and toastHandler, which reads them
	 * back; renaming one side alone makes the handler read a null message, which customToast then
	 * ignores.
	 */
	static final String BUY_POPUP_EXTRA_MESSAGE = "MESSAGE";
	static final String BUY_POPUP_EXTRA_TOAST_TYPE = "TOAST_TYPE";

	/**
	 * Checking Launcher
	 * */
	public static boolean isLauncher(Context context, String packageName) {
		// MAIN plus HOME matches every activity that can act as the home screen, so the check is
		// true only when the given package offers such an activity.
		Intent mainIntent = new Intent(Intent.ACTION_MAIN);
		mainIntent.addCategory(Intent.CATEGORY_HOME);

		boolean bLauncher = false;

		List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(mainIntent, PackageManager.GET_ACTIVITIES);

		for (ResolveInfo info : list) {
			Log.d ("MIN", "############################ isLauncher:" + info.activityInfo.packageName);
			if (packageName.equals(info.activityInfo.packageName)) {
				bLauncher = true;
				break;
			}
		}

		return bLauncher;
	}

	public static boolean isApplicationSentToBackground(final Context context) {

		try{
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			// Only the front task is requested; the result is true when its top activity belongs
			// to another package, and false for an empty list or a SecurityException.
			List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
			if (!tasks.isEmpty()) {
				ComponentName topActivity = tasks.get(0).topActivity;
				if (!topActivity.getPackageName().equals(context.getPackageName())) {
					return true;
				}
			}
		}catch (SecurityException se) {
			se.printStackTrace();
		}

		return false;
	}

	/**
	 * Checking Top Activity Class
	 * */
	public static String getCurrentActivity(Context context) {

		String currentActivity = "";

		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// At most one task comes back, so the loop keeps that task's top class name, or leaves ""
		// when the list is empty.
		List<ActivityManager.RunningTaskInfo> info = am.getRunningTasks(1);

		for (RunningTaskInfo runningTaskInfo : info) {
			ComponentName runningTaskTopActivity = runningTaskInfo.topActivity;
			String runningTopActivityClassName = runningTaskTopActivity.getClassName();

			currentActivity = runningTopActivityClassName;
		}

		return currentActivity;
	}


	/**
	 * Checking Top Activity Package Name
	 * */
	public static String getCurrentActivityPackage(Context context) {

		String currentActivity = "";

		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Same single-task lookup as getCurrentActivity, but it returns the package name of the
		// top activity instead of its class name.
		List<ActivityManager.RunningTaskInfo> info = am.getRunningTasks(1);

		for (RunningTaskInfo runningTaskInfo : info) {
			ComponentName runningTaskTopActivity = runningTaskInfo.topActivity;
			String runningTopActivityPackageName = runningTaskTopActivity.getPackageName();

			currentActivity = runningTopActivityPackageName;
		}
		return currentActivity;
	}


	/**
	 * Checking Top Application Process running.
	 * */
	public static boolean isTopRunning(Context context) {

		boolean bRet = true;
		String currentPackage = "";
		String currentActivity = "";

		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> info = am.getRunningTasks(1);

		for (RunningTaskInfo runningTaskInfo : info) {
			ComponentName runningTaskTopActivity = runningTaskInfo.topActivity;
			String runningTopActivityPackageName = runningTaskTopActivity.getPackageName();
			String runningTopActivityClassName = runningTaskTopActivity.getClassName();

			currentPackage = runningTopActivityPackageName;
			currentActivity = runningTopActivityClassName;
		}

		Log.d("MIN", "#### GameApplication.getInstance().getPackageName():" + GameApplication.getInstance().getPackageName());
		Log.d("MIN", "#### currentPackage:" + currentPackage);
		Log.d("MIN", "#### currentActivity:" + currentActivity);

		// When no task is reported, currentPackage stays "" and indexOf("") returns 0, so this
		// returns true. A match is a substring test, so "com.zalterel" on top would also count as this
		// app.
		if (! (GameApplication.getInstance().getPackageName().indexOf(currentPackage) > -1)) {
			bRet = false;
		}

		return bRet;
	}


	/**
	 * Checking Process running
	 * */
	public static boolean isRunningProcess(final Context context, final String packageName) {

		boolean isProcRunning = false;

		ActivityManager am = null;

		try {
			am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
			// Scans up to 100 tasks, and a package counts as running only when it owns the top
			// activity of one of them. Any exception is printed and the result stays false.
			List<RunningTaskInfo> procList = am.getRunningTasks(100);
			for (RunningTaskInfo rap : procList) {
				if (rap.topActivity.getPackageName().equals(packageName)) {
					isProcRunning = true;
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}	

		return isProcRunning;
	}


	/**
	 * Get Version Code.
	 * */
	public static int getVersionCode(Context context) {

		int nVerCode = 0;

		try {

			// The package name comes from GameApplication rather than from the passed context. A
			// NameNotFoundException leaves the default of 0.
			PackageInfo pi = context.getPackageManager().getPackageInfo(GameApplication.getInstance().getPackageName(), 0);
			nVerCode = pi.versionCode;

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return nVerCode;
	}


	/**
	 * Get Version Name.
	 * */
	public static String getVersionName(Context context) {

		String nVerName = "";

		try {

			// Same lookup as getVersionCode; on failure the result stays "".
			PackageInfo pi = context.getPackageManager().getPackageInfo(GameApplication.getInstance().getPackageName(), 0);
			nVerName = pi.versionName;

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return nVerName;
	}




	/**
	 * Email 계정을 구한다.
	 * */
	public static String getEmailAccount(Context mContext) {
		String email = "";
		Account[] accts = null;
		try {
			AccountManager am = AccountManager.get(mContext);
			accts = am.getAccounts();
			final int COUNT = accts.length;
			if (COUNT > 0) {
				for (int i = 0; i < COUNT; i++) {
					Account acct = accts[i];
					LogUtil.debug(i + "########## EMAIL ACCOUNT accts[i].type:" + accts[i].type);
					LogUtil.debug(i + "########## EMAIL ACCOUNT accts[i].name:" + accts[i].name);
					// Takes the first account whose type is "com.google". Any exception, for
					// example when account access is denied, leaves the name empty.
					if ("com.google".equals(acct.type)) {
						email = accts[i].name;
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// keep the account name only if it looks like an e-mail address
		if (null != email && email.length() > -1) {
			// An account name without an '@' is replaced by "", so callers get either an
			// address-like name or an empty string.
			int idx = email.indexOf('@');
			if (idx < 0) {
				email = "";
			}
		}

		return email;

	}

	public static String getAdpopcornDeviceId(Context mContext){
		String adpopcornDeviceId = "";
		TelephonyManager tm;
		tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm != null) {
			// The telephony device id comes first. When it is null or empty, the Wi-Fi MAC address
			// is used, and a null from both ends up as "".
			adpopcornDeviceId = tm.getDeviceId();
		}

		if (adpopcornDeviceId == null || adpopcornDeviceId.length() == 0) {
			WifiManager wm = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
			if (wm != null) {
				WifiInfo wifiInfo = wm.getConnectionInfo();
				adpopcornDeviceId = wifiInfo.getMacAddress();
			}
		}

		if (adpopcornDeviceId == null) {
			adpopcornDeviceId = "";
		}

		return adpopcornDeviceId;
	}

	public static String getMobilePhoneNumber(Context mContext) {
		String phoneNumber = "";

		try {
			TelephonyManager tManager = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE); 
			// If getLine1Number returns null, the replaceAll call below throws a
			// NullPointerException, and the catch turns that into "000", like the empty case
			// further down.
			phoneNumber = tManager.getLine1Number();
			// 국가번호 +82 형식을 010 형식으로 바꾼다.
			phoneNumber = phoneNumber.replaceAll("\\+8210", "010");
		} catch (Exception e) {
			e.printStackTrace();
			phoneNumber = "000";
		}

		if (phoneNumber == null || phoneNumber.length() == 0) {
			phoneNumber = "000";
		}

		return phoneNumber;
	}

	public static int notificationId() {
		// The counter is persisted through GameApplication, so ids keep climbing across calls. A
		// stored value of Integer.MAX_VALUE - 1 is incremented to MAX_VALUE, meets the >= test and
		// is saved and returned as 0.
		int notificationId = GameApplication.getInstance().getNotificationId();

		if (++notificationId >= Integer.MAX_VALUE) {
			notificationId = 0;
		}

		GameApplication.getInstance().saveNotificationId(notificationId);

		Log.d("MIN", "########### type: notificationId:" + notificationId);
		return notificationId;
	}

	public static String getAdid(Context context) {
		AdvertisingIdClient.Info info = null;
		String id = "";
		try {
			// getAdvertisingIdInfo blocks and throws when called on the main thread. That
			// exception, like a missing Play services library, is printed and the method returns
			// "".
			info = AdvertisingIdClient.getAdvertisingIdInfo(context);
			id = info.getId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return id;
	}

	public static boolean isServiceRunning(Context c, String serviceName) { 
		boolean isRunning = false; 
		ActivityManager actv = (ActivityManager)c.getSystemService(Context.ACTIVITY_SERVICE); 
		// Integer.MAX_VALUE asks for every running service. serviceName must be the fully
		// qualified class name, because it is compared with ComponentName.getClassName().
		for(RunningServiceInfo rsi : actv.getRunningServices(Integer.MAX_VALUE)) { 
			if (serviceName.equals(rsi.service.getClassName())) {
				isRunning = true;
				break;
			} 
		} 
		return isRunning;
	}

	/**
	 * Centered long toast built from the custom_toast layout; a null or blank message shows
	 * nothing.
	 */
	private static void customToast(Context context, String msg) {

		if (msg == null || msg.trim().length() == 0) return ;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View layout = inflater.inflate(R.layout.custom_toast,null);

		TextView text = (TextView) layout.findViewById(R.id.message);
		text.setText(msg);

		Toast toast = new Toast(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}

	private static void customToast(Context context, String msg, boolean isShort) {

		if (msg == null || msg.trim().length() == 0) return ;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View layout = inflater.inflate(R.layout.custom_toast,null);

		TextView text = (TextView) layout.findViewById(R.id.message);
		text.setText(msg);

		final Toast toast = new Toast(context);
		// Placed near the top, 100 pixels down. A short toast is also cancelled by the posted
		// Runnable after 900 ms, so it disappears sooner than LENGTH_SHORT alone would allow.
		toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 100);

		if (isShort) {
			toast.setDuration(Toast.LENGTH_SHORT);
		} else {
			toast.setDuration(Toast.LENGTH_LONG);
		}

		toast.setView(layout);
		toast.show();

		if (isShort) {

			// The no-argument Handler binds to the calling thread's Looper, so this overload needs
			// a thread that has one; the toastHandler path runs it on toastHandler's own thread.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					toast.cancel();
				}
			}, 900);
		}
	}

	/**
	 * Defaults to the long toast.
	 */
	public static void customMessage(String message) {
		customMessage(message, false);
	}

	public static void customMessage(String message, boolean isShort) {
		Message msg = new Message();

		Bundle bd = new Bundle();
		bd.putString(BUY_POPUP_EXTRA_MESSAGE, message);
		bd.putBoolean(BUY_POPUP_EXTRA_TOAST_TYPE, isShort);

		msg.setData(bd);

		// Posting through toastHandler lets callers on any thread ask for a toast, because the
		// toast itself is built on the handler's thread.
		toastHandler.sendMessage(msg);
	}

	/**
	 * Created when the class is first initialized, with the Looper of that thread. So CommonFunc
	 * must first be touched on a thread that has a Looper, typically the main thread.
	 */
	private static Handler toastHandler = new Handler() {

		public void handleMessage(Message msg) {

			Bundle bd = msg.getData();               
			String message = bd.getString(BUY_POPUP_EXTRA_MESSAGE);   
			// The false default matches the long toast that customMessage(String) requests.
			boolean isShort = bd.getBoolean(BUY_POPUP_EXTRA_TOAST_TYPE, false);

			customToast(GameApplication.getInstance(), message, isShort);
		}
	};

	public static ArrayList<Contact> getContactList(){
		
		Uri u = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
		String[] projection = new String[]{
				ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
				ContactsContract.CommonDataKinds.Phone.NUMBER,
				ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
		// Phone.TYPE 2 is TYPE_MOBILE, so only numbers stored as mobile are read, sorted by
		// display name.
		String selection = ContactsContract.CommonDataKinds.Phone.TYPE+"=2";
		String[] selectionArgs = null;
		String sortOrder = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
				+ " COLLATE LOCALIZED ASC";
		
		Cursor contactCursor = GameApplication.getInstance().getContentResolver().query(u,
				projection, selection, selectionArgs, sortOrder);

		ArrayList<Contact> contactlist = new ArrayList<Contact>();
		if(contactCursor.moveToFirst())
		{
			do{
				// Column indexes follow the projection order: 0 is CONTACT_ID, 1 is NUMBER, 2 is
				// DISPLAY_NAME. Only dashes are removed, so "010-1234-5678" becomes "01012345678",
				// which has length 11 and the 010 prefix and is kept.
				String phonenumber = contactCursor.getString(1).replaceAll("-","");
				Contact acontact = new Contact();
				
				if(phonenumber.length()>=10&&phonenumber.substring(0, 3).equals("010")) {
					acontact.setPhotoid(contactCursor.getLong(0));
					acontact.setPhonenum(phonenumber);
					acontact.setName(contactCursor.getString(2));					
					// contains() relies on Contact.equals, so whether duplicate entries are
					// skipped depends on how Contact defines equality.
					if(!contactlist.contains(acontact)) {
						contactlist.add(acontact);
					}
				}
			} while(contactCursor.moveToNext());
		}		
		contactCursor.close();
		return contactlist;
	}
}
