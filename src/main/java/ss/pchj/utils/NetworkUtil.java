package ss.pchj.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.Toast;

import java.io.File;

/**
 * Device checks read from the real device state: network connectivity, emulator and root.
 */
public class NetworkUtil {
	public static final int TYPE_NOT_CONNECTED = 0;
	public static final int TYPE_WIFI = 1;
	public static final int TYPE_MOBILE = 2;

	private static final String NETWORK_ERROR_TITLE = "네트워크오류";
	private static final String NETWORK_ERROR_MESSAGE = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요.";

	/**
	 * Places where a su binary or the Superuser app sits on a rooted device.
	 */
	private static final String[] ROOT_PATHS = {
		"/system/app/Superuser.apk",
		"/sbin/su",
		"/system/bin/su",
		"/system/xbin/su",
		"/data/local/xbin/su",
		"/data/local/bin/su",
		"/system/sd/xbin/su",
		"/system/bin/failsafe/su",
		"/data/local/su",
	};

	/**
	 * 0 when no network is connected, 1 for Wi-Fi, 2 for any other connected network (mobile,
	 * ethernet, ...).
	 */
	public static int getConnectivityStatus(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected())
			return TYPE_NOT_CONNECTED;
		if (info.getType() == ConnectivityManager.TYPE_WIFI)
			return TYPE_WIFI;
		return TYPE_MOBILE;
	}

	public static String getConnectivityStatusString(Context context) {
		switch (getConnectivityStatus(context)) {
		case TYPE_WIFI:
			return "Wifi enabled";
		case TYPE_MOBILE:
			return "Mobile data enabled";
		default:
			return "Not connected to Internet";
		}
	}

	/**
	 * True when a network is connected. Otherwise the user is told (a dialog over an activity, a
	 * toast elsewhere) and false is returned.
	 */
	public static boolean isNetworkStat(Context context) {
		if (getConnectivityStatus(context) != TYPE_NOT_CONNECTED)
			return true;

		if (context instanceof Activity && !((Activity) context).isFinishing()) {
			new AlertDialog.Builder(context)
				.setTitle(NETWORK_ERROR_TITLE)
				.setMessage(NETWORK_ERROR_MESSAGE)
				.setPositiveButton(android.R.string.ok, null)
				.show();
		} else {
			Toast.makeText(context, NETWORK_ERROR_MESSAGE, Toast.LENGTH_LONG).show();
		}
		return false;
	}

	/**
	 * "Y" when the app runs on an emulator, judged from the build properties the emulator images
	 * report; "N" otherwise.
	 */
	public static String checkVM(Context context) {
		String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
		String model = Build.MODEL == null ? "" : Build.MODEL;
		String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
		String brand = Build.BRAND == null ? "" : Build.BRAND;
		String device = Build.DEVICE == null ? "" : Build.DEVICE;
		String product = Build.PRODUCT == null ? "" : Build.PRODUCT;
		String hardware = Build.HARDWARE == null ? "" : Build.HARDWARE;

		boolean vm = fingerprint.startsWith("generic")
			|| fingerprint.startsWith("unknown")
			|| model.contains("google_sdk")
			|| model.contains("Emulator")
			|| model.contains("Android SDK built for")
			|| manufacturer.contains("Genymotion")
			|| (brand.startsWith("generic") && device.startsWith("generic"))
			|| product.equals("google_sdk")
			|| product.startsWith("sdk")
			|| product.contains("vbox86")
			|| hardware.equals("goldfish")
			|| hardware.equals("ranchu")
			|| hardware.contains("vbox86");
		return vm ? "Y" : "N";
	}

	/**
	 * "Y" when the system was built with test keys or a su binary / Superuser app is present;
	 * "N" otherwise.
	 */
	public static String checkRooted(Context context) {
		String tags = Build.TAGS;
		if (tags != null && tags.contains("test-keys"))
			return "Y";
		for (String path : ROOT_PATHS) {
			if (new File(path).exists())
				return "Y";
		}
		return "N";
	}
}
