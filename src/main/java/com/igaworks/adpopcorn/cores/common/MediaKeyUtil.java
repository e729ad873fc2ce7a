/*
 * Reads the app's own manifest meta-data and returns the igaworks_app_key entry as a string. It
 * returns null when there is no meta-data, no such key, or the package lookup fails.
 */
package com.igaworks.adpopcorn.cores.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The media key is the app key given in the manifest meta-data "igaworks_app_key".
 */
public class MediaKeyUtil {

	public static String getMediaKey(Context context) {
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = ai.metaData;
			// bundle.get returns whatever type the manifest value was parsed as, e.g. an Integer
			// for an all-digit key, which is why toString is used instead of getString.
			Object key = bundle == null ? null : bundle.get("igaworks_app_key");
			return key == null ? null : key.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
