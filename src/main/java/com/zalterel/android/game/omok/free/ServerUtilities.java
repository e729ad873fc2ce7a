/*
 * Sends this device's GCM registration id and the user id from GameApplication to the game server
 * as a form POST, then records success with GCMRegistrar. register builds the body and owns the
 * outcome, while post only throws. Any network error or non-200 answer therefore ends as a false
 * return, and setRegisteredOnServer is not reached.
 */
package com.zalterel.android.game.omok.free;

import static com.zalterel.android.game.omok.free.CommonUtilities.SERVER_URL;
import static com.zalterel.android.game.omok.free.CommonUtilities.TAG;
import static com.zalterel.android.game.omok.free.CommonUtilities.displayMessage;

import android.content.Context;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Helper class used to communicate with the game server about GCM registration.
 * Blocks on the network, so it is called from worker threads (an AsyncTask in MainActivity, the
 * GCM intent service).
 */
public final class ServerUtilities {

	/**
	 * Register this account/device pair within the server: posts the GCM registration id with the
	 * user id to SERVER_URL/register, then marks the device as registered on the server.
	 *
	 * @return whether the registration succeeded or not.
	 */
	static boolean register(final Context context, final String regId) {
		Log.i(TAG, "registering device (regId = " + regId + ")");
		String serverUrl = SERVER_URL + "/register";
		try {
			// Only regId passes through URLEncoder here; post then sends the whole body as UTF-8
			// bytes.
			String body = "regId=" + URLEncoder.encode(regId, "UTF-8")
					+ "&userid=" + GameApplication.getInstance().getUserid();
			post(serverUrl, body);
			// Reached only when post returned without throwing, so the registered flag and the
			// on-screen message both follow a 200 answer.
			GCMRegistrar.setRegisteredOnServer(context, true);
			displayMessage(context, context.getString(R.string.server_registered));
			return true;
		} catch (IOException e) {
			Log.e(TAG, "Failed to register on server: " + e);
			return false;
		}
	}

	/**
	 * Issue a form POST request to the server.
	 *
	 * @throws IOException propagated from the connection, or when the server answers other than 200.
	 */
	private static void post(String endpoint, String body) throws IOException {
		Log.v(TAG, "Posting '" + body + "' to " + endpoint);
		byte[] bytes = body.getBytes("UTF-8");
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(endpoint).openConnection();
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			// The fixed streaming length is the encoded byte count, not the character count, so a
			// multi-byte character in the body still matches the declared length.
			conn.setFixedLengthStreamingMode(bytes.length);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(bytes);
			out.close();
			int status = conn.getResponseCode();
			if (status != 200) {
				throw new IOException("Post failed with error code " + status);
			}
		} finally {
			// Disconnect runs on success and on every exception once a connection exists; a
			// failure inside new URL or openConnection leaves conn null and skips it.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
